package app.homeowner.edit.date

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding2.HomeOwnerDateDetailBinding
import app.ui.BindingFrameLayout
import java.util.Calendar

/**
 * A custom view that displays date details with the ability to select a date using a DatePickerDialog.
 *
 * @param context [Context] used to initialize the view.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a reference to the style resource for this view.
 */
class DateDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindingFrameLayout<HomeOwnerDateDetailBinding, DateDetailViewModel>(context, attrs, defStyleAttr) {
    override val binding: HomeOwnerDateDetailBinding = HomeOwnerDateDetailBinding.inflateView(LayoutInflater.from(context), this, true)

    /**
     * The day the picker opens on: now at first, then the bound or picked date.
     */
    val calendar = Calendar.getInstance()

    /**
     * The bound view model, made reachable for [DateSetListener].
     */
    internal val dateDetailViewModel: DateDetailViewModel?
        get() = viewModel as DateDetailViewModel?

    init {
        // Both the container and the text field open the picker, so a tap anywhere in the row
        // works.
        binding.root.setOnClickListener(DateDetailClickListener(this))
        binding.editText.setOnClickListener(DateDetailClickListener(this))
    }

    /**
     * Shows a DatePickerDialog to select a date.
     */
    internal fun showDatePickerDialog() {
        (viewModel as DateDetailViewModel?)?.run {
            // Runs before the dialog is shown, and only when a view model is bound.
            onSelect?.invoke()
        }

        // Month is passed through as is, since Calendar and the picker both count from zero.
        DatePickerDialog(context, DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onBind(viewModel: DateDetailViewModel) {
        (viewModel as DateDetailViewModel).date?.run {
            calendar.time = this
        }
    }
}
