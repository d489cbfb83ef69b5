/*
 * Turns a scale response into a legend config for the overlay's layer and pushes it to the
 * overlay's scaleSubject. It looks up the layer's stats in the response, wraps them in the scale
 * class that matches the layer, and sends them with the overlay's palette.
 */
package app.heatmap.layer

import app.map.scale.AvgPriceScale
import app.map.scale.CrimeScale
import app.map.scale.EmptyScale
import app.map.scale.ForecastScale
import app.map.scale.PricePerSqftScale
import com.veldavan.dal.network.services.heatmap.models.Layer.AvgPrice
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeAll
import com.veldavan.dal.network.services.heatmap.models.Layer.OneYearGrowthForecast
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeProperty
import com.veldavan.dal.network.services.heatmap.models.Layer.CrimeViolent
import com.veldavan.dal.network.services.heatmap.models.Layer.AvgPricePerSqft
import com.veldavan.dal.network.services.heatmap.models.TileScale
import io.reactivex.functions.Consumer

class ScaleConsumer(private val overlay: HeatMapOverlay) : Consumer<TileScale> {
    override fun accept(tileScale: TileScale) {
        // Scale is null when the response has no stats for this layer, or when the layer has no
        // matching scale class.
        val scale = tileScale.findStat(overlay.layer)?.let {
            when (overlay.layer) {
                OneYearGrowthForecast -> ForecastScale(it)
                AvgPricePerSqft -> PricePerSqftScale(it)
                AvgPrice -> AvgPriceScale(it)
                CrimeAll, CrimeProperty, CrimeViolent -> CrimeScale(it, overlay.context)
                else -> null
            }
        }
        // A null scale still publishes a config, with an EmptyScale, so listeners get an update
        // for every response.
        if (scale != null) {
            overlay.scaleSubject.onNext(LayerScaleConfig(overlay.layer, scale, overlay.palette))
        } else {
            overlay.scaleSubject.onNext(LayerScaleConfig(overlay.layer, EmptyScale(), overlay.palette))
        }
    }

}
