package app.findagent2

import android.app.Activity
import android.util.Patterns
import android.view.View
import app.alert.AlertPresenter
import app.analytics.AnalyticsTracker
import app.rx.observeOnMainSingle
import com.veldavan.veldavan.findAgent.FindAgentActivity
import java.util.regex.Pattern
import s0.a.w

class SubmitClickListener(
  private val activity: FindAgentActivity
) : View.OnClickListener {

  override fun onClick(view: View?) {
    val viewModel = activity.viewModel

    // Entry point 0 is the property details (buyer) flow, any other one the homeowner (seller) flow
    val submission = run<w<Unit>> {
      if (viewModel.entryPoint != 0) {
        val missing = listOf(
          viewModel.firstName,
          viewModel.lastName,
          viewModel.email,
          viewModel.phoneNumber,
          viewModel.suggestedPrice
        ).filter { it == null }
        if (missing.size > 1) return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.MULTIPLE))

        val first = viewModel.firstName
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.FIRST))
        val last = viewModel.lastName
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.LAST))
        val email = viewModel.email
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.EMAIL))
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          return@run w.i(Error("Please enter a valid email address"))
        }
        val phone = viewModel.phoneNumber
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.PHONE))
        val phonePattern =
          Pattern.compile("^\\(?([2-9][0-9]{2})\\)? ?([2-9](?!11)[0-9]{2})-?([0-9]{4})$")
        val matcher = phonePattern.matcher(phone)
        if (!matcher.find()) {
          return@run w.i(Error("Please enter a valid phone number"))
        }
        val suggestedPrice = viewModel.suggestedPrice
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.PRICE))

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
        val missing = listOf(
          viewModel.firstName,
          viewModel.lastName,
          viewModel.email,
          viewModel.phoneNumber,
          viewModel.preApproved
        ).filter { it == null }
        if (missing.size > 1) return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.MULTIPLE))

        val first = viewModel.firstName
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.FIRST))
        val last = viewModel.lastName
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.LAST))
        val email = viewModel.email
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.EMAIL))
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          return@run w.i(Error("Please enter a valid email address"))
        }
        val phone = viewModel.phoneNumber
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.PHONE))
        val phonePattern =
          Pattern.compile("^\\(?([2-9][0-9]{2})\\)? ?([2-9](?!11)[0-9]{2})-?([0-9]{4})$")
        val matcher = phonePattern.matcher(phone)
        if (!matcher.find()) {
          return@run w.i(Error("Please enter a valid phone number"))
        }
        val preApproved = viewModel.preApproved
          ?: return@run w.i(FindAgentViewModel.MissingFieldsError(FindAgentViewModel.MissingFieldsError.Field.PRE_APPROVED))

        viewModel.analytics.logEvent(
          AnalyticsTracker.EventName.ClickFindAgentPDPSavedSelection,
          AnalyticsTracker.EventCategory.PropertyDetails,
          hashMapOf(
            "count" to viewModel.validator.savedHomes().size
          )
        )
        viewModel.findAgentService.submitAsBuyer(
          first,
          last,
          email,
          phone,
          preApproved,
          viewModel.comments,
          viewModel.validator.savedHomes(),
          viewModel.agentId
        )
      }
    }

    val disposable = observeOnMainSingle(submission)
      .t({
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
      }, { err ->
        if (err is FindAgentViewModel.MissingFieldsError) {
          v0.a.a.d.a("missing fields: ${err.errorField}")
          AlertPresenter.AlertDisplay.show(activity, when (err.errorField) {
            FindAgentViewModel.MissingFieldsError.Field.FIRST -> "Missing required field: First name."
            FindAgentViewModel.MissingFieldsError.Field.LAST -> "Missing required field: Last name."
            FindAgentViewModel.MissingFieldsError.Field.EMAIL -> "Missing required field: Email."
            FindAgentViewModel.MissingFieldsError.Field.PHONE -> "Missing required field: Phone."
            FindAgentViewModel.MissingFieldsError.Field.PRE_APPROVED -> "Please indicate whether you are pre-qualified for a loan."
            FindAgentViewModel.MissingFieldsError.Field.PRICE -> "Missing required field: Your preferred selling price."
            FindAgentViewModel.MissingFieldsError.Field.MULTIPLE -> "Please complete all required fields."
          })
        } else {
          val message = err.localizedMessage?.trim() ?: "Unknown error"
          v0.a.a.d.c(message)
          AlertPresenter.AlertDisplay.show(activity, "An error occurred: $message.")
        }
      })

    activity.disposables.c(disposable)
  }
}
