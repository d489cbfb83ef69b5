package c.e.a.a.g.i;

public interface v8 {
	/**
	 * Returns the current value of the flag.
	 */
	boolean b();

	boolean a();
}
