/*
 * Full-width, wrap-height view that inflates the dialog content layout into itself and shows a
 * DialogContentModel through that binding.
 */
package app.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.databinding2.DialogContentBinding

class DialogContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<DialogContentModel> {

    //region Properties

    val binding = DialogContentBinding.inflate(LayoutInflater.from(context), this, true)


    //endregion

    //region Initialization

    init {

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    //endregion

    //region Methods

    override fun bind(viewModel: DialogContentModel) {

        // Unlike BindingFrameLayout, every call rebinds, even when the model has not changed.
        binding.setContent(viewModel)
        // Runs the binding now so the view shows the new content immediately instead of on the
        // next frame.
        binding.executePendingBindings()

    }

    //endregion

}
