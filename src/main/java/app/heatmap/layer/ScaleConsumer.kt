package app.heatmap.layer

import app.map.scale.AvgPriceScale
import app.map.scale.CrimeScale
import app.map.scale.EmptyScale
import app.map.scale.ForecastScale
import app.map.scale.PricePerSqftScale
import com.veldavan.dal.network.services.heatmap.models.Layer.AVG_PRICE
import com.veldavan.dal.network.services.heatmap.models.Layer.CRIME
import com.veldavan.dal.network.services.heatmap.models.Layer.FORECAST
import com.veldavan.dal.network.services.heatmap.models.Layer.LAND_CRIME
import com.veldavan.dal.network.services.heatmap.models.Layer.OTHER_CRIME
import com.veldavan.dal.network.services.heatmap.models.Layer.PRICE_PER_SQFT
import com.veldavan.dal.network.services.heatmap.models.TileScale
import io.reactivex.functions.Consumer

class ScaleConsumer(private val overlay: HeatMapOverlay) : Consumer<TileScale> {
    override fun accept(tileScale: TileScale) {
        val scale = tileScale.findStat(overlay.layer)?.let {
            when (overlay.layer) {
                FORECAST -> ForecastScale(it)
                PRICE_PER_SQFT -> PricePerSqftScale(it)
                AVG_PRICE -> AvgPriceScale(it)
                CRIME, LAND_CRIME, OTHER_CRIME -> CrimeScale(it, overlay.context)
                else -> null
            }
        }
        if (scale != null) {
            overlay.scaleSubject.onNext(LayerScaleConfig(overlay.layer, scale, overlay.palette))
        } else {
            overlay.scaleSubject.onNext(LayerScaleConfig(overlay.layer, EmptyScale(), overlay.palette))
        }
    }

}
