/*
 * Forwards each emitted address id to the property preview fragment's search-selected-address
 * handler.
 */
package app.map

import com.veldavan.veldavan.search.PropertyPreviewFragment
import io.reactivex.functions.Consumer

class SearchAddressIdConsumer(private val fragment: PropertyPreviewFragment) : Consumer<Long> {
    override fun accept(t: Long) {
        fragment.handleSearchSelectedAddressId(t)
    }
}
