package app.ui.otherhomes

import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.map.propertyimage.PropertyImageLoader
import com.veldavan.veldavan.common.miniPreviewCard.MiniPreviewCardView

class OtherHomesViewModel(var otherHomesForSale: List<Long>,
                          private val compositeDisposable: s0.a.c0.b,
                          private val selectAddressSubject: s0.a.l0.b<Long>,
                          val itemId: Long = 1L) : r0.k.a(), ListItem {

    val adapter = ItemAdapter(listOf(
            ClassMatchDelegate(PropertyImageLoader::class.java, MiniPreviewCardView::class.java)
    ))

    init {
        adapter.updateItems(otherHomesForSale.map {
            PropertyImageLoader(it, compositeDisposable, selectAddressSubject)
        })
    }

    override fun areItemsTheSame(item: ListItem): Boolean = item is OtherHomesViewModel && item.itemId == itemId
    // Only the number of homes is compared, not their ids
    override fun areContentsTheSame(item: ListItem): Boolean = (item as OtherHomesViewModel).otherHomesForSale.size == this@OtherHomesViewModel.otherHomesForSale.size
}
