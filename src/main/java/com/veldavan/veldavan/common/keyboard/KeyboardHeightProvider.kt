/*
 * Measures the soft keyboard by showing a zero-width, full-height popup whose window resizes with
 * the keyboard. The constructor configures the popup and its layout listener, then posts start()
 * so the popup is shown only once the activity's content view has a window. Each layout pass of
 * the popup runs measureKeyboard, which pushes a height into heightSubject. close() detaches the
 * listener and dismisses the popup.
 */
package com.veldavan.veldavan.common.keyboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Measures the soft keyboard's height. An invisible, full-height popup resizes with the keyboard; the height is
 * the part of the screen below the popup's visible frame (0 when the keyboard is hidden).
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    val heightSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * The layout listener pushes a value on every pass, so this drops repeats and subscribers see
     * only real changes.
     */
    val heightObservable: Observable<Int> = heightSubject.distinctUntilChanged()

    private val popupView = View(activity).apply {
        // Zero width keeps the popup from covering any content, while full height lets its frame
        // track the keyboard.
        layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    private val parentView: View = activity.findViewById(android.R.id.content)

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measureKeyboard() }

    init {
        contentView = popupView
        // With ADJUST_RESIZE the popup's window shrinks when the keyboard opens, which is the
        // change measureKeyboard reads.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Posted because the content view may not have a window token yet while the activity is
        // being set up.
        parentView.post { start() }
    }

    /** Shows the invisible popup once the activity's window can hold it */
    fun start() {
        if (!isShowing && parentView.windowToken != null && !activity.isFinishing) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun close() {
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    private fun measureKeyboard() {
        val frame = Rect()
        popupView.getWindowVisibleDisplayFrame(frame)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // For example, a screen of 2000 px with the frame bottom at 1200 gives 800; a frame
        // reaching past the screen height is clamped to 0.
        heightSubject.onNext((screenHeight - frame.bottom).coerceAtLeast(0))
    }
}
