/*
 * Binds one scale entry into a row. The color becomes a rounded icon and the text fills the label
 * view. Both views are looked up once, at construction.
 */
package ui.scaleinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.veldavan.veldavan.R
import app.ui.util.loadRoundedColor
import app.list.BaseViewHolder

/**
 * Displays the scale info : [ScaleInfoAdapter.ScaleInfo]
 */
class ScaleInfoViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

    private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.imgColorIcon)
    private val infoText: TextView = itemView.findViewById<TextView>(R.id.txtInfo)

    override fun bind(item: Any) {
        // Items must be ScaleInfo; anything else makes this cast throw.
        val scaleInfo = item as ScaleInfoAdapter.ScaleInfo

        iconView.loadRoundedColor(scaleInfo.iconColor)
        infoText.text = scaleInfo.text
    }
}
