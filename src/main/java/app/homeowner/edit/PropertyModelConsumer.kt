package app.homeowner.edit

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.modules.analyticsUtility.AnalyticsConstants.EventCategory
import com.veldavan.veldavan.common.modules.analyticsUtility.AnalyticsConstants.EventName
import app.homeowner.edit.date.DateDetailViewModel
import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel
import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel
import app.renvirex.ui.RenviRexItem
import app.lotsize.ui.LotSizeItem
import io.reactivex.functions.Consumer

class PropertyModelConsumer(
    private val owner: HomeOwnerEditViewModel
) : Consumer<HomeOwnerPropertyModel> {

    override fun accept(model: HomeOwnerPropertyModel) {
        owner.homeData = model.homeData
        // Each row is also stored on the view model so its value can be read when saving.
        owner.viewModelsSubject.onNext(
            listOf(
                DateDetailViewModel(
                    title = owner.resources.getString(R.string.sale_date),
                    currentDate = model.saleDate,
                    onEdit = SaleDateEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.saleDateItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.sale_price),
                    prefix = "$",
                    value = model.salePrice,
                    suffix = null,
                    onEdit = SalePriceEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.salePriceItem = it },
                RenviRexItem(
                    title = owner.resources.getString(R.string.loan_terms),
                    value = model.loanTerm ?: "",
                    onEdit = TermsEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.renviRexItem = it },
                HomeOwnerPercentViewModel(
                    title = owner.resources.getString(R.string.interest_rate),
                    suffix = "%",
                    value = model.interestRate ?: 0f,
                    onDollarSelected = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditRate, EventCategory.Homeowner) },
                    afterEdit = { owner.editsMade = true }
                ).also { owner.interestRateItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.loan_amount),
                    prefix = "$",
                    value = model.loanAmount,
                    suffix = null,
                    onEdit = LoanAmountEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.loanAmountItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.living_area),
                    value = model.livingArea,
                    prefix = null,
                    suffix = " sq. ft.",
                    onEdit = LivingAreaEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.livingAreaItem = it },
                LotSizeItem(
                    title = owner.resources.getString(R.string.lot_size),
                    selectedValue = model.lotSize,
                    onEdit = LotSizeEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.lotSizeItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.bedrooms),
                    value = model.bedrooms,
                    prefix = null,
                    suffix = null,
                    onEdit = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditBeds, EventCategory.Homeowner) },
                    afterEdit = { owner.editsMade = true }
                ).also { owner.bedroomsItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.full_bathrooms),
                    value = model.baths,
                    prefix = null,
                    suffix = null,
                    onEdit = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditFullBaths, EventCategory.Homeowner) },
                    afterEdit = { owner.editsMade = true }
                ).also { owner.bathsItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.partial_bathrooms),
                    value = model.partialBaths,
                    prefix = null,
                    suffix = null,
                    onEdit = { owner.analyticsUtility.logEvent(EventName.ClickOwnerEditHalfBaths, EventCategory.Homeowner) },
                    afterEdit = { owner.editsMade = true }
                ).also { owner.partialBathsItem = it },
                HomeOwnerNumberViewModel(
                    title = owner.resources.getString(R.string.total_rooms),
                    value = model.totalRooms,
                    prefix = null,
                    suffix = null,
                    onEdit = TotalRoomsEditLog(owner),
                    afterEdit = { owner.editsMade = true }
                ).also { owner.roomsItem = it }
            )
        )
    }
}
