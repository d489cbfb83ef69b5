/*
 * Inflates a bound alert layout that wraps its content, dismisses itself when tapped and shows the
 * text of a ZoomMessageViewModel.
 */
package app.map.zoom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.MapAlertViewBinding
import app.map.alert.AlertView

class MapAlertView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyle: Int = 0
) : AlertView(context, attrs, defStyle) {
	private val binding: MapAlertViewBinding =
			MapAlertViewBinding.inflate(LayoutInflater.from(context), this, true)

	private var model: ZoomMessageViewModel? = null

	init {
		layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT)
		setOnClickListener { dismiss() }
	}

	fun setModel(viewModel: ZoomMessageViewModel) {
		// Binding the same model again is skipped. executePendingBindings applies the new text
		// right away instead of waiting for the next frame.
		if (viewModel == model) return
		model = viewModel
		binding.setViewModel(model)
		binding.executePendingBindings()
	}
}
