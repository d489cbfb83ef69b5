/*
 * Holds the selection, loading and value state of one adjustable improvement item and raises
 * data-binding updates as they change. toggle() flips the selection. When the item becomes
 * selected and canFetch() allows it, toggle() subscribes on the main thread to the subclass's
 * fetchImprovementValue, stores the result in value and reports through onChanged. Each
 * subscription is added to the shared CompositeDisposable. Subclasses supply the fetch and can
 * turn it off through canFetch.
 */
package app.home.improvement.gla

import app.adapter.ListItem
import app.home.improvement.condition.AdjustableItem
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import androidx.databinding.BaseObservable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import timber.log.Timber

abstract class ImprovementViewModel(
    val propertyId: Long,
    override var value: Int,
    val tag: String?,
    val disposables: CompositeDisposable,
    val onChanged: (() -> Unit)? = null

) : BaseObservable(), ListItem, AdjustableItem, KoinComponent {
    /**
     * This flag is true while a fetch is in flight. toggle() ignores calls until the success or
     * error handler clears it.
     */
    private var loading = false
    /**
     * The view's square-footage dialog sets this before calling toggle(). It is passed unchanged
     * to fetchImprovementValue.
     */
    var squareFeet = 0
    private var selected: Boolean = false

    override fun isSelected() = selected

    fun isLoading() = loading

    open fun toggle() {
        if (loading) return

        selected = !selected
        // Arguments to p() are data-binding property ids.
        notifyPropertyChanged(39)
        notifyPropertyChanged(260)

        // onChanged fires on every deselect. On a select it fires either at once or only after a
        // fetch succeeds. When a fetch fails, the error is logged and loading is cleared, but the
        // item stays selected and onChanged is not called.
        if (selected) {
            if (canFetch()) {
                setLoading(true)
                fetchImprovementValue(propertyId, squareFeet)
                        .observeOnMainSingle()
                        .subscribe({ value ->
                            this.value = value
                            notifyPropertyChanged(285)
                            notifyPropertyChanged(281)
                            onChanged?.invoke()
                            setLoading(false)
                        }, { throwable ->
                            Timber.e(throwable)
                            setLoading(false)
                        })
                        .disposedBy(disposables)
            } else {
                // a scenario without a size (a pool) counts its value at once
                onChanged?.invoke()
            }
        } else {
            onChanged?.invoke()
        }
    }

    /**
     * Items match only when item equals this. Contents are always reported as the same, so a list
     * diff never rebinds an item because its content changed.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

    /**
     * Koin is resolved from the global context. Properties that subclasses obtain with inject()
     * therefore need Koin started before they are first read.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(156)
    }

    abstract fun fetchImprovementValue(propertyId: Long, squareFeet: Int): Single<Int>

    open fun canFetch(): Boolean {
        return true
    }
}
