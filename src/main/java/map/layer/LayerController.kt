package map.layer

import android.content.res.Resources
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.BR
import app.adapter.ListItem
import app.heatmap.layer.LayerScaleConfig
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Represents the content of the layer.
 *
 * Does not own the en/disablement of the layer itself.
 */
class LayerController(
   layerConfigObservable: Observable<LayerScaleConfig>,
   compositeDisposable: CompositeDisposable,
   val dynamicScale: Boolean = true,
   val eventName: AnalyticsTracker.EventName? = null,
   val eventCategory: AnalyticsTracker.EventCategory? = null
) : BaseObservable(), ListItem, KoinComponent {

   val resources: Resources by inject()
   val analyticsUtility: AnalyticsUtility by inject()
   /**
    * A null config refreshes every binding at once and skips the colour comparison below; a
    * non-null one notifies only the listed properties.
    */
   var layerConfig: LayerScaleConfig? = null
      private set(newValue) {
         val oldValue = field
         field = newValue

         if (newValue == null) {
            notifyChange()
            return
         } else {
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.showLegend)
            notifyPropertyChanged(BR.visible)
            notifyPropertyChanged(BR.configAvailable)
            notifyPropertyChanged(179)
         }

         // The scale list is re-notified only when the colours differ from the previous config, or
         // when no config was set before.
         if (oldValue != null) {
            if (oldValue.colors != newValue.colors) {
               // list content has changed
               notifyPropertyChanged(BR.scaleInfo)
            }
         } else {
            // new config, list content has changed
            notifyPropertyChanged(BR.scaleInfo)
         }
      }

   // Title of the current config, only when it has a valid string resource
   val title: String?
      get() {
         // A missing or non-positive resource id gives a null title instead of a failed lookup.
         val titleRes = layerConfig?.scale?.getHeaderResId()
         return if (titleRes != null && titleRes > 0) resources.getString(titleRes) else null
      }

   // Set up config
   init {
      // Only the last config of a burst arriving within 50 ms is applied; disposing the passed
      // composite stops updates.
      compositeDisposable.add(
         layerConfigObservable.debounce(50, TimeUnit.MILLISECONDS)
            .subscribe({ newConfig ->
               if (newConfig.layer == Layer.None) {
                  // Layer.None clears the config rather than keeping the previous one.
                  layerConfig = null
               } else {
                  // Set first then notify, otherwise the title getter reads the old config
                  this.layerConfig = newConfig
               }
            }, Timber::e)
      )
   }

   /**
    * Contents always count as unchanged, so refreshes come from the property notifications, not
    * the list diff.
    */
   override fun areContentsTheSame(otherItem: ListItem): Boolean {
      return true
   }

   /**
    * Only this same controller counts as the same item.
    */
   override fun areItemsTheSame(otherItem: ListItem): Boolean {
      return otherItem == this
   }
}
