/*
 * A full-width row view for ShadowModel. It binds no data and lets its children draw beyond its
 * bounds and padding.
 */
package c.a.a.b.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.ShadowBinding as ViewShadowBinding

class ShadowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle), ViewBinder<ShadowModel> {

    private val binding = ViewShadowBinding.inflateView(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With clipping off, child drawing can extend past this view's padding and past each
        // child's own bounds.
        clipToPadding = false
        clipChildren = false
    }

    override fun bind(model: ShadowModel) {
        model as ShadowModel

        // The model carries no data, so binding only flushes any pending binding work.
        binding.executePendingBindings()
    }
}
