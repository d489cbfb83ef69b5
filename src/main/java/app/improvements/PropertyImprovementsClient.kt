package app.improvements

import app.calculator.viewmodel.ApiClient
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import com.veldavan.dal.network.services.homeOwner.models.Improvements
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierAddressId
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import s0.a.e0.n
import s0.a.w

class PropertyImprovementsClient( private val graphQLService: GraphQLService ): ImprovementsRepository
{
    override fun improvementsForProperty(pid: Long, yearBuilt: Int, units: Int, baths: Int): w<PropertyImprovements>
    {
        val variables = Improvements.VariableGenerator( yearBuilt = yearBuilt, units = units, baths = baths )
        val lookup = PropertyLookup(
                identifier = PropertyIdentifierAddressId(pid),
                variableGenerators = listOf(variables))

        val improvements = graphQLService.postGraphQLLookup<PropertyImprovements>(lookup)
                .subscribeOnIoSingle()
                .n(ImprovementsResponseMapper(lookup))

        // Cached so that every subscriber shares the one request and its result
        return s0.a.f0.e.f.a(improvements)
    }

    private class ImprovementsResponseMapper(val lookup: PropertyLookup): n<QLResponse, PropertyImprovements>
    {
        override fun apply(qlResponse: QLResponse): PropertyImprovements
        {
            val value = qlResponse.data?.getValue(lookup.responseKey)
                    ?: throw Throwable(qlResponse.errors?.joinToString("::", transform = ErrorMessageExtractor.instance))
            return with(ApiClient) { value.convertValue<PropertyImprovements>() }
        }
    }
}
