/*
 * Opens Google Maps navigation to the bound property's address and logs the click; it does nothing
 * while the map view has no view model.
 */
package app.property.map

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.EventName

class DrivingDirectionsClickListener(val mapView: PropertyDetailMapView) : View.OnClickListener {

    override fun onClick(v: View?) {
        val vmodel = mapView.viewModel ?: return
        val context = mapView.context
        val address = vmodel.property.address

        // Hyphens in the slug become plus signs, e.g. slug 12-main-st gives
        // google.navigation:q=12+main+st.
        val uri = Uri.parse("google.navigation:q="
                + address.slug
                .replace("-", "+"))
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }
        ContextCompat.startActivity(context, intent, null)
        vmodel.logDetailsEvent(EventName.ClickPropDetailsDrivingDirections)
    }
}
