package c.a.a.d.a.s.e.locationavm

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.ui.locationdeepdive.LocationDeepDiveModel

/** The location factor of a home's value, shown on a map in a list. */
class LocationAvmItem(val model: LocationDeepDiveModel) : BaseObservable(), ListItem {

    override fun areItemsTheSame(item: ListItem): Boolean = item is LocationAvmItem

    override fun areContentsTheSame(item: ListItem): Boolean = item is LocationAvmItem && item.model == model
}
