/*
 * Message type with two lists of longs (zzc, zzd) and two message lists holding n0 and v0_2
 * elements. It follows the t3 pattern: a shared default instance is registered in t3.zzd, and the
 * dispatcher n hands out new instances, builders, schema info, the default and a lazily built
 * parser. The nested builder a changes the message it wraps, copying a list first when needed.
 */
package c.e.a.a.g.i;

public final class u0_2 extends t3<u0_2, u0_2.a>
		implements f5 {
	public static final u0_2 zzg = new u0_2();
	/**
	 * All four lists start as the shared empty lists s4.g and r5.g; the builder swaps one for a
	 * copy before writing to it.
	 */
	public b4 zzc = s4.g;
	public b4 zzd = s4.g;
	public a4<n0> zze = (a4<n0>) (a4) r5.g;
	public a4<v0_2> zzf = (a4<v0_2>) (a4) r5.g;
	public static volatile l5<u0_2> zzh;

	static {
		t3.zzd.put(u0_2.class, zzg);
	}

	public final int u() {
		return this.zze.size();
	}

	/** Resets {@code zzc} to the shared empty list. */
	public static void s(u0_2 o) {
		if (o == null) {
			// throw null raises a NullPointerException for a null argument.
			throw null;
		}
		o.zzc = s4.g;
	}

	public static void t(u0_2 o) {
		if (o == null) {
			throw null;
		}
		o.zzd = s4.g;
	}

	public static u0_2.a v() {
		return (u0_2.a) zzg.q();
	}

	@Override
	public final Object n(int methodToInvoke, Object arg1, Object arg2) {
		l5<u0_2> parser;
		// methodToInvoke is 1-based and mapped through x0.a; any slot not mapped to 1 through 7
		// falls through to the UnsupportedOperationException.
		switch (x0.a[methodToInvoke - 1]) {
			case 1: {
				return new u0_2();
			}
			case 2: {
				return new u0_2.a((x0) null);
			}
			case 3: {
				// The schema names n0 and v0_2 as the element classes of the two message lists.
				Object[] objects = new Object[]{"", "", "", n0.class, "",
						v0_2.class};
				return new q5(zzg, "", objects);
			}
			case 4: {
				return zzg;
			}
			case 5: {
				// Double-checked locking: the volatile zzh is read again inside the lock, so
				// concurrent first callers share one parser.
				parser = zzh;
				if (parser == null) {
					synchronized (u0_2.class) {
						parser = zzh;
						if (parser == null) {
							parser = (l5) (zzh = new t3.a(
									zzg));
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
			extends t3.b<u0_2, u0_2.a> implements f5 {

		public final u0_2.a n(Iterable<? extends Long> values) {
			this.k();
			u0_2 instance = (u0_2) ((t3.b) this).e;
			// When a() is false the list is replaced by a copy from t3.m before k2.i appends the
			// values to it.
			if (!instance.zzc.a()) {
				instance.zzc = t3.m(instance.zzc);
			}
			k2.i(values, instance.zzc);
			return this;
		}

		public final u0_2.a p(Iterable<? extends Long> values) {
			this.k();
			u0_2 instance = (u0_2) ((t3.b) this).e;
			if (!instance.zzd.a()) {
				instance.zzd = t3.m(instance.zzd);
			}
			k2.i(values, instance.zzd);
			return this;
		}

		public final u0_2.a q(Iterable<? extends n0> values) {
			this.k();
			u0_2 instance = (u0_2) ((t3.b) this).e;
			if (!instance.zze.a()) {
				instance.zze = t3.l(instance.zze);
			}
			k2.i(values, instance.zze);
			return this;
		}

		public final u0_2.a o(int index) {
			this.k();
			u0_2 instance = (u0_2) ((t3.b) this).e;
			if (!instance.zzf.a()) {
				instance.zzf = t3.l(instance.zzf);
			}
			instance.zzf.remove(index);
			return this;
		}

		public a() {
			super(u0_2.zzg);
		}

		public a(x0 x0Var) {
			this();
		}
	}
}
