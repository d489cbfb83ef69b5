package app.marketsnapshot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.adapter.ItemViewMapping
import app.adapter.ListItem
import app.adapter.ViewBinder
import app.analytics.EventCategory
import app.analytics.EventName
import app.databinding2.ViewMarketSnapshotBinding
import app.market.snapshot.data.MarketSnapshotDataView
import app.market.snapshot.data.MarketSnapshotDataViewModel
import app.market.snapshot.footer.MarketSnapshotFooterView
import app.market.snapshot.footer.MarketSnapshotFooterViewModel
import app.market.snapshot.header.MarketSnapshotHeaderView
import app.market.snapshot.header.MarketSnapshotHeaderViewModel
import app.util.formatFloat
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot
import com.veldavan.dal.network.services.homeOwner.models.MarketSnapshot.Status
import com.veldavan.veldavan.R

class MarketSnapshotView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<HomeOwnerPropertyItem> {

  private var viewModel: HomeOwnerPropertyItem? = null

  private val binding: ViewMarketSnapshotBinding = ViewMarketSnapshotBinding.inflate(
    LayoutInflater.from(context)
    , this, true
  )
  private val adapter = ItemAdapter(
    listOf(
      ItemViewMapping(itemClass = MarketSnapshotHeaderViewModel::class.java, itemView = MarketSnapshotHeaderView::class.java),
      ItemViewMapping(itemClass = MarketSnapshotFooterViewModel::class.java, itemView = MarketSnapshotFooterView::class.java),
      ItemViewMapping(itemClass = MarketSnapshotDataViewModel::class.java, itemView = MarketSnapshotDataView::class.java)
    )
  )

  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = this@MarketSnapshotView.adapter
    }
    binding.recyclerView.addItemDecoration(LightDividerDecoration(context))
  }

  override fun bind(viewModel: HomeOwnerPropertyItem) {
    with(viewModel) {
      if (this@MarketSnapshotView.viewModel != this) {
        this@MarketSnapshotView.viewModel = this
        val items = mutableListOf<ListItem>()
        items += MarketSnapshotHeaderViewModel(
          title = property.address.zipcode ?: "Market",
          marketStats = property.marketStats
        )

        val priceMeanStat = property.marketStats
          ?.lastOrNull()
          ?.priceMean
          ?.formatFloat()

        val priceMeanItem = if (property.marketStats == null || priceMeanStat == null) null
        else {
          val direction: MarketSnapshot.Direction? =
            if (property.marketStats?.size ?: 0 < 2) null
            else {
              compareDirection(
                property.marketStats?.get(1)?.priceMean?.toInt() ?: 0,
                property.marketStats?.get(0)?.priceMean?.toInt() ?: 0
              )
            }
          MarketSnapshotDataViewModel(
            label = "Average sale price in this market",
            stat = priceMeanStat,
            rotation = getDirectionAngle(direction),
            arrow = getDirectionArrowIcon(direction)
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
            label = "New listings", stat = estlistingsStat.toString(),
            rotation = getDirectionAngle(direction),
            arrow = getDirectionArrowIcon(direction)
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
            label = "Homes sold", stat = estHomesSoldStat.toString(),
            rotation = getDirectionAngle(direction),
            arrow = getDirectionArrowIcon(direction)
          )
        }
        estHomesSoldItem?.let { items += it }

        val marketTypeItem = if (property.marketStats == null) null
        else {
          property.marketStats?.lastOrNull()?.marketStatus?.let { marketStatus ->
            MarketSnapshotDataViewModel(
              label = "Market Type",
              stat = marketStatus.statusString(),
              arrow = R.drawable.ic_baseline_info_24px,
              info = "\n" + when (marketStatus) {
                Status.STRONG_BUYER_MARKET, Status.BUYER_MARKET -> R.string.market_tooltip_buyer
                Status.STRONG_SELLER_MARKET, Status.SELLER_MARKET -> R.string.market_tooltip_seller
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
        items += MarketSnapshotFooterViewModel()
        adapter.updateItems(items)
        binding.executePendingBindings()
      }
    }
  }
}
