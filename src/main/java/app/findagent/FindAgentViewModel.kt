/*
 * A list item for a find-agent card, holding its text and client type. It exposes a clicks subject
 * and an analytics utility that Koin injects.
 */
package app.findagent

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class FindAgentViewModel(
  val title: String,
  val description: String,
  val type: ClientType,
  unused: Long? = null,
  val order: Int = 1
) : BaseObservable(), ListItem, KoinComponent {
  /**
   * by inject() resolves the instance lazily, on first access.
   */
  val analyticsUtility: AnalyticsUtility by inject()

  val clicks: PublishSubject<Unit> = PublishSubject.create<Unit>()

  /**
   * Items match only when both are FindAgentViewModels with equal order. Because contents always
   * compare equal, a matched pair counts as unchanged.
   */
  override fun areItemsTheSame(item: ListItem) = (item is FindAgentViewModel) && (item.order == order)

  override fun areContentsTheSame(item: ListItem) = true

  enum class ClientType(value: Int) {
    BUYER(0),
    SELLER(1)
  }
}
