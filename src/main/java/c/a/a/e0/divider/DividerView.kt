/*
 * Empty FrameLayout used as a divider row; @JvmOverloads supplies the constructors that code and
 * XML inflation call.
 */
package c.a.a.e0.divider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DividerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
}
