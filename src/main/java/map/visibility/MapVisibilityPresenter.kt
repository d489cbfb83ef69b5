/*
 * Mirrors the map property visibility service into a bindable isVisible flag. The flag starts from
 * the service's current visibility. Each later value from the service's visibility observable is
 * written through the setter, which notifies binding listeners.
 */
package map.visibility

import androidx.databinding.BaseObservable
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Watches the visibility observable.
 */
class MapVisibilityPresenter : BaseObservable(), KoinComponent {

   private val mapPropertyVisibilityService: MapPropertyVisibilityService by inject()

   // the service the switch pushes the user's choice to
   val visibilityController: MapPropertyVisibilityService
      get() = mapPropertyVisibilityService

   /**
    * Read once, before the init block subscribes, so later emissions overwrite this starting
    * value.
    */
   var isVisible: Boolean = mapPropertyVisibilityService.getCurrentVisibility()
      set(newValue) {
         field = newValue
         // Fires on every assignment, even when the value is unchanged.
         notifyPropertyChanged(42)
      }

   val disposables = CompositeDisposable()

   // Sub to visibility results
   init {
      // The subscription is added to disposables, so disposing that container stops further
      // updates.
      mapPropertyVisibilityService.visibilityObservable
         .observeOnMainObservable()
         .subscribe {
            isVisible = it
         }
         .disposedBy(disposables)
   }
}
