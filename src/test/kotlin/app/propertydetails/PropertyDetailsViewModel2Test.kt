/*
 * Opens PropertyDetailsViewModel2 by an address id or by a slug. The io scheduler is replaced with
 * the test clock, so the lookup runs only when clock.triggerActions is called. A test can
 * therefore see the loader set, then cleared. Each page's data-binding change callbacks are
 * recorded, and lookedUp lists the id object of every GraphQL request in the order sent.
 */
package app.propertydetails

import androidx.databinding.Observable
import app.testing.AppAgainstLocalServer
import io.reactivex.plugins.RxJavaPlugins
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The detail page opens on a home given by its address id (a tap) or its slug (a deep link). */
class PropertyDetailsViewModel2Test : AppAgainstLocalServer() {

    /**
     * The same home is reachable by id 42 or by its slug.
     */
    private val home = """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca","fullAddress":"1 Main St"}}"""

    override fun respond(request: Sent): String? {
        if (request.path != "/graphql") return null
        val id = JSONObject(request.body).getJSONObject("variables").getJSONObject("id")
        // Anything else gets a GraphQL error with a null lookup.
        return if (id.optLong("addressId") == 42L || id.optString("slug") == "1-main-st-oakland-ca") propertyLookup(home)
        else """{"data":{"propertyLookup":null},"errors":[{"message":"No property found"}]}"""
    }

    private fun lookedUp() = sent.filter { it.path == "/graphql" }.map { JSONObject(it.body).getJSONObject("variables").getJSONObject("id").toString() }

    /** Opens the page with the lookup held until [clock] runs; returns it and the binding ids it changes. */
    private fun open(key: LocationKey, context: PropertyDetailsFragment2.PdpContext = PropertyDetailsFragment2.PdpContext.Property):
            Pair<PropertyDetailsViewModel2, List<Int>> {
        // Installed before construction, so the lookup the constructor starts is scheduled on the
        // clock.
        RxJavaPlugins.setIoSchedulerHandler { clock }
        val page = PropertyDetailsViewModel2(key, context)
        val changed = mutableListOf<Int>()
        // The callback is added after construction, so only changes made later, when the clock
        // runs, are recorded.
        page.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) { changed += propertyId }
        })
        return page to changed
    }

    @Test
    fun theHomeIsLookedUpByItsIdOrSlugAndTheLoaderClearsWhenItArrives() {
        val (byId, byIdChanges) = open(LocationKey.AddressId(42))
        assertTrue(byId.loading)
        clock.triggerActions()
        assertFalse(byId.loading)
        assertTrue("the property's bindings are refreshed", 269 in byIdChanges)

        val (bySlug, bySlugChanges) = open(LocationKey.Slug("1-main-st-oakland-ca"))
        assertTrue(bySlug.loading)
        clock.triggerActions()
        assertFalse(bySlug.loading)
        assertTrue(269 in bySlugChanges)

        // Each lookup sends only the key it was opened with, id first and slug second.
        assertEquals(listOf("""{"addressId":42}""", """{"slug":"1-main-st-oakland-ca"}"""), lookedUp())
    }

    @Test
    fun aHomeThePropertyGraphCannotFindStillClearsTheLoader() {
        val (page, changes) = open(LocationKey.Slug("no-such-home"))
        assertTrue(page.loading)
        clock.triggerActions()

        assertFalse(page.loading)
        // A failed lookup changes exactly one binding id and none of the property's.
        assertEquals(listOf(156), changes)
        assertEquals(listOf("""{"slug":"no-such-home"}"""), lookedUp())

        // a page opened on the owner's own home shows no loader while its property is fetched
        val (ownHome, _) = open(LocationKey.AddressId(42), PropertyDetailsFragment2.PdpContext.Home)
        assertFalse(ownHome.loading)
    }
}
