package app.model.util;

/**
 * Two values of one type: a fixture's home (a) and away (b) team.
 */
public class Pair<T> {
	/**
	 * Both fields are public and mutable, and nothing stops either one from being null.
	 */
	public T a;
	public T b;

	public Pair(T a, T b) {
		this.a = a;
		this.b = b;
	}
}
