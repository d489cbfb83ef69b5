/*
 * Interface of three parameterless boolean getters, a, b and c.
 */
package c.e.a.a.g.i;

public interface u9 {
	boolean a();

	boolean b();

	boolean c();
}
