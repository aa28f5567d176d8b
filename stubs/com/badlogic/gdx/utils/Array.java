// Stand-in for the libGDX engine (Array), written from the game's calls.
package com.badlogic.gdx.utils;

public class Array<T> extends c.c.a.w.a_2<T> implements Iterable<T> {
    public ArrayIterator<T> iterator() { return new ArrayIterator<>(this); }

    public static class ArrayIterator<T> implements java.util.Iterator<T> {
        final Array<T> r;
        int n;

        public ArrayIterator(Array<T> r) { this.r = r; }

        public boolean hasNext() { return n < r.b; }

        public T next() { return r.get(n++); }
    }
}
