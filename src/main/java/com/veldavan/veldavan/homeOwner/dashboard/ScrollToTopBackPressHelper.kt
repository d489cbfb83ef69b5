package com.veldavan.veldavan.homeOwner.dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a back press into a scroll to the top while the list is scrolled away from its top: [scrollToTop]
 * says whether it took the back press. With [setHasListener] the helper follows the list's scrolling through a
 * scroll listener; without it, it asks the list where it stands when the back press comes.
 */
class ScrollToTopBackPressHelper(
    private val context: Context,
    private val recyclerView: RecyclerView,
    setHasListener: Boolean = false
) {
    private val hasListener = setHasListener
    private var scrolledFromTop = false

    init {
        if (hasListener) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrolledFromTop = recyclerView.canScrollVertically(-1)
                }
            })
        }
    }

    /** Scrolls the list back to its top if it is scrolled down; true when it did (the back press is taken). */
    fun scrollToTop(): Boolean {
        val awayFromTop = if (hasListener) scrolledFromTop else recyclerView.canScrollVertically(-1)
        if (!awayFromTop) return false
        recyclerView.smoothScrollToPosition(0)
        scrolledFromTop = false
        return true
    }
}
