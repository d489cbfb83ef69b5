/*
 * Checks the find-agent form held in the activity's view model, then submits it as a seller when
 * entryPoint is nonzero and as a buyer otherwise. Each branch builds a Single that is either an
 * immediate error or the service's submission call, so failed checks and failed requests reach the
 * same error callback. On success the activity returns RESULT_OK and finishes. On failure an alert
 * names the missing field or shows the error message.
 */
package app.findagent2

import android.app.Activity
import android.util.Patterns
import android.view.View
import app.ui.alert.AlertPresenter
import app.analytics.AnalyticsTracker
import app.rx.observeOnMain
import io.reactivex.Single
import timber.log.Timber
import com.veldavan.veldavan.findAgent.FindAgentActivity
import java.util.regex.Pattern

class SubmitClickListener(
  private val activity: FindAgentActivity
) : View.OnClickListener {

  override fun onClick(view: View?) {
    val viewModel = activity.viewModel

    // Entry point 0 is the property details (buyer) flow, any other one the homeowner (seller) flow
    val submission = run<Single<Unit>> {
      if (viewModel.entryPoint != 0) {
        // Only nulls are counted. Two or more nulls stop here with MULTIPLE, while exactly one
        // null falls through to the checks below, which name it. For example, a null firstName and
        // email give size 2 and MULTIPLE, while a null phone alone gives PHONE.
        val missing = listOf(
          viewModel.firstName,
          viewModel.lastName,
          viewModel.email,
          viewModel.phoneNumber,
          viewModel.suggestedPrice
        ).filter { it == null }
        if (missing.size > 1) return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.MULTIPLE))

        // Each elvis return leaves run with an error. The checks run in the order first, last,
        // email, email format, phone, phone format, price, and only the first failure is reported.
        val first = viewModel.firstName
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.FIRST))
        val last = viewModel.lastName
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.LAST))
        val email = viewModel.email
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.EMAIL))
        // A failed format check yields a plain Error rather than a FindAgentException. The error
        // callback then takes its generic branch and shows "An error occurred: Please enter a
        // valid email address."
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          return@run Single.error(Error("Please enter a valid email address"))
        }
        val phone = viewModel.phoneNumber
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.PHONE))
        // Accepts a three-digit area code starting 2-9 with optional parentheses, an optional dash
        // or space, a three-digit exchange starting 2-9 whose next two digits are not 11, an
        // optional dash, and four digits. The ^ and $ anchors make find() match the whole string.
        // "(415) 555-1234" passes, while "415-911-1234" fails the lookahead.
        val phonePattern =
          Pattern.compile("^\\(?([2-9][0-9]{2})\\)?[- ]?([2-9](?!11)[0-9]{2})-?([0-9]{4})$")
        val matcher = phonePattern.matcher(phone)
        if (!matcher.find()) {
          return@run Single.error(Error("Please enter a valid phone number"))
        }
        val suggestedPrice = viewModel.suggestedPrice
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.PRICE))

        // comments and agentId are passed as held, with no null check here.
        viewModel.findAgentService.submitAsSeller(
          first,
          last,
          email,
          phone,
          viewModel.comments,
          suggestedPrice,
          viewModel.agentId
        )
      } else {
        // Buyer flow: the same null count, with isPreApproved in place of suggestedPrice.
        val missing = listOf(
          viewModel.firstName,
          viewModel.lastName,
          viewModel.email,
          viewModel.phoneNumber,
          viewModel.isPreApproved
        ).filter { it == null }
        if (missing.size > 1) return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.MULTIPLE))

        val first = viewModel.firstName
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.FIRST))
        val last = viewModel.lastName
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.LAST))
        val email = viewModel.email
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.EMAIL))
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          return@run Single.error(Error("Please enter a valid email address"))
        }
        val phone = viewModel.phoneNumber
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.PHONE))
        val phonePattern =
          Pattern.compile("^\\(?([2-9][0-9]{2})\\)?[- ]?([2-9](?!11)[0-9]{2})-?([0-9]{4})$")
        val matcher = phonePattern.matcher(phone)
        if (!matcher.find()) {
          return@run Single.error(Error("Please enter a valid phone number"))
        }
        val preApproved = viewModel.isPreApproved
          ?: return@run Single.error(FindAgentViewModel.FindAgentException(FindAgentViewModel.FindAgentException.ErrorField.PRE_APPROVED))

        // This is logged when the Single is built, before it is subscribed, so the checked-id
        // count is recorded even if the request later fails.
        viewModel.analytics.logEvent(
          AnalyticsTracker.EventName.ClickFindAgentPDPSavedSelection,
          AnalyticsTracker.EventCategory.PropertyDetails,
          hashMapOf(
            "count" to viewModel.validator.getCheckedIds().size
          )
        )
        viewModel.findAgentService.submitAsBuyer(
          first,
          last,
          email,
          phone,
          preApproved,
          viewModel.comments,
          viewModel.validator.getCheckedIds(),
          viewModel.agentId
        )
      }
    }

    val disposable = submission.observeOnMain()
      .subscribe({
        // The result is set before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
      }, { err ->
        if (err is FindAgentViewModel.FindAgentException) {
          Timber.d("missing fields: ${err.field}")
          // This when is an expression with no else branch, so it must cover every ErrorField
          // value, and a new value needs a message here to compile.
          AlertPresenter.show(activity, when (err.field) {
            FindAgentViewModel.FindAgentException.ErrorField.FIRST -> "Missing required field: First name."
            FindAgentViewModel.FindAgentException.ErrorField.LAST -> "Missing required field: Last name."
            FindAgentViewModel.FindAgentException.ErrorField.EMAIL -> "Missing required field: Email."
            FindAgentViewModel.FindAgentException.ErrorField.PHONE -> "Missing required field: Phone."
            FindAgentViewModel.FindAgentException.ErrorField.PRE_APPROVED -> "Please indicate whether you are pre-qualified for a loan."
            FindAgentViewModel.FindAgentException.ErrorField.PRICE -> "Missing required field: Your preferred selling price."
            FindAgentViewModel.FindAgentException.ErrorField.MULTIPLE -> "Please complete all required fields."
          })
        } else {
          // A null localizedMessage becomes "Unknown error". Otherwise surrounding whitespace is
          // trimmed, so " timeout " shows as "An error occurred: timeout."
          val message = err.localizedMessage?.trim() ?: "Unknown error"
          Timber.e(message)
          AlertPresenter.show(activity, "An error occurred: $message.")
        }
      })

    // Stored so that the subscription can be disposed with the activity's other disposables.
    activity.disposables.add(disposable)
  }
}
