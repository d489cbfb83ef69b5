package com.veldavan.veldavan.propertyDetails.activitiesAndShopping

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.client.main.databinding.ActivityFragmentContainerBinding

import activities.detail.ActivitiesDetailFragment

import com.veldavan.veldavan.R

import r0.b.k.e
import r0.k.f
import r0.m.d.a
import r0.m.d.r
import r0.m.d.z

class ActivitiesDetailActivity : e() {
  override fun onBackPressed() {
    ActivityBackHandler.handleBackPressed()
    this.overridePendingTransition(R.anim.none, R.anim.exit_to_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = f.d<ActivityFragmentContainerBinding>(this, R.layout.activity_fragment_container)
    intent.extras?.let { args ->
      val addressId = args.getLong("addressId")
      val fm: r = z()
      val tag: String = ActivitiesDetailFragment::class.java.simpleName
      var activitiesDetailFragment: Fragment? = fm.G(tag)

      // If it's the first time through let's create it, otherwise contained will be not null
        // if it's a content change
      if (activitiesDetailFragment == null) {
        activitiesDetailFragment = fm.F(R.id.container)
      }
      if (activitiesDetailFragment == null
          || (activitiesDetailFragment !is ActivitiesDetailFragment)) {
        activitiesDetailFragment = ActivitiesDetailFragment()
        val detailArgs = Bundle()
        detailArgs.putLong("addressId", addressId)
        activitiesDetailFragment.R0(detailArgs)
        val transaction: z = a(fm)
        transaction.g(R.id.container, activitiesDetailFragment, tag, 1)
        transaction.f()
      }
    }
  }

  companion object
}
