/*
 * View extension helpers for status bar height, height animation, soft keyboard control, deferring
 * work until the view is measured or laid out, and fades delegated to DisplayUtils. Each helper
 * acts on the receiving view and its context.
 */
package app.ui.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.image.glide.DisplayUtils

val View.statusBarHeight: Int
get() {
    val resources = context.getResources()
    // Looks up the platform dimension resource by name from the android package.
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(identifier)
}

fun View.animateHeight(targetHeight: Int, duration: Long, startDelay: Long = 0) {
    // Animation starts from the current measured height, so an unmeasured view starts from 0. Each
    // frame writes the layout params height and requests a new layout.
    val valueAnimator = ValueAnimator.ofInt(measuredHeight, targetHeight)
    valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(it: ValueAnimator) {
            getLayoutParams().height = it.getAnimatedValue() as Int
            requestLayout()
        }
    })
    valueAnimator.setStartDelay(startDelay)
    valueAnimator.duration = duration
    valueAnimator.start()
}

fun View.hideKeyboard() {
    val systemService = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
    val inputManager = (systemService as InputMethodManager)
    // The keyboard is hidden through this view's window token, then focus is cleared from the
    // view.
    inputManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.showKeyboard() {
    val inputManager = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.measureView() {
    // A spec of 0 is MeasureSpec UNSPECIFIED with size 0, which lets the view measure its natural
    // size.
    measure(0, 0)
}

fun View.onPreRender(callback: (Boolean) -> Unit) {
    // The callback is deferred only when both measured sizes are zero or less. The listener
    // removes itself so it fires once, and the Boolean reports deferred (true) or immediate
    // (false).
    if (measuredWidth <= 0 && measuredHeight <= 0) {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                callback(true)
                // Returning true lets the pending draw proceed.
                return true
            }
        })
    } else {
        callback(false)
    }
}

fun View.onRender(callback: (Boolean) -> Unit) {
    // Works like onPreRender, but waits for the next global layout pass instead of the next draw.
    if (measuredWidth <= 0 && measuredHeight <= 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback(true)
            }
        })
    } else {
        callback(false)
    }
}

fun View.fadeIn(duration: Long = 300, function: (() -> Unit)? = null) {
    DisplayUtils.fadeIn(this, duration, function)
}

fun View.fadeOut(duration: Long = 300, function: (() -> Unit)? = null) {
    DisplayUtils.fadeOut(this, duration, function)
}
