/*
 * An RxJava mapping step that turns a GraphQL response into a formatted address string through
 * GeocodingService.
 */
package app.service.geocoding

import com.veldavan.dal.network.services.geocodingService.GeocodingService
import com.veldavan.dal.network.services.graphQL.QLResponse
import io.reactivex.functions.Function

class GeocodingResponseMapper(private val service: GeocodingService,
                              private val parser: GeocodingService.GeocodeAreaType) : Function<QLResponse, String> {

    override fun apply(item: QLResponse): String {
        // The given area type is handed to parsing, and formatting then works on the parsed
        // result.
        val address = service.parseResponse(item, parser)
        return service.formatAddress(address)
    }
}
