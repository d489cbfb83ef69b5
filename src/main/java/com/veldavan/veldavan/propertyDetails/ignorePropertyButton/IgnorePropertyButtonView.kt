package com.veldavan.veldavan.propertyDetails.ignorePropertyButton

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.veldavan.dal.network.rx.observeOnMainCompletable
import app.ui.BindingFrameLayout
import com.veldavan.veldavan.databinding.ViewIgnorePropertiesButtonBinding
import com.veldavan.veldavan.login.LoginActivity

class IgnorePropertyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<ViewIgnorePropertiesButtonBinding, IgnoreStatusViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

    override val binding: ViewIgnorePropertiesButtonBinding = ViewIgnorePropertiesButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(this)
        }

        clipChildren = false
        clipToPadding = false
        setOnClickListener {
            viewModel?.apply {
                if (currentState != IgnoreStatusViewModel.IgnoreState.NONE && !refreshing) {
                    propertyId?.let { id ->
                        refreshing = true
                        addRemoveSubscription?.dispose()
                        addRemoveSubscription = observeOnMainCompletable(propertyService.addRemove(id.toLong()))
                            .subscribe(ResetStatusAction(this), ResetStatusErrorConsumer(this))
                    }
                }

                if (userManagement.name == null) {
                    val loginActivity = Intent(context, LoginActivity::class.java)
                        .apply {
                            putExtra("loginState", 0)
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                    context.startActivity(loginActivity)
                }
            }
        }
    }

    override fun onBind(viewModel: IgnoreStatusViewModel) {
        viewModel.subscribeToAddressStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModel?.subscribeToAddressStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        viewModel?.apply {
            statusSubscription?.dispose()
            statusSubscription = null
        }
    }
}
