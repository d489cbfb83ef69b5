/*
 * A fragment delegate that registers itself as a veto listener with the hosting context while
 * started. Each veto request is answered by a scroll-to-top helper built on the given
 * RecyclerView. If the context is not a ListenerRegistry, the delegate is never registered and so
 * never asked. All other lifecycle callbacks are empty.
 */
package app.homeowner.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ListenerRegistry
import app.listeners.VetoListener
import app.fragment.FragmentDelegate
import com.veldavan.veldavan.homeOwner.dashboard.ScrollToTopBackPressHelper

class ScrollToTopPresenter(
    private val context: Context,
    view: RecyclerView,
    setHasListener: Boolean = false
) : VetoListener, FragmentDelegate {
    /**
     * The helper is built once, at construction, from the same context, RecyclerView and listener
     * flag.
     */
    private val scrollHelper = ScrollToTopBackPressHelper(context, view, setHasListener)

    override fun onAttach(context: Context) {}
    override fun onDetach() {}

    override fun onCreate() {}
    override fun onDestroy() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}

    /**
     * Registration is paired with removal in onStop, so the delegate is only consulted between
     * start and stop.
     */
    override fun onStart() {
        (context as? ListenerRegistry)?.addListener(this)
    }

    override fun onStop() {
        (context as? ListenerRegistry)?.removeListener(this)
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun onShown() {}
    override fun onHidden() {}

    /**
     * The veto outcome is whatever scrollToTop on the helper returns.
     */
    override fun shouldVeto(): Boolean {
        return scrollHelper.scrollToTop()
    }
}
