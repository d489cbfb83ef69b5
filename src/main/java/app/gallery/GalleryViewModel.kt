/*
 * Holds the state of a photo gallery with a large main pager and a thumbnail strip. setup fills
 * two looping adapters from one URL list: the main one with original-size images, the mini one
 * with repeatCount 8. It then selects a position offset from the main adapter's middle. The
 * selected position lives in a BehaviorSubject. Each change moves the highlight in the thumbnail
 * strip and fires a data-binding property change. Thumbnail taps go through
 * onMiniAdapterItemSelected, which selects the tapped position and also emits it on
 * miniGallerySelectedSubject.
 */
package app.gallery

import android.content.res.Resources
import app.adapter.LoopingAdapter
import app.property.lookup.PropertyImageData
import app.ui.util.ImageSize
import app.util.classMatchListOf
import app.base.BaseViewModel
import app.gallery.item.GalleryPhotoItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import com.veldavan.veldavan.photos.photo.GalleryPhotoView

class GalleryViewModel : BaseViewModel(), KoinComponent {
    var urls = ArrayList<String>()
    var extraText: String? = null
    val resources: Resources by lazy {
        getKoin().get<Resources>()
    }

    /**
     * setup runs only once; later calls return at once and ignore any new URLs or index.
     */
    var initialized = false

    val mainAdapter = LoopingAdapter(classMatchListOf(GalleryPhotoItem::class.java, GalleryPhotoView::class.java))

    val miniAdapter = LoopingAdapter(
            listOf(GalleryAdapterDelegate(::onMiniAdapterItemSelected)),
            repeatCount = 8
    )

    /**
     * Seeded with 0, so selectedIndex and every new subscriber always get a value.
     */
    private val selectedIndexSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val selectedIndexObservable: Observable<Int> = selectedIndexSubject.hide()

    val miniGallerySelectedSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    val miniGallerySelectedObservable: Observable<Int> = miniGallerySelectedSubject.hide()

    /**
     * The selection that was current before the latest selectIndex call; updateHighlighting
     * shrinks the thumbnail at this position.
     */
    private var highlightedIndex: Int = 0

    val selectedIndex: Int get() = selectedIndexSubject.value ?: 0

    private val disposables = CompositeDisposable()

    /**
     * Disposes the selection subscription created in setup.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun setup(urlStrings: ArrayList<String>, mlsAttributionUrl: String?, initialIndex: Int = 0, returnOnOrientationChange: Boolean = false) {

        if (initialized) return
        initialized = true

        this.urls = urlStrings
        this.extraText = mlsAttributionUrl

        mainAdapter.updateItems(
                urlStrings.mapIndexed { index, url ->
                    GalleryPhotoItem(
                            PropertyImageData(url, extraText),
                            index,
                            0,
                            imageSize = ImageSize.ORIGINAL
                    )
                }
        )

        miniAdapter.updateItems(
                urls.mapIndexed { index, url ->
                    GalleryPhotoItem(
                            PropertyImageData(url, extraText),
                            index
                    )
                }
        )

        // The start is initialIndex positions past the main adapter's middle position, so it lies
        // in the looping range rather than being a photo index.
        selectIndex(mainAdapter.getMiddlePosition() + initialIndex)

        // This subscribes after the selectIndex call above, but a BehaviorSubject replays its
        // latest value, so highlighting runs at once for the initial selection.
        selectedIndexObservable
                .subscribe {
                    updateHighlighting(it)
                    notifyPropertyChanged(123)
                }.addTo(disposables)
    }

    fun selectIndex(index: Int) {
        // The outgoing selection must be saved before onNext. The subscriber runs synchronously
        // and reads highlightedIndex, so reversing these lines would shrink the newly selected
        // item instead.
        highlightedIndex = selectedIndex
        selectedIndexSubject.onNext(index)
    }

    private fun onMiniAdapterItemSelected(position: Int, viewModel: GalleryPhotoItem) {
        // position is the mini adapter's holder position, so here the selection is in the mini
        // adapter's range.
        selectIndex(position)
        miniGallerySelectedSubject.onNext(position)
    }

    // Dims the previously selected mini gallery item and fully shows the newly selected one.
    private fun updateHighlighting(index: Int) {
        // Maps the looping position back to an index in the real item list; the bounds check skips
        // any index past its end.
        val previousPosition = miniAdapter.toRealPosition(highlightedIndex)
        if (previousPosition < miniAdapter.getRealItemCount()) {
            val previousItem = miniAdapter.items?.get(previousPosition) as? GalleryPhotoItem
            if (previousItem != null) {
                previousItem.scale = 0.5f
            }
        }

        val count = miniAdapter.getRealItemCount()
        // Modulo wraps the selection into the real list; with 5 photos, index 402 gives item 2. A
        // count of 0 yields 0, which the next check rejects.
        val position = if (count == 0) 0 else index % count
        if (position < miniAdapter.getRealItemCount()) {
            val selectedItem = miniAdapter.items?.get(position) as? GalleryPhotoItem
            if (selectedItem != null) {
                selectedItem.scale = 1.0f
            }
        }
    }
}
