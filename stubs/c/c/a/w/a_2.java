// Stand-in for the libGDX engine (Array, obfuscated name), written from the game's calls.
package c.c.a.w;

@SuppressWarnings("unchecked")
public class a_2<T> {
    public Object[] a = new Object[16];
    public int b;

    public void a(T v) {
        if (b == a.length) a = java.util.Arrays.copyOf(a, b * 2);
        a[b++] = v;
    }

    public T get(int i) { return (T) a[i]; }

    public void clear() { java.util.Arrays.fill(a, null); b = 0; }

    public T g() { return get(0); }
}
