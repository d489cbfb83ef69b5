/*
 * Plain holder for a row_saved_searches view. SavedSearchesAdapter looks up each child view by id
 * at bind time.
 */
package c.a.a.a.e.filters.savedsearches

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SavedSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
