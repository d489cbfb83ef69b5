/*
 * Abstract binding exposing one FrameLayout container. SimpleFrameBinding in this package extends
 * it and supplies the container from its view mapping.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

    public final FrameLayout container;

    public ContainerBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
