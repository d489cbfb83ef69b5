/*
 * String-valued flag: e passes String values through and turns any other value, including null,
 * into null.
 */
package c.e.a.a.g.i;

/** Flag holding a {@link String} value. */
public final class u1 extends n1 {

	public u1(t1 store, String flag, String defaultValue) {
		super(store, flag, defaultValue, null);
	}

	@Override
	public final Object e(Object value) {
		if (value instanceof String) {
			return (String) value;
		}
		return null;
	}
}
