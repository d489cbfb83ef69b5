/*
 * Builds and shows a dialog whose content is a data-bound view of a DialogViewModel. show creates
 * the Dialog, wraps it in a DialogView, binds the model, then hands the binding, dialog and view
 * to showDialogView. Clicks on the confirm button, message text and title text each run one of the
 * model's three actions and then dismiss the dialog. The model must be bound before any click can
 * run an action.
 */
package c.a.a.c.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ViewBinder
import app.databinding2.DialogViewBinding
import app.util.showDialogView

@SuppressLint("ViewConstructor")
class DialogView(private val dialog: Dialog):
    FrameLayout(dialog.context), ViewBinder<Any> {

    val binding = DialogViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by bind and read by the click listeners. While it is null, a click only dismisses the
     * dialog.
     */
    var viewModel: DialogViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipToPadding = false
        clipChildren = false

        binding.confirmButton.setOnClickListener(DialogClickListener(0, this))
        // Index 1 runs secondAction and index 2 runs thirdAction, so tapping the message text or
        // the title text triggers those actions.
        binding.messageText.setOnClickListener(DialogClickListener(1, this))
        binding.titleText.setOnClickListener(DialogClickListener(2, this))

        // The recycler needs a layout manager before it can lay out any rows.
        binding.itemsRecycler.layoutManager = LinearLayoutManager(context)
    }

    override fun bind(model: Any) {
        (model as DialogViewModel).let {
            viewModel = it
            binding.setAgentInfo(it)

            binding.executePendingBindings()
        }
    }

    private class DialogClickListener(private val index: Int, private val dialogView: DialogView): View.OnClickListener {

        override fun onClick(p0: View?) {
            when(index) {
                0 -> dialogView.viewModel?.firstAction?.invoke()
                1 -> dialogView.viewModel?.secondAction?.invoke()
                2 -> dialogView.viewModel?.thirdAction?.invoke()
                else -> throw NullPointerException()
            }
            // Dismissal follows every click, even when the chosen action is null.
            dialogView.dialog.dismiss()
        }
    }

    companion object {
        /** Shows [viewModel] in a new dialog over [context]; the dialog closes when one of its actions is chosen. */
        fun show(context: Context, viewModel: DialogViewModel): Dialog {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = DialogView(dialog)
            // Binding before showing puts the content in place when the dialog first appears.
            view.bind(viewModel)
            // Whatever showDialogView returns, when not null, is given a transparent background
            // drawable.
            showDialogView(view.binding, dialog, view)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }
    }
}
