package app.home.improvement

import app.calculator.viewmodel.ApiClient
import app.home.improvement.condition.HomeImprovementDetailViewModel
import app.home.improvement.condition.ViewModelListMapper
import app.home.improvement.condition.ViewModelsConsumer
import app.home.improvement.condition2.ImprovementConditionViewModel
import app.home.improvement.gla.BathImprovementViewModel
import app.home.improvement.gla.BedsViewModel
import app.home.improvement.gla.GlaImprovementViewModel
import app.home.improvement.gla.PoolViewModel
import app.testing.AppAgainstLocalServer
import app.ui.home.condition.notselected.HomeConditionNotSelectedModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The improvements screen's adjusted home value as the owner picks a condition and improvement scenarios, built as
 * the screen builds it from the owned home (ViewModelListMapper, then ViewModelsConsumer).
 */
class HomeImprovementValueTest : AppAgainstLocalServer() {

    /** The property graph prices each improvement by the square feet asked for. */
    override fun respond(request: Sent): String? {
        // Only the property graph is answered here. Every other request gets null from this
        // override.
        if (request.path != "/graphql") return null
        val sqFt = JSONObject(request.body).getJSONObject("variables")
        // Each improvement is priced at 100 a square foot: 400 sq ft comes back as 40,000, and an
        // absent size as 0.
        fun value(name: String) = 100 * sqFt.optInt("${name}_additionalSqFt")
        return propertyLookup(
            """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca"},"improvements":{
               "bath":{"value":${value("bath")}},"beds":{"value":${value("beds")}},"addition":{"value":${value("addition")}},
               "pool":{"value":99}}}"""
        )
    }

    /**
     * Today's value (priceMean 500,000) equals con3, so the conditions differ from it by +60,000,
     * +30,000, 0 and -30,000.
     */
    private val home = ApiClient.mapper.readValue(
        """{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca"},"avm":{"priceMean":500000},
           "condition":{"con5":560000,"con4":530000,"con3":500000,"con2":470000},
           "improvements":{"bath":{"value":20000},"beds":{"value":15000},"addition":{"value":30000},"pool":{"value":10000}}}""",
        HomeOwnerProperty::class.java
    )

    @Test
    fun theAdjustedValueFollowsTheConditionAndTheScenariosPickedWithTheirSizes() {
        val screen = HomeImprovementDetailViewModel()
        val items = ViewModelListMapper(screen).apply(home)
        ViewModelsConsumer(screen).accept(items)

        // conditions worth at least today's value can be picked (the current one is), the others are only shown
        val conditions = items.filterIsInstance<ImprovementConditionViewModel>()
        // con5 and con4 are 60,000 and 30,000 above today. con3 is today's value, so it starts
        // selected.
        assertEquals(listOf(60000, 30000, 0), conditions.map { it.value })
        assertEquals(listOf(false, false, true), conditions.map { it.isSelected() })
        // con2's 470,000 is 30,000 below today, so it appears only as a not-selected level of
        // 30,000.
        assertEquals(listOf(30000), items.filterIsInstance<HomeConditionNotSelectedModel>().map { it.level })
        // Before any pick, the adjusted value is the home's own estimate.
        assertEquals(500000, screen.adjustedValueModel.position)

        conditions[0].handleClick()
        assertEquals(listOf(true, false, false), conditions.map { it.isSelected() })
        // Picking a condition sets the value to that condition's price, here con5's 560,000.
        assertEquals(560000, screen.adjustedValueModel.position)

        // a scenario with a size is priced for it when picked, and leaves the value when unpicked
        val addition = items.filterIsInstance<GlaImprovementViewModel>().single()
        addition.squareFeet = 400
        addition.toggle()
        assertEquals(40000, addition.value)
        // 560,000 plus the addition priced by the server for 400 sq ft: 400 × 100 = 40,000.
        assertEquals(600000, screen.adjustedValueModel.position)

        val bath = items.filterIsInstance<BathImprovementViewModel>().single()
        bath.squareFeet = 60
        bath.toggle()
        val beds = items.filterIsInstance<BedsViewModel>().single()
        beds.squareFeet = 150
        beds.toggle()
        // Bath is 60 × 100 = 6,000 and beds are 150 × 100 = 15,000, for 621,000.
        assertEquals(600000 + 6000 + 15000, screen.adjustedValueModel.position)

        // a pool has no size: it adds the value the home came with
        val pool = items.filterIsInstance<PoolViewModel>().single()
        pool.toggle()
        // The pool adds the home's own 10,000, not the 99 the server would price it at.
        assertEquals(621000 + 10000, screen.adjustedValueModel.position)

        addition.toggle()
        // Unpicking the addition takes its 40,000 back off.
        assertEquals(631000 - 40000, screen.adjustedValueModel.position)

        val asked = sent.filter { it.path == "/graphql" }.map { JSONObject(it.body).getJSONObject("variables") }
            .map { v -> listOf("addition", "bath", "beds").map { v.optInt("${it}_additionalSqFt") } }
        // Each sized scenario asks once with only its own size. The pool and the unpick ask
        // nothing.
        assertEquals(listOf(listOf(400, 0, 0), listOf(0, 60, 0), listOf(0, 0, 150)), asked)
    }
}
