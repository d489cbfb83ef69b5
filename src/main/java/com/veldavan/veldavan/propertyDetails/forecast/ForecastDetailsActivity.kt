/*
 * Shows the forecast for one address. start launches the activity through the startDetails
 * extension, and onCreate reads addressId back from the extras and places a ForecastFragment with
 * that id in the container layout. A ForecastFragment that is already present is reused.
 */
package com.veldavan.veldavan.propertyDetails.forecast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.ContainerBinding2
import app.propertydetails.startDetails
import app.property.forecast.ForecastFragment
import com.veldavan.veldavan.R

class ForecastDetailsActivity : AppCompatActivity() {

  companion object {
    /**
     * Passes this activity class and the id to startDetails, so callers need not build the intent
     * themselves.
     */
    fun start(context: android.content.Context, addressId: Long) =
        context.startDetails(ForecastDetailsActivity::class.java, addressId)
  }

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.none, R.anim.exit_to_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding2 = DataBindingUtil.setContentView<ContainerBinding2>(this, R.layout.activity_fragment_container)
    val bundle = intent.extras
    bundle?.let {
      // Defaults to 0 when no addressId extra is present.
      val addressId = it.getLong("addressId")
      val fragmentManager = supportFragmentManager
      val tag = ForecastFragment::class.java.name
      // Looks up by tag, then by container, so a fragment restored after recreation is reused
      // rather than added again.
      var fragment = fragmentManager.findFragmentByTag(tag)
      if (fragment == null) {
        fragment = fragmentManager.findFragmentById(R.id.container)
      }
      // Only a missing fragment or one of another type leads to a new ForecastFragment being
      // added.
      if ((fragment == null) || fragment !is ForecastFragment) {
        fragment = ForecastFragment()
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
