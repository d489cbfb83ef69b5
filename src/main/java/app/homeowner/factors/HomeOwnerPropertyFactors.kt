/*
 * Turns one HomeOwnerProperty into the ordered ListItem rows of a home value breakdown: a value
 * header and property row, then labelled chart rows for regressions backed by a matching AVM
 * factor, and a location map row when a coordinate is known. buildFactors first keeps one AVM
 * factor of each kind, then walks the regressions in their given order, calling locationItem for
 * the map row. It falls back to a single location row when there are no regressions or none
 * produced it. Resources are injected through Koin and resolved on first use.
 */
package app.homeowner.factors

import android.content.res.Resources
import app.adapter.ListItem
import unnamed.AgeAvmAnalytics
import unnamed.BathsAvmAnalytics
import unnamed.BedsSubjectAnalyticsAction
import unnamed.GlaSubjectAnalyticsAction
import unnamed.LotAvmAnalytics
import app.avm.piechartdeepdive.PieChartDeepDiveModel
import app.base.BaseViewModel
import app.dashboard.divider.ColorfulDividerItem
import app.dashboard.headervalue.HomeValueViewModel
import app.dashboard.linechart.LineChartDeepDiveItem
import c.a.a.d.a.s.e.locationavm.LocationAvmItem
import c.a.a.d.a.s.e.piechart.PieChartItem
import app.marketsnapshot.HomeOwnerPropertyItem
import app.ui.findagent.header.SubHeaderItem
import app.deepdive.ThisHomeData
import c.a.a.d.a.labelheader.LabelHeaderItem
import app.linechart.LineChartDeepDiveModel
import app.listing.details.PropertyDetailsFormatter
import app.ui.locationdeepdive.LocationDeepDiveModel
import app.ui.util.appreciationPercentOverTime
import app.ui.util.propertyCoordinate
import com.google.android.gms.maps.model.LatLng
import app.di.HomeDataService
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.LineGraphRegression
import com.veldavan.dal.network.services.propertyService.models.PieGraphRegression
import com.veldavan.veldavan.R
import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Extends BaseViewModel and takes its dependencies from Koin, so Koin must be started before any
 * injected property is read.
 */
class HomeOwnerPropertyFactors : BaseViewModel(), KoinComponent {

    val homeOwnerRepository by inject<HomeDataService>()
    /**
     * Lazily resolved; supplies the factors subheader string and the location adjustment text.
     */
    private val resources by inject<Resources>()
    val analyticsUtility by inject<AnalyticsUtility>()

    /**
     * For regressions [LivingAreaRegression, LocationRegression] with a living area factor and a
     * coordinate, the result is value header, property row, divider, subheader, "Living Area"
     * label, line chart, "Location" label, map row: 8 items. With regressions null and a
     * coordinate it is 4 items: value header, property row, "Location" label, map row.
     */
    fun buildFactors(property: HomeOwnerProperty): List<ListItem> {
        // The 12-month appreciation header is always the first row, and the property row is always
        // second.
        val viewContent = mutableListOf<ListItem>(HomeValueViewModel(property.appreciationPercentOverTime(monthCount = 12))).apply {
            add(HomeOwnerPropertyItem(property))

            // Divider and subheader depend only on regressions being non-null, so an empty list
            // still gets them.
            if (property.regressions != null) {
                add(ColorfulDividerItem())
                add(SubHeaderItem(resources.getString(R.string.home_owner_factors_driving_value)))
            }
        }

        // Shared subject data for every chart model; missing address parts become empty strings,
        // and daysOnMarket carries the list date only while the home is on the market.
        val thisHomeData = ThisHomeData(
                address1 = property.address.streetAddress.orEmpty(),
                address2 = PropertyDetailsFormatter.formatCityStateZip(property.address).orEmpty(),
                beds = property.livingSpace?.bedrooms?.count,
                baths = property.livingSpace?.bathrooms?.summaryCount,
                sqft = property.livingSpace?.livingArea,
                daysOnMarket = if (property.isOnMarket) property.listDate else null
        )

        // The last factor of each type in the list is the one used.
        var locationFactor: AvmFactor.LocationAvmFactor? = null
        var livingAreaFactor: AvmFactor.LivingAreaAvmFactor? = null
        var lotSizeFactor: AvmFactor.LotSizeAvmFactor? = null
        var basementFactor: AvmFactor.BasementAvmFactor? = null
        var bedroomsFactor: AvmFactor.BedroomsAvmFactor? = null
        var poolFactor: AvmFactor.PoolAvmFactor? = null
        var bathroomsFactor: AvmFactor.BathroomsAvmFactor? = null
        var ageFactor: AvmFactor.AgeAvmFactor? = null
        // With avmFactors null every factor stays null, so every chart branch is skipped and only
        // location rows can appear.
        val avmFactors = property.avmFactors
        if (avmFactors != null) {
            for (avmFactor in avmFactors) {
                // Subtypes not named in this when are ignored.
                when (avmFactor) {
                    is AvmFactor.BedroomsAvmFactor ->
                        bedroomsFactor = avmFactor
                    is AvmFactor.BathroomsAvmFactor ->
                        bathroomsFactor = avmFactor
                    is AvmFactor.BasementAvmFactor ->
                        basementFactor = avmFactor
                    is AvmFactor.PoolAvmFactor ->
                        poolFactor = avmFactor
                    is AvmFactor.LivingAreaAvmFactor ->
                        livingAreaFactor = avmFactor
                    is AvmFactor.LotSizeAvmFactor ->
                        lotSizeFactor = avmFactor
                    is AvmFactor.AgeAvmFactor ->
                        ageFactor = avmFactor
                    is AvmFactor.LocationAvmFactor ->
                        locationFactor = avmFactor
                }
            }
        }

        // One header instance is reused by each path that adds a location row.
        val locationItemHeader = LabelHeaderItem("Location")

        val regressions = property.regressions
        if (regressions != null) {
            // Null only when the location item could not be built for an empty regression list;
            // in that case the fallback below runs as well.
            val handled: Any? = if (regressions.isEmpty()) {
                viewContent.add(locationItemHeader)
                // let returns the Boolean from add, so handled is non-null exactly when the map
                // row was added; the label above is added even when no row follows.
                locationItem(locationFactor, property.propertyCoordinate)?.let { viewContent.add(it) }
            } else {
                // Rows appear in the order the regressions arrive, not in a fixed order.
                for (regression in regressions) {
                    // Matching is by exact type name; unknown names add nothing, and a known name
                    // adds nothing while its factor is null.
                    when (regression.typeName) {
                        "LivingAreaRegression" -> if (livingAreaFactor != null) {
                            viewContent.add(LabelHeaderItem("Living Area"))
                            // This cast throws ClassCastException if a regression with this name
                            // is not a LineGraphRegression; the other line chart branches rely on
                            // the same pairing.
                            val livingAreaRegression = regression as LineGraphRegression
                            val livingAreaDeepDiveModel = LineChartDeepDiveModel.createLivingAreaModel(livingAreaRegression, livingAreaFactor, thisHomeData)
                            // Each chart gets two analytics actions built with indices 0 and 1 and
                            // this instance.
                            viewContent.add(LineChartDeepDiveItem(livingAreaDeepDiveModel, GlaSubjectAnalyticsAction(0, this), GlaSubjectAnalyticsAction(1, this)))
                        }

                        "BedroomsRegression" -> if (bedroomsFactor != null) {
                            viewContent.add(LabelHeaderItem("Bedrooms"))
                            val bedroomsRegression = regression as LineGraphRegression
                            val bedroomsDeepDiveModel = LineChartDeepDiveModel.createBedroomsModel(bedroomsRegression, bedroomsFactor, thisHomeData)
                            viewContent.add(LineChartDeepDiveItem(bedroomsDeepDiveModel, BedsSubjectAnalyticsAction(0, this), BedsSubjectAnalyticsAction(1, this)))
                        }

                        "BathroomsRegression" -> if (bathroomsFactor != null) {
                            viewContent.add(LabelHeaderItem("Bathrooms"))
                            val bathroomsRegression = regression as LineGraphRegression
                            val bathroomsDeepDiveModel = LineChartDeepDiveModel.createBathroomsModel(bathroomsRegression, bathroomsFactor, thisHomeData)
                            viewContent.add(LineChartDeepDiveItem(bathroomsDeepDiveModel, BathsAvmAnalytics(0, this), BathsAvmAnalytics(1, this)))
                        }

                        "AgeRegression" -> if (ageFactor != null) {
                            viewContent.add(LabelHeaderItem("Age"))
                            val ageRegression = regression as LineGraphRegression
                            val ageAvmDeepDiveModel = LineChartDeepDiveModel.createAgeModel(ageRegression, ageFactor, thisHomeData)
                            viewContent.add(LineChartDeepDiveItem(ageAvmDeepDiveModel, AgeAvmAnalytics(0, this), AgeAvmAnalytics(1, this)))
                        }

                        "LotSizeRegression" -> if (lotSizeFactor != null) {
                            viewContent.add(LabelHeaderItem("Lot Size"))
                            val lotSizeRegression = regression as LineGraphRegression
                            val lotSizeAvmDeepDiveModel = LineChartDeepDiveModel.createLotSizeModel(lotSizeRegression, lotSizeFactor, thisHomeData)
                            viewContent.add(LineChartDeepDiveItem(lotSizeAvmDeepDiveModel, LotAvmAnalytics(0, this), LotAvmAnalytics(1, this)))
                        }

                        "BasementRegression" -> if (basementFactor != null) {
                            viewContent.add(LabelHeaderItem("Basement"))
                            // Basement and pool are drawn as pie charts, so these casts require a
                            // PieGraphRegression.
                            val pieRegression = regression as PieGraphRegression
                            val basementDeepDiveModel = PieChartDeepDiveModel.createBasement(pieRegression, basementFactor, thisHomeData)
                            viewContent.add(PieChartItem(basementDeepDiveModel))
                        }

                        "PoolRegression" -> if (poolFactor != null) {
                            viewContent.add(LabelHeaderItem("Pool"))
                            val poolRegression = regression as PieGraphRegression
                            val poolAvmDeepDiveModel = PieChartDeepDiveModel.createPool(poolRegression, poolFactor, thisHomeData)
                            viewContent.add(PieChartItem(poolAvmDeepDiveModel))
                        }

                        "LocationRegression" -> locationItem(locationFactor, property.propertyCoordinate)?.let {
                            // Here the label goes in only with a built row; a second
                            // LocationRegression adds the pair again.
                            viewContent.add(locationItemHeader)
                            viewContent.add(it)
                        }
                    }
                }
                // Ending the loop branch with Unit makes handled non-null, so a non-empty list
                // always returns below and never reaches the fallback.
                Unit
            }
            // Falling through from here happens only for an empty list whose map row could not be
            // built.
            if (handled != null) {
                return viewContent
            }
        }

        // Also reached when regressions is null; the label is added only together with the row.
        locationItem(locationFactor, property.propertyCoordinate)?.let {
            viewContent.add(locationItemHeader)
            viewContent.add(it)
        }

        return viewContent
    }

    /**
     * Returns null without a coordinate, whatever the factor; with a coordinate but no factor the
     * row is still built with a null adjustment.
     */
    fun locationItem(avmFactor: AvmFactor.LocationAvmFactor?, latLng: LatLng?): ListItem? {
        return if (latLng != null) {
            // The same nullable value feeds both the header text and the stored adjustment.
            val locationFactor = avmFactor?.value
            val deepDiveModel = LocationDeepDiveModel(
                    propertyCoordinate = latLng,
                    headerText = LocationDeepDiveModel.getAdjustmentText(locationFactor, resources),
                    locationValueAdjustment = locationFactor
            )
            LocationAvmItem(deepDiveModel)
        } else {
            null
        }
    }
}
