package com.veldavan.veldavan.propertyDetails.watchListSaveButton

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.auth.session.LoginStatusService
import app.databinding2.WatchListSaveButtonBinding
import app.property.watch.PropertyWatchViewModel
import com.veldavan.veldavan.login.LoginActivity
import org.koin.core.KoinComponent
import org.koin.core.inject

// The button of a listing card that saves the home to the watchlist.
class WatchlistSaveButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ViewBinder<PropertyWatchViewModel>, KoinComponent {

    private var viewModel: PropertyWatchViewModel? = null
    private val binding = WatchListSaveButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val loginStatusManager: LoginStatusService by inject()

    init {
        // a tap saves the home to the watchlist or removes it; logged out, the watchlist keeps the home pending
        // and the login screen opens
        setOnClickListener {
            viewModel?.toggle()
            if (!loginStatusManager.isLoggedIn()) {
                context.startActivity(Intent(context, LoginActivity::class.java)
                    .putExtra("loginState", 0)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
        }
    }

    override fun bind(item: PropertyWatchViewModel) {
        viewModel = item
        item.subscribeWatchStatus()
        binding.setModel(item)
        binding.executePendingBindings()
    }
}
