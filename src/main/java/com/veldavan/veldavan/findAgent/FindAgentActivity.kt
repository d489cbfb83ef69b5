/*
 * Builds the find-agent contact form as a RecyclerView list and ties every input to
 * FindAgentViewModel. onCreate passes two intent extras to the view model factory, empties
 * formItems and refills it with one of two field sets, picked by entryPoint, where each field's
 * callback writes straight into a view model property. If a user is logged in, the email field is
 * filled at once and the rest of the profile is fetched on the io scheduler and applied on the
 * main thread. The filled list then goes to the adapter, and the cancel and submit clicks go to
 * listeners that are given the activity.
 */
package com.veldavan.veldavan.findAgent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.analytics.AnalyticsTracker
import app.databinding2.SubmitFormBinding
import app.findagent2.CancelClickListener
import app.findagent2.ErrorConsumer
import app.findagent2.FindAgentViewModel
import app.findagent2.PreFillConsumer
import app.findagent2.SubmitClickListener
import app.findagent.phone.PhoneNumberView
import app.findagent.phone.PhoneNumberViewModel
import app.findagent.preapproval.PreApprovalViewModel
import app.findagent.preapproval.PreApprovedView
import app.findagent.savedhomes.SavedHomesView
import app.findagent.savedhomes.SavedHomesViewModel
import app.ui.agent.comments.CommentsView
import app.ui.agent.comments.CommentsViewModel
import app.ui.agent.footer.FooterItem
import app.ui.agent.footer.FooterView
import app.ui.agent.header.HeaderItem
import app.ui.agent.header.HeaderView
import app.ui.agent.input.InputView
import app.ui.agent.input.InputViewModel
import app.ui.findagent.header.SubHeaderItem
import app.ui.findagent.header.SubHeaderView
import app.ui.findagent.price.SellPriceView
import app.ui.findagent.price.SellPriceViewModel
import app.adapter.ClassMatchDelegate
import com.veldavan.veldavan.BR
import app.rx.disposedBy
import app.rx.observeOnMain
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import app.rx.Schedulers

@Suppress("LocalVariableName")
class FindAgentActivity : AppCompatActivity() {

  /**
   * Disposed in onDestroy; the user-details subscription below is added to viewModel.disposables
   * instead.
   */
  val disposables = CompositeDisposable()
  /**
   * Each delegate pairs an item class with the view class that shows it, so any new field type put
   * into formItems needs a pair here.
   */
  private val adapter = ItemAdapter(
    listOf(
      ClassMatchDelegate(CommentsViewModel::class.java, CommentsView::class.java),
      ClassMatchDelegate(HeaderItem::class.java, HeaderView::class.java),
      ClassMatchDelegate(InputViewModel::class.java, InputView::class.java),
      ClassMatchDelegate(PreApprovalViewModel::class.java, PreApprovedView::class.java),
      ClassMatchDelegate(SavedHomesViewModel::class.java, SavedHomesView::class.java),
      ClassMatchDelegate(SubHeaderItem::class.java, SubHeaderView::class.java),
      ClassMatchDelegate(FooterItem::class.java, FooterView::class.java),
      ClassMatchDelegate(PhoneNumberViewModel::class.java, PhoneNumberView::class.java),
      ClassMatchDelegate(SellPriceViewModel::class.java, SellPriceView::class.java)
    )
  )
  private lateinit var binding: SubmitFormBinding
  lateinit var viewModel: FindAgentViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_find_agent)

    // The ?: defaults apply only when the intent has no extras bundle at all; a bundle that lacks
    // a key makes Bundle.getInt and getLong return 0, so addressId is then 0 rather than -1.
    val findAgentContext = intent.extras?.getInt(EXTRAS_FIND_AGENT_CONTEXT) ?: 0
    val addressId = intent.extras?.getLong(EXTRAS_ADDRESS_ID) ?: -1

    val viewModelFactory = FindAgentViewModel.ViewModelFactory(findAgentContext, addressId)
    // ViewModelProvider hands back the existing view model when the activity is recreated, so the
    // factory's arguments only matter the first time.
    viewModel = ViewModelProvider(this, viewModelFactory).get(FindAgentViewModel::class.java)
    binding.setVariable(BR.viewModel, viewModel)
    binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = adapter

    // The view model outlives a recreated activity, so without this clear the fields built below
    // would be added a second time.
    viewModel.formItems.clear()

    // These three are left unassigned here; both branches assign them, so the prefill step below
    // can use them.
    val firstName: InputViewModel
    val lastName: InputViewModel
    val email: InputViewModel
    // 0 selects the property-details form with the pre-approval toggle and the validator; any
    // other value selects the homeowner form with a sell price field.
    if (viewModel.entryPoint == 0) {
      val eventCategory = AnalyticsTracker.EventCategory.PropertyDetails

      val __Header__ = HeaderItem()
      viewModel.formItems.add(__Header__)

      val aboutSubHeader = SubHeaderItem("Tell us about yourself")
      viewModel.formItems.add(aboutSubHeader)

      firstName = InputViewModel(
        label = "First name*",
        hintValue = "John",
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentPDPFirstName,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.firstName = it }
      )
      viewModel.formItems.add(firstName)

      lastName = InputViewModel(
        label = "Last name*",
        hintValue = "Doe",
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentPDPLastName,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.lastName = it }
      )
      viewModel.formItems.add(lastName)

      email = InputViewModel(
        label = "Email*",
        hintValue = "name@email.com",
        isEmail = true,
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentPDPEmail,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.email = it }
      )
      viewModel.formItems.add(email)

      val phone = PhoneNumberViewModel(
        imeDoneEnabled = true,
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentPDPPhone,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.phoneNumber = it }
      )
      viewModel.formItems.add(phone)

      val preapproved = PreApprovalViewModel(
        onToggled = { viewModel.isPreApproved = it }
      )
      viewModel.formItems.add(preapproved)

      // The view model's own validator object goes into the list like any other form item.
      viewModel.formItems.add(viewModel.validator)

      val comments = CommentsViewModel(
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentPDPComments,
        analyticsCategory = eventCategory,
        onTextChanged = {
          viewModel.comments = it
        }
      )
      viewModel.formItems.add(comments)
    } else {
      // Same opening fields as above, but with homeowner analytics events and with imeDoneEnabled
      // set to false on the phone field.
      val eventCategory = AnalyticsTracker.EventCategory.Homeowner

      val __Header__ = HeaderItem()
      viewModel.formItems.add(__Header__)

      val aboutSubHeader = SubHeaderItem("Tell us about yourself")
      viewModel.formItems.add(aboutSubHeader)

      firstName = InputViewModel(
        label = "First name*",
        hintValue = "John",
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentOwnerFirstName,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.firstName = it }
      )
      viewModel.formItems.add(firstName)

      lastName = InputViewModel(
        label = "Last name*",
        hintValue = "Doe",
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentOwnerLastName,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.lastName = it }
      )
      viewModel.formItems.add(lastName)

      email = InputViewModel(
        label = "Email*",
        hintValue = "name@email.com",
        isEmail = true,
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentOwnerEmail,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.email = it }
      )
      viewModel.formItems.add(email)

      val phone = PhoneNumberViewModel(
        imeDoneEnabled = false,
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentOwnerPhone,
        analyticsCategory = eventCategory,
        onTextChanged = { viewModel.phoneNumber = it }
      )
      viewModel.formItems.add(phone)

      val suggestedPrice = SellPriceViewModel(
        isLastField = true,
        onPriceChanged = { viewModel.suggestedPrice = it }
      )
      viewModel.formItems.add(suggestedPrice)

      val comments = CommentsViewModel(
        focusedAnalyticsEvent = AnalyticsTracker.EventName.ClickFindAgentOwnerComments,
        analyticsCategory = eventCategory,
        onTextChanged = {
          viewModel.comments = it
        }
      )
      viewModel.formItems.add(comments)
    }

    val maybeUser = viewModel.loginStatusManager.currentStatus().user
    // With no logged-in user, nothing is prefilled and the form starts empty.
    if (maybeUser != null) {
      // Email is set right away from the login status, before the profile fetch returns.
      email.setText(maybeUser.email)
      // The fetch runs on the io scheduler and observeOnMain delivers the result on the main
      // thread. PreFillConsumer gets the InputViewModels that are already in formItems, and the
      // subscription lives in viewModel.disposables, so it belongs to the view model's lifetime
      // and a new fetch starts each time onCreate runs.
      viewModel.loginSignUpService.fetchCurrentUserDetails(maybeUser.userID, Schedulers.io())
        .observeOnMain()
        .subscribe(
          PreFillConsumer(maybeUser, viewModel, email, firstName, lastName),
          ErrorConsumer
        )
        .disposedBy(viewModel.disposables)
    }

    // Called only after every field has been added, so the adapter gets the finished list in one
    // call.
    adapter.replaceItems(viewModel.formItems)

    binding.cancelLayout.setOnClickListener(CancelClickListener(this))
    binding.submitLayout.setOnClickListener(SubmitClickListener(this))
  }

  /**
   * Only this activity's own disposables are released here; viewModel.disposables is left to the
   * view model.
   */
  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  /**
   * Keys that callers use when putting the two extras read in onCreate.
   */
  companion object {
    const val EXTRAS_FIND_AGENT_CONTEXT = "findAgentContext"
    const val EXTRAS_ADDRESS_ID = "addressId"
  }
}
