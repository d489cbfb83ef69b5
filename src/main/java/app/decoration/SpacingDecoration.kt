package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.l() {
    override fun e(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.x) {

        val lp = view.layoutParams as RecyclerView.n
        val position = lp.a()

        outRect.set(0, 0, 0, 0)

        val itemCount = parent.J(view)

        if (itemCount == 0) {
            outRect.left = spacing
        }

        outRect.right = spacing
        outRect.top = spacing
        outRect.bottom = spacing
    }
}
