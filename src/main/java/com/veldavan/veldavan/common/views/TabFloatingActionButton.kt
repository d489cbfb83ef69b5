package com.veldavan.veldavan.common.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.veldavan.veldavan.R

// The floating buttons of the map's tabs (filters, heat maps, list).
class TabFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.google.android.material.R.attr.extendedFloatingActionButtonStyle
) : ExtendedFloatingActionButton(context, attrs, defStyle) {

    // The edge the tab slides off to when the tabs hide: 0 top, 1 bottom, 2 left, 3 right.
    var tabPosition: Int = 1

    // Whether the tab is on screen (not slid off).
    var isCurrentlyShowing: Boolean = true

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TabFloatingActionButton)
            tabPosition = array.getInt(R.styleable.TabFloatingActionButton_tabPosition, tabPosition)
            array.recycle()
        }
    }

    // Shows the given label next to the icon, or the icon alone when there is none.
    fun displayText(label: String?) {
        text = label ?: ""
        if (label.isNullOrEmpty()) shrink() else extend()
    }
}
