/*
 * Schema factory that supports no class: a always returns false, and b throws.
 */
package c.e.a.a.g.i;

public final class u4 implements b5 {
	@Override
	public final c5 b(Class<?> messageType) {
		throw new IllegalStateException("This should never be called.");
	}

	@Override
	public final boolean a(Class<?> messageType) {
		return false;
	}
}
