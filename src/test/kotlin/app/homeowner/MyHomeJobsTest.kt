/*
 * Drives the My Home tab end to end through a Host that starts the app and runs scripted gesture
 * strings such as "tap:", "swipe:", "type:", "key:" and "wait". It reads the screen as a text dump
 * through shows, top and find. Every test first calls claimAsAnn to log in and claim the same
 * home, and most then answer the ownership questions through verify before using the locked cards.
 * The dashboard sits in a scrolling list, so reach drags it back to its top and then down until a
 * target lies within the first 560 px; tapInList and equity build on reach. Host.stop runs after
 * every test.
 */
package app.homeowner

import android.graphics.PixelFormat
import android.view.View
import com.veldavan.veldavan.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import app.testing.logInAsAnnFrom
import app.testing.reachOnPropertyPage
import app.testing.shows
import app.testing.steps
import app.testing.top
import start.Host

/**
 * The My Home tab's jobs as a user does them through MainActivity against the stand-in back end: ann logs in from
 * the Alerts tab's prompt and claims 100 Larkspur Ln (built 1948, 2 bedrooms, bought 2004).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyHomeJobsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own Host and no screen
     * state carries over.
     */
    private val host = Host()

    @After
    fun stop() = host.stop()

    /**
     * Thin forwarders, so the tests read as gesture scripts.
     */
    private fun steps(vararg steps: String) = host.steps(*steps)

    private fun shows(text: String) = host.shows(text)

    /** Where [text] stands on the screen, if a view shows it. */
    private fun top(text: String) = runCatching { host.top(text) }.getOrNull()

    /**
     * Scrolls the dashboard by a finger, back to its top and then down, until [text] is well on the screen (150 px a
     * swipe; a tap comes a moment after, when the list has come to rest). The short pulls at the top let the sheet
     * come back up: a long one lowers it to its summary, as on a device.
     */
    private fun reach(text: String) {
        // pulls++ is only evaluated when the menu is out of range, because && short-circuits, so a
        // dashboard already at its top costs no swipe, and at most 12 pulls are made.
        var pulls = 0
        // A finger from y 300 to 450 drags the list down 150 px, toward its top. A null top (no
        // view shows "More options") also counts as out of range and keeps pulling.
        while (top("More options") !in 1..560 && pulls++ < 12) steps("swipe:180,300,180,450", "wait:2")
        // Then up to ten upward swipes, with the check before each, so a text that only appears
        // after the tenth swipe still fails.
        repeat(10) {
            if (top(text) in 1..560) return
            steps("swipe:180,450,180,300", "wait:2")
        }
        // The screen dump goes into the message, so a failing run shows what was on screen.
        throw AssertionError("$text never comes into view\n${host.screen()}")
    }

    /**
     * reach returns Unit; also only orders the tap after the scroll, and the tap finds the view by
     * its text.
     */
    private fun tapInList(text: String) = reach(text).also { steps("tap:$text", "wait") }

    /** The estimated equity the equity card shows. */
    private fun equity(): String {
        reach("Your Equity")
        // Takes the first quoted dollar figure after the card's "minus your loan balance." text in
        // the dump; the lazy [\s\S]*? stops at the nearest match. The !! makes a missing card fail
        // with a NullPointerException.
        return Regex("minus your loan balance\\.\"[\\s\\S]*?\"(\\$[\\d,]+)\"").find(host.screen())!!.groupValues[1]
    }

    private fun claimAsAnn() {
        // OK dismisses the first prompt; then login goes through the Alerts tab, and My Home's
        // claim search picks the suggested address. The last two-step wait gives the claim and the
        // dashboard time to settle.
        host.start()
        steps("tap:OK")
        host.logInAsAnnFrom("Alerts")
        steps("tap:My Home", "tap:Claim My Home", "type:100 Larkspur", "wait", "tap:100 Larkspur Ln, Fernvale, CA 95490", "wait:2")
    }

    private fun verify(vararg answers: String) {
        // Each answer is tapped by its text in the order given, then Continue; the tests pass
        // build year, bedrooms and purchase year.
        tapInList("Verify Ownership")
        steps(*answers.map { "tap:$it" }.toTypedArray(), "tap:Continue", "wait")
    }

    @Test
    fun claimingAHomeShowsItsDashboardWithTheValueChartAndMarketSnapshot() {
        claimAsAnn()
        assertTrue(shows("100 Larkspur Ln"))
        assertTrue(shows("95490 Snapshot"))
        // The chart must have been laid out with a height, not merely be in the tree.
        assertTrue(host.find("@id/chart").height > 0)
    }

    @Test
    fun pullingTheDashboardDownLowersItToItsSummaryAndAPushUpBringsItBack() {
        claimAsAnn()
        // A long downward drag from near the top lowers the sheet, so its menu button must then
        // sit in a band well below the top.
        steps("swipe:180,150,180,650", "wait:2")
        assertTrue(host.screen(), top("More options")!! in 361..640)
        // A long upward push brings the sheet back, with the menu within the top 100 px.
        steps("swipe:180,600,180,100", "wait:2")
        assertTrue(host.screen(), top("More options")!! in 1..100)
    }

    @Test
    fun aWrongAnswerSaysSoAndRightAnswersUnlockTheCards() {
        claimAsAnn()
        // 1938 is a wrong build year; the other two answers are right.
        verify("1938", "2", "2004")
        assertTrue(shows("One or more of your answers is incorrect. Please try again."))

        // Retried on the same form, now with all answers right.
        steps("tap:1948", "tap:2", "tap:2004", "tap:Continue", "wait")
        assertTrue(shows("Your Equity"))
        // Everything in the dump after the equity title, up to the next lock view, must include
        // See Details, which means that card is no longer behind the lock.
        assertTrue(host.screen().substringAfter("\"Your Equity\"").substringBefore("HomeOwnerLockView").contains("\"See Details\""))
    }

    @Test
    fun eachCardOpensItsScreenWithTheHomesFigures() {
        claimAsAnn()
        verify("1948", "2", "2004")
        // Opens a card from the list and checks a figure that only its screen shows. It then goes
        // back, so the next card is reached from the dashboard; the card name serves as the
        // assertion message.
        fun opens(card: String, figure: String) {
            tapInList(card)
            assertTrue(card, shows(figure))
            steps("back", "wait")
        }
        opens("Nearby Home Sales", "156 Larkspur Ln")
        opens("Your Home's Value", "Factors driving your home value")
        opens("Improve Your Home's Value", "Home condition")
        opens("Your Equity", "Equity in 12 months")
        opens("Refinance Your Mortgage", "Current loan: 30 year fixed at 4.5%")
    }

    @Test
    fun aLoanTermPickedForTheRefinanceRecalculatesItsPayment() {
        claimAsAnn()
        verify("1948", "2", "2004")
        tapInList("Refinance Your Mortgage")
        assertTrue(shows("30 years"))
        // the estimate's payment stands in its value view and its label in its label view
        assertEquals("refinanceEstimate:currentPayment", host.find("\$944").transitionName)
        assertEquals("refinanceEstimate:currentPaymentLabel", host.find("Estimated payment at 4.5%").transitionName)
        // Opens the term picker by its id and picks the 15-year loan; the shown term must follow.
        steps("tap:@id/renviRex", "tap:15 year fixed", "wait")
        assertTrue(host.screen(), shows("15 years"))
    }

    @Test
    fun editingTheLoanAmountSavesItAndChangesTheEquity() {
        claimAsAnn()
        verify("1948", "2", "2004")
        // Read before the edit, so the test can compare it after saving.
        val before = equity()
        reach("More options")
        steps("tap:More options", "tap:Edit details", "wait")
        // the form stands on its own background, not over the dashboard
        assertEquals(PixelFormat.OPAQUE, (host.find("@id/recycler_view").parent.parent as View).background?.opacity)
        // Taps the field at a fixed point and moves the cursor to the end. It then deletes seven
        // characters, types 100000 and saves.
        steps("tap:186,400", "key:MOVE_END",
            *Array(7) { "key:DEL" }, "type:100000", "wait", "tap:Save", "wait")
        assertEquals("Successfully updated home details", ShadowToast.getTextOfLatestToast())

        // A different equity string shows that the new loan balance reached the card.
        assertNotEquals(before, equity())
    }

    @Test
    fun continueDiscardsTheEditedDetailsAndCancelKeepsTheFormWithTheEdit() {
        claimAsAnn()
        verify("1948", "2", "2004")
        reach("More options")
        // Three deletes from the end clear "4.5" before 3.25 is typed. Back is then pressed with
        // the change unsaved.
        steps("tap:More options", "tap:Edit details", "wait", "tap:4.5", "key:MOVE_END", "key:DEL", "key:DEL", "key:DEL",
            "type:3.25", "wait", "back", "wait")
        assertTrue(host.screen(), shows("Discard changes"))
        // Cancel keeps the form open, still holding the edit.
        steps("tap:Cancel", "wait")
        assertTrue(host.screen(), shows("3.25"))

        // Back again, and this time Continue discards: the form leaves the screen, and reopening
        // it shows the saved rate.
        steps("back", "wait", "tap:Continue", "wait")
        assertFalse(host.screen(), shows("Interest Rate"))
        steps("tap:More options", "tap:Edit details", "wait")
        assertTrue(host.screen(), shows("4.5"))
    }

    @Test
    fun theValuesAppreciationOverTheLastYearIsTheChangeFromItsValueAYearAgoToToday() {
        claimAsAnn()
        verify("1948", "2", "2004")
        tapInList("Your Home's Value")
        val screen = host.screen()
        // The percentage as printed, e.g. "2.5% appreciation over the last year" gives 2.5.
        val shown = Regex("\"([\\d.]+)% appreciation over the last year\"").find(screen)!!.groupValues[1].toDouble()
        fun figure(label: String) =
            Regex("@id/$label \"[^\"]*\"\\s+\\S+ \"\\$([\\d,]+)\"").find(screen)!!.groupValues[1].replace(",", "").toDouble()
        val (yearAgo, today) = figure("lastYearLabel") to figure("todayLabel")
        // The change is measured against the midpoint of the two values, not the year-ago value.
        // From 400000 to 420000 it is 20000 / 410000 * 100 ≈ 4.88, and the shown figure must be
        // within 0.05 of that.
        assertEquals(screen, shown, (today - yearAgo) / ((today + yearAgo) / 2) * 100, 0.05)
    }

    @Test
    fun claimingASecondHomeFromTheMenuShowsTheHomesList() {
        claimAsAnn()
        // After a second claim made from the menu, the screen holds the properties list fragment
        // in place of a single dashboard.
        steps("tap:More options", "tap:Claim home", "wait", "type:128 Fern", "wait", "tap:128 Fern Ct, Fernvale, CA 95490", "wait:2")
        assertTrue(host.screen(), "fragment OwnerPropertiesFragment" in host.screen())
    }

    @Test
    fun unclaimingTheHomeShowsTheClaimScreenAgain() {
        claimAsAnn()
        steps("tap:More options", "tap:Unclaim home", "wait")
        // Remove confirms the unclaim dialog.
        steps("tap:Remove", "wait:2")
        assertTrue(shows("Claim My Home"))
    }

    @Test
    fun findAnAgentSaysWhatIsMissingThenFilledInShowsTheDashboardsSuccessDialog() {
        claimAsAnn()
        tapInList("Find an Agent")
        // Submitting the empty form only shows a toast naming the problem.
        steps("tap:Submit", "wait")
        assertEquals("Please complete all required fields.", ShadowToast.getTextOfLatestToast())

        // Fills the two required fields by id and submits again.
        steps("tap:@id/phoneNumber", "type:7075550100", "tap:@id/sellPrice", "type:650000", "tap:Submit", "wait")
        assertTrue(host.screen(), shows("Thanks! A local agent will contact you shortly."))
    }

    @Test
    fun findAnAgentAsABuyerFromAPropertyPageOpensTheFindAgentScreen() {
        // Opens straight on a property page from a link, with no claim and no login.
        host.start(Host.intent("https://www.veldavan.com/property-details/128-fern-ct-fernvale-ca-95490"))
        host.reachOnPropertyPage("Find an Agent")
        steps("tap:Find an Agent", "wait")
        assertEquals(host.screen(), "FindAgentActivity", host.activity.javaClass.simpleName)
        assertTrue(host.screen(), shows("Submit"))
        steps("tap:Yes") // the pre-approval question's answers read Yes and No
        // After the tap, the Yes option's view must be checked, and the No option must still show.
        assertTrue(host.screen(), "@id/yesPreApproved \"Yes\" checked" in host.screen() && shows("No"))
    }
}
