// Stand-in for the libGDX engine (Array), written from the game's calls.
package com.badlogic.gdx.utils;

@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int size;

    public void add(T v) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
        items[size++] = v;
    }

    /**
     * Indexes past size within capacity give null here; libGDX throws IndexOutOfBoundsException.
     */
    public T get(int i) { return (T) items[i]; }

    public void clear() { java.util.Arrays.fill(items, null); size = 0; }

    public T first() { return get(0); }

    public ArrayIterator<T> iterator() { return new ArrayIterator<>(this); }

    public static class ArrayIterator<T> implements java.util.Iterator<T> {
        final Array<T> r;
        int n;

        public ArrayIterator(Array<T> r) { this.r = r; }

        public boolean hasNext() { return n < r.size; }

        public T next() { return r.get(n++); }
    }
}
