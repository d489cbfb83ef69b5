/*
 * List item holding an optional image URL, property and comp, with a lazily injected repository,
 * static map service and resources. Contents always compare equal, so diffing only checks identity
 * by comp address.
 */
package app.comparable

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.property.lookup.CachedPropertyRepository as PropertyFactory
import com.veldavan.dal.network.services.propertyService.models.Comp
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import org.koin.core.KoinComponent
import org.koin.core.inject

class PropertyMapItem : BaseObservable(), ListItem, KoinComponent {
    private val propertyFactory by inject<PropertyFactory>()
    private val staticMapImageService by inject<StaticMapImageService>()
    private val resources by inject<Resources>()

    var imageUrl: String? = null
    var property: Property? = null
    var comp: Comp? = null

    override fun areContentsTheSame(item: ListItem) = true

    // Items are the same when their comps share an address
    override fun areItemsTheSame(item: ListItem): Boolean {
        return if (item is PropertyMapItem) {
            // Both items must have a comp set, or the non-null assertion throws.
            item.comp!!.address.id == comp!!.address.id
        } else {
            false
        }
    }
}
