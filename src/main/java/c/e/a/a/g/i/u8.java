/*
 * Exposes one boolean flag from the measurement flag store, default false. b() reads the flag and
 * a() always returns true.
 */
package c.e.a.a.g.i;

public final class u8 implements v8 {
	public static final n1<Boolean> a;

	static {
		t1 store = new t1(o1.a("com.google.android.gms.measurement"));
		a = n1.d(store, "measurement.service.fix_gmp_version",
				false);
		n1.b(store, "measurement.id.service.fix_gmp_version", 0L);
	}

	@Override
	public final boolean b() {
		return a.h();
	}

	@Override
	public final boolean a() {
		return true;
	}
}
