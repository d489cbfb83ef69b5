/*
 * Interface of three parameterless boolean getters, a, b and c.
 */
package c.e.a.a.g.i;

public interface ua {
	boolean a();

	boolean b();

	boolean c();
}
