/*
 * Runs tutorial steps over the activity's content view. `start` stores the configs and posts
 * `showNextStep` after the `DelayTimer` delay. Each step is skipped if its preference flag is
 * already false, and it is retried through the timer while its target isn't on screen. Otherwise a
 * `HighlightOverlay` and a `TutorialView` are placed next to the target and the flag is stored as
 * false. The first shown step registers the controller as a veto listener, and `dismiss` fades
 * both views out and unregisters it.
 */
package app.tutorial

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.image.glide.DisplayUtils
import app.listeners.ListenerRegistry
import app.listeners.VetoListener
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import app.ui.util.measureView
import app.ui.util.statusBarHeight
import app.ui.util.onRender

class TutorialController(val activity: Activity, val statusBarAware: Boolean = false) : VetoListener {

    val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    var overlayView: HighlightOverlay? = null
    var tutorialView: TutorialView? = null
    val prefs = activity.getSharedPreferences("tutorial", Context.MODE_PRIVATE)

    /**
     * This is a step queue consumed from the front. It is lateinit, so `showNextStep` must not run
     * before `start` has assigned it.
     */
    private lateinit var configs: MutableList<TutorialConfig>
    private var timer: DelayTimer? = null
    private var showing = false
    /**
     * This caps the steps shown in one run; `showNextStep` dismisses once `currentPlays` reaches
     * it.
     */
    private var stepCount = 0
    private var currentPlays = 0

    fun start(config: TutorialConfig, delay: Long = 0) {
        start(mutableListOf(config), delay)
    }

    /**
     * Empty lists are ignored. The list is stored by reference and mutated, so the caller's list
     * shrinks as steps are consumed.
     */
    fun start(configs: MutableList<TutorialConfig>, delay: Long = 0, steps: Int = configs.size) {
        if (configs.isNotEmpty()) {
            this.configs = configs
            timer = DelayTimer(delay)
            stepCount = steps
            currentPlays = 0
            timer!!.schedule {
                // Posting to `contentView` runs `showNextStep` on the UI thread once the timer
                // fires.
                contentView.post(::showNextStep)
            }
        }
    }

    fun showNextStep() {
        if (configs.isEmpty() || currentPlays == stepCount) {
            dismiss()
        } else {
            val config = configs.first()
            // A missing key counts as unseen. A stored false drops the step and recursively tries
            // the next one.
            if (!prefs.getBoolean(config.prefsId, true)) {
                configs.removeAt(0)
                showNextStep()
            } else {
                val view = activity.findViewById<View>(config.viewId)
                    // With no target view, the step stays queued and nothing is shown or
                    // rescheduled.
                    if (view == null) {
                        return
                    }

                view?.onRender {
                    // The step is shown only if the target is shown and its visible rect overlaps
                    // the screen rectangle.
                    val res = if (view == null || !view.isShown) false else {
                        val screenHeight = DisplayUtils.getScreenHeight()
                        val screenWidth = DisplayUtils.getScreenWidth()
                        val rectF = Rect()
                        view.getGlobalVisibleRect(rectF)

                        val screenRect = Rect(0, 0, screenWidth, screenHeight)
                        rectF.intersect(screenRect)
                    }

                    if (!res) {
                        // Target is not on screen yet: restart the delay and try again
                        timer?.let {
                            // Clearing `finished` lets `schedule` run again. The old subscription
                            // is disposed first, so the pending action re-posts `showNextStep`
                            // after the full delay.
                            it.finished = false
                            if (it.pendingAction != null) {
                                it.subscription?.dispose()
                                it.schedule(it.pendingAction!!)
                            }
                        }
                    } else {
                        configs.removeAt(0)
                        // Only the first shown step creates the overlay and card and registers for
                        // vetoes; later steps reuse them.
                        if (currentPlays == 0) {
                            if (activity is ListenerRegistry) {
                                activity.addListener(this)
                            }
                            showing = true
                            overlayView = HighlightOverlay(contentView.context)
                            tutorialView = TutorialView(contentView.context)
                            contentView.addView(overlayView)
                            overlayView?.fadeIn()
                        }
                        currentPlays++

                        val visible = tutorialView?.viewModel != null

                        tutorialView?.let {
                            it.viewModel = config.viewModel
                            it.binding.setData(config.viewModel)
                            it.binding.executePendingBindings()
                        }

                        // Measuring first supplies the `measuredWidth` and `measuredHeight` that
                        // the placement offsets use.
                        tutorialView?.measureView()
                        if (!visible) {
                            contentView.addView(tutorialView)
                            tutorialView?.fadeIn()
                        }

                        val rect = Rect()
                        view.getGlobalVisibleRect(rect)
                        // Global rects are shifted up by the status bar height, e.g. a top of 300
                        // with a 72px bar becomes 228.
                        if (statusBarAware) {
                            rect.set(
                                rect.left, rect.top - view.statusBarHeight, rect.right,
                                rect.bottom - view.statusBarHeight
                            )
                        }
                        tutorialView?.apply {
                            // Each arrow mode offsets the card from the target by 24dp. For
                            // example, RIGHT with `rect.left` 500, 24dp = 72px and a width of 400
                            // puts x at 172. TOP and BOTTOM center the card horizontally on the
                            // target.
                            when (config.viewModel.arrowMode) {
                                TutorialViewModel.ArrowMode.LEFT -> positionTutorialView(
                                    rect.right.toFloat() - DisplayUtils.dpToPx(24f, activity) + measuredWidth,
                                    rect.top.toFloat() + rect.height() / 2 - measuredHeight / 2,
                                    visible
                                )
                                TutorialViewModel.ArrowMode.RIGHT -> positionTutorialView(
                                    rect.left.toFloat() + DisplayUtils.dpToPx(24f, activity) - measuredWidth,
                                    rect.top.toFloat() + rect.height() / 2 - measuredHeight / 2,
                                    visible
                                )
                                TutorialViewModel.ArrowMode.TOP -> positionTutorialView(
                                    rect.left.toFloat() + rect.width() / 2 - measuredWidth / 2,
                                    rect.bottom.toFloat() + measuredHeight - rect.height() + DisplayUtils.dpToPx(24f, activity),
                                    visible
                                )
                                TutorialViewModel.ArrowMode.BOTTOM -> positionTutorialView(
                                    rect.left.toFloat() + rect.width() / 2 - measuredWidth / 2,
                                    rect.top.toFloat() - measuredHeight + rect.height() - DisplayUtils.dpToPx(24f, activity),
                                    visible
                                )
                            }
                        }

                        @Suppress("ClickableViewAccessibility")
                        overlayView?.apply {
                            this.target = view
                            this.statusBarAware = this@TutorialController.statusBarAware
                            invalidate()
                            setOnClickListener({ v -> dismiss() })
                        }
                        @Suppress("ClickableViewAccessibility")
                        tutorialView?.setOnClickListener({ v -> dismiss() })
                        // Storing false keeps this step from showing on later runs.
                        prefs.edit().putBoolean(config.prefsId, false).apply()
                    }
                }
            }
        }
    }

    fun positionTutorialView(x: Float, y: Float, visible: Boolean) {
        // A card that is already visible slides over 300 ms; a newly added card is placed
        // directly.
        if (visible) {
            tutorialView
                    ?.animate()
                    ?.x(x)
                    ?.y(y)
                    ?.setDuration(300)
        } else {
            tutorialView?.x = x
            tutorialView?.y = y
        }
    }

    /**
     * While a tutorial is showing, a veto dismisses it and returns true; otherwise it returns
     * false.
     */
    override fun shouldVeto(): Boolean {
        return if (!showing) false else {
            dismiss()
            true
        }
    }

    /**
     * Both views are removed only after their fade ends. Unregistering and the reset of `showing`
     * happen immediately, and the view references are kept.
     */
    fun dismiss() {
        tutorialView?.let {
            it.fadeOut {
                contentView.removeView(tutorialView)
            }
        }
        overlayView?.let {
            it.fadeOut {
                contentView.removeView(overlayView)
            }
        }
        if (activity is ListenerRegistry) {
            activity.removeListener(this)
        }
        showing = false
    }
}
