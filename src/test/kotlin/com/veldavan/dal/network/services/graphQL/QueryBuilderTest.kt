/*
 * Builds the GraphQL query for Improvements with QueryBuilder.parse and checks three things: the
 * query text, the variables it declares, and that the variables Improvements.VariableGenerator
 * supplies carry names the builder's toValues knows.
 */
package com.veldavan.dal.network.services.graphQL

import android.app.Application
import com.veldavan.dal.network.services.homeOwner.models.Improvements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryBuilderTest {

    @Test
    fun queryNamesTheModelsFieldsAndTheirVariables() {
        val builder = QueryBuilder(Improvements::class).parse()

        // The query is passed as the failure message, so a mismatch prints the whole text. A field
        // with an argument gets a variable named after the field and the argument,
        // bath_additionalSqFt.
        assertTrue(builder.query, builder.query.contains(" bath (additionalSqFt: \$bath_additionalSqFt){ additionalSqFt cost value}"))
        // pool has no argument, so it is queried without a variable.
        assertTrue(builder.query, builder.query.contains(" pool{ additionalSqFt cost value}"))
        assertEquals(
            listOf("\$bath_additionalSqFt:Int!", "\$beds_additionalSqFt:Int!", "\$addition_additionalSqFt:Int!"),
            builder.variablesToQuery
        )
        // The variables a caller supplies use the names the query declares
        val supplied = Improvements.VariableGenerator(bathsAdditionalSqFt = 40, additionalSqFt = 200).variables
        // Only bath and addition were given values, and the test expects no beds key among the
        // supplied variables.
        assertEquals(setOf("bath_additionalSqFt", "addition_additionalSqFt"), supplied.keys)
        assertTrue(builder.toValues.keys.containsAll(supplied.keys))
    }
}
