/*
 * Holds the state and actions behind both prompt views. A submit saves a notification request
 * through MlsNotificationService, for the single userId if present and otherwise for userIds, then
 * runs onSubmit and sets submitted so bound views update. Services come from Koin via inject and
 * are resolved lazily on first use. The views call onSearch and onCancel directly, and they reach
 * onHomeowner through selectHomeowner.
 */
package app.place.coverage

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.veldavan.dal.network.services.mls.MlsNotificationService
import app.auth.session.LoginStatusService
import com.veldavan.veldavan.R
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.map.search.SearchModel
import app.calculator.viewmodel.EmailValidator
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * When both userId and userIds are set, the submit methods use userId.
 */
class NoMlsViewModel(var userId: String? = null, var userIds: List<String>? = null, val onSearch: () -> Unit, val onHomeowner: () -> Unit, val onSubmit: () -> Unit, val onCancel: () -> Unit) : BaseObservable(), KoinComponent {
    private val resources: Resources by inject()
    private val loginStatusManager: LoginStatusService by inject()
    val coordinatorService: SearchModel by inject()
    val mlsNotificationService: MlsNotificationService by inject()
    val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Set to true only after a save in submitEmail or submitUserId; nothing here sets it back to
     * false.
     */
    @Bindable
    var submitted = false
        set(value) {
            field = value

            // data binding property ids
            notifyPropertyChanged(238)
            notifyPropertyChanged(253)
        }

    /**
     * Set to true by a rejected email in submitEmail and cleared by a valid email or by
     * submitUserId.
     */
    @Bindable
    var emailError = false
        set(value) {
            field = value

            // data binding property id
            notifyPropertyChanged(231)
        }

    val emailValidator = EmailValidator()

    fun isLoggedIn() = loginStatusManager.isLoggedIn()
    fun getUserEmail() = loginStatusManager.currentStatus().user?.email

    /**
     * The callback runs first, then the map zoom resets, then the event is logged.
     */
    fun selectHomeowner() {
        onHomeowner.invoke()
        coordinatorService.resetZoom()

        analyticsUtility.logEvent(EventName.NoMlsModalHomeowner, EventCategory.NoMls)
    }

    fun submitEmail(email: String) {
        // With an invalid email, only emailError changes: nothing is saved, onSubmit is not called
        // and submitted stays as it was.
        if(emailValidator.isValid(email)) {
            emailError = false

            // When userId is null, the elvis branch saves for userIds instead.
            userId?.let {
                mlsNotificationService.save(email, placeIds = listOf(it))
            }?: mlsNotificationService.save(email, userIds)

            // onSubmit runs before submitted flips, so the callback sees the old value.
            onSubmit()

            submitted = true

            return
        }

        emailError = true
    }

    fun submitUserId() {
        emailError = false

        userId?.let {
            mlsNotificationService.save(null, placeIds = listOf(it))
        }?: mlsNotificationService.save(null, userIds)

        onSubmit()

        submitted = true
    }

    fun buildHighlightedText(text: String, highlight: String): SpannableString {
        // Example: text "Not here? " (length 10) plus highlight "Notify" (length 6) gives spans
        // over indices 10 to 16, so only the highlight is styled. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        val string = SpannableString(text + highlight)

        string.setSpan(ForegroundColorSpan(resources.getColor(R.color.come_home_secondary_gradient)), text.length, text.length + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(UnderlineSpan(), text.length, text.length + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return string
    }
}
