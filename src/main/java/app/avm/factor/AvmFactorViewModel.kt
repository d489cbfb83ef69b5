/*
 * Turns one AvmFactor into the text, icon and colour that a factor row binds to, and gives list
 * diffing its identity and content checks. The sign of factor.value picks the icon, the colour and
 * the plus or minus prefix. A null value falls back to the negative icon and colour and produces
 * no value text.
 */
package app.avm.factor

import android.content.res.Resources
import app.adapter.ListItem
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.veldavan.R
import androidx.databinding.BaseObservable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

class AvmFactorViewModel(
    val factor: AvmFactor,
    val addressId: Long,
    private val itemId: Long
) : BaseObservable(), ListItem, KoinComponent {

    private val resources: Resources by inject()
    val typeName: String = factor.typeName
    /**
     * Type names not listed here map to 0, so an unknown factor type gives resource id 0.
     */
    private val positiveIconRes: Int = when (typeName) {
        "BedroomsAvmFactor" -> R.drawable.ic_avm_bed
        "BasementAvmFactor" -> R.drawable.ic_avm_basement
        "LivingAreaAvmFactor" -> R.drawable.ic_avm_home
        "LotSizeAvmFactor" -> R.drawable.ic_avm_size
        "BathroomsAvmFactor" -> R.drawable.ic_avm_bath
        "AgeAvmFactor" -> R.drawable.ic_avm_age
        "PoolAvmFactor" -> R.drawable.ic_avm_pool
        "LocationAvmFactor" -> R.drawable.ic_avm_location
        else -> 0
    }

    private val negativeIconRes: Int = when (typeName) {
        "LotSizeAvmFactor" -> R.drawable.ic_avm_size
        "BasementAvmFactor" -> R.drawable.ic_avm_basement
        "LivingAreaAvmFactor" -> R.drawable.ic_avm_home
        "BedroomsAvmFactor" -> R.drawable.ic_avm_bed
        "BathroomsAvmFactor" -> R.drawable.ic_avm_bath
        "AgeAvmFactor" -> R.drawable.ic_avm_age
        "PoolAvmFactor" -> R.drawable.ic_avm_pool
        "LocationAvmFactor" -> R.drawable.ic_avm_location
        else -> 0
    }

    /**
     * Compares the derived display fields rather than the factor itself, so two models with equal
     * output count as unchanged. The cast throws if a different ListItem type is passed in.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        item as AvmFactorViewModel
        return item.comparisonText == comparisonText
                && item.valueText == valueText
                && item.displayName == displayName
                && item.colorRes == colorRes
                && item.iconRes == iconRes
    }

    override fun areItemsTheSame(item: ListItem): Boolean = item is AvmFactorViewModel && item.itemId == itemId

    val comparisonText: String
        get() = factor.comparisonDescription.orEmpty()

    val iconRes: Int
        get() {
            // Zero counts as positive here, in colorRes and in valueText.
            factor.value?.let { return if (it >= 0) positiveIconRes else negativeIconRes } ?: return negativeIconRes
        }

    val displayName: String
        get() = factor.displayName.orEmpty()

    val colorRes: Int
        get() = factor.value?.let { if (it >= 0) R.color.positive_color else R.color.negative_color } ?: R.color.negative_color


    val valueText: String?
        get() {
            factor.value?.let {
                val operation = if (it >= 0) "+" else "-"
                // The magnitude is formatted with US digit grouping and the sign is supplied
                // separately, so -12500 gives operation "-" and value "12,500".
                val value = NumberFormat.getInstance(Locale.US).format(abs(it))
                return resources.getString(R.string.value_modification, operation, value)
            } ?: return null
        }
}
