/*
 * RxJava consumer that takes a Property and starts PropertyDetailsActivity for the id of its
 * address, using the main activity as both context and launcher.
 */
package app.databinding

import android.net.Uri
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.MainActivity
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import io.reactivex.functions.Consumer

class PropertyDetailsOpener<T>(private val activity: MainActivity, uri: Uri) : Consumer<T> {
    override fun accept(data: T) {
        // Any item that is not a Property throws ClassCastException here.
        val property = data as Property
        val id = property.address.id
        activity.startActivity(PropertyDetailsActivity.createIntent(activity, id))
    }
}
