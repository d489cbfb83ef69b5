package support.res.font.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object TextBinder {

    /** The font resource [fontRes] as a typeface; null when no font is given (-1 or 0) or it can't be loaded. */
    fun loadTypeface(context: Context, fontRes: Int): Typeface? {
        if (fontRes == -1 || fontRes == 0) {
            return null
        }
        return try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
