/*
 * Builds the label and value rows for one of three property detail sections of a Property target,
 * chosen by selector. Section 0 gives size and room counts, section 1 gives structure, type and
 * zoning, and section 2 gives HOA and tax data. Each missing value is shown as a dash, so every
 * section keeps its five rows in a fixed order. The one exception is section 0, which returns an
 * empty list when livingSpace is null. Other selectors throw KotlinNullPointerException.
 */
package unnamed

import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import app.util.formatNumber
import app.util.formatPropertyType
import java.text.NumberFormat
import java.util.Locale

class PropertyDetailItems(private val selector: Int, private val target: Any): Function0<List<GeneralDetailItem>> {
    override operator fun invoke(): List<GeneralDetailItem> {
        val emptyValue = "-"
        return when (selector) {
            0 -> {
                (target as Property).run {
                    // The labelled return exits invoke itself, not just the run block. So when
                    // livingSpace is absent, section 0 yields no rows at all rather than five
                    // dashes.
                    val livingSpace = livingSpace ?: return@invoke listOf()
                    // The living area is truncated to an Int and then formatted with the default
                    // locale. For example, 1834.9 becomes "1,834" in an English locale.
                    val squareFootage = livingSpace.livingArea?.toInt()?.let {
                        NumberFormat.getNumberInstance(Locale.getDefault()).format(it)
                    } ?: emptyValue
                    // The lot size is taken as ready-made description text from site, not
                    // formatted from a number.
                    val lotSize = site?.areaDescription ?: emptyValue
                    val totalRooms = livingSpace.numberOfRooms?.toString() ?: emptyValue
                    val bedrooms = livingSpace.bedrooms?.count?.toString() ?: emptyValue
                    val bathrooms = livingSpace.bathrooms?.summaryCount?.toString() ?: emptyValue

                    listOf(
                            GeneralDetailItem("Square Footage", squareFootage),
                            GeneralDetailItem("Lot Size", lotSize),
                            GeneralDetailItem("Total Rooms", totalRooms),
                            GeneralDetailItem("Bedrooms", bedrooms),
                            GeneralDetailItem("Bathrooms", bathrooms)
                    )
                }
            }
            1 -> {
                val items = arrayListOf<GeneralDetailItem>()
                (target as Property).run {
                    // structure is passed through let without a null check, so each field below
                    // still uses safe calls and falls back to a dash on its own.
                    structure.let { structure ->
                        val stories = structure?.stories?.toString() ?: emptyValue
                        items.add(GeneralDetailItem("Stories", stories))

                        val yearBuilt = structure?.yearBuilt?.toString() ?: emptyValue
                        items.add(GeneralDetailItem("Year Built", yearBuilt))

                        // this.propertyType is the Property's field, not a local.
                        // formatPropertyType runs only when that field is non-null.
                        val propertyType = this.propertyType?.let { formatPropertyType(it) } ?: emptyValue
                        items.add(GeneralDetailItem("Property Type", propertyType))

                        val zoning = site?.zoning?.code ?: emptyValue
                        items.add(GeneralDetailItem("Zoning", zoning))

                        val units = structure?.numberOfUnits?.toString() ?: emptyValue
                        items.add(GeneralDetailItem("Units", units))
                    }
                }
                items
            }
            2 -> {
                val items = arrayListOf<GeneralDetailItem>()
                (target as Property).run {
                    // Only the first association fee is used, for both the fee row and the
                    // includes row. A missing or empty fee list leaves fee null.
                    val fee = association?.fees?.firstOrNull()

                    val hoaName = association?.name ?: emptyValue
                    items.add(GeneralDetailItem("HOA Name", hoaName))

                    // The fee row becomes a dash when there is no fee, when frequency or amount is
                    // null, or when formatNumber returns null.
                    val hoaFee = if (fee != null) {
                        val totalPerYear = fee.run {
                            if (frequency != null && amount != null) {
                                var float = amount!!.toFloat()
                                // Scales the fee amount by its billing frequency (enum ordinal)
                                float = when (frequency!!.ordinal) {
                                    // Example: an amount of 100 gives 1200 with ordinal 0. With
                                    // ordinal 1 it gives 100 * 26 / 12 ≈ 216.67, which becomes 216
                                    // after truncation.
                                    0 -> float * 12.0f
                                    1 -> float * 26.0f / 12.0f
                                    2 -> float * 365.0f / 12.0f
                                    3 -> float
                                    4 -> float / 3.0f
                                    5 -> float / 2.0f
                                    6 -> float * 2.0f
                                    7 -> float * 52.0f / 12.0f
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // toInt truncates toward zero, dropping any fraction before
                                // formatNumber sees the value.
                                float.toInt()
                            } else {
                                null
                            }
                        }

                        totalPerYear?.let {
                            formatNumber(totalPerYear) ?: emptyValue
                        } ?: emptyValue
                    } else {
                        emptyValue
                    }
                    items.add(GeneralDetailItem("HOA Fee", hoaFee))

                    // Notes are joined with a bare comma and no space. An empty notes list is
                    // treated like a missing one and shows a dash.
                    val hoaIncludes = fee?.notes
                            ?.takeUnless { it.isEmpty() }
                            ?.joinToString(",")
                            ?: emptyValue
                    items.add(GeneralDetailItem("HOA Includes", hoaIncludes))

                    // taxSummary goes through plain let, so the block runs even when it is null,
                    // and both tax rows still appear as dashes.
                    latestAssessment?.taxSummary.let { summary ->
                        val taxYear = summary?.year?.toString() ?: emptyValue
                        items.add(GeneralDetailItem("Tax Year", taxYear))

                        val taxAmount = summary?.amount?.let { formatNumber(it) } ?: emptyValue
                        items.add(GeneralDetailItem("Tax Amount", taxAmount))
                    }
                }
                items
            }
            else -> throw KotlinNullPointerException()
        }
    }
}
