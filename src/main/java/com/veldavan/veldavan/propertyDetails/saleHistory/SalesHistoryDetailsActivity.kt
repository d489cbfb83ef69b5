/*
 * Hosts the sale history of one address: the address id from the launch intent goes to a
 * SalesHistoryFragment placed in the container layout, and leaving the screen slides it out to the
 * right.
 */
package com.veldavan.veldavan.propertyDetails.saleHistory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.propertydetails.sales.SalesHistoryFragment
import app.databinding2.ContainerBinding2
import com.veldavan.veldavan.R

class SalesHistoryDetailsActivity : AppCompatActivity() {

  companion object {
  }

  /**
   * The exit animation is set after the back press has finished the activity, which is the point
   * at which it takes effect.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.none, R.anim.exit_to_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding2 = DataBindingUtil.setContentView<ContainerBinding2>(this, R.layout.activity_fragment_container)
    val bundle = intent.extras
    // Without extras, nothing is added and the container stays empty.
    bundle?.let {
      // Bundle.getLong gives 0 when the intent carries no addressId.
      val addressId = it.getLong("addressId")
      val fragmentManager = supportFragmentManager
      val tag = SalesHistoryFragment::class.java.name
      // After a recreation, a fragment restored by tag or from the container is reused, so a
      // second copy isn't added.
      var fragment = fragmentManager.findFragmentByTag(tag)
      if (fragment == null) {
        fragment = fragmentManager.findFragmentById(R.id.container)
      }
      // A new fragment is made only when the found one is missing or isn't a SalesHistoryFragment.
      if ((fragment == null) || fragment !is SalesHistoryFragment) {
        fragment = SalesHistoryFragment()
        val compsBundle = Bundle()
        compsBundle.putLong("addressId", addressId)
        fragment.arguments = compsBundle
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment, tag)
        transaction.commit()
      }
    }
  }
}
