/*
 * Offers e-mail completions for an AutoCompleteTextView. Once the typed text contains "@", the
 * filter builds addresses from the part before it and each domain in extensions, then publishes
 * them into the adapter's own list. The adapter starts empty, and its contents change only when a
 * filter pass returns a non-empty list.
 */
package app.login

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class EmailSuggestAdapter(context: Context, resource: Int, private val extensions: List<String>):
        ArrayAdapter<String>(context, resource, ArrayList<String>()) {

    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it, so only
     * publishResults touches the adapter's list.
     */
    private val filter: Filter = object: Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint != null) {
                val text = constraint.toString()
                // Only the first "@" splits the text, so for "a@b@c" the prefix is "a" and the
                // domain part is "b@c".
                val atIndex = text.indexOf("@")
                if (atIndex == -1) {
                    return filterResults
                }

                val textBeforeAtSymbol = text.substring(0, atIndex)
                val textAfterAtSymbol = text.substring(atIndex + 1)
                val suggestions = ArrayList<String>()
                if (textAfterAtSymbol.isEmpty()) {
                    extensions.firstOrNull()
                            ?.let { suggestions.add("$textBeforeAtSymbol@$it") }
                } else {
                    extensions.forEach { domain ->
                        if (domain.lowercase().startsWith(textAfterAtSymbol.lowercase())) {
                            suggestions.add("$textBeforeAtSymbol@$domain")
                        }
                    }
                }
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val values = results?.values as? List<*>
            // With no "@" or no match, the values are null or empty, so the previous suggestions
            // stay in the adapter rather than being cleared.
            if (values != null && values.isNotEmpty()) {
                clear()
                addAll(values.map { it as String })
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter() = filter
}
