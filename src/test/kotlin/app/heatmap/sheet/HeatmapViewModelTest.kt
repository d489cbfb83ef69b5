/*
 * Checks which layer HeatmapViewModel puts on the map and which bottom-sheet state it reports as
 * heat-map states are set. It also checks the legend configs that ScaleConsumer pushes to the
 * selected card from a tile scale. Each test starts the application by hand, builds a fresh view
 * model and fills its carousel with four cards. Koin and Sentry are closed after each test.
 */
package app.heatmap.sheet

import app.heatmap.layer.HeatMapOverlay
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.layer.ScaleConsumer
import app.heatmap.scale.LayerTabsViewModel
import app.heatmap.sheet.HeatmapViewModel.BottomSheetState
import app.heatmap.sheet.HeatmapViewModel.HeatmapState
import com.google.android.gms.maps.model.VisibleRegion
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.StatsItem
import com.veldavan.dal.network.services.heatmap.models.TileScale
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** Which heat-map layer a card choice puts on the map, and the legend its scale gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HeatmapViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var viewModel: HeatmapViewModel
    private lateinit var cards: List<LayerTabsViewModel>

    @Before
    fun start() {
        // Set before onCreate so the application starts with this build fingerprint.
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
        viewModel = HeatmapViewModel()
        // the cards the heat-map sheet puts in its carousel
        cards = listOf(HeatmapState.CrimeLayer(), HeatmapState.SchoolsLayer(), HeatmapState.PriceLayer(), HeatmapState.ForecastLayer())
            .map { LayerTabsViewModel(it) }
        // The card order is crime, schools, price, forecast, so the tests below read price from
        // cards[2], crime from cards[0] and forecast from cards[3].
        viewModel.cardsAdapter.replaceItems(cards)
    }

    @After
    fun stop() = stopKoin().also { io.sentry.Sentry.close() }

    @Test
    fun eachCardPutsItsFirstLayerOnTheMapAndLeavingTheCardsTakesItOff() {
        // Both recorders capture each stream's value at subscription: Layer.None and OVERVIEW.
        val layers = viewModel.currentLayer.test()
        val sheet = viewModel.stateObservable.test()

        listOf(HeatmapState.PriceLayer(), HeatmapState.CrimeLayer(), HeatmapState.SchoolsLayer(), HeatmapState.ForecastLayer())
            .forEach { viewModel.setHeatmapState(it) }
        viewModel.setHeatmapState(HeatmapState.NoLayer(false))

        assertEquals(listOf(Layer.None, Layer.AvgPricePerSqft, Layer.CrimeAll, Layer.Elementary, Layer.OneYearGrowthForecast, Layer.None),
            layers.values())
        // The layer stream records every layer change. The sheet stream records only three values:
        // four card states in a row give one CARDS.
        assertEquals(listOf(BottomSheetState.OVERVIEW, BottomSheetState.CARDS, BottomSheetState.OVERVIEW), sheet.values())
    }

    @Test
    fun hidingTheHeatMapFromTheOverviewMinimizesItWithoutOpeningACard() {
        // a map drawer opening asks for the minimized overview while the sheet shows its overview
        viewModel.setHeatmapState(HeatmapState.NoLayer(true))

        // NoLayer(true) gives the minimized overview, where NoLayer(false) gives the plain
        // overview, and in both cases no layer.
        assertEquals(BottomSheetState.OVERVIEW_MINIMIZED, viewModel.getBottomSheetState())
        assertEquals(Layer.None, viewModel.currentLayer.value)
    }

    /**
     * The visible region is built from nulls. The view model's own layerConfig is passed, so
     * scales reach its cards.
     */
    private fun overlay(layer: Layer) =
        HeatMapOverlay(layer, { VisibleRegion(null, null, null, null, null) }, viewModel.layerConfig, app)

    /**
     * The mean is set to the midpoint of min and max. The bins are the bucket edges.
     */
    private fun stats(min: Double, max: Double, vararg bins: Double) = StatsItem(10, max, min, (min + max) / 2, bins.toList())

    @Test
    fun aLayersScaleGivesTheLegendOfItsCardFromHighestBucketDown() {
        viewModel.setHeatmapState(HeatmapState.PriceLayer())
        // Subscribed after the state is set, so the legend comes from the price card.
        val legend = cards[2].selectionSubject.test()
        val priceStats = stats(100.0, 400.0, 100.0, 160.0, 220.0, 280.0, 340.0, 400.0)

        // Six edges from 100 to 400, 60 apart, make five buckets.
        ScaleConsumer(overlay(Layer.AvgPricePerSqft)).accept(TileScale(mapOf("avg_price_per_sqft" to priceStats)))
        // the same bounds again change nothing; new bounds redraw a price legend
        ScaleConsumer(overlay(Layer.AvgPricePerSqft)).accept(TileScale(mapOf("avg_price_per_sqft" to priceStats)))
        ScaleConsumer(overlay(Layer.AvgPricePerSqft)).accept(TileScale(mapOf("avg_price_per_sqft" to stats(50.0, 100.0, 50.0, 100.0))))

        val configs: List<LayerScaleConfig> = legend.values()
        // Only two configs arrive: resending the same bounds emitted nothing.
        assertEquals(2, configs.size)
        val scale = configs[0].scale!!
        assertEquals(R.string.price_per_sqft_header, scale.getHeaderResId())
        assertEquals("$100" to "$400", scale.formatMin() to scale.formatMax())
        // Buckets run from the highest down, each spanning two neighbouring edges.
        assertEquals(listOf("$340 - $400", "$280 - $340", "$220 - $280", "$160 - $220", "$100 - $160"), scale.formatBuckets())
        assertEquals(app.getColor(R.color.price_sub_20), configs[0].colors!!.colorSub20)
        // Two edges give a single bucket.
        assertEquals(listOf("$50 - $100"), configs[1].scale!!.formatBuckets())
    }

    @Test
    fun crimeLegendsUseFixedLabelsAndALayerWithoutStatsGetsAnEmptyLegend() {
        viewModel.setHeatmapState(HeatmapState.CrimeLayer())
        val legend = cards[0].selectionSubject.test()

        // The crime layer reads the "all_crime_county_percentile" stats.
        ScaleConsumer(overlay(Layer.CrimeAll)).accept(TileScale(mapOf("all_crime_county_percentile" to stats(0.0, 100.0, 0.0, 50.0, 100.0))))
        // crime scales are fixed: other bounds for the same layer are not shown again
        ScaleConsumer(overlay(Layer.CrimeAll)).accept(TileScale(mapOf("all_crime_county_percentile" to stats(0.0, 80.0, 0.0, 80.0))))
        // Different bounds for the crime layer still add no second legend.
        assertEquals(1, legend.values().size)
        val crime = legend.values()[0].scale!!
        // The labels are fixed words whatever the edges are.
        assertEquals(listOf("Very High", "High", "Moderate", "Low", "Very Low"), crime.formatBuckets())
        assertEquals(R.string.crime_header, crime.getHeaderResId())

        // the forecast layer's stats are missing from this tile scale
        viewModel.setHeatmapState(HeatmapState.ForecastLayer())
        val forecast = cards[3].selectionSubject.test()
        // The scale lacks the forecast layer's stats, yet a config still arrives, with no buckets.
        ScaleConsumer(overlay(Layer.OneYearGrowthForecast)).accept(TileScale(mapOf("avg_price" to stats(1.0, 2.0, 1.0, 2.0))))
        assertEquals(emptyList<String>(), forecast.values().single().scale!!.formatBuckets())
    }
}
