/*
 * List row model for other homes for sale. Each home id is wrapped in an image-loading item that
 * shares this model's disposable container and address-selection subject. Those items fill an
 * adapter that always maps them to mini preview cards. Rows are matched by itemId and redrawn when
 * the id list changes.
 */
package app.ui.otherhomes

import androidx.databinding.BaseObservable
import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.map.propertyimage.PropertyImageLoader
import com.veldavan.veldavan.common.miniPreviewCard.MiniPreviewCardView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OtherHomesViewModel(var otherHomesForSale: List<Long>,
                          private val compositeDisposable: CompositeDisposable,
                          private val selectAddressSubject: PublishSubject<Long>,
                          val itemId: Long = 1L) : BaseObservable(), ListItem {

    val adapter = ItemAdapter(listOf(
            ClassMatchDelegate(PropertyImageLoader::class.java, MiniPreviewCardView::class.java)
    ))

    init {
        // The adapter is filled once, at construction, from the ids present at that moment.
        adapter.updateItems(otherHomesForSale.map {
            PropertyImageLoader(it, compositeDisposable, selectAddressSubject)
        })
    }

    /**
     * Any two instances left at the default itemId of 1 count as the same row. The cast in the
     * next check relies on this type match having already passed.
     */
    override fun areItemsTheSame(item: ListItem): Boolean = item is OtherHomesViewModel && item.itemId == itemId
    // The home ids are compared in order
    override fun areContentsTheSame(item: ListItem): Boolean = (item as OtherHomesViewModel).otherHomesForSale == this@OtherHomesViewModel.otherHomesForSale
}
