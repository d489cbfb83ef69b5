/*
 * On a successful summary fetch, stores the text under the property's address id, so later
 * getBusinessSummary calls return it without a lookup.
 */
package app.business.di

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

internal class SummaryCacheWriter<T>(
		private val repository: BusinessRepository,
		private val property: Property
) : Consumer<String> {
	override fun accept(summary: String) {
		repository.summaryCache[property.address.id] = summary
	}
}
