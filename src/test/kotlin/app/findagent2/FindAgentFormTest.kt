/*
 * Drives the find-agent screen's submit path against a local fake server. It checks the toast each
 * rule gives and the referral request a complete form sends. The server answers by path with a
 * user record, a property lookup and an empty referral reply. screen builds an uncreated activity
 * holding a view model, fill sets the four contact fields, and submit runs the real click listener
 * and reads the newest toast. The tests cover rule order for seller and buyer forms, a full seller
 * referral, and pre-filling from a signed-in user.
 */
package app.findagent2

import android.app.Activity
import app.analytics.AnalyticsTracker
import app.auth.session.UserSessionStore
import app.rx.Schedulers
import app.testing.AppAgainstLocalServer
import app.ui.agent.input.InputViewModel
import com.veldavan.veldavan.findAgent.FindAgentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The find-agent form's rules as its submit button applies them (the form's layout is a data-binding one, so the
 * screen is built without it and its view model set as onCreate sets it).
 */
class FindAgentFormTest : AppAgainstLocalServer() {

    /**
     * Unlisted paths get null. The u1 record feeds the pre-fill test. The lookup answers for
     * address id 42, the same id each screen's view model is built with. The referral path's empty
     * reply lets a complete seller submit succeed.
     */
    override fun respond(request: Sent): String? = when {
        request.path == "/v2/users/u1" -> """{"first_name":"Ann","last_name":"Lee","email":"ann@example.com","user_id":"u1"}"""
        request.path == "/graphql" -> propertyLookup(
            """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca","fullAddress":"1 Main St","city":"Oakland","state":"CA","zipcode":"94601"},"propertyType":"SINGLE_FAMILY_DETACHED"}"""
        )
        request.path == "/v2/refer/seller" -> ""
        else -> null
    }

    /**
     * get() without create() skips onCreate and its data-binding layout, so the view model is set
     * here by hand. In these tests entry point 1 is the seller form and 0 the buyer form.
     */
    private fun screen(entryPoint: Int) = Robolectric.buildActivity(FindAgentActivity::class.java).get().apply {
        viewModel = FindAgentViewModel(entryPoint, 42L)
    }

    /**
     * The listener is called with a null view. If this submit shows no toast, the text returned is
     * the one left by an earlier toast.
     */
    private fun FindAgentActivity.submit(): String? {
        SubmitClickListener(this).onClick(null)
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Sets all four fields at once, so each case starts from a known full set.
     */
    private fun FindAgentViewModel.fill(first: String?, last: String?, email: String?, phone: String?) {
        firstName = first; lastName = last; this.email = email; phoneNumber = phone
    }

    @Test
    fun requiredFieldsThenEmailAndPhoneAreCheckedBeforeAnyReferralIsSent() {
        val seller = screen(entryPoint = 1)
        val form = seller.viewModel
        // On an empty form the generic message wins over any field-specific one.
        assertEquals("Please complete all required fields.", seller.submit())

        // A last name of only a space counts as missing. The price is set so that only the last
        // name is blank.
        form.fill("Ann", " ", "ann@example.com", "(415) 555-0100")
        form.suggestedPrice = 650_000
        assertEquals("Missing required field: Last name.", seller.submit())

        form.fill("Ann", "Lee", "ann@example", "(415) 555-0100")
        // An address with no dot after the @ fails. Format errors come back wrapped in the "An
        // error occurred: " prefix.
        assertEquals("An error occurred: Please enter a valid email address.", seller.submit())

        // an area code or exchange may not start with 0 or 1, nor the exchange be an N11 code
        for (phone in listOf("555-0100", "(115) 555-0100", "(415) 155-0100", "(415) 911-0100")) {
            // The numbers in turn: seven digits with no area code, area code 115, exchange 155,
            // and the N11 exchange 911.
            form.fill("Ann", "Lee", "ann@example.com", phone)
            // The phone number is the assertion message, so a failure names the number that
            // slipped through.
            assertEquals(phone, "An error occurred: Please enter a valid phone number.", seller.submit())
        }

        form.fill("Ann", "Lee", "ann@example.com", "(415) 555-0100")
        // With every contact field valid, clearing the price leaves the price as the only gap.
        form.suggestedPrice = null
        assertEquals("Missing required field: Your preferred selling price.", seller.submit())

        // The buyer form asks about the loan instead. Reaching that message shows "415 555-0100"
        // and "415-555-0100" both pass the phone checks.
        val buyer = screen(entryPoint = 0)
        buyer.viewModel.fill("Ann", "Lee", "ann@example.com", "415 555-0100")
        assertEquals("Please indicate whether you are pre-qualified for a loan.", buyer.submit())
        buyer.viewModel.phoneNumber = "415-555-0100" // a dash after the area code, which PhoneNumberView leaves as typed
        assertEquals("Please indicate whether you are pre-qualified for a loan.", buyer.submit())

        // None of the rejected submits reached a referral endpoint. The seller screen keeps
        // RESULT_CANCELED, the activity's default result.
        assertTrue(sent.toString(), sent.none { it.path.startsWith("/v2/refer") })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(seller).resultCode)
    }

    @Test
    fun aCompleteSellerFormIsReferredWithTheHomeAndClosesTheScreen() {
        val seller = screen(entryPoint = 1)
        seller.viewModel.apply {
            fill("Ann", "Lee", "ann@example.com", "(415) 555-0100")
            suggestedPrice = 650_000
            comments = "Weekends only"
        }

        seller.submit()

        // single() fails if the referral was sent zero times or more than once.
        val referral = JSONObject(sent.single { it.path == "/v2/refer/seller" }.body)
        assertEquals(
            listOf("Ann", "Lee", "ann@example.com", "(415) 555-0100", "Weekends only"),
            listOf("first_name", "last_name", "email", "phone_number", "comments").map { referral.getString(it) }
        )
        // The home merges the property lookup (1 Main St, Oakland, 94601, CA) with the suggested
        // price, which is sent as min_price.
        val home = referral.getJSONObject("selected_property")
        assertEquals("1 Main St Oakland 94601 CA 650000", listOf("address", "city", "zip", "state_abbreviation", "min_price").joinToString(" ") { home.getString(it) })
        // Only a successful referral sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(seller).resultCode)
        assertTrue(seller.isFinishing)
    }

    @Test
    fun theFormIsPreFilledFromTheSignedInUserAndStillAsksForThePhone() {
        // Storing a session for u1 makes loginStatusManager report a signed-in user whose server
        // record is the Ann Lee above.
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        val seller = screen(entryPoint = 1)
        val form = seller.viewModel
        form.suggestedPrice = 650_000

        // what onCreate does for a signed-in user, with the form's name and e-mail inputs
        fun input(onText: (String) -> Unit) = InputViewModel("", "", false, AnalyticsTracker.EventName.ClickFindAgentOwnerFirstName,
            AnalyticsTracker.EventCategory.Homeowner, onText)
        val first = input { form.firstName = it }
        val last = input { form.lastName = it }
        val email = input { form.email = it }
        val user = form.loginStatusManager.currentStatus().user!!
        // The assertions below do not wait, so they rely on the user fetch delivering before
        // subscribe returns in this setup.
        email.setText(user.email)
        form.loginSignUpService.fetchCurrentUserDetails(user.userID, Schedulers.io())
            .subscribe(PreFillConsumer(user, form, email, first, last), ErrorConsumer)

        // PreFillConsumer fills both the inputs and the form fields.
        assertEquals(listOf("Ann", "Lee", "ann@example.com"), listOf(first.currentText, last.currentText, email.currentText))
        assertEquals(listOf("Ann", "Lee", "ann@example.com"), listOf(form.firstName, form.lastName, form.email))
        // The phone is never pre-filled, so a submit stops at it.
        assertEquals("Missing required field: Phone.", seller.submit())
    }
}
