/*
 * Abstract base for bindings whose layout exposes one FrameLayout; it only stores that view and
 * passes the rest to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
	public final FrameLayout frameLayout;

	public FrameBaseBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
		super(bindingComponent, view, localFieldCount);
		this.frameLayout = frameLayout;
	}

}
