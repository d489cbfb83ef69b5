package com.veldavan.veldavan.propertyDetails.commuteTimes

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.client.main.common.analytics.tracking.Analytics.EventName
import app.client.main.common.analytics.tracking.Analytics.Screen.PropertyDetails
import app.ui.BindingFrameLayout
import app.client.main.databinding.ViewCommuteTimesBinding
import app.commute.detail.CommuteAddressHandler
import app.commute.detail.CommuteViewModel
import app.commute.search.CommuteSearchFragment

import r0.b.k.e

class CommuteTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewCommuteTimesBinding, CommuteViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

  override val binding: ViewCommuteTimesBinding = ViewCommuteTimesBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  init {
    this.clipChildren = false
    this.clipToPadding = false

    binding.addressButton.setOnClickListener {
      showSearchFragment()

      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteView,
          PropertyDetails
      )
    }

    binding.drivingButton.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Driving)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteDrive,
          PropertyDetails
      )
    }

    binding.bicycleButton.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Bicycle)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteBike,
          PropertyDetails
      )
    }

    binding.walkingButton.setOnClickListener {
      (viewModel as? CommuteViewModel)?.setTravelMode(CommuteViewModel.TravelMode.Walking)
      (viewModel as? CommuteViewModel)?.analytics?.logEvent(
          EventName.ClickPropDetailsCommuteWalk,
          PropertyDetails
      )
    }

    if (context is LifecycleOwner) {
      context.lifecycle.addObserver(this)
    }
  }

  private fun showSearchFragment() {
    (viewModel as? CommuteViewModel)?.property?.address?.id?.let { property ->
      val commuteSearchFragment = CommuteSearchFragment()
      val args = Bundle()
      args.putLong("addressId", property)
      commuteSearchFragment.R0(args)
      commuteSearchFragment.onAddressSelected = CommuteAddressHandler(this)
      val activity = context
      if (activity is e) {
        commuteSearchFragment.b1(activity.z(), "commute_address_search")
      }
    }
  }

  override fun onBind(viewModel: CommuteViewModel) {
    val commuteViewModel = viewModel

    binding.errorView.let {
      it.binding.setViewModel(commuteViewModel.errorState)
      it.binding.v()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    (viewModel as? CommuteViewModel)?.compositeDisposable?.e()
  }
}
