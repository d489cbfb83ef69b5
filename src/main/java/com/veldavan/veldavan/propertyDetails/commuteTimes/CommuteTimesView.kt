/*
 * Frame layout bound to a CommuteViewModel that shows commute times and lets the user choose a
 * travel mode or a commute address. Tapping the content container opens a search dialog keyed by
 * the property's address id. The three mode circles set the view model's travel mode. Each click
 * also logs an analytics event. When the context is a LifecycleOwner, the view registers itself
 * and disposes the view model's subscriptions on destroy, and onBind pushes the error state into
 * the nested retry binding.
 */
package com.veldavan.veldavan.propertyDetails.commuteTimes

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsTracker.EventCategory.PropertyDetails
import app.ui.BindingFrameLayout
import app.databinding2.CommuteTimesBinding
import app.commute.detail.CommuteAddressHandler
import app.commute.detail.CommuteViewModel
import app.commute.search.CommuteSearchFragment

class CommuteTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<CommuteTimesBinding, CommuteViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

  /**
   * Passing true attaches the inflated layout as a child of this view during construction.
   */
  override val binding: CommuteTimesBinding = CommuteTimesBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  init {
    // With clipping turned off, children can draw outside this view's bounds and padding.
    this.clipChildren = false
    this.clipToPadding = false

    // Until a view model is bound, the cast yields null, so this listener and the mode listeners
    // do nothing.
    binding.contentContainer.setOnClickListener {
      showSearchFragment()

      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteView,
          PropertyDetails
      )
    }

    binding.drivingCircle.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Driving)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteDrive,
          PropertyDetails
      )
    }

    binding.bicycleCircle.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Bicycle)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteBike,
          PropertyDetails
      )
    }

    binding.walkingCircle.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Walking)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteWalk,
          PropertyDetails
      )
    }

    // The ON_DESTROY hook is registered only for a LifecycleOwner context; in any other context
    // onDestroy is never called from here.
    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }

  /**
   * Runs only when the property, its address and the address id are all non-null. The lambda
   * parameter named property holds that id.
   */
  private fun showSearchFragment() {
    (viewModel as? CommuteViewModel)?.property?.address?.id?.let { property ->
      val commuteSearchFragment = CommuteSearchFragment()
      val args = Bundle()
      args.putLong("addressId", property)
      commuteSearchFragment.arguments = args
      commuteSearchFragment.onAddressSelected = CommuteAddressHandler(this)
      val activity = context
      // The dialog is shown only when the context itself is an AppCompatActivity. A wrapped
      // context does not match, and nothing is shown.
      if (activity is AppCompatActivity) {
        commuteSearchFragment.show(activity.supportFragmentManager, "commute_address_search")
      }
    }
  }

  override fun onBind(viewModel: CommuteViewModel) {
    val commuteViewModel = viewModel

    binding.errorRetry.let {
      it.binding.setState(commuteViewModel.errorState)
      // Applies the new state right away instead of on the next frame.
      it.binding.executePendingBindings()
    }
  }

  /**
   * Once disposed, the view model's CompositeDisposable also disposes any subscription added to it
   * later.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    (viewModel as? CommuteViewModel)?.compositeDisposable?.dispose()
  }
}
