package c.e.a.a.g.i;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Task that reports to the service that the given activity has started.
 */
public final class u extends vb.a {

	public final Activity h;
	public final vb.b i;

	public u(vb.b owner, Activity activity) {
		owner.this$0.super(true);
		this.i = owner;
		this.h = activity;
	}

	@Override
	public final void a() throws RemoteException {
		ma callbacks = this.i.this$0.g;
		callbacks.onActivityStarted(new c.e.a.a.e.d<>(this.h), this.e);
	}
}
