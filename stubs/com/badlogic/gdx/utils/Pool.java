// Stand-in for the libGDX engine (Pool), written from the game's calls.
package com.badlogic.gdx.utils;

public abstract class Pool<T> {
    final java.util.ArrayList<T> freeObjects = new java.util.ArrayList<>();

    protected abstract T newObject();

    public T obtain() { return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1); }

    public void free(T o) { freeObjects.add(o); }
}
