package com.veldavan.veldavan.common.views.bottomBar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.adapter.ViewBinder
import tabs.selector.TabSelectorModel
import app.ui.measuredtext.MeasuredTextView
import app.ui.measuredtext.TextItemModel

/**
 * The main screen's bottom navigation: one tab view per tab of the bound [TabSelectorModel], sharing the
 * bar's width evenly, each a MeasuredTextView (icon, name and count). Tapping a tab selects it, which runs that tab's action (shows its fragment).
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
            // the main tabs are TextItemModels: their view shows the icon and the unread count (the Alerts badge)
            val tabView = MeasuredTextView(context)
            tabView.bind(tab as TextItemModel)
            addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
