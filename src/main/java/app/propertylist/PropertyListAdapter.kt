/*
 * Backs a RecyclerView of property search hits, with an optional message header row at position 0
 * that is present exactly while message is non-null. Within this class only updateMessage writes
 * message; it picks loading text, limited-coverage text or the given text, then sends the matching
 * insert, remove or change notification. Item positions shift by one while the header exists, and
 * getItemCount, getItemViewType and onBindViewHolder all account for that shift. The consumers in
 * this package set isLoading, hasLimitedMLS or query and then call updateMessage. Assigning items
 * sends no notification by itself.
 */
package app.propertylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.propertydetails.PropertyDetailViewModel
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable

class PropertyListAdapter(private val onItemClick: (Long) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: HEADER for the message row, PROPERTY_ITEM for each search hit.
     */
    companion object {
        private const val HEADER: Int = 0
        private const val PROPERTY_ITEM: Int = 1
    }

    val disposables: CompositeDisposable = CompositeDisposable()
    var items: List<QLSpatialSearchDetail> = emptyList()
    var message: String? = null
    var query: String? = null
    var hasLimitedMLS: Boolean = false
    var isLoading: Boolean = false
    /**
     * Called with 0 after a header is inserted or changed so the host can scroll to it; when null,
     * no scrolling happens.
     */
    var scrollAction: ((index: Int) -> Unit)? = null

    var limitedMlsMessage = "Limited MLS Coverage"
    var loadingMessage = "Loading..."

    override fun getItemCount(): Int {
        // Example: 5 hits with a message give 6 rows, with the header at 0 and the hits at 1 to 5.
        return items.size + if (hasMessage()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while a message exists.
        return if (position == 0 && hasMessage()) HEADER else PROPERTY_ITEM
    }

    fun hasMessage(): Boolean {
        return message != null
    }

    /**
     * Picks the header text by precedence: loading text wins over everything, limited-coverage
     * text applies only when no message is given, and otherwise the given text is used. For
     * example, isLoading false, hasLimitedMLS true and newMessage null yield limitedMlsMessage.
     */
    fun updateMessage(newMessage: String?) {
        val value = when {
            isLoading -> loadingMessage
            hasLimitedMLS && newMessage == null -> limitedMlsMessage
            else -> newMessage
        }
        // The header row is removed, inserted or changed depending on the old and new message
        val action: () -> Unit = when {
            message != null && value == null -> {
                { notifyItemRangeRemoved(0, 1) }
            }
            message == null && value != null -> {
                {
                    notifyItemRangeInserted(0, 1)
                    scrollAction?.invoke(0)
                }
            }
            // Both texts are non-null and differ, so the existing header row is rebound in place.
            message != value -> {
                {
                    notifyItemChanged(0)
                    scrollAction?.invoke(0)
                }
            }
            else -> {
                // The text is unchanged, so nothing is notified.
                NoOpAction
            }
        }
        // The new message is stored before notifying, so the item count and header text already
        // match the new state when RecyclerView reacts to the notification.
        message = value
        action.invoke()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // Maps an adapter position to an index in items by skipping the header. With a header,
        // position 3 reads items[2]; without one the index is unchanged.
        val realIndex = if (index != 0 && hasMessage()) index - 1 else index
        when (holder.itemViewType) {
            HEADER -> {
                // If message is null at bind time, the header view keeps its previous text.
                message?.let { messageText ->
                    val header = holder as? PropertyListHeaderViewHolder
                    header?.let {
                        it.headerView.findViewById<TextView>(R.id.messageTextView).apply {
                            text = messageText
                        }
                    }
                }
            }
            PROPERTY_ITEM -> {
                val propertyViewHolder = holder as? PropertyPreviewViewHolder
                propertyViewHolder?.let {
                    // A new detail view model is built on every bind, with true as the second
                    // argument, unlike the false used in PropertyPreviewViewHolder.
                    val viewModel = PropertyDetailViewModel(items[realIndex], true)
                    propertyViewHolder.propertyPreview.bindWithCallback(
                        viewModel,
                        it.itemView,
                        it.onItemClick
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> PropertyListHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.row_property_list_header, parent, false
                )
            )
            PROPERTY_ITEM -> PropertyPreviewViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.row_list_property_item, parent, false
                ),
                onItemClick
            )
            else -> throw Throwable("impossible viewType")
        }
    }

    /**
     * Holds the inflated header row; its messageTextView is looked up again on each bind.
     */
    class PropertyListHeaderViewHolder(val headerView: View) : RecyclerView.ViewHolder(headerView)

    /**
     * Shared do-nothing action, used when the header text is unchanged.
     */
    private object NoOpAction : Function0<Unit> {
        override fun invoke() {
        }
    }
}
