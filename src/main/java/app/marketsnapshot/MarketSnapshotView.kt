/*
 * Shows a property's local market snapshot as a vertical list with a header, up to four stat rows
 * and a footer. bind builds the rows from the item's marketStats, taking each value from the last
 * entry and each trend from comparing the entries at index 1 and 0. It then passes the whole list
 * to the adapter.
 */
package app.marketsnapshot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.databinding2.MarketSnapshotBinding
import app.market.snapshot.data.MarketSnapshotDataView
import app.market.snapshot.data.MarketSnapshotDataViewModel
import app.market.snapshot.footer.MarketSnapshotFooterView
import app.market.snapshot.footer.MarketSnapshotFooterViewModel
import app.market.snapshot.header.MarketSnapshotHeaderView
import app.market.snapshot.header.MarketSnapshotHeaderViewModel
import app.util.formatCurrency
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot.Status
import com.veldavan.veldavan.R

class MarketSnapshotView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeOwnerPropertyItem> {

  /**
   * Holds the last item bound, so that bind can skip rebuilding when the same item is bound again.
   */
  private var viewModel: HomeOwnerPropertyItem? = null

  private val binding: MarketSnapshotBinding = MarketSnapshotBinding.inflate(
    LayoutInflater.from(context)
    , this, true
  )
  /**
   * Chooses each row's view by its model class, so any new model type added in bind needs a
   * delegate here.
   */
  private val adapter = ItemAdapter(
    listOf(
      ClassMatchDelegate(itemClass = MarketSnapshotHeaderViewModel::class.java, viewClass = MarketSnapshotHeaderView::class.java),
      ClassMatchDelegate(itemClass = MarketSnapshotFooterViewModel::class.java, viewClass = MarketSnapshotFooterView::class.java),
      ClassMatchDelegate(itemClass = MarketSnapshotDataViewModel::class.java, viewClass = MarketSnapshotDataView::class.java)
    )
  )

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = this@MarketSnapshotView.adapter
    }
    // When all rows are on screen, the decoration leaves the header, the last stat row and the
    // footer without a divider below them.
    binding.recyclerView.addItemDecoration(LightDividerDecoration(context))
  }

  override fun bind(viewModel: HomeOwnerPropertyItem) {
    with(viewModel) {
      // HomeOwnerPropertyItem does not override equals, so this is a reference check: a new item
      // for the same property still rebuilds the list.
      if (this@MarketSnapshotView.viewModel != this) {
        this@MarketSnapshotView.viewModel = this
        val items = mutableListOf<ListItem>()
        items += MarketSnapshotHeaderViewModel(
          zip = property.address.zipcode ?: "Market",
          snapshots = property.marketStats
        )

        val priceMeanStat = property.marketStats
          ?.lastOrNull()
          ?.priceMean
          ?.formatCurrency()

        // A null stats list or a null last price drops this row instead of showing an empty value.
        val priceMeanItem = if (property.marketStats == null || priceMeanStat == null) null
        else {
          // Fewer than two entries give a null direction, and so icon -1 and span 0. With
          // priceMean 300000 at index 1 and 280000 at index 0, the result is UP, the positive
          // arrow and 270.
          val direction: MarketSnapshot.Direction? =
            if (property.marketStats?.size ?: 0 < 2) null
            else {
              // Prices are converted to Int first, and a missing one counts as 0, so a null at
              // index 1 against a positive price reads as DOWN.
              compareDirection(
                property.marketStats?.get(1)?.priceMean?.toInt() ?: 0,
                property.marketStats?.get(0)?.priceMean?.toInt() ?: 0
              )
            }
          MarketSnapshotDataViewModel(
            description = "Average sale price in this market",
            value = priceMeanStat,
            rank = getDirectionArrowIcon(direction),
            span = getDirectionAngle(direction)
          )
        }
        priceMeanItem?.let { items += it }

        val estlistingsStat = property.marketStats
          ?.lastOrNull()
          ?.estlistings

        val estlistingsItem = if (property.marketStats == null || estlistingsStat == null) null
        else {
          val direction: MarketSnapshot.Direction? =
            if (property.marketStats?.size ?: 0 < 2) null
            else {
              compareDirection(
                property.marketStats?.get(1)?.estlistings ?: 0,
                property.marketStats?.get(0)?.estlistings ?: 0
              )
            }
          MarketSnapshotDataViewModel(
            description = "New listings", value = estlistingsStat.toString(),
            rank = getDirectionArrowIcon(direction),
            span = getDirectionAngle(direction)
          )
        }
        estlistingsItem?.let { items += it }

        val estHomesSoldStat = property.marketStats
          ?.lastOrNull()
          ?.estHomesSold

        val estHomesSoldItem = if (property.marketStats == null || estHomesSoldStat == null) null
        else {
          val direction: MarketSnapshot.Direction? =
            if (property.marketStats?.size ?: 0 < 2) null
            else {
              compareDirection(
                property.marketStats?.get(1)?.estHomesSold ?: 0,
                property.marketStats?.get(0)?.estHomesSold ?: 0
              )
            }
          MarketSnapshotDataViewModel(
            description = "Homes sold", value = estHomesSoldStat.toString(),
            rank = getDirectionArrowIcon(direction),
            span = getDirectionAngle(direction)
          )
        }
        estHomesSoldItem?.let { items += it }

        // This row has no trend arrow. It shows the info icon and a tooltip chosen by status, with
        // both buyer statuses sharing one string and both seller statuses sharing another.
        val marketTypeItem = if (property.marketStats == null) null
        else {
          property.marketStats?.lastOrNull()?.marketStatus?.let { marketStatus ->
            MarketSnapshotDataViewModel(
              description = "Market Type",
              value = marketStatus.statusString(),
              rank = R.drawable.ic_baseline_info_24px,
              message = "\n" + when (marketStatus) {
                // The when covers every Status case with no else, so a new Status constant will
                // not compile until it is mapped here.
                Status.STRONG_BUYERS, Status.BUYERS -> R.string.market_tooltip_buyer
                Status.STRONG_SELLERS, Status.SELLERS -> R.string.market_tooltip_seller
                Status.NEUTRAL -> R.string.market_tooltip_neutral
              }.let { resources.getString(it) },
              onClick = { analyticsUtility.logEvent(
                EventName.ClickOwnerSnapshotMarketTooltip,
                EventCategory.Homeowner
              ) }
            )
          }
        }
        marketTypeItem?.let { items += it }
        // The footer is added even when every stat row was dropped.
        items += MarketSnapshotFooterViewModel()
        // Replaces the adapter's list in one call; executePendingBindings then applies the layout
        // binding now rather than on the next frame.
        adapter.updateItems(items)
        binding.executePendingBindings()
      }
    }
  }
}
