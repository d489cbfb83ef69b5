package com.veldavan.veldavan.common.views.bottomBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.adapter.ViewBinder
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabView

/**
 * The main screen's bottom navigation: one tab view per tab of the bound [TabSelectorModel], sharing the
 * bar's width evenly. Tapping a tab selects it, which runs that tab's action (shows its fragment).
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewBinder<TabSelectorModel> {

    var viewModel: TabSelectorModel? = null

    init {
        orientation = HORIZONTAL
    }

    override fun bind(item: TabSelectorModel) {
        viewModel = item
        removeAllViews()
        item.tabs.forEach { tab ->
            val tabView = TabView(context)
            tabView.bind(tab)
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
