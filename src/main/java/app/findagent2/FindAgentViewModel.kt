/*
 * Holds the state and services behind a find-agent form: the contact fields, comments, price and
 * pre-approval answer live as mutable properties, and the services are injected through Koin. The
 * name, phone and email getters turn blank input into null, so readers only need a null check.
 * Choosing which analytics event to log depends on the entry point, and dispose ends both this
 * model's subscriptions and the validator's. The nested factory builds the model with its
 * constructor values.
 */
package app.findagent2

import app.account.AccountRepository
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventName.ClickFindAgentOwnerPreFillData
import app.analytics.AnalyticsTracker.EventName.ClickFindAgentPDPPreFillData
import app.analytics.AnalyticsTracker.EventCategory.Homeowner
import app.analytics.AnalyticsTracker.EventCategory.PropertyDetails
import app.auth.session.LoginStatusService
import app.base.BaseViewModel
import app.findagent.savedhomes.SavedHomesViewModel
import com.veldavan.dal.network.services.findagent.FindAgentService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Both values come in through ViewModelFactory; entryPoint picks the analytics event in
 * logPreFilledInfo.
 */
class FindAgentViewModel(val entryPoint: Int, val agentId: Long) : BaseViewModel(),
    KoinComponent {

    /**
     * Resolved lazily by Koin on first access, not at construction.
     */
    val findAgentService: FindAgentService by inject()
    val loginStatusManager: LoginStatusService by inject()
    val loginSignUpService: AccountRepository by inject()
    val analytics: AnalyticsUtility by inject()

    val disposables = CompositeDisposable()

    val formItems = mutableListOf<ListItem>()
    var comments: String? = null

    var suggestedPrice: Int? = null

    var isPreApproved: Boolean? = null

    /**
     * The getter maps blank to null: a stored "  " reads back as null, while a non-blank value is
     * returned untrimmed.
     */
    var firstName: String? = null
        get() = if (field.isNullOrBlank()) null else field

    var lastName: String? = null
        get() = if (field.isNullOrBlank()) null else field

    var phoneNumber: String? = null
        get() = if (field.isNullOrBlank()) null else field

    var email: String? = null
        get() = if (field.isNullOrBlank()) null else field

    /**
     * Owned by this model and disposed together with it in dispose.
     */
    val validator = SavedHomesViewModel()

    // The screen is gone: its subscriptions and the saved homes' ones end with it
    override fun dispose() {
        disposables.clear()
        validator.dispose()
    }


    /**
     * The params map goes unchanged to logEvent under either event.
     */
    fun logPreFilledInfo(params: HashMap<String, Any>) {
        // Entry point 0 is the property details page, anything else the homeowner flow
        if (entryPoint == 0) {
            analytics.logEvent(
                ClickFindAgentPDPPreFillData,
                PropertyDetails,
                params
            )
        } else {
            analytics.logEvent(
                ClickFindAgentOwnerPreFillData,
                Homeowner,
                params
            )
        }
    }

    /**
     * Carries one ErrorField value, so a handler can tell which check failed.
     */
    class FindAgentException(val field: ErrorField) : Throwable() {
        enum class ErrorField {
            FIRST, LAST, EMAIL, PHONE, PRE_APPROVED, PRICE, MULTIPLE
        }
    }

    class ViewModelFactory(private val entryPoint: Int, private val agentId: Long) :
        ViewModelProvider.Factory {
        /**
         * The cast is unchecked: create returns a FindAgentViewModel whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new instance carrying the factory's entryPoint and agentId.
            return FindAgentViewModel(entryPoint, agentId) as T
        }
    }
}
