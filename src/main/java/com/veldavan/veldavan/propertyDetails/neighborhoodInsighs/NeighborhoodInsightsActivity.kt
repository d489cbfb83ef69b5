/*
 * Hosts the neighborhood insights screen as a single HistogramFragment inside the shared container
 * layout. It passes the address id from the launching intent through as the fragment's argument,
 * and onBackPressed slides the screen out to the right.
 */
package com.veldavan.veldavan.propertyDetails.neighborhoodInsighs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.ContainerBinding2
import app.histogram.HistogramFragment
import com.veldavan.veldavan.R

/**
 * Activity for the [HistogramFragment]
 */
class NeighborhoodInsightsActivity : AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // This is applied after the default back handling has finished the activity, so this exit
        // animation wins over the default one.
        overridePendingTransition(R.anim.none, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ContainerBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_fragment_container)

        // When the intent has no extras, no fragment is created at all. An absent id reads as 0.
        intent.extras?.let { extras ->

            val addressId = extras.getLong(TAG_ADDRESS_ID)

            // only add the fragment when none is attached to the container yet
            supportFragmentManager.run {
                val tag = HistogramFragment::class.java.simpleName
                var fragment: Fragment? = findFragmentByTag(tag)

                if (fragment == null) {
                    fragment = findFragmentById(R.id.container)
                }
                // Something that sits in the container but is not a HistogramFragment still leads
                // to a new histogram being added on top of it.
                if (fragment == null || fragment !is HistogramFragment) {

                    fragment = HistogramFragment().apply {
                        arguments = Bundle().apply {
                            putLong(TAG_ADDRESS_ID, addressId)
                        }
                    }

                    beginTransaction().apply {
                        add(R.id.container, fragment, tag)
                        commit()
                    }
                }

            }

        }
    }

    companion object {
        /**
         * HistogramFragment receives its argument under this same key.
         */
        const val TAG_ADDRESS_ID = "addressId"
    }
}
