package app.gallery.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private var spacing: Int, // pixels
                            var spanCount: Int,
                            private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

  /**
   * With spacing 12 and 3 columns, includeEdge gives columns 0, 1, 2 left/right offsets of 12/4,
   * 8/8 and 4/12. Every cell gets 16, so the columns stay equal width.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view) // item position
    val column = position % spanCount // item column

    if (includeEdge) {
      // Integer division truncates, so the offsets can differ by a pixel when spacing is not a
      // multiple of spanCount.
      outRect.left = spacing - column * spacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)

      if (position < spanCount) { // top edge
        outRect.top = spacing
      }
      outRect.bottom = spacing // item bottom
    } else {
      // With spacing 12 and 3 columns, the offsets are 0/8, 4/4 and 8/0. Neighbouring cells add up
      // to 12, and the outer edges get 0.
      outRect.left = column * spacing / spanCount // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount // spacing - (column + 1) * ((1f /    spanCount) * spacing)

      // The first row gets no top offset, so the spacing only appears between rows.
      if (position >= spanCount) {
        outRect.top = spacing // item top
      }
    }
  }
}
