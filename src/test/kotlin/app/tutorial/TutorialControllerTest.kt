/*
 * Checks that TutorialController, given a config whose prefs key records the tutorial as already
 * shown, adds no view to the content view, keeps no tutorial view and does not veto navigation.
 * Before each test the Rx scheduler handlers are swapped for trampoline, and after it they are
 * reset.
 */
package app.tutorial

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialControllerTest {

    @Before
    fun deterministicRx() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With trampoline in place of the io, computation and main-thread schedulers, any Rx work
        // the controller starts runs in the test's thread rather than on pool threads.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // The plugin handlers are static, so they are reset after each test to keep them from
        // carrying over into other tests in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * View.generateViewId gives an id that does not clash with resource ids, so the controller can
     * find only the plain view added below.
     */
    private val targetId = View.generateViewId()

    /**
     * The first showing inflates the tutorial's data-binding layout, which needs the app's binding mapper
     * (slice C3); here the tutorial was shown before, as that showing leaves the "tutorial" prefs.
     */
    @Test
    fun aTutorialAlreadyShownIsNotShownAgainAndDoesNotHoldBackNavigation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply {
            addView(View(activity).apply { id = targetId }, ViewGroup.LayoutParams(200, 200))
        })
        // commit() writes synchronously, so the stored false is in place before the controller is
        // constructed and started.
        activity.getSharedPreferences("tutorial", Context.MODE_PRIVATE).edit().putBoolean("valueTutorial", false).commit()
        val controller = TutorialController(activity)
        // The count is taken before start, so the later assertion compares against the layout's
        // own children and any added overlay would show up as one more.
        val childrenBefore = controller.contentView.childCount

        controller.start(TutorialConfig(TutorialViewModel("Home value", "Tap to see how it is estimated"), targetId, "valueTutorial"))
        // Idling the main looper for a second lets any delayed posts from start run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(childrenBefore, controller.contentView.childCount)
        assertNull(controller.tutorialView)
        assertFalse(controller.shouldVeto())
    }
}
