/*
 * View model for the location deep dive. It holds the parcelled model, a scale-config subject and
 * a LayerController fed by that subject. Its visibility depends on whether the model has an
 * adjustment.
 */
package app.ui.locationdeepdive

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.heatmap.layer.LayerScaleConfig
import app.analytics.AnalyticsTracker
import map.layer.LayerController
import app.deepdive.DeepDiveViewModel
import com.veldavan.dal.network.services.heatmap.models.Layer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class LocationDeepDiveViewModel(
  val model: LocationDeepDiveModel,
  val showDetails: Boolean = true,
  eventName: AnalyticsTracker.EventName? = null,
  eventCategory: AnalyticsTracker.EventCategory? = null
) : DeepDiveViewModel(model) {

  /**
   * This BehaviorSubject starts with Layer.None, so the controller gets a value as soon as it
   * subscribes.
   */
  val scaleConfigSubject = BehaviorSubject.createDefault(LayerScaleConfig(Layer.None))

  /**
   * When no event name or category is passed, the property-details defaults are used.
   */
  val mapScaleModel = LayerController(
      layerConfigObservable = scaleConfigSubject,
      compositeDisposable = CompositeDisposable(),
      dynamicScale = false,
      eventName = eventName ?: AnalyticsTracker.EventName.ClickPropDetailsDiveMarketTooltip,
      eventCategory = eventCategory ?: AnalyticsTracker.EventCategory.PropertyDetails
  )

  /**
   * A null adjustment hides the view, while any value, including 0, shows it.
   */
  override val visibility: Int
    get() {
    return if (model.locationValueAdjustment == null) View.GONE else View.VISIBLE
  }

  class Factory(private val model: LocationDeepDiveModel) :
      ViewModelProvider.Factory {

    /**
     * The view model is built from the model alone, so showDetails, eventName and eventCategory
     * keep their defaults.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST") return LocationDeepDiveViewModel(this.model) as T
    }
  }
}
