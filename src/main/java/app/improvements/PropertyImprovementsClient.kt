/*
 * Fetches a property's improvements by posting a GraphQL property lookup on the IO scheduler. It
 * then converts the response data stored under the lookup's response key into
 * PropertyImprovements. When that value is missing, the Single fails with the joined error
 * messages.
 */
package app.improvements

import app.calculator.viewmodel.ApiClient
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import com.veldavan.dal.network.services.homeOwner.models.Improvements
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierAddressId
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.Single
import io.reactivex.functions.Function

class PropertyImprovementsClient( private val graphQLService: GraphQLService ): ImprovementsRepository
{
    override fun improvementsForProperty(propertyId: Long, bath: Int, squareFeet: Int, gla: Int): Single<PropertyImprovements>
    {
        // The arguments map across as follows: bath feeds bathsAdditionalSqFt, squareFeet feeds
        // bedsAdditionalSqFt and gla feeds additionalSqFt.
        val variables = Improvements.VariableGenerator( bathsAdditionalSqFt = bath, bedsAdditionalSqFt = squareFeet, additionalSqFt = gla )
        val lookup = PropertyLookup(
                id = PropertyIdentifierAddressId(propertyId),
                variableProviders = listOf(variables))

        val improvements = graphQLService.postGraphQLLookup<PropertyImprovements>(lookup)
                .subscribeOnIoSingle()
                .map(ImprovementsResponseMapper(lookup))

        // Cached so that every subscriber shares the one request and its result
        return improvements.cache()
    }

    private class ImprovementsResponseMapper(val lookup: PropertyLookup): Function<QLResponse, PropertyImprovements>
    {
        override fun apply(qlResponse: QLResponse): PropertyImprovements
        {
            // When the lookup yields null, the thrown message joins the errors' messages with
            // "::", so errors "a" and "b" give "a::b".
            val value = qlResponse.data?.getValue(lookup.responseKey)
                    ?: throw Throwable(qlResponse.errors?.joinToString("::", transform = ErrorMessageExtractor.instance))
            // Converts the untyped value with the shared ApiClient mapper.
            return ApiClient.mapper.convertValue(value, PropertyImprovements::class.java)
        }
    }
}
