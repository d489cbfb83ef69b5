package app.testing

import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import com.veldavan.veldavan.propertyDetails.PropertyDetailsView
import start.Host

/** Whether a view on the screen shows [text] as its whole text. */
fun Host.shows(text: String) = "\"$text\"" in screen()

/** The top, on the screen, of the view that [target] finds (its text, or `@id/name`). */
fun Host.top(target: String) = IntArray(2).also { find(target).getLocationOnScreen(it) }[1]

/** The steps; the dialog that tells of the missing Google Play services is closed whenever it shows. */
fun Host.steps(vararg steps: String) = steps.forEach { step ->
    if (step == "tap:OK" && !shows("OK")) return@forEach
    // A failing step is rethrown with its name and the screen dump.
    runCatching { this.step(step) }.onFailure { throw AssertionError("$step: ${it.message}\n${screen()}", it) }
}

/** Logs in as Ann, the owner of 100 Larkspur Ln, from the login prompt of [tab]. */
fun Host.logInAsAnnFrom(tab: String) = steps("tap:$tab", "tap:@id/btnLoginPrompt", "wait", "tap:OK", "tap:@id/email", "type:ann@example.com",
    "tap:@id/password", "type:larkspur-42", "tap:@id/loginButton", "wait")

/** The property page's list, on the page the resumed PropertyDetailsActivity shows. */
fun Host.propertyPageList() = ((activity as PropertyDetailsActivity).detailsFragment!!.propertyDetailsFragment!!.view as PropertyDetailsView).recyclerView

/** Scrolls the property page's list, as a finger does, until [text] stands wholly on the screen. */
fun Host.reachOnPropertyPage(text: String) {
    val list = propertyPageList()
    // Gives up after 40 scrolls of 150 px, 6,000 px in all.
    repeat(40) {
        runCatching { find(text) }.getOrNull()?.let { v ->
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            // The view must lie wholly between y 60 and 700 on the 720 dp high screen.
            if (at[1] >= 60 && at[1] + v.height <= 700) return
        }
        list.scrollBy(0, 150)
        // Lets layout settle so the next find sees the new positions.
        settle()
    }
    throw AssertionError("never reached $text in\n${screen()}")
}
