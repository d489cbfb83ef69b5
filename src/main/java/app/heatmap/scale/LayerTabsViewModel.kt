/*
 * Drives one heatmap card's layer tabs. The heatmap state fixes which layers are offered, and
 * tapping a tab pushes that layer into the selection subject. subscribe wires a config stream that
 * is filtered to the selected layer, de-duplicated and republished through selectionSubject.
 * Loading and error state live in loadingSubject, hasError and statusText, and updateStatus
 * refreshes bindings after each change.
 */
package app.heatmap.scale

import android.content.res.Resources
import app.adapter.ListItem
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.sheet.HeatmapViewModel.HeatmapState
import app.rx.disposedBy
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tabs.selector.TabMode
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import timber.log.Timber

class LayerTabsViewModel(private val type: HeatmapState) : androidx.databinding.BaseObservable(), ListItem, org.koin.core.KoinComponent {
    /**
     * Null until subscribe runs, so tab taps before then publish nothing.
     */
    var layerSelection: Subject<Layer>? = null
    var onShowCallback: (() -> Unit)? = null
    var onHideCallback: (() -> Unit)? = null
    var hasError = false
    /**
     * Holds the error message while hasError is set, otherwise empty.
     */
    var statusText = ""

    /**
     * Resolved from Koin on first use, which happens while the tabs are built during construction.
     */
    private val resources: Resources by lazy {
        getKoin().get<Resources>()
    }
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Replays the latest accepted config to late subscribers.
     */
    internal val selectionSubject = BehaviorSubject.create<LayerScaleConfig>()
    /**
     * Starts true so observers see loading until a config or a timer state arrives.
     */
    val loadingSubject = BehaviorSubject.createDefault(true)
    /**
     * Three crime, three school, two price or one forecast layer; NoLayer offers none.
     */
    internal val layers = when (type) {
        is HeatmapState.NoLayer -> emptyList()
        is HeatmapState.CrimeLayer -> listOf(Layer.CrimeAll, Layer.CrimeViolent, Layer.CrimeProperty)
        is HeatmapState.SchoolsLayer -> listOf(Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool)
        is HeatmapState.PriceLayer -> listOf(Layer.AvgPricePerSqft, Layer.AvgPrice)
        is HeatmapState.ForecastLayer -> listOf(Layer.OneYearGrowthForecast)
    }
    /**
     * Each tab's title is the layer's display string with its first character titlecased.
     */
    internal val tabs = TabSelectorModel(layers.map { layer ->
        TabViewModel(resources.getString(layer.displayText).replaceFirstChar { it.titlecase() }, {
            layerSelection?.onNext(layer)
            updateStatus()
        })
    }, TabMode.SMALL_TEXT)

    /**
     * Looks up the layer at the selected tab's index, so tab order must match the order of layers.
     */
    internal val currentLayer: Layer
        get() = layers[tabs.selectedIndex()]

    // Only these layers need their scale bounds compared between configs
    internal val isDynamicLayer: Boolean
        get() = when (type) {
            is HeatmapState.NoLayer, is HeatmapState.CrimeLayer, is HeatmapState.SchoolsLayer -> false
            is HeatmapState.PriceLayer, is HeatmapState.ForecastLayer -> true
        }

    // Selects this card's current layer and shows that layer's scale when its config arrives
    fun subscribe(layerSelection: Subject<Layer>, layerConfigs: Observable<LayerScaleConfig>, onShow: () -> Unit, onHide: () -> Unit) {
        this.layerSelection = layerSelection
        onShowCallback = onShow
        onHideCallback = onHide
        // Disposes the previous chain so a repeated subscribe does not leave an older stream
        // feeding this card.
        disposables.clear()
        hasError = false
        // Shows loading again until SelectionConsumer delivers the new layer's config.
        loadingSubject.onNext(true)
        layerConfigs
            .filter(CurrentLayerPredicate(this))
            // fixed scales (crime, schools) only change with the layer; price and forecast scales also with their bounds
            .distinctUntilChanged { first, second ->
                first.layer == second.layer && SameLayerValueComparator<LayerScaleConfig, LayerScaleConfig>(this).test(first, second)
            }
            .subscribe(SelectionConsumer(this), ErrorConsumer(this)).disposedBy(disposables)
        // Sent only after the config stream is subscribed, so a config emitted in response is
        // already observed.
        layerSelection.onNext(currentLayer)
        updateStatus()
    }

    fun updateStatus() {
        statusText = if (hasError) resources.getString(R.string.heatmap_error) else ""
        // Tells data binding that every property may have changed.
        notifyChange()
    }

    override fun areItemsTheSame(item: ListItem) = item == this
    /**
     * Reports contents as unchanged for every comparison.
     */
    override fun areContentsTheSame(item: ListItem) = true
}
