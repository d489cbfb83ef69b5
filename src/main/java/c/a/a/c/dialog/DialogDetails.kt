/*
 * Pairs the rows a dialog lists with the delegates that render them.
 */
package c.a.a.c.dialog

import app.adapter.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

data class DialogDetails(val viewModels: List<ListItem>, val adapterDelegates: List<AdapterDelegate<List<ListItem>>>)
