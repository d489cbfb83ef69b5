package map.visibility

import androidx.databinding.BaseObservable
import c.e.a.a.d.o.s
import com.veldavan.core.rx.extensions.observeOnMainObservable
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import io.reactivex.disposables.CompositeDisposable
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Watches the visibility observable.
 */
class MapVisibilityPresenter : BaseObservable(), KoinComponent {

   private val mapPropertyVisibilityService: MapPropertyVisibilityService by inject()

   var isVisible: Boolean = mapPropertyVisibilityService.getCurrentVisibility()
      private set(newValue) {
         field = newValue
         notifyPropertyChanged(42)
      }

   private val disposables = CompositeDisposable()

   // Sub to visibility results
   init {
      s.Y(
         mapPropertyVisibilityService.getVisibilityObservable()
            .observeOnMainObservable()
            .subscribe {
               isVisible = it
            },
         disposables
      )
   }
}
