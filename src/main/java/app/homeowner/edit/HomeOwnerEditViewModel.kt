/*
 * Backs the screen that edits a home's sale, loan and size details. Each emission of the home-data
 * stream starts a fetch by homeId. PropertyModelConsumer turns the result into rows, publishes
 * them and stores each row in a field here. On finish, onFinishSelected copies the set row values
 * into an UpdateHomeBody and sends it under homeData's id. One CompositeDisposable holds every
 * subscription and is cleared with the view model.
 */
package app.homeowner.edit

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rx.observeOnMainSingle
import app.di.HomeDataService
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeBody
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeFloatItem
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeIntegerItem
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeStringItem
import app.adapter.ListItem
import app.base.BaseViewModel
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import app.homeowner.edit.date.DateDetailViewModel
import app.item.types.SameTypeItem
import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel
import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel
import app.loading.state.LoadingItem
import app.renvirex.ui.RenviRexItem
import app.lotsize.ui.LotSizeItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * homeId is only the key for fetchPropertyByAddress; the save sends the id taken from the fetched
 * homeData.
 */
class HomeOwnerEditViewModel(
    private val homeId: String
) : BaseViewModel(), KoinComponent {

    /**
     * Clearing it in onCleared stops pending fetches and saves from calling back into a cleared
     * view model.
     */
    private val compositeDisposable = CompositeDisposable()

    private val homeOwnerRepository by inject<HomeDataService>()
    /**
     * Null until the first fetch succeeds; while null, onFinishSelected logs the click but sends
     * nothing.
     */
    internal var homeData: HomeData? = null

    internal val editStateHolder = SameTypeItem()
    internal val resources: Resources by inject()

    /**
     * Each fetch reassigns these fields, so a save reads the latest rows; a row that is still null
     * is left out of the request.
     */
    var saleDateItem: DateDetailViewModel? = null
    var salePriceItem: HomeOwnerNumberViewModel? = null
    var renviRexItem: RenviRexItem? = null
    var interestRateItem: HomeOwnerPercentViewModel? = null
    var loanAmountItem: HomeOwnerNumberViewModel? = null
    var livingAreaItem: HomeOwnerNumberViewModel? = null
    var lotSizeItem: LotSizeItem? = null
    var roomsItem: HomeOwnerNumberViewModel? = null
    var bedroomsItem: HomeOwnerNumberViewModel? = null
    var bathsItem: HomeOwnerNumberViewModel? = null
    var partialBathsItem: HomeOwnerNumberViewModel? = null
    /**
     * Set by onEdit and by the onEdit callback of every fetched row; this class never clears it.
     */
    var editsMade: Boolean = false

    /** An edit made in any of the detail items: closing now asks before discarding it. */
    fun onEdit() {
        editsMade = true
    }

    var discardConfirmed: Boolean = false
    var saveRequested: Boolean = false

    /**
     * The finish action is wired to onFinishSelected, which sets this item to Loading before
     * sending.
     */
    internal val viewState: LoadingItem = LoadingItem(onFinishSelected = ::onFinishSelected)

    internal val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Internal so that consumers in this module can emit; callers outside get only the hidden
     * Observable and cannot push values.
     */
    internal val saveSuccessSubject = PublishSubject.create<Unit>()
    val saveSuccess: Observable<Unit> = saveSuccessSubject.hide()

    /**
     * Keeps the latest row list, so a view that subscribes late still gets the current rows at
     * once.
     */
    internal val viewModelsSubject = BehaviorSubject.create<List<ListItem>>()
    val viewModels: Observable<List<ListItem>> = viewModelsSubject.hide()

    /**
     * The emitted data is ignored; each emission only triggers a fresh fetch.
     */
    init {
        compositeDisposable.add(homeOwnerRepository.observeHomeOwnerData()
            .subscribe { data ->
                updateViewModels()
            })
    }

    private fun onFinishSelected() {
        // Logged before the null check, so the click counts even when nothing has loaded yet.
        analyticsUtility.logEvent(EventName.ClickOwnerEditSave, EventCategory.Homeowner)
        homeData?.let { data ->
            viewState.state = LoadingItem.LoadingState.Loading

            // Starts empty; a field is set only when its row exists and holds a value.
            val property = UpdateHomeBody()

            with(property) {
                saleDateItem?.selectedDate?.let { saleDate ->
                    val timezone = TimeZone.getTimeZone("UTC")
                    // Formats in UTC to the minute with a literal Z, so seconds are dropped and
                    // the device time zone has no effect.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
                    formatter.timeZone = timezone
                    this.saleDate = UpdateHomeStringItem(value = formatter.format(saleDate))
                }
                // Numeric values pass through toInt() or toFloat() to match the integer or float
                // item each body field takes.
                salePriceItem?.value?.let {
                    this.salePrice = UpdateHomeIntegerItem(value = it.toInt())
                }
                loanAmountItem?.value?.let {
                    this.principal = UpdateHomeIntegerItem(it.toInt())
                }
                livingAreaItem?.value?.let {
                    this.livingArea = UpdateHomeIntegerItem(it.toInt())
                }
                lotSizeItem?.selectedValue?.let {
                    this.lotSize = UpdateHomeFloatItem(it.toFloat())
                }
                roomsItem?.value?.let {
                    this.roomCount = UpdateHomeIntegerItem(it.toInt())
                }
                bedroomsItem?.value?.let {
                    this.beds = UpdateHomeIntegerItem(it.toInt())
                }
                bathsItem?.value?.let {
                    this.baths = UpdateHomeIntegerItem(it.toInt())
                }
                partialBathsItem?.value?.let {
                    this.bathsPartial = UpdateHomeIntegerItem(it.toInt())
                }
                interestRateItem?.value?.let {
                    this.rate = UpdateHomeFloatItem(it.toFloat())
                }
                renviRexItem?.selectedValue?.let {
                    this.terms = UpdateHomeStringItem(it)
                }
            }

            compositeDisposable.add(homeOwnerRepository.updateHome(data.id, property)
                .observeOnMainSingle()
                .subscribe(SaveSuccessConsumer(this@HomeOwnerEditViewModel), LoadErrorConsumer(this@HomeOwnerEditViewModel)))
        }
    }

    /**
     * A failed fetch is only logged, so the last list and homeData stay as they were.
     */
    private fun updateViewModels() {
        compositeDisposable.add(homeOwnerRepository.fetchPropertyByAddress(homeId)
            .observeOnMainSingle()
            .subscribe(PropertyModelConsumer(this@HomeOwnerEditViewModel), ErrorLogger))
    }

    override fun onClose() {
        analyticsUtility.logEvent(EventName.ClickOwnerEditClose, EventCategory.Homeowner)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Lets the constructor take homeId; create ignores modelClass and builds this type, hence the
     * unchecked cast.
     */
    class ViewModelFactory(private val homeId: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeOwnerEditViewModel(homeId) as T
        }
    }
}
