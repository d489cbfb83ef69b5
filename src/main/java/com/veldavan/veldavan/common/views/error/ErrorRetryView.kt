package com.veldavan.veldavan.common.views.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import app.ui.state.ErrorRetryModel

// The error banner with a retry action that the property preview shows when the property failed to load:
// shows the model's message while the model says to show it, and a tap asks the model to retry.
open class ErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    private var model: ErrorRetryModel? = null

    private val changeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            update()
        }
    }

    init {
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { model?.retry() }
        update()
    }

    fun bind(model: ErrorRetryModel) {
        this.model?.removeOnPropertyChangedCallback(changeCallback)
        this.model = model
        model.addOnPropertyChangedCallback(changeCallback)
        messageView.text = model.errorText
        update()
    }

    private fun update() {
        visibility = model?.getVisibility() ?: GONE
    }
}
