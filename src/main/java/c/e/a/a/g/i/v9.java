/*
 * Interface of two parameterless boolean getters, a and b.
 */
package c.e.a.a.g.i;

public interface v9 {
	boolean a();

	boolean b();
}
