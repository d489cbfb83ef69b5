/*
 * A per-frame listener that moves a SelectorView toward the position held by its view model. Each
 * tick reads the view's current x, y and width and picks the next position. It then applies that
 * position by setting x and y and new layout params. Nothing changes while the view has no model,
 * has zero width or has no target.
 */
package tabs.selector.indicator

import android.animation.TimeAnimator
import android.widget.FrameLayout
import app.image.glide.DisplayUtils
import com.veldavan.veldavan.common.views.tabs.selector.SelectorView
import common.util.RxUtils

class PositionAnimator(val view: SelectorView): TimeAnimator.TimeListener {

    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {

        var nextPosition: SelectorPositionModel? = null

        val viewModel = view.viewModel

        if (viewModel != null) {

            val startX = view.x
            val startY = view.y
            val startWidth = view.width.toFloat()

            if (startWidth != 0f) {
                val endPosition = viewModel.position

                if (endPosition != null) {
                    when {
                        // The first frame with a target jumps straight to it and clears firstLoad.
                        viewModel.firstLoad -> {
                            viewModel.firstLoad = false
                            nextPosition = endPosition
                        }
                        // x and y are compared as whole pixels and width exactly; once all of them
                        // match, no update is made.
                        startX.toInt() != endPosition.x.toInt()
                                || startY.toInt() != endPosition.y.toInt()
                                || startWidth != endPosition.width -> {

                            val deltaSeconds = deltaTime / 1000f
                            // The step grows with frame time: with speed 15, a 16 ms frame gives
                            // 0.016 * 15 = 0.24, and frames of about 67 ms or longer are capped at
                            // 1.
                            var progress = deltaSeconds * viewModel.speed
                            if (progress > 1f) progress = 1f

                            val newX = RxUtils.lerp(startX, endPosition.x, progress)
                            val newY = RxUtils.lerp(startY, endPosition.y, progress)
                            val newWidth = RxUtils.lerp(startWidth, endPosition.width, progress)
                            nextPosition = SelectorPositionModel(width = newWidth, x = newX, y = newY)
                        }
                    }
                }
            }
        }

        if (nextPosition != null) {
            view.x = nextPosition.x
            view.y = nextPosition.y
            val width = nextPosition.width.toInt()
            // Height is fixed by DisplayUtils.dpToPx(2f, ...); only the width follows the model.
            val height = DisplayUtils.dpToPx(2f, view.context)
            view.layoutParams = FrameLayout.LayoutParams(width, height)
        }
    }
}
