package app.ui.snap

/**
 * Told when the item snapped into place by a [androidx.recyclerview.widget.SnapHelper] changes.
 */
interface OnSnapPositionChangeListener {
    fun onPageSelected(newPosition: Int)
}
