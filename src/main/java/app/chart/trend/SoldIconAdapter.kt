/*
 * Supplies chart items for sale points. The factory works out date and value bounds over trend and
 * sale points together, passes them to BaseDataSource, and keeps only the sale points as items.
 * Each item is drawn as a plain sold icon, except the first sale in the same year and month as
 * selectedElement, which gets a detail view showing its formatted price. createItemView reads
 * selectedElement each time it is called, so the detail view only appears once that field has been
 * set. Selecting an item passes the sale at that position to the optional callback.
 */
package app.chart.trend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chart.render.BaseDataSource
import app.ui.trend.PriceTrendElement
import app.util.builderOf
import app.util.formatCurrency
import com.veldavan.veldavan.R
import java.util.Calendar

/**
 * A DataSource for rendering sold icons
 */
class SoldIconAdapter(
    val elements: List<PriceTrendElement>,
    val onItemSelected: ((PriceTrendElement) -> Unit)? = null,
    minDate: Double,
    maxDate: Double,
    minValue: Double,
    maxValue: Double
) : BaseDataSource(
    minDate,
    maxDate,
    minValue,
    maxValue
) {

    /**
     * Mode 0 orders by value and mode 1 by date; any other mode throws. Both operands are cast to
     * PriceTrendElement, so using it with another element type throws ClassCastException.
     */
    class SaleComparator<T>(private val mode: Int) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return when (mode) {
                0 -> compareValues((o1 as PriceTrendElement).value, (o2 as PriceTrendElement).value)
                1 -> compareValues((o1 as PriceTrendElement).date, (o2 as PriceTrendElement).date)
                else -> throw NullPointerException()
            }
        }
    }

    companion object Factory {

        /**
         * Factory method
         */
        fun create(
            trendData: List<PriceTrendElement>,
            saleData: List<PriceTrendElement>,
            onItemSelected: ((PriceTrendElement) -> Unit)? = null
        ): SoldIconAdapter {
            // Both lists are sorted ascending, so the first and last entries give the minimum and
            // maximum. For example, trend values 100 and 300 with a sale at 200 give bounds of 100
            // to 300.
            val prices = (trendData + saleData).sortedWith(SaleComparator(0))
            val dates = (trendData + saleData).sortedWith(SaleComparator(1))

            // Dates become epoch milliseconds as doubles. When both lists are empty, every bound
            // falls back to 0.0.
            return SoldIconAdapter(
                saleData,
                onItemSelected,
                minDate = dates.firstOrNull()?.date?.time?.toDouble() ?: 0.0,
                maxDate = dates.lastOrNull()?.date?.time?.toDouble() ?: 0.0,
                minValue = prices.firstOrNull()?.value?.toDouble() ?: 0.0,
                maxValue = prices.lastOrNull()?.value?.toDouble() ?: 0.0
            )
        }
    }

    /**
     * Read by createItemView to decide which sale gets the detail view. While it is null, every
     * item is a plain icon.
     */
    var selectedElement: PriceTrendElement? = null

    override fun getCount() = elements.size

    override fun createItemView(context: Context, position: Int): View {
        val centeredPrice = selectedElement
        // The first sale in the same year and month as the selected element
        val matchedSale = if (centeredPrice != null) {
            // Only year and month are compared, so a sale on 3 March matches a selection dated 28
            // March of the same year. find returns the earliest match in list order.
            elements.find { saleElement ->
                val trendCalendar = Calendar.getInstance()
                val saleCalendar = Calendar.getInstance()

                trendCalendar.time = centeredPrice.date
                saleCalendar.time = saleElement.date

                trendCalendar.get(Calendar.YEAR) == saleCalendar.get(Calendar.YEAR) &&
                        trendCalendar.get(Calendar.MONTH) == saleCalendar.get(Calendar.MONTH)
            }
        } else {
            null
        }


        // The detail view goes only to the position whose element equals the matched sale. When
        // nothing is selected or nothing matches, every position gets the plain icon.
        return if (matchedSale == null || matchedSale != elements[position]) {
            LayoutInflater.from(context).inflate(R.layout.view_sold_icon, null, false)
        } else {
            val price = matchedSale.value
            val displayText = builderOf("Sale price: ").append(
                price.formatCurrency()
            ).toString()
            val view = LayoutInflater.from(context).inflate(R.layout.view_sold_icon_detail, null, false)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = displayText
            view
        }
    }

    override fun selectItem(position: Int) {
        // position indexes the sale elements only, not the trend data used for the bounds.
        onItemSelected?.invoke(elements[position])
    }
}
