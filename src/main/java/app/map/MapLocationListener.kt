package app.map

import c.e.a.a.i.b
import com.google.android.gms.maps.model.LatLng

class MapLocationListener(private val owner: SearchMapFragment,
                          private val listener: b) : b.e {
    override fun a(latLng: LatLng) {
        owner.delegates.forEach{ delegate -> delegate.onMapLongClick(listener, latLng)}
        owner.viewModel.isLoadingSubject.b()
    }
}
