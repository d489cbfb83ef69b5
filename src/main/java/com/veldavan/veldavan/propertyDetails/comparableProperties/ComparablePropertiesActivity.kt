/*
 * Hosts the comparables screen: onCreate reads an addressId from the launching intent and puts a
 * CompsFragment carrying that id into the shared container layout, reusing a matching fragment the
 * fragment manager already holds. Re-enter and activity-result callbacks are republished as events
 * on two PublishSubjects, so code subscribed through ReenterEventSource or ActivityResultSource
 * receives them. A PublishSubject replays nothing, so only subscribers attached before a callback
 * see it.
 */
package com.veldavan.veldavan.propertyDetails.comparableProperties

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.comparable.CompsFragment
import app.databinding2.ContainerBinding2
import com.veldavan.veldavan.common.events.ActivityResultEvent
import com.veldavan.veldavan.common.events.ActivityResultSource
import app.shared.core.base.activity.BaseActivity
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.common.events.ReenterEventSource
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ComparablePropertiesActivity : BaseActivity(), ReenterEventSource, ActivityResultSource {

  companion object {
  }

  private val reenterSubject = PublishSubject.create<ReenterEvent>()
  /**
   * hide() hands out the subject only as an Observable, so subscribers cannot push their own
   * events into the stream.
   */
  override fun reenterEvents(): Observable<ReenterEvent> = reenterSubject.hide()

  private val activityResultSubject = PublishSubject.create<ActivityResultEvent>()
  override val activityResultEvents: Observable<ActivityResultEvent>
    get() = activityResultSubject.hide()

  override fun onActivityReenter(resultCode: Int, data: Intent?) {
    reenterSubject.onNext(ReenterEvent(resultCode, data))
    super.onActivityReenter(resultCode, data)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    activityResultSubject.onNext(ActivityResultEvent(requestCode, resultCode, data))
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Called after super, so the R.anim.none and R.anim.exit_to_right animations apply to the
    // activity coming back into view and to this one as it closes.
    overridePendingTransition(R.anim.none, R.anim.exit_to_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding2 = DataBindingUtil.setContentView<ContainerBinding2>(this, R.layout.activity_fragment_container)
    val bundle = intent.extras
    // With no extras, nothing is added and the container stays empty.
    bundle?.let {
      // getLong yields 0 when the key is absent.
      val addressId = it.getLong("addressId")
      val fragmentManager = supportFragmentManager
      val tag = CompsFragment::class.java.name
      // The lookup goes by tag first and then by whatever sits in R.id.container. After recreation
      // the restored fragment is reused, so a second copy is not added.
      var fragment = fragmentManager.findFragmentByTag(tag)
      if (fragment == null) {
        fragment = fragmentManager.findFragmentById(R.id.container)
      }
      // A fragment of another type found in the container does not stop a new CompsFragment from
      // being added alongside it.
      if ((fragment == null) || fragment !is CompsFragment) {
        fragment = CompsFragment()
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
