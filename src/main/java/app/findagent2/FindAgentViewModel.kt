package app.findagent2

import app.account.AccountRepository
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.model.AnalyticsEvent.ClickFindAgentOwnerPreFillData
import app.analytics.model.AnalyticsEvent.ClickFindAgentPDPPreFillData
import app.analytics.model.AnalyticsScreen.Homeowner
import app.analytics.model.AnalyticsScreen.PropertyDetails
import app.auth.session.LoginStatusService
import app.base.BaseViewModel
import app.findagent.savedhomes.SavedHomesViewModel
import com.veldavan.dal.network.services.findagent.FindAgentService
import r0.p.x
import r0.p.y
import s0.a.c0.b
import v.a.f.a

class FindAgentViewModel(private val entryPoint: Int, private val agentId: Long) : BaseViewModel(),
    a {

    val findAgentService: FindAgentService by inject()
    val loginStatusManager: LoginStatusService by inject()
    val loginSignUpService: AccountRepository by inject()
    val analyticsUtility: AnalyticsUtility by inject()

    private val disposables = b()

    val formItems = mutableListOf<ListItem>()
    var comments: String? = null
        private set

    var suggestedPrice: Int? = null

    var isPreApproved: Boolean? = null

    var firstName: String? = null
        get() = if (field.isNullOrBlank()) null else field
        private set

    var lastName: String? = null
        get() = if (field.isNullOrBlank()) null else field
        private set

    var phoneNumber: String? = null
        get() = if (field.isNullOrBlank()) null else field
        private set

    var email: String? = null
        get() = if (field.isNullOrBlank()) null else field
        private set

    val validator = SavedHomesViewModel()


    fun logPreFilledInfo(params: HashMap<String, String>) {
        // Entry point 0 is the property details page, anything else the homeowner flow
        if (entryPoint == 0) {
            analyticsUtility.logEvent(
                ClickFindAgentPDPPreFillData,
                PropertyDetails,
                params
            )
        } else {
            analyticsUtility.logEvent(
                ClickFindAgentOwnerPreFillData,
                Homeowner,
                params
            )
        }
    }

    class FindAgentException(val field: ErrorField) : Throwable() {
        enum class ErrorField {
            FIRST, LAST, EMAIL, PHONE, PRE_APPROVED, PRICE, MULTIPLE
        }
    }

    class ViewModelFactory(private val entryPoint: Int, private val agentId: Long) :
        y.b {
        @Suppress("UNCHECKED_CAST")
        override fun <T : x?> a(modelClass: Class<T>): T {
            return FindAgentViewModel(entryPoint, agentId) as T
        }
    }
}
