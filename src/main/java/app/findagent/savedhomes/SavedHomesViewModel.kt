/*
 * Keeps the address ids of up to the first three bookmarks from the watchlist stream and shows
 * them as image-loader items in its own adapter. Each emission, received on the main thread,
 * replaces the ids, rebuilds the adapter items and notifies bindings. One disposable set holds the
 * watchlist subscription and is passed to every loader, so dispose clears them together.
 */
package app.findagent.savedhomes

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.util.classMatchListOf
import app.rx.observeOnMain
import app.watchlist.WatchlistManager
import timber.log.Timber
import app.adapter.ItemAdapter
import app.adapter.ListItem
import com.veldavan.veldavan.common.miniPreviewCard.MiniPreviewCardView
import app.analytics.AnalyticsUtility
import app.map.propertyimage.PropertyImageLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject

class SavedHomesViewModel : BaseObservable(), ListItem, KoinComponent {
    val watchListService by inject<WatchlistManager>()
    val resources by inject<Resources>()
    val analyticsUtility by inject<AnalyticsUtility>()
    private val disposables = CompositeDisposable()
    val adapter: ItemAdapter

    // We hold saved homes addressIds so that areContentsTheSame can detect changes
    var savedHomes: List<Long> = listOf()
        private set

    init {
        adapter = ItemAdapter(
            classMatchListOf(
                PropertyImageLoader::class.java, MiniPreviewCardView::class.java
            )
        )

        // Runs before the first emission, so the adapter starts with an empty list.
        refreshItems()

        watchListService.watchlistResultSubject
            .hide()
            .observeOnMain()
            .subscribe(
                { watchListResult ->
                    savedHomes = watchListResult.bookmarks.take(3).map { it.addressId }

                    refreshItems()
                }, ErrorConsumer
            ).addTo(disposables)
    }

    override fun areItemsTheSame(item: ListItem) = item == this

    override fun areContentsTheSame(item: ListItem) =
        if (item !is SavedHomesViewModel) {
            false
        } else {
            // List equality compares ids in order, so a reorder of the same ids counts as changed
            // content.
            item.savedHomes == savedHomes
        }

    fun getCheckedIds(): List<Long> {
        // A null item list yields an empty result.
        return adapter.items.orEmpty()
            .mapNotNull { (it as? PropertyImageLoader)?.takeIf { loader -> loader.isLoaded }?.propertyId }
    }

    /**
     * Clearing stops the watchlist subscription, so no further updates arrive.
     */
    fun dispose() = disposables.clear()

    private fun refreshItems() {
        adapter.updateItems(
            savedHomes.map {
                PropertyImageLoader(it, disposables, null)
                    .apply {
                        loading = true
                        // Every loader built here starts flagged as loaded, so getCheckedIds
                        // returns its id unless the loader resets the flag.
                        isLoaded = true
                    }
            }
        )
        notifyChange()
    }

    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
