package c.e.a.a.g.i;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Before the map is made immutable, wraps the list values of keys whose {@code d()} holds in
 * unmodifiable lists.
 */
public final class v5 extends w5 {
	public v5(int initialCapacity) {
		super(initialCapacity, null);
	}

	@Override
	public final void d() {
		if (!this.g) {
			for (int i = 0; i < this.g(); ++i) {
				Map.Entry entry = this.f(i);
				if (((n3) entry.getKey()).d()) {
					entry.setValue((Object) Collections.unmodifiableList(
							(List) entry.getValue()));
				}
			}
			Iterator it = this.i().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (((n3) entry.getKey()).d()) {
					entry.setValue((Object) Collections.unmodifiableList(
							(List) entry.getValue()));
				}
			}
		}
		super.d();
	}
}
