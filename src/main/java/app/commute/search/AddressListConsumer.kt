/*
 * Hands each emitted suggestion list to the host's adapter, replacing its items.
 */
package app.commute.search

import app.adapter.ListItem
import io.reactivex.functions.Consumer

class AddressListConsumer<T>(val host: CommuteSearchFragment) : Consumer<List<ListItem>>
{
    override fun accept(list: List<ListItem>?)
    {
        host.adapter.replaceItems(list!!)
    }
}
