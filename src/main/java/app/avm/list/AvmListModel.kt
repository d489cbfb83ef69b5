/*
 * Builds the nested list for a property's valuation section: a header, an optional area summary,
 * one row per non-null AVM factor, and a footer when the factor list is non-empty. The adapter
 * maps each row model class to its view through ClassMatchDelegate. Rows are computed once in
 * init, so the model reflects the property as it was at construction. Diffing matches rows by
 * itemId and compares contents by mean price and row count.
 */
package app.avm.list

import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.avm.breakdown.BreakdownDetailItem
import app.avm.breakdown.BreakdownDetailView
import app.avm.factor.AvmFactorView
import app.avm.factor.AvmFactorViewModel
import app.avm.valueheader.ValueHeaderView
import app.avm.valueheader.ValueHeaderViewModel
import app.ui.avm.deepdive.AvmDeepDiveViewModel
import app.ui.avm.deepdive.AvmFooterView
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.propertyService.models.Property

class AvmListModel(val property: Property, val itemId: Long = 1) : BaseObservable(), ListItem {
    val adapter = ItemAdapter(listOf(
            ClassMatchDelegate(
                    ValueHeaderViewModel::class.java,
                    ValueHeaderView::class.java
            ),
            ClassMatchDelegate(
                    AvmFactorViewModel::class.java,
                    AvmFactorView::class.java
            ),
            ClassMatchDelegate(
                    BreakdownDetailItem::class.java,
                    BreakdownDetailView::class.java
            ),
            ClassMatchDelegate(
                    AvmDeepDiveViewModel::class.java,
                    AvmFooterView::class.java
            )
    ))

    init {
        val items: MutableList<ListItem> = mutableListOf(
                ValueHeaderViewModel(property.avm?.priceMean, property.address.id, 1,
                                     { property.avmFactors?.size ?: 0 })
        )
        val breakdownItem = BreakdownDetailItem.fromProperty(property)
        breakdownItem?.let { items.add(it) }
        // Ids start at 1 and advance only for non-null factors, so the factors [a, null, b] get
        // ids 1 and 2.
        var index: Long = 1
        property.avmFactors?.let {
            it.forEach {
                if (it != null) {
                    items.add(AvmFactorViewModel(it, property.address.id, index++))
                }
            }
            // This checks the raw list, so a list that holds only nulls still gets the footer.
            if (!it.isEmpty()) {
                items.add(AvmDeepDiveViewModel(property.address.id))
            }
        }
        adapter.updateItems(items)
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is AvmListModel && item.itemId == itemId
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Factor values are not compared; a property whose mean price and row count are unchanged
        // counts as the same content.
        return (item as AvmListModel).property.avm?.priceMean == property.avm?.priceMean
                && adapter.itemCount == item.adapter.itemCount
    }
}
