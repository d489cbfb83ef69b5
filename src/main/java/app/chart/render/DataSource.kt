package app.chart.render

import android.content.Context
import android.view.View

interface DataSource {
    /**
     * Number of items in the data source
     */
    fun getCount(): Int

    /**
     * Percent y position
     */
    fun getYPosition(index: Int): Float

    /**
     * Percent x position
     */
    fun getXPosition(index: Int): Float

    /**
     * LabelOverlay calls this for every item on each draw pass.
     */
    fun createItemView(context: Context, index: Int) : View

    fun selectItem(index: Int)
}
