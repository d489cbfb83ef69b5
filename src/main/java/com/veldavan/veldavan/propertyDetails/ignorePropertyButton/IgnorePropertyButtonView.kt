/*
 * Shows a tappable ignore toggle for the property held by an IgnoreStatusViewModel. A click starts
 * an addRemove request through the view model's ignoredPropertyService and hands its completion
 * and error to ResetStatusAction and ResetStatusErrorConsumer. A separate check in the same click
 * opens LoginActivity when there is no user id. The view model's status subscription starts on
 * bind and on each ON_RESUME, and is disposed on ON_PAUSE. The pause and resume hooks fire only
 * when the view sits in an AppCompatActivity.
 */
package com.veldavan.veldavan.propertyDetails.ignorePropertyButton

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.property.ignore.IgnoreStatusViewModel
import app.property.ignore.ResetStatusAction
import app.property.ignore.ResetStatusErrorConsumer
import app.rx.observeOnMainCompletable
import app.ui.BindingFrameLayout
import app.databinding2.IgnorePropertiesButtonBinding
import com.veldavan.veldavan.login.LoginActivity

class IgnorePropertyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<IgnorePropertiesButtonBinding, IgnoreStatusViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

    override val binding: IgnorePropertiesButtonBinding = IgnorePropertiesButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Only an AppCompatActivity context is observed; in any other context onResume and onPause
        // never run, so onBind is the only place the status subscription starts.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }

        clipChildren = false
        clipToPadding = false
        setOnClickListener {
            viewModel?.apply {
                // A NONE state or a request already in flight ignores the tap, so quick repeated
                // taps cannot stack requests.
                if (currentState != IgnoreStatusViewModel.IgnoreState.NONE && !refreshing) {
                    propertyId?.let { id ->
                        setRefreshing(true)
                        // The previous request is disposed before the field is replaced, so its
                        // completion or error cannot act on this view model after the new request
                        // starts.
                        addRemoveSubscription?.dispose()
                        addRemoveSubscription = ignoredPropertyService.addRemove(id.toLong()).observeOnMainCompletable()
                            .subscribe(ResetStatusAction(this), ResetStatusErrorConsumer<Throwable>(this))
                    }
                }

                // This check does not depend on the toggle branch above, so a tap with no user id
                // opens login whether or not a request was also started.
                if (userManagement.userId == null) {
                    val loginActivity = Intent(context, LoginActivity::class.java)
                        .apply {
                            putExtra("loginState", 0)
                            // REORDER_TO_FRONT brings an existing LoginActivity in the task
                            // forward instead of stacking a new one.
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                    context.startActivity(loginActivity)
                }
            }
        }
    }

    override fun onBind(viewModel: IgnoreStatusViewModel) {
        // Subscribing here covers a view model bound after ON_RESUME has already fired, which
        // would otherwise get no status until the next resume.
        viewModel.subscribeToAddressStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModel?.subscribeToAddressStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Status updates stop while the activity is paused and start again through onResume.
        viewModel?.apply {
            statusSubscription?.dispose()
            statusSubscription = null
        }
    }
}
