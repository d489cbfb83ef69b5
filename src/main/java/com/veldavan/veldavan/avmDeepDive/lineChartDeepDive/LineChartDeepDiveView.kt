/*
 * Shows a line chart for a LineChartDeepDiveViewModel and opens a small dialog when the chart's
 * presenter reports a home click or a typical click. bind points the presenter's two click
 * callbacks at this view's dialog methods, hands the presenter to the chart and sets the
 * data-binding item. Each dialog method builds a one-item DialogViewModel, sizes a transparent
 * window and subscribes to the item's tap events so that a tap dismisses the dialog. It then
 * reports the click through the model's optional callback and an analytics event tagged with the
 * tab name. Dialog subscriptions share one CompositeDisposable, which is cleared on rebind, on any
 * dialog tap, and on destroy.
 */
package com.veldavan.veldavan.avmDeepDive.lineChartDeepDive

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
import app.util.classMatchListOf
import c.a.a.c.dialog.DialogDetails
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import app.listing.details.PropertyDetailsFormatter
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory as AnalyticsCategory
import app.analytics.AnalyticsTracker.EventName as AnalyticsEvent
import app.databinding2.LineChartDeepDiveBinding
import app.ui.homedialog.HomeDialogView
import app.ui.homedialog.HomeDialogViewModel
import app.linechart.LineChartDeepDiveViewModel
import app.ui.typicalhomedialog.TypicalHomeDialogView
import app.ui.typicalhomedialog.TypicalHomeDialogViewModel
import app.image.glide.DisplayUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject

class LineChartDeepDiveView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ViewBinder<LineChartDeepDiveViewModel>, KoinComponent, LifecycleObserver {

  private val binding =
      LineChartDeepDiveBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Because all dialog tap subscriptions share this container, a clear() from one tap handler
   * disposes every subscription held here, including those of other dialogs shown meanwhile.
   */
  private var compositeDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * Resolved lazily through Koin on first use, which happens in one of the dialog methods.
   */
  private val analyticsUtility: AnalyticsUtility by inject()

  private var viewModel: LineChartDeepDiveViewModel? = null

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }

  override fun bind(viewModel: LineChartDeepDiveViewModel) {
    // A different model drops the dialog subscriptions created for the previous one.
    if (this.viewModel == viewModel) return
    compositeDisposable.clear()

    this.viewModel = viewModel

    // The presenter now holds references to this view's methods and passes back the Context used
    // to build each dialog.
    viewModel.presenter.onHomeClick = ::showHomeDialog

    viewModel.presenter.onTypicalClick = ::showTypicalDialog

    binding.item = viewModel

    binding.chart.setChart(viewModel.presenter, false, null)
    binding.chart.setScrollFriendly(true)

    binding.executePendingBindings()
  }

  private fun showHomeDialog(context: Context) {
    // Does nothing if no model has been bound.
    viewModel?.let { viewModel ->
      val home = viewModel.model.thisHomeData
      // The detail line is built from beds, baths, square footage and days on market.
      val propertyDetails =
          PropertyDetailsFormatter.getDetailsText(home.beds, home.baths, home.sqft, home.daysOnMarket)

      val thisHomeViewModel = HomeDialogViewModel(home.address1, home.address2, propertyDetails)
      val itemViewModels = listOf(thisHomeViewModel)
      val itemViews = classMatchListOf(HomeDialogViewModel::class.java, HomeDialogView::class.java)
      val details = DialogDetails(itemViewModels, itemViews)
      val dialogViewModel = DialogViewModel(details = details)

      val dialog = Dialog(context)
      // Android requires the title feature to be requested before setContentView, so this call
      // must stay above it.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

      val dialogView = DialogView(dialog)
      dialogView.bind(dialogViewModel)
      dialog.setContentView(dialogView)

      val window = dialog.window
      // A transparent window background leaves only the DialogView's own drawing visible.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      // Caps the width at 400 dp; if dpToPx(400) gives 800 px, a 1080 px screen gets an 800 px
      // window and a 720 px screen gets a full-width one.
      val maxWidth = DisplayUtils.dpToPx(400f, context)
      if (DisplayUtils.getScreenWidth() > maxWidth) {
        window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
      } else {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }

      // A tap on the dialog item dismisses the dialog and clears the shared container, which also
      // disposes this subscription.
      val disposable = thisHomeViewModel.tapEvents.subscribe {
        dialog.dismiss()
        compositeDisposable.clear()
      }
      disposable.addTo(compositeDisposable)
      dialog.show()

      val params = HashMap<String, Any>()
      params["tab_name"] = viewModel.model.tabName
      // Runs after the dialog is shown; a null callback is skipped.
      viewModel.onHomeTapped?.invoke()
      // The params map carries only the tab name.
      analyticsUtility.logEvent(AnalyticsEvent.ClickPropDetailsDiveHome, AnalyticsCategory.PropertyDetails, params)
    }
  }

  private fun showTypicalDialog(context: Context) {
    viewModel?.let { viewModel ->
      val mlsNumber = viewModel.model.typicalDialogText
      val typicalViewModel = TypicalHomeDialogViewModel(mlsNumber)
      val itemViewModels = listOf(typicalViewModel)
      val itemViews =
        classMatchListOf(TypicalHomeDialogViewModel::class.java, TypicalHomeDialogView::class.java)
      val details = DialogDetails(itemViewModels, itemViews)
      val dialogViewModel = DialogViewModel(details = details)

      val dialog = Dialog(context)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

      val dialogView = DialogView(dialog)
      dialogView.bind(dialogViewModel)
      dialog.setContentView(dialogView)

      val window = dialog.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      // Uses the same 400 dp width cap as the home dialog.
      val maxWidth = DisplayUtils.dpToPx(400f, context)
      if (DisplayUtils.getScreenWidth() > maxWidth) {
        window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
      } else {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }

      val disposable = typicalViewModel.tapEvents.subscribe {
        dialog.dismiss()
        compositeDisposable.clear()
      }
      disposable.addTo(compositeDisposable)
      dialog.show()

      val params = HashMap<String, Any>()
      params["tab_name"] = viewModel.model.tabName
      viewModel.onTypicalTapped?.invoke()
      // Same flow as the home dialog, but it logs ClickPropDetailsDiveMedian.
      analyticsUtility.logEvent(AnalyticsEvent.ClickPropDetailsDiveMedian, AnalyticsCategory.PropertyDetails, params)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    // Runs only when the context is a LifecycleOwner; it disposes the tap subscriptions but leaves
    // any open dialog showing.
    compositeDisposable.clear()
  }
}
