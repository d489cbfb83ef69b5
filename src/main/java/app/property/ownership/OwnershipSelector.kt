/*
 * Holds which of two views, public or owner, the property details show, and acts as a list item
 * for data binding. updateState logs an analytics event for the new choice, stores it, emits it on
 * selections and notifies all bindings. Choosing the state already held does nothing.
 */
package app.property.ownership

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Switches the property details between the public view and the homeowner view.
 */
class OwnershipSelector : BaseObservable(), ListItem, KoinComponent {

    private val analyticsUtility by inject<AnalyticsUtility>()

    enum class OwnershipState {
        Public,
        Owner
    }

    /**
     * It starts as Public, so the first emission can only be Owner.
     */
    var state = OwnershipState.Public
        private set
    private val selectionSubject = PublishSubject.create<OwnershipState>()
    /**
     * hide() keeps callers from pushing values, and a PublishSubject gives late subscribers only
     * later selections, not the current one.
     */
    val selections: Observable<OwnershipState> = selectionSubject.hide()

    fun updateState(state: OwnershipState) {
        if(state == this.state) {
            return
        }

        if(state == OwnershipState.Public) {
            analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsOwnerPublicView, AnalyticsTracker.EventCategory.Homeowner)
        } else if (state == OwnershipState.Owner) {
            analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsOwnerView, AnalyticsTracker.EventCategory.Homeowner)
        }
        this.state = state

        // The emission comes after the field is set, so a subscriber that reads state sees the new
        // value.
        selectionSubject.onNext(state)
        notifyChange()
    }

    /**
     * Only this same instance counts as the same item, and because areContentsTheSame always
     * returns true, a diff sees its content as unchanged.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem) = true
}
