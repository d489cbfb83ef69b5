package app.databinding

import android.net.Uri
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.MainActivity
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import s0.a.e0.f

class PropertyDetailsOpener<T>(private val activity: MainActivity, uri: Uri) : f<T> {
    override fun accept(data: T) {
        val property = data as Property
        val id = property.address.id
        activity.startActivity(PropertyDetailsActivity.createIntent(activity, id))
    }
}
