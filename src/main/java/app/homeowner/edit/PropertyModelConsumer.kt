/*
 * Turns a fetched property model into the eleven edit rows shown by the edit view model. accept
 * stores the model's homeData on the owner. It then builds each row from one model field, with a
 * label from resources, a selection logger and an edit callback. Each row is saved in the owner's
 * matching field, and the list is published through the owner's viewModelsSubject. Only the owner
 * is kept here, so each call replaces the owner's rows and homeData together.
 */
package app.homeowner.edit

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.veldavan.R
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.homeowner.edit.date.DateDetailViewModel
import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel
import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel
import app.renvirex.ui.RenviRexItem
import app.lotsize.ui.LotSizeItem
import io.reactivex.functions.Consumer

/**
 * Holds only the owner, whose internal homeData, resources, analyticsUtility and subjects it reads
 * and writes directly, so it must be in the same module.
 */
class PropertyModelConsumer(
    private val owner: HomeOwnerEditViewModel
) : Consumer<HomeOwnerPropertyModel> {

    /**
     * Row order sets the screen order: sale date, sale price, loan terms, interest rate, loan
     * amount, living area, lot size, bedrooms, full baths, partial baths, then total rooms. Only
     * two rows get defaults when the model has no value: loan terms fall back to an empty string
     * and interest rate to 0f. Every row's onEdit sets editsMade on the owner directly, with the
     * same effect as calling owner.onEdit().
     */
    override fun accept(model: HomeOwnerPropertyModel) {
        // Set before the new list is published, so once the rows appear a save already has the id
        // to send under. Rows from an earlier call drop out of the owner's fields, and edits typed
        // into them are no longer read.
        owner.homeData = model.homeData
        // Each row is also stored on the view model so its value can be read when saving.
        owner.viewModelsSubject.onNext(
            listOf(
                DateDetailViewModel(
                    label = owner.resources.getString(R.string.sale_date),
                    date = model.saleDate,
                    onSelect = SaleDateEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.saleDateItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.sale_price),
                    hint = "$",
                    initialValue = model.salePrice,
                    suffix = null,
                    onSelect = SalePriceEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.salePriceItem = it },
                RenviRexItem(
                    label = owner.resources.getString(R.string.loan_terms),
                    defaultValue = model.loanTerm ?: "",
                    onSelect = TermsEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.renviRexItem = it },
                HomeOwnerPercentViewModel(
                    label = owner.resources.getString(R.string.interest_rate),
                    hint = "%",
                    initialValue = model.interestRate ?: 0f,
                    onSelect = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditRate, EventCategory.Homeowner) },
                    onEdit = { owner.editsMade = true }
                ).also { owner.interestRateItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.loan_amount),
                    hint = "$",
                    initialValue = model.loanAmount,
                    suffix = null,
                    onSelect = LoanAmountEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.loanAmountItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.living_area),
                    initialValue = model.livingArea,
                    hint = null,
                    suffix = " sq. ft.",
                    onSelect = LivingAreaEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.livingAreaItem = it },
                LotSizeItem(
                    label = owner.resources.getString(R.string.lot_size),
                    defaultValue = model.lotSize,
                    onSelect = LotSizeEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.lotSizeItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.bedrooms),
                    initialValue = model.bedrooms,
                    hint = null,
                    suffix = null,
                    onSelect = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditBeds, EventCategory.Homeowner) },
                    onEdit = { owner.editsMade = true }
                ).also { owner.bedroomsItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.full_bathrooms),
                    initialValue = model.baths,
                    hint = null,
                    suffix = null,
                    onSelect = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditFullBaths, EventCategory.Homeowner) },
                    onEdit = { owner.editsMade = true }
                ).also { owner.bathsItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.partial_bathrooms),
                    initialValue = model.partialBaths,
                    hint = null,
                    suffix = null,
                    onSelect = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditHalfBaths, EventCategory.Homeowner) },
                    onEdit = { owner.editsMade = true }
                ).also { owner.partialBathsItem = it },
                HomeOwnerNumberViewModel(
                    label = owner.resources.getString(R.string.total_rooms),
                    initialValue = model.totalRooms,
                    hint = null,
                    suffix = null,
                    onSelect = TotalRoomsEditLog(owner),
                    onEdit = { owner.editsMade = true }
                ).also { owner.roomsItem = it }
            )
        )
    }
}
