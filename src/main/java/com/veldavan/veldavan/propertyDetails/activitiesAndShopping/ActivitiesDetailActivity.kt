/*
 * Hosts one ActivitiesDetailFragment in a container layout and passes it the addressId taken from
 * the launching intent. On create it looks for an existing fragment by tag, then by container id,
 * and adds a new one only when none of the right type is found. This lets a recreated activity
 * reuse the restored fragment instead of stacking a second copy. Going back plays a
 * slide-out-to-right exit animation.
 */
package com.veldavan.veldavan.propertyDetails.activitiesAndShopping

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.databinding2.ContainerBinding2

import activities.detail.ActivitiesDetailFragment

import com.veldavan.veldavan.R

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class ActivitiesDetailActivity : AppCompatActivity() {
  override fun onBackPressed() {
    super.onBackPressed()
    // Runs after super.onBackPressed has started finishing the activity, so it replaces the
    // default close animation.
    this.overridePendingTransition(R.anim.none, R.anim.exit_to_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DataBindingUtil.setContentView<ContainerBinding2>(this, R.layout.activity_fragment_container)
    // With no extras nothing is added, and the container stays empty.
    intent.extras?.let { args ->
      val addressId = args.getLong("addressId")
      val fm: FragmentManager = supportFragmentManager
      val tag: String = ActivitiesDetailFragment::class.java.simpleName
      var activitiesDetailFragment: Fragment? = fm.findFragmentByTag(tag)

      // If it's the first time through let's create it, otherwise contained will be not null
        // if it's a content change
      if (activitiesDetailFragment == null) {
        // The second lookup finds a fragment that sits in the container under a different tag.
        activitiesDetailFragment = fm.findFragmentById(R.id.container)
      }
      // A fragment of another type in the container is not removed: add puts the new detail
      // fragment on top of it.
      if (activitiesDetailFragment == null
          || (activitiesDetailFragment !is ActivitiesDetailFragment)) {
        activitiesDetailFragment = ActivitiesDetailFragment()
        val detailArgs = Bundle()
        detailArgs.putLong("addressId", addressId)
        activitiesDetailFragment.arguments = detailArgs
        val transaction: FragmentTransaction = fm.beginTransaction()
        transaction.add(R.id.container, activitiesDetailFragment, tag)
        transaction.commit()
      }
    }
  }

  companion object
}
