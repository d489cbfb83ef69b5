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
import c.e.a.a.d.o.s
import app.adapter.ViewBinder
import com.veldavan.veldavan.adapter.itemViewList
import c.a.a.c.dialog.DialogDetails
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import app.listing.details.PropertyDetailsFormatter
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.common.modules.analyticsUtility.events.AnalyticsCategory
import com.veldavan.veldavan.common.modules.analyticsUtility.events.AnalyticsEvent
import com.veldavan.veldavan.databinding.ViewLineChartDeepDiveBinding
import app.ui.homedialog.HomeDialogView
import app.ui.homedialog.HomeDialogViewModel
import app.linechart.LineChartDeepDiveViewModel
import app.ui.typicalhomedialog.TypicalHomeDialogView
import app.ui.typicalhomedialog.TypicalHomeDialogViewModel
import app.image.glide.DisplayUtils
import io.reactivex.disposables.CompositeDisposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class LineChartDeepDiveView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ViewBinder<LineChartDeepDiveViewModel>, KoinComponent, LifecycleObserver {

  private val binding =
      ViewLineChartDeepDiveBinding.inflate(LayoutInflater.from(context), this, true)

  private var compositeDisposable: CompositeDisposable = CompositeDisposable()

  private val analyticsUtility: AnalyticsUtility by inject()

  private var viewModel: LineChartDeepDiveViewModel? = null

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }

  override fun bind(viewModel: LineChartDeepDiveViewModel) {
    if (this.viewModel == viewModel) return
    compositeDisposable.clear()

    this.viewModel = viewModel

    viewModel.presenter.onHomeClick = ::showHomeDialog

    viewModel.presenter.onTypicalClick = ::showTypicalDialog

    binding.item = viewModel

    binding.chart.setDataSource(viewModel.presenter)
    binding.chart.reload(false)
    binding.chart.setScrollFriendly(true)

    binding.v()
  }

  private fun showHomeDialog(context: Context) {
    viewModel?.let { viewModel ->
      val home = viewModel.model2.home
      val propertyDetails =
          PropertyDetailsFormatter.getDetailsText(home.beds, home.baths, home.sqft, home.daysOnMarket)

      val thisHomeViewModel = HomeDialogViewModel(home.address1, home.address2, propertyDetails)
      val itemViewModels = listOf(thisHomeViewModel)
      val itemViews = itemViewList(HomeDialogViewModel::class.java, HomeDialogView::class.java)
      val details = DialogDetails(itemViewModels, itemViews)
      val dialogViewModel = DialogViewModel(details = details, actions = null)

      val dialog = Dialog(context)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

      val dialogView = DialogView(dialog.context)
      dialogView.viewModel = dialogViewModel
      dialogView.binding.viewModel = dialogViewModel
      dialogView.binding.v()
      dialog.setContentView(dialogView)

      val window = dialog.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      val maxWidth = DisplayUtils.dpToPx(400f, context)
      if (DisplayUtils.screenWidth() > maxWidth) {
        window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
      } else {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }

      val disposable = thisHomeViewModel.onTapObservable.subscribe {
        dialog.dismiss()
        compositeDisposable.clear()
      }
      s.Y(disposable, compositeDisposable)

      val params = HashMap<String, Any?>()
      params["tab_name"] = viewModel.model2.tabName
      viewModel.onHomeTapped?.invoke()
      analyticsUtility.logEvent(AnalyticsEvent.ClickPropDetailsDiveHome, AnalyticsCategory.PropertyDetails, params)
    }
  }

  private fun showTypicalDialog(context: Context) {
    viewModel?.let { viewModel ->
      val mlsNumber = viewModel.model2.mlsNumber
      val typicalViewModel = TypicalHomeDialogViewModel(mlsNumber)
      val itemViewModels = listOf(typicalViewModel)
      val itemViews =
        itemViewList(TypicalHomeDialogViewModel::class.java, TypicalHomeDialogView::class.java)
      val details = DialogDetails(itemViewModels, itemViews)
      val dialogViewModel = DialogViewModel(details = details, actions = null)

      val dialog = Dialog(context)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

      val dialogView = DialogView(dialog.context)
      dialogView.viewModel = dialogViewModel
      dialogView.binding.viewModel = dialogViewModel
      dialogView.binding.v()
      dialog.setContentView(dialogView)

      val window = dialog.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      val maxWidth = DisplayUtils.dpToPx(400f, context)
      if (DisplayUtils.screenWidth() > maxWidth) {
        window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
      } else {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      }

      val disposable = typicalViewModel.onTapObservable.subscribe {
        dialog.dismiss()
        compositeDisposable.clear()
      }
      s.Y(disposable, compositeDisposable)

      val params = HashMap<String, Any?>()
      params["tab_name"] = viewModel.model2.tabName
      viewModel.onTypicalTapped?.invoke()
      analyticsUtility.logEvent(AnalyticsEvent.ClickPropDetailsDiveMedian, AnalyticsCategory.PropertyDetails, params)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    compositeDisposable.clear()
  }
}
