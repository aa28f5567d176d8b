// Stand-in for the libGDX engine (Pool), written from the game's calls.
package c.c.a.w;

public abstract class v<T> {
    final java.util.ArrayList<T> free = new java.util.ArrayList<>();

    protected abstract T newObject();

    public T d() { return free.isEmpty() ? newObject() : free.remove(free.size() - 1); }

    public void a(T o) { free.add(o); }
}
