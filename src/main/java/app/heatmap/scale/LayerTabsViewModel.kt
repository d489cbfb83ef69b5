package app.heatmap.scale

import android.content.res.Resources
import app.adapter.ListItem
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.sheet.HeatmapViewModel.HeatmapState
import c.e.a.a.d.o.s
import com.veldavan.dal.network.services.heatmap.models.Layer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tabs.selector.TabMode
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class LayerTabsViewModel(private val type: HeatmapState) : r0.k.a(), ListItem, v.a.f.a {
    var layerSelection: s0.a.l0.e<Layer>? = null
    var onShowCallback: (() -> Unit)? = null
    var onHideCallback: (() -> Unit)? = null
    var hasError = false
    var statusText = ""

    private val resources: Resources by lazy {
        getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c)) as Resources
    }
    private val disposables = s0.a.c0.b()
    internal val selectionSubject = PublishSubject.create<LayerScaleConfig>()
    internal val loadingSubject = BehaviorSubject.createDefault(true)
    internal val layers = when (type) {
        is HeatmapState.NoLayer -> emptyList()
        is HeatmapState.CrimeLayer -> listOf(Layer.CrimeAll, Layer.CrimeViolent, Layer.CrimeProperty)
        is HeatmapState.SchoolsLayer -> listOf(Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool)
        is HeatmapState.PriceLayer -> listOf(Layer.AvgPricePerSqft, Layer.AvgPrice)
        is HeatmapState.ForecastLayer -> listOf(Layer.OneYearGrowthForecast)
    }
    internal val tabs = TabSelectorModel(layers.map { layer ->
        TabViewModel(s.k(resources.getString(layer.displayText)), {
            layerSelection?.onNext(layer)
            updateStatus()
        })
    }, TabMode.SMALL_TEXT)

    internal val currentLayer: Layer
        get() = layers[tabs.selectedIndex()]

    // Only these layers need their scale bounds compared between configs
    internal val isDynamicLayer: Boolean
        get() = when (type) {
            is HeatmapState.NoLayer, is HeatmapState.CrimeLayer, is HeatmapState.SchoolsLayer -> false
            is HeatmapState.PriceLayer, is HeatmapState.ForecastLayer -> true
        }

    override fun areItemsTheSame(item: ListItem) = item == this
    override fun areContentsTheSame(item: ListItem) = true
}
