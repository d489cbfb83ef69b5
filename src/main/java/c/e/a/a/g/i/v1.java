/*
 * SharedPreferences-backed lookup of values by name, with instances kept in a static map. n loads
 * all preferences once into a volatile cache and reads from it. a() unregisters each instance's
 * listener and empties the map.
 */
package c.e.a.a.g.i;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * {@link f1} implementation backed by {@link android.content.SharedPreferences}.
 */
public final class v1 implements f1 {
	public static final Map<String, v1> e = new r0.e.a();
	public SharedPreferences a;
	public SharedPreferences.OnSharedPreferenceChangeListener b;
	public volatile Map<String, ?> d;
	public Object c;

	public static void a() {
		synchronized (v1.class) {
			for (v1 instance : e.values()) {
				instance.a
						.unregisterOnSharedPreferenceChangeListener(instance.b);
			}
			e.clear();
		}
	}

	@Override
	public final Object n(String name) {
		Map<String, ?> cache = this.d;
		if (cache == null) {
			// Double-checked locking on c makes getAll run once even when several first calls
			// arrive together.
			synchronized (this.c) {
				cache = this.d;
				if (cache == null) {
					cache = this.a.getAll();
					this.d = cache;
				}
			}
		}
		if (cache != null) {
			return cache.get(name);
		}
		return null;
	}
}
