/*
 * Binds a pie-chart view model to a chart and turns taps on its two slices into dialogs, one with
 * the subject home's address and details and one with a typical home's text.
 * pieChartModel.thisHome, read at tap time, decides which slice opens which dialog. Both dialogs
 * are built the same way: a titleless Dialog hosts a DialogView with a transparent background, its
 * width is capped at 400dp, a tap on its content dismisses it, and an analytics event carries the
 * tab name. Tap subscriptions collect in one CompositeDisposable, which is cleared on rebind and
 * when an observed lifecycle is destroyed.
 */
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
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.avm.piechartdeepdive.PieChartDeepDiveViewModel
import app.databinding2.PieChartDeepDiveBinding3
import app.image.glide.DisplayUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject

class PieChartDeepDiveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PieChartDeepDiveViewModel>, KoinComponent, LifecycleObserver {

    private val binding: PieChartDeepDiveBinding3 = PieChartDeepDiveBinding3.inflate(LayoutInflater.from(context), this, true)

    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Cleared rather than disposed, so it can keep taking subscriptions after a rebind or destroy.
     */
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

        // Dialogs opened for the previous model stop closing on a content tap once their
        // subscriptions are cleared here.
        disposables.clear()

        this.viewModel = viewModel;

        // The slice order depends on the model, so each slice opens whichever dialog matches it
        viewModel.dataSource.onFirstSliceClick = { context ->
            if (viewModel.pieChartModel.thisHome) {
                // When thisHome is true, the first slice opens the typical dialog and the second
                // opens the home dialog; when false, the order is reversed.
                showTypicalDialog(context)
            } else {
                showHomeDialog(context)
            }
        }

        viewModel.dataSource.onSecondSliceClick = { context ->
            if (viewModel.pieChartModel.thisHome) {
                showHomeDialog(context)
            } else {
                showTypicalDialog(context)
            }
        }

        binding.viewModel = viewModel

        // Set after both slice callbacks are assigned, so the chart receives a data source that
        // already handles taps.
        binding.pieChart.setDataSource(viewModel.dataSource)

        // Applies the binding now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun showHomeDialog(context: Context) {
        this.viewModel?.let { viewModel ->
            val homeDetails = viewModel.pieChartModel.thisHomeData
            val address1 = homeDetails.address1
            val address2 = homeDetails.address2
            // Combines beds, baths, square footage and days on market into one line under the two
            // address lines.
            val detailsText = PropertyDetailsFormatter.getDetailsText(homeDetails.beds, homeDetails.baths, homeDetails.sqft, homeDetails.daysOnMarket)
            val homeDialogViewModel = HomeDialogViewModel(address1, address2, detailsText)
            val dialogDetails = DialogDetails(
                    viewModels = listOf(homeDialogViewModel),
                    adapterDelegates = listOf(HomeDialogViewModel::class.java pairTo HomeDialogView::class.java)
            )
            val dialogViewModel = DialogViewModel(details = dialogDetails)

            // Built on the context the data source passes in with the tap, not on this view's own
            // context.
            val dialog = Dialog(context)
            // Must come before setContentView, because window features cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = DialogView(dialog)
            dialogView.bind(dialogViewModel)
            dialog.setContentView(dialogView)

            val window = dialog.window
            // A transparent window background leaves only DialogView's own drawing visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // At density 2.0 this is 800 px: a 1080 px wide screen gets an 800 px dialog, while a
            // 720 px screen gets a full-width one.
            val pixels = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.getScreenWidth() > pixels) {
                window?.setLayout(pixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Any tap event from the content dismisses the dialog; the subscription lives until
            // disposables is cleared.
            val disposable = homeDialogViewModel.tapEvents
                    .subscribe { dialog.dismiss() }
            disposable.addTo(disposables)
            dialog.show()

            val details = hashMapOf<String, Any>("tab_name" to viewModel.pieChartModel.tabName)
            // Logged after the dialog is shown, with the current tab name attached.
            analyticsUtility.logEvent(EventName.ClickPropDetailsDiveHome, EventCategory.PropertyDetails, details)
        }
    }

    private fun showTypicalDialog(context: Context) {
        this.viewModel?.let { viewModel ->
            val typicalHomeViewModel = TypicalHomeDialogViewModel(viewModel.pieChartModel.typicalDialogText)

            val dialogDetails = DialogDetails(
                    viewModels = listOf(typicalHomeViewModel),
                    adapterDelegates = listOf(TypicalHomeDialogViewModel::class.java pairTo TypicalHomeDialogView::class.java)
            )
            val dialogViewModel = DialogViewModel(details = dialogDetails)

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = DialogView(dialog)
            dialogView.bind(dialogViewModel)
            dialog.setContentView(dialogView)

            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Same width rule as the home dialog: 400dp converted to pixels, used only when the
            // screen is wider than that.
            val pixels = DisplayUtils.dpToPx(400f, context)
            if (DisplayUtils.getScreenWidth() > pixels) {
                window?.setLayout(pixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            val disposable = typicalHomeViewModel.tapEvents
                    .subscribe { dialog.dismiss() }
            disposable.addTo(disposables)
            dialog.show()

            val details = hashMapOf<String, Any>("tab_name" to viewModel.pieChartModel.tabName)
            // The typical-home dialog logs its own event name, with the same tab_name detail.
            analyticsUtility.logEvent(EventName.ClickPropDetailsDiveMedian, EventCategory.PropertyDetails, details)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Releases every outstanding dialog subscription when the observed lifecycle is destroyed.
        disposables.clear()
    }

}
