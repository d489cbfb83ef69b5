/*
 * Binder proxy for a remote object under the IStringProvider interface descriptor; it declares no
 * methods itself.
 */
package c.e.a.a.g.i;

import android.os.IBinder;

public final class ub extends a implements rb {

	public ub(IBinder remote) {
		super(remote, "com.google.android.gms.measurement.api.internal.IStringProvider");
	}
}
