package app.ui.agent

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.dal.network.services.propertyService.models.Property
import v.a.a.a.g

class AgentViewModel(var property: Property, val generation: Long = 1L) : r0.k.a(), ListItem, v.a.f.a {
    enum class ContactType { Phone, Email }

    // Dependencies are looked up lazily in the Koin container
    private val resources by lazy { getKoin().a.c<Resources>(g("", Resources::class, null, v.a.a.e.b.c)) }
    private val analyticsUtility by lazy { getKoin().a.c<AnalyticsUtility>(g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) }

    override fun areContentsTheSame(item: ListItem) = this.agentName() == (item as AgentViewModel).agentName()
            && this.agentEmail() == item.agentEmail()
            && this.agentPhone() == item.agentPhone()

    override fun areItemsTheSame(item: ListItem) = item is AgentViewModel && item.generation == generation

    fun agentName() = property.latestListing?.agentName

    fun agentEmail() = property.latestListing?.agentEmail

    fun agentPhone() = property.latestListing?.agentPhone

    fun trackContact(infoType: ContactType) {
        val event = when (infoType) {
            ContactType.Phone -> AnalyticsTracker.EventName.ClickPropDetailsAgentPhone
            ContactType.Email -> AnalyticsTracker.EventName.ClickPropDetailsAgentEmail
        }

        analyticsUtility.logEvent(
                name = event,
                category = AnalyticsTracker.EventCategory.PropertyDetails,
                options = hashMapOf("address_id" to property.address.id)
        )
    }
}
