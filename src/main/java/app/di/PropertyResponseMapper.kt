/*
 * Turns a GraphQL lookup response into a HomeOwnerProperty, or fails with the server's error
 * messages.
 */
package app.di

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.functions.Function

class PropertyResponseMapper(private val lookup: PropertyLookup) : Function<QLResponse, HomeOwnerProperty> {

    @Throws(Exception::class)
    override fun apply(response: QLResponse): HomeOwnerProperty {
        // Kotlin's getValue throws NoSuchElementException if the key is missing; null comes from
        // null data or a null value.
        val property = response.data?.getValue(lookup.responseKey)
        if (property == null) {
            // For example, errors "A" and "B" give the message "A::B"; with no error list the
            // message is null.
            val errorMessage = response.errors?.joinToString(separator = "::") { it.message  }
            throw Throwable(errorMessage)
        }
        return ApiClient.mapper.convertValue(property, HomeOwnerProperty::class.java)
    }

}
