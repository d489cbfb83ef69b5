/*
 * Shows one improvement scenario as a full-width row and turns a click into either a direct toggle
 * or a square-footage prompt. The bound ImprovementViewModel is kept so the click listener can
 * read its selection, its canFetch answer and its squareFeet. When the item is unselected and can
 * fetch, a dialog collects square feet, writes them into the model and then toggles it. That
 * toggle starts the fetch in ImprovementViewModel.
 */
package app.home.improvement.gla

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import app.adapter.ClassMatchDelegate
import app.adapter.ViewBinder
import c.a.a.c.dialog.DialogDetails
import c.a.a.c.dialog.DialogViewModel
import app.databinding2.HomeImprovementScenarioBinding
import app.ui.home.squarefoot.SquareFootInputModel
import app.ui.home.squarefoot.SquareFootInputView
import app.image.glide.DisplayUtils
import app.util.createDialogView
import app.util.showDialogView
import app.util.setWindowBackgroundColor

internal class HomeImprovementView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attr, defStyleAttr), ViewBinder<ImprovementViewModel> {

    private var viewModel: ImprovementViewModel? = null
    private val binding: HomeImprovementScenarioBinding

    init {
        binding = HomeImprovementScenarioBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // Deselecting an item, or selecting one whose value needs no size, toggles at once. Only
        // an unselected item that can fetch asks for square feet first.
        setOnClickListener {
            if (viewModel?.isSelected() == true || viewModel?.canFetch() == false) {
                viewModel?.toggle()
                return@setOnClickListener
            }

            // The prompt starts from the model's current squareFeet, or from 0 when nothing is
            // bound yet.
            val squareFootModel = SquareFootInputModel(viewModel?.squareFeet ?: 0)
            val delegates = listOf(ClassMatchDelegate(SquareFootInputModel::class.java, SquareFootInputView::class.java))
            val viewModel = DialogDetails(
                    viewModels = listOf(squareFootModel),
                    adapterDelegates = delegates
            )

            // The Ok button and the done action share this block. It copies the entered footage
            // into the model before toggle(), so fetchImprovementValue receives the new size.
            val applyValue: () -> Unit = {
                this.viewModel?.let {
                    it.squareFeet = squareFootModel.squareFeet
                    it.notifyPropertyChanged(4)
                }

                this.viewModel?.toggle()
            }

            val dialogVM = DialogViewModel(
                "Additional Square Feet",
                details = viewModel,
                firstLabel = "Ok",
                firstAction = applyValue
            )

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val dialogView = createDialogView(dialog, dialogVM, dialogVM.title ?: "")
            dialogView.bind(dialogVM)

            val window = showDialogView(dialogView.binding, dialog, dialogView)
            window?.let { setWindowBackgroundColor(0, it) }

            // The dialog width is capped at 400dp converted to pixels. If the screen is wider than
            // that, the dialog gets exactly the cap; otherwise it fills the screen width.
            val screenWidth = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.getScreenWidth() > screenWidth) {
                window?.setLayout(screenWidth, WRAP_CONTENT)
            } else {
                window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            }

            // The done action applies the same update as Ok and then dismisses the dialog itself.
            squareFootModel.onDone = {
                applyValue()
                dialog.dismiss()
            }
        }
    }

    /**
     * Binding the same model instance again is skipped, so the layout is not reset.
     * executePendingBindings applies the new scenario now rather than on the next frame.
     */
    override fun bind(viewModel: ImprovementViewModel) {
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            binding.setScenario(viewModel)
            binding.executePendingBindings()
        }
    }
}
