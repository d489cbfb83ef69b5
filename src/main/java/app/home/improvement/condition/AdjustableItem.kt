package app.home.improvement.condition

// List item whose value is added to the adjusted home value while selected.
interface AdjustableItem {
    /**
     * updateAdjustedValue ignores the value while this returns false.
     */
    fun isSelected(): Boolean
    val value: Int
}
