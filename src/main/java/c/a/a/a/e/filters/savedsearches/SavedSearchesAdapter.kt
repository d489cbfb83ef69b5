/*
 * Shows saved searches as rows with a name, a generated description and a remove button, or a
 * single placeholder row when the list is empty. Every row uses the same layout, and
 * onBindViewHolder switches child views on and off instead of using view types. Descriptions come
 * from the caller's descriptionGenerator, and taps go to selectAction and removeAction.
 */
package c.a.a.a.e.filters.savedsearches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R

class SavedSearchesAdapter(var savedSearches: List<SavedSearch>,
                           val descriptionGenerator: (SavedSearch) -> String,
                           val selectAction: (SavedSearch) -> Unit,
                           val removeAction: (SavedSearch) -> Unit) : RecyclerView.Adapter<SavedSearchViewHolder>() {

    override fun getItemCount(): Int {
        // Minimum of one to represent the empty state if no saved searches exist
        return if (savedSearches.isEmpty()) 1 else savedSearches.size
    }

    override fun onBindViewHolder(holder: SavedSearchViewHolder, index: Int) {
        // The branch is chosen by testing the list, not the index, which matches getItemCount. An
        // empty list reports one row, at index 0, while a list of 3 reports indices 0 to 2, all of
        // which are valid in savedSearches.
        if (savedSearches.isEmpty()) {
            // Empty state
            holder.itemView.findViewById<TextView>(R.id.savedSearchEmptyTextView).visibility = View.VISIBLE
            // The title is INVISIBLE, so it still takes layout space, while the description is
            // GONE and takes none.
            holder.itemView.findViewById<TextView>(R.id.titleTextView).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.removeButton).visibility = View.INVISIBLE
            // Clicks on the empty state row do nothing
            holder.itemView.setOnClickListener { }
            // Both listeners are replaced with no-op lambdas because holders are recycled. A
            // holder that last showed a saved search would otherwise still fire callbacks for it.
            holder.itemView.findViewById<RelativeLayout>(R.id.removeButton).setOnClickListener { }
        } else {
            val savedSearch = savedSearches[index]
            val description = descriptionGenerator.invoke(savedSearch)

            // Every visibility is reset because a recycled holder may come from the empty state,
            // which hid these views.
            holder.itemView.findViewById<TextView>(R.id.savedSearchEmptyTextView).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
            holder.itemView.findViewById<RelativeLayout>(R.id.removeButton).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.titleTextView).text = savedSearch.name
            holder.itemView.findViewById<TextView>(R.id.descriptionTextView).text = description
            // An empty description collapses its view. It was set VISIBLE just above, so on reuse
            // a non-empty description shows again.
            if (description.isEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                selectAction.invoke(savedSearch)
            }

            holder.itemView.findViewById<RelativeLayout>(R.id.removeButton).setOnClickListener {
                removeAction.invoke(savedSearch)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_saved_searches, parent, false)
        return SavedSearchViewHolder(view)
    }

}
