package app.search

sealed class SearchBarState {
    class Open : SearchBarState()
    class Closed : SearchBarState()
    /**
     * Equality compares displayText, so setState ignores a repeat of the same text.
     */
    class Text(val displayText: String) : SearchBarState()

    // States are equal by type; text states also need the same text.
    override fun equals(other: Any?): Boolean {
        return when (this) {
            is Open -> other is Open
            is Closed -> other is Closed
            is Text -> other is Text && displayText == other.displayText
        }
    }

    override fun hashCode(): Int = System.identityHashCode(this)
}
