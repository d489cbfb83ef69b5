/*
 * Builds and manages the rows of the home improvement detail list. addHeaderViewModel,
 * addConditions and addScenarios append header, condition and scenario rows to a list passed in.
 * The finished list is later stored in viewModels. That list and priceMean feed
 * updateAdjustedValue, which adds the values of selected AdjustableItem rows to priceMean and
 * publishes the total through adjustedValueModel. Condition rows call back into
 * onConditionSelected so the others are deselected. Scenario rows get updateAdjustedValue as their
 * callback along with the shared disposables, which onCleared clears.
 */
package app.home.improvement.condition

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.home.improvement.gla.BathImprovementViewModel
import app.home.improvement.gla.BedsViewModel
import app.home.improvement.gla.GlaImprovementViewModel
import app.home.improvement.gla.PoolViewModel
import app.home.improvement.item.SelectableItem
import app.home.improvement.value.HomeValueItem
import app.home.improvement.value.HomeValueModel
import app.adapter.ListItem
import c.a.a.e0.item.IdItem
import app.ui.home.condition.notselected.HomeConditionNotSelectedModel
import app.ui.home.improvement.subheader.HomeImprovementSubHeaderModel
import app.di.HomeDataService
import com.veldavan.dal.network.services.homeOwner.models.ConditionRating
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.home.improvement.condition2.ImprovementConditionViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.math.abs

class HomeImprovementDetailViewModel : BaseViewModel(), KoinComponent {
    val homeOwnerRepository: HomeDataService by inject()
    /**
     * Holds the last list delivered to the screen. onConditionSelected and updateAdjustedValue
     * scan this list, so it must be assigned before either of them can see the current rows.
     */
    var viewModels: List<ListItem> = emptyList()
    private val disposables = CompositeDisposable()
    /**
     * Carries the adjusted total in its position field, and its bound field is refreshed after
     * each recompute.
     */
    val adjustedValueModel = SelectableItem()

    /**
     * Base of the adjusted total. It is overwritten from the property's avm before rows are built,
     * and updateAdjustedValue treats null as 0.
     */
    var priceMean: Int? = 0

    /**
     * Adds nothing when either the current price or con5 is missing. Otherwise con5 is shown as
     * the potential value beside the current one.
     */
    fun addHeaderViewModel(property: HomeOwnerProperty, viewModels: MutableList<ListItem>) {
        val value = property.avm?.priceMean ?: return
        val conditionValue = property.condition?.con5 ?: return
        val headerViewModel = HomeValueModel(currentValue = value, potentialValue = conditionValue)
        viewModels.add(HomeValueItem(headerViewModel))
    }

    /**
     * Returns before adding the subheader if condition data or the current price is missing.
     * Ratings that are present are added from con5 down to con0, each converted with toInt(), so
     * rows appear in that order.
     */
    fun addConditions(viewModels: MutableList<ListItem>, property: HomeOwnerProperty) {
        val condition = property.condition ?: return
        val currentValue = property.avm?.priceMean ?: return
        viewModels.add(HomeImprovementSubHeaderModel("Home condition"))
        val conditions = ArrayList<ConditionModel>()
        condition.con5?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON5, it, AnalyticsTracker.EventName.ClickOwnerImprovementNew
                )
            )
        }
        condition.con4?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON4, it, AnalyticsTracker.EventName.ClickOwnerImprovementLikenew
                )
            )
        }
        condition.con3?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON3, it, AnalyticsTracker.EventName.ClickOwnerImprovementMaintained
                )
            )
        }
        condition.con2?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON2, it, AnalyticsTracker.EventName.ClickOwnerImprovementWorn
                )
            )
        }
        condition.con1?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON1, it, AnalyticsTracker.EventName.ClickOwnerImprovementRepairs
                )
            )
        }
        condition.con0?.toInt()?.let {
            conditions.add(
                ConditionModel(
                    ConditionRating.CON0,
                    it,
                    AnalyticsTracker.EventName.ClickOwnerImprovementUninhabitable
                )
            )
        }
        // A rating worth at least the current price becomes a selectable row showing the gain, and
        // a lower one becomes a not-selected row showing the loss. For example, with a current
        // price of 300000, a con5 of 330000 gives a selectable row with 30000, and a con2 of
        // 280000 gives a not-selected row with 20000. An IdItem with the rating level follows
        // every row.
        for (condition in conditions) {
            val conditionValue = condition.value
            val difference = abs(conditionValue - currentValue)
            if (conditionValue >= currentValue) {
                val rating = condition.rating.level
                val analyticsEvent = condition.analyticsEvent
                val title = ConditionStrings.getHeader(rating)
                val description = ConditionStrings.getDescription(rating)
                val viewModel = ImprovementConditionViewModel(
                    difference,
                    title,
                    description,
                    analyticsEvent,
                    ::onConditionSelected
                )
                viewModels.add(viewModel)
                viewModels.add(IdItem(rating))
                // A rating equal to the current price (difference 0) is clicked right away so it
                // starts selected.
                if (condition.value == currentValue) {
                    viewModel.handleClick()
                }
            } else {
                val rating = condition.rating.level
                val title = ConditionStrings.getHeader(rating)
                val description = ConditionStrings.getDescription(rating)
                viewModels.add(
                    HomeConditionNotSelectedModel(
                        difference,
                        title,
                        description
                    )
                )
                viewModels.add(IdItem(rating))
            }
        }
        // Remove trailing divider
        if (viewModels.lastOrNull() is IdItem) {
            viewModels.removeAt(viewModels.size - 1)
        }
    }

    /**
     * The subheader is added even when no improvement exists. Each improvement that is present
     * gets a row with its value, or 0 when that value is null, followed by an IdItem with a fixed
     * id from 7 to 10. Unlike in addConditions, the trailing IdItem is kept.
     */
    fun addScenarios(viewModels: MutableList<ListItem>, property: HomeOwnerProperty) {
        viewModels.add(HomeImprovementSubHeaderModel("Home improvement scenarios"))
        property.improvements?.bath?.let {
            val viewModel = BathImprovementViewModel(
                property.address.id,
                it.value ?: 0,
                "Adding a bathroom",
                disposables,
                ::updateAdjustedValue
            )
            viewModels.add(viewModel)
            viewModels.add(IdItem(7))
        }
        property.improvements?.beds?.let {
            val viewModel = BedsViewModel(
                property.address.id,
                it.value ?: 0,
                "Adding a bedroom",
                disposables,
                ::updateAdjustedValue
            )
            viewModels.add(viewModel)
            viewModels.add(IdItem(8))
        }
        property.improvements?.addition?.let {
            val viewModel = GlaImprovementViewModel(
                property.address.id,
                it.value ?: 0,
                "Add square footage",
                disposables,
                ::updateAdjustedValue
            )
            viewModels.add(viewModel)
            viewModels.add(IdItem(9))
        }
        property.improvements?.pool?.let {
            val viewModel = PoolViewModel(
                property.address.id,
                it.value ?: 0,
                "Add a pool",
                disposables,
                ::updateAdjustedValue
            )
            viewModels.add(viewModel)
            viewModels.add(IdItem(10))
        }
    }

    /**
     * Clears selection on every other condition row in the current list and refreshes their bound
     * fields, so only the clicked row keeps its selection. It then recomputes the total.
     */
    private fun onConditionSelected(selectedViewModel: ImprovementConditionViewModel) {
        viewModels.forEach {
            if (it == selectedViewModel) return@forEach
            if (it is ImprovementConditionViewModel) {
                it.selected = false
                // data binding field ids
                it.notifyPropertyChanged(39)
                it.notifyPropertyChanged(260)
            }
        }
        updateAdjustedValue()
    }

    /**
     * Clearing the shared container also disposes anything the scenario rows added to it.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Starts from priceMean (0 if null) and adds the value of each selected AdjustableItem, while
     * unselected ones add nothing. For example, a priceMean of 300000 with a selected row worth
     * 15000 and an unselected one worth 8000 gives 315000, which is stored in
     * adjustedValueModel.position.
     */
    fun updateAdjustedValue() {
        var sum = priceMean ?: 0
        for (viewModel in viewModels) {
            if (viewModel is AdjustableItem) {
                sum += if (viewModel.isSelected()) viewModel.value else 0
            }
        }
        adjustedValueModel.position = sum
        // data binding field id
        adjustedValueModel.notifyPropertyChanged(10)
    }
}
