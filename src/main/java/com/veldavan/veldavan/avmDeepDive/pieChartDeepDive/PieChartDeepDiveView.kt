package com.veldavan.veldavan.avmDeepDive.pieChartDeepDive

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import c.e.a.a.d.o.s
import app.adapter.ViewBinder
import app.ui.homedialog.HomeDialogView
import app.ui.homedialog.HomeDialogViewModel
import app.ui.typicalhomedialog.TypicalHomeDialogView
import app.ui.typicalhomedialog.TypicalHomeDialogViewModel
import c.a.a.c.dialog.DialogDetails
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import com.veldavan.veldavan.common.dialog.pairTo
import app.listing.details.PropertyDetailsFormatter
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import com.veldavan.veldavan.databinding.ViewPieChartDeepDiveBinding
import app.image.glide.DisplayUtils
import io.reactivex.disposables.CompositeDisposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class PieChartDeepDiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PieChartDeepDiveViewModel>, KoinComponent, LifecycleObserver {

    private val binding: ViewPieChartDeepDiveBinding = ViewPieChartDeepDiveBinding.inflate(LayoutInflater.from(context), this, true)

    private val analyticsUtility: AnalyticsUtility by inject()

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var viewModel: PieChartDeepDiveViewModel? = null

    init {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun bind(viewModel: PieChartDeepDiveViewModel) {
        if (this.viewModel == viewModel) {
            return
        }

        disposables.clear()

        this.viewModel = viewModel;

        // The slice order depends on the model, so each slice opens whichever dialog matches it
        viewModel.dataSource.onFirstSliceClick = { context ->
            if (viewModel.pieChartModel.isHomeSecond) {
                showTypicalDialog(context)
            } else {
                showHomeDialog(context)
            }
        }

        viewModel.dataSource.onSecondSliceClick = { context ->
            if (viewModel.pieChartModel.isHomeSecond) {
                showHomeDialog(context)
            } else {
                showTypicalDialog(context)
            }
        }

        binding.viewModel = viewModel

        binding.pieChart.setDataSource(viewModel.dataSource)

        binding.executePendingBindings()
    }

    private fun showHomeDialog(context: Context) {
        this.viewModel?.let { viewModel ->
            val homeDetails = viewModel.pieChartModel.homeDetails
            val address1 = homeDetails.address1
            val address2 = homeDetails.address2
            val detailsText = PropertyDetailsFormatter.getDetailsText(homeDetails.beds, homeDetails.baths, homeDetails.sqft, homeDetails.daysOnMarket)
            val homeDialogViewModel = HomeDialogViewModel(address1, address2, detailsText)
            val dialogDetails = DialogDetails(
                    viewModels = listOf(homeDialogViewModel),
                    viewModelViewClazzes = listOf(HomeDialogViewModel::class.java pairTo HomeDialogView::class.java)
            )
            val dialogViewModel = DialogViewModel(details = dialogDetails, onDismiss = null)

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = DialogView(context)
            dialogView.bind(dialogViewModel)
            dialog.setContentView(dialogView)

            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val pixels = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.screenWidth() > pixels) {
                window?.setLayout(pixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            val disposable = homeDialogViewModel.tapEvents
                    .subscribe { dialog.dismiss() }
            s.Y(disposable, disposables)

            val details = hashMapOf<String, Any?>("tab_name" to viewModel.pieChartModel.tabName)
            analyticsUtility.logEvent(EventName.ClickPropDetailsDiveHome, EventCategory.PropertyDetails, details)
        }
    }

    private fun showTypicalDialog(context: Context) {
        this.viewModel?.let { viewModel ->
            val typicalHomeViewModel = TypicalHomeDialogViewModel(viewModel.pieChartModel.typicalHomeText)

            val dialogDetails = DialogDetails(
                    viewModels = listOf(typicalHomeViewModel),
                    viewModelViewClazzes = listOf(TypicalHomeDialogViewModel::class.java pairTo TypicalHomeDialogView::class.java)
            )
            val dialogViewModel = DialogViewModel(details = dialogDetails, onDismiss = null)

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = DialogView(context)
            dialogView.bind(dialogViewModel)
            dialog.setContentView(dialogView)

            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val pixels = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.screenWidth() > pixels) {
                window?.setLayout(pixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            val disposable = typicalHomeViewModel.tapEvents
                    .subscribe { dialog.dismiss() }
            s.Y(disposable, disposables)

            val details = hashMapOf<String, Any?>("tab_name" to viewModel.pieChartModel.tabName)
            analyticsUtility.logEvent(EventName.ClickPropDetailsDiveMedian, EventCategory.PropertyDetails, details)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }

}
