/*
 * Wraps a Property as an agent list row, reading the agent's name, email and phone from its latest
 * listing and logging contact taps. The list diff matches rows by generation and compares them by
 * those three fields.
 */
package app.ui.agent

import org.koin.core.KoinComponent
import androidx.databinding.BaseObservable
import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.dal.network.services.propertyService.models.Property

class AgentViewModel(var property: Property, val generation: Long = 1L) : BaseObservable(), ListItem, KoinComponent {
    enum class ContactType { Phone, Email }

    // Dependencies are looked up lazily in the Koin container
    private val resources by lazy { getKoin().get<Resources>() }
    private val analyticsUtility by lazy { getKoin().get<AnalyticsUtility>() }

    /**
     * Contents match only when all three agent fields are equal, with null equal to null.
     */
    override fun areContentsTheSame(item: ListItem) = this.agentName() == (item as AgentViewModel).agentName()
            && this.agentEmail() == item.agentEmail()
            && this.agentPhone() == item.agentPhone()

    /**
     * Rows are the same item only when their generation numbers match, whatever property they
     * hold.
     */
    override fun areItemsTheSame(item: ListItem) = item is AgentViewModel && item.generation == generation

    fun agentName() = property.latestListing?.agentName

    fun agentEmail() = property.latestListing?.agentEmail

    fun agentPhone() = property.latestListing?.agentPhone

    /**
     * Maps the contact kind to its event name and logs it under property details with the address
     * id.
     */
    fun trackContact(infoType: ContactType) {
        val event = when (infoType) {
            ContactType.Phone -> AnalyticsTracker.EventName.ClickPropDetailsAgentPhone
            ContactType.Email -> AnalyticsTracker.EventName.ClickPropDetailsAgentEmail
        }

        analyticsUtility.logEvent(
                eventName = event,
                category = AnalyticsTracker.EventCategory.PropertyDetails,
                params = hashMapOf("address_id" to property.address.id)
        )
    }
}
