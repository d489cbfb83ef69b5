/*
 * Hosts the property details screen. onCreate reads the address id and photo index that
 * createIntent puts in. It then reuses or adds a PropertyDetailsFragment in R.id.container and
 * keeps it in detailsFragment. Reenter and activity-result callbacks are pushed into
 * PublishSubjects and exposed as observables, so subscribers only see events raised after they
 * subscribe. Back presses go first to the inherited backPressHandler, then to the fragment's
 * shouldVeto, and reach the default handling only if neither consumes them.
 */
package com.veldavan.veldavan.propertyDetails

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.veldavan.veldavan.common.events.ActivityResultEvent
import com.veldavan.veldavan.common.events.ActivityResultSource
import app.shared.core.base.activity.BaseActivity
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.common.events.ReenterEventSource
import app.databinding2.FrameLayoutBinding as ActivityPropertyDetailsBinding
import app.propertydetails.PropertyDetailsFragment2 as PropertyDetailsFragment
import app.propertydetails.TransitionPostponer
import com.veldavan.veldavan.R
import io.reactivex.Observable
import org.koin.android.ext.android.get
import io.reactivex.subjects.PublishSubject

class PropertyDetailsActivity : BaseActivity(), ReenterEventSource, ActivityResultSource, TransitionPostponer {

    private val reenterSubject: PublishSubject<ReenterEvent> = PublishSubject.create()
    private val onActivityResultSubject: PublishSubject<ActivityResultEvent> = PublishSubject.create()
    /**
     * hide() hands the subjects out as plain Observables, so callers can listen but cannot push
     * events into them.
     */
    override fun reenterEvents(): Observable<ReenterEvent> = reenterSubject.hide()
    override val activityResultEvents: Observable<ActivityResultEvent> get() = onActivityResultSubject.hide()

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        // The event is emitted before calling super, so subscribers react before the base class
        // handles the reenter; onActivityResult follows the same order.
        reenterSubject.onNext(ReenterEvent(resultCode, data))
        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResultSubject.onNext(ActivityResultEvent(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A veto from either check consumes the press; with no details fragment only the inherited
        // handler can stop it.
        if (backPressHandler.isVetoed()) {
            return
        }

        detailsFragment?.let { detailsFragment ->
            val collapsed = detailsFragment.shouldVeto()
            if (collapsed) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Set in onCreate both when a fragment is created and when an existing one is found; stays
     * null if the intent extras have no addressId.
     */
    var detailsFragment: PropertyDetailsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPropertyDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_property_details)
        intent.extras?.let {
            val selectedIndex = it.getInt("selectedIndex", 0)
            if (it.containsKey("addressId")) {
                val addressId = it.getLong("addressId")
                val fragmentManager = supportFragmentManager
                val tag = PropertyDetailsFragment::class.java.name
                // Reuse an existing details fragment, otherwise add a new one
                var fragment: Fragment? = fragmentManager.findFragmentByTag(tag)
                // Falls back to whatever sits in the container, such as a fragment the
                // FragmentManager restored under another tag; if that is not a
                // PropertyDetailsFragment, a new one is added.
                if (fragment == null) {
                    fragment = fragmentManager.findFragmentById(R.id.container)
                }
                if (fragment !is PropertyDetailsFragment) {
                    val newFragment = PropertyDetailsFragment.newInstance(addressId, selectedIndex)
                    // Counts the property page's displays (the saved-search promotion shows after the second)
                    val preferences: SharedPreferences = get()
                    // Incremented only when a new fragment is created, so a fragment restored
                    // after recreation does not count again; the first display turns 0 into 1.
                    preferences.edit().putLong("propertyDetailDisplays", preferences.getLong("propertyDetailDisplays", 0L) + 1L).apply()
                    fragment = newFragment
                    detailsFragment = newFragment
                    fragmentManager.beginTransaction()
                        .add(R.id.container, fragment, tag)
                        .commit()
                } else {
                    detailsFragment = fragment
                }
            }
        }
    }

    companion object IntentBuilder {
        /**
         * The extra keys must match those read in onCreate, and the default index 0 matches the
         * getInt default used there.
         */
        fun createIntent(
            context: Context,
            addressId: Long,
            selectedIndex: Int = 0
        ): Intent {
            val intent = Intent(context, PropertyDetailsActivity::class.java)
            intent.putExtra("addressId", addressId)
            intent.putExtra("selectedIndex", selectedIndex)
            return intent
        }
    }
}
