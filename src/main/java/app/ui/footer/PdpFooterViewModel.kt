/*
 * A footer list item built from an optional MLS record. It exposes the record's regulations logo
 * URL and whether that logo is present.
 */
package app.ui.footer

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import com.veldavan.dal.network.services.propertyService.models.MLS
import org.koin.core.KoinComponent
import org.koin.core.inject

class PdpFooterViewModel(val mls: MLS?) : BaseObservable(), ListItem, KoinComponent {

    val resources: Resources by inject()

    val hasLogo: Boolean = mls?.regulations?.logo != null

    override fun areItemsTheSame(other: ListItem): Boolean {
        val otherModel: PdpFooterViewModel? = other as? PdpFooterViewModel
        // Items match by mlsID. Two models whose mls is null also match, because both sides are
        // null.
        return otherModel != null && otherModel.mls?.mlsID == mls?.mlsID
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        // Contents always count as equal, so only areItemsTheSame tells two footers apart.
        return true
    }

    val logoUrl: String? = mls?.regulations?.logo
}
