/*
 * Message type with an int zzc of presence bits, an int zzd and a list of longs zze. It uses the
 * same t3 dispatch pattern as u0_2: a registered default, and n handing out instances, builders,
 * schema, the default and a lazily built parser.
 */
package c.e.a.a.g.i;

public final class v0_2
		extends t3<v0_2, v0_2.a> implements f5 {
	public static final v0_2 zzf = new v0_2();
	public int zzc;
	public int zzd;
	public b4 zze = s4.g;
	public static volatile l5<v0_2> zzg;

	static {
		t3.zzd.put(v0_2.class, zzf);
	}

	public final boolean t() {
		// True when bit 0 of zzc is set: zzc 3 gives true, and zzc 2 gives false.
		return (this.zzc & 1) != 0;
	}

	public static void s(v0_2 o) {
		if (o == null) {
			throw null;
		}
		o.zze = s4.g;
	}

	@Override
	public final Object n(int methodToInvoke, Object arg1, Object arg2) {
		l5<v0_2> parser;
		switch (x0.a[methodToInvoke - 1]) {
			case 1: {
				return new v0_2();
			}
			case 2: {
				return new v0_2.a((x0) null);
			}
			case 3: {
				Object[] objects = new Object[]{"", "", ""};
				return new q5(zzf, "", objects);
			}
			case 4: {
				return zzf;
			}
			case 5: {
				parser = zzg;
				if (parser == null) {
					synchronized (v0_2.class) {
						parser = zzg;
						if (parser == null) {
							parser = (l5) (zzg = new t3.a(
									zzf));
						}
					}
				}
				return parser;
			}
			case 6: {
				return (byte) 1;
			}
			case 7: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	public static final class a
			extends t3.b<v0_2, v0_2.a> implements f5 {

		public final v0_2.a n(long value) {
			this.k();
			v0_2 instance = (v0_2) ((t3.b) this).e;
			if (!instance.zze.a()) {
				// When a() is false the list is replaced by a copy from t3.m before d(value) adds
				// to it.
				instance.zze = t3.m(instance.zze);
			}
			((s4) instance.zze).d(value);
			return this;
		}

		public a() {
			super(v0_2.zzf);
		}

		public a(x0 x0Var) {
			this();
		}
	}
}
