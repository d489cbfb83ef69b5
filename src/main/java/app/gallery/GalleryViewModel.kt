package app.gallery

import android.content.res.Resources
import app.adapter.LoopingAdapter
import app.property.lookup.PropertyImageData
import app.ui.util.ImageSize
import app.util.listOfPair
import app.viewmodel.BaseViewModel
import c.e.a.a.d.o.s
import com.veldavan.veldavan.photos.photo.GalleryPhotoView
import com.veldavan.veldavan.photos.photo.PhotoViewModel

class GalleryViewModel : BaseViewModel(), v.a.f.a {
    var urls = ArrayList<String>()
    var extraText: String? = null
    val resources: Resources by lazy {
        getKoin().a.c<Resources>(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c))
    }

    private var initialized = false

    val mainAdapter = LoopingAdapter(listOfPair(PhotoViewModel::class.java, GalleryPhotoView::class.java))

    val miniAdapter = LoopingAdapter(
            listOf(GalleryAdapterDelegate(::onMiniAdapterItemSelected)),
            repeatCount = 8
    )

    private val selectedIndexSubject: s0.a.l0.a<Int> = s0.a.l0.a.d(0)
    val selectedIndexObservable: s0.a.n<Int> = selectedIndexSubject.hide()

    val miniGallerySelectedSubject: s0.a.l0.b<Int> = s0.a.l0.b.d0<Int>()
    val miniGallerySelectedObservable: s0.a.n<Int> = miniGallerySelectedSubject.hide()

    private var highlightedIndex: Int = 0

    val selectedIndex: Int get() = selectedIndexSubject.e() ?: 0

    private val disposables = s0.a.c0.b()

    override fun c() {
        disposables.e()
    }

    fun setup(urlStrings: ArrayList<String>, extraText: String?, initialIndex: Int = 0, animate: Boolean = false) {

        if (initialized) return
        initialized = true

        this.urls = urlStrings
        this.extraText = extraText

        mainAdapter.updateItems(
                urlStrings.mapIndexed { index, url ->
                    PhotoViewModel(
                            PropertyImageData(url, extraText),
                            index,
                            0,
                            imageSize = ImageSize.ORIGINAL
                    )
                }
        )

        miniAdapter.updateItems(
                urls.mapIndexed { index, url ->
                    PhotoViewModel(
                            PropertyImageData(url, extraText),
                            index
                    )
                }
        )

        selectIndex(mainAdapter.middlePosition + initialIndex)

        selectedIndexObservable
                .subscribe {
                    updateHighlighting(it)
                    notifyPropertyChanged(123)
                }.let { s.Y(it, disposables) }
    }

    fun selectIndex(index: Int) {
        highlightedIndex = selectedIndex
        selectedIndexSubject.onNext(index)
    }

    private fun onMiniAdapterItemSelected(position: Int, viewModel: PhotoViewModel) {
        selectIndex(position)
        miniGallerySelectedSubject.onNext(position)
    }

    // Dims the previously selected mini gallery item and fully shows the newly selected one.
    private fun updateHighlighting(index: Int) {
        val previousPosition = miniAdapter.toRealPosition(highlightedIndex)
        if (previousPosition < miniAdapter.realItemCount) {
            val previousItem = miniAdapter.items[previousPosition] as? PhotoViewModel
            if (previousItem != null) {
                previousItem.alpha = 0.5f
            }
        }

        val count = miniAdapter.realItemCount
        val position = if (count == 0) 0 else index % count
        if (position < miniAdapter.realItemCount) {
            val selectedItem = miniAdapter.items[position] as? PhotoViewModel
            if (selectedItem != null) {
                selectedItem.alpha = 1.0f
            }
        }
    }
}
