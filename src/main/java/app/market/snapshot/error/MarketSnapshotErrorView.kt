/*
 * Error row view that inflates its layout binding into itself and hands it to BindingFrameLayout
 * through the overridden binding property.
 */
package app.market.snapshot.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.MarketSnapshotErrorBinding
import app.ui.BindingFrameLayout

class MarketSnapshotErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindingFrameLayout<MarketSnapshotErrorBinding, MarketSnapshotErrorViewModel>(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated layout as this view's child while the view
     * is being constructed.
     */
    override val binding: MarketSnapshotErrorBinding = MarketSnapshotErrorBinding.inflate(LayoutInflater.from(context), this, true)
}
