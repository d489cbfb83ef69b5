package app.propertydetails

import io.reactivex.functions.Consumer

// kind 0 scrolls the fragment to the top, kind 1 opens the find-agent screen.
class SearchActionConsumer(private val kind: Int,
                           private val owner: Any) : Consumer<Unit> {
    override fun accept(event: Unit?) {
        // Owner must be a PropertyDetailsFragment; any kind other than 0 or 1 throws.
        when (kind) {
            0 -> (owner as PropertyDetailsFragment).scrollToTop()
            1 -> (owner as PropertyDetailsFragment).showFindAgent()
            else -> throw NullPointerException()
        }
    }
}
