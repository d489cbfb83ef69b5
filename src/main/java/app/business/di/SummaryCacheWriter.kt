package app.business.di

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.f

internal class SummaryCacheWriter<T>(
		private val repository: BusinessRepository,
		private val property: Property
) : f<String> {
	override fun accept(summary: String) {
		repository.summaryCache[property.address.id] = summary
	}
}
