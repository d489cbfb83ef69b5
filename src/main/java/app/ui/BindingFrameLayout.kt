/*
 * Base FrameLayout for data-bound views: subclasses supply the binding, and bind() stores the
 * model, passes it to the binding, flushes the binding at once and then calls the onBind hook.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.adapter.ViewBinder

abstract class BindingFrameLayout<TBinding: ViewDataBinding, TViewModel : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewBinder<TViewModel> {

    //region Properties

    abstract val binding: TBinding

    var viewModel: TViewModel? = null


    //endregion

    //region Initialization

    init {

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    //endregion

    //region Methods

    override fun bind(viewModel: TViewModel) {

        // A model equal to the current one is skipped, so setVariable, executePendingBindings and
        // onBind run only when the model changes.
        if (this.viewModel == viewModel) {

            return

        }

        this.viewModel = viewModel

        binding.setVariable(289, viewModel)
        binding.executePendingBindings()

        onBind(viewModel)

    }

    open fun onBind(viewModel: TViewModel) {}

    //endregion

}
