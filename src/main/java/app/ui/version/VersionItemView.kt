/*
 * Row view for a VersionItem. It inflates its layout into itself and fills the parent's width. On
 * each bind it attaches a click listener to the container and applies the item at once.
 */
package app.ui.version

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.SettingsVersionBinding

/**
 * The item which shows the version of the application
 */
class VersionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<VersionItem> {

    private val binding = SettingsVersionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(viewModel: VersionItem) {
        // A new listener is made on every bind. It keeps this view so it can use the view's
        // context when the container is clicked.
        binding.container.setOnClickListener(VersionLinkClickListener(this))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

}
