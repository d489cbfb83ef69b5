/*
 * A grabber row view whose layout is inflated straight into this frame at construction and bound
 * to GrabberItem through its base class.
 */
package app.ui.grabber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.GrabberBinding as ViewGrabberBinding
import app.ui.BindingFrameLayout

class GrabberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewGrabberBinding, GrabberItem>(context, attributeSet, defStyleAttr) {

    /**
     * The fixed transition name lets a shared-element transition pair this bar with a view of the
     * same name.
     */
    override val binding: ViewGrabberBinding = ViewGrabberBinding.inflateView(LayoutInflater.from(context), this, true).apply {
        grabber.transitionName = "overview:expandBar"
    }
}
