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
import app.util.newPairChecked
import core.rx.disposedBy
import core.rx.observeOnMain
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import app.rx.Schedulers

@Suppress("LocalVariableName")
class FindAgentActivity : AppCompatActivity() {

  private val disposables = CompositeDisposable()
  private val adapter = ItemAdapter(
    listOf(
      newPairChecked(CommentsViewModel::class.java, CommentsView::class.java),
      newPairChecked(HeaderItem::class.java, HeaderView::class.java),
      newPairChecked(InputViewModel::class.java, InputView::class.java),
      newPairChecked(PreApprovalViewModel::class.java, PreApprovedView::class.java),
      newPairChecked(SavedHomesViewModel::class.java, SavedHomesView::class.java),
      newPairChecked(SubHeaderItem::class.java, SubHeaderView::class.java),
      newPairChecked(FooterItem::class.java, FooterView::class.java),
      newPairChecked(PhoneNumberViewModel::class.java, PhoneNumberView::class.java),
      newPairChecked(SellPriceViewModel::class.java, SellPriceView::class.java)
    )
  )
  private lateinit var binding: SubmitFormBinding
  private lateinit var viewModel: FindAgentViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_find_agent)

    val findAgentContext = intent.extras?.getInt(EXTRAS_FIND_AGENT_CONTEXT) ?: 0
    val addressId = intent.extras?.getLong(EXTRAS_ADDRESS_ID) ?: -1

    val viewModelFactory = FindAgentViewModel.ViewModelFactory(findAgentContext, addressId)
    viewModel = ViewModelProvider(this, viewModelFactory).get(FindAgentViewModel::class.java)
    binding.viewModel = viewModel
    binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = adapter

    viewModel.formItems.clear()

    val firstName: InputViewModel
    val lastName: InputViewModel
    val email: InputViewModel
    if (viewModel.entryPoint == 0) {
      val eventCategory = AnalyticsTracker.EventCategory.PropertyDetails

      val __Header__ = HeaderItem()
      viewModel.formItems.add(__Header__)

      val aboutSubHeader = SubHeaderItem("Tell us about yourself")
      viewModel.formItems.add(aboutSubHeader)

      firstName = InputViewModel(
        hint = "First name*",
        placeholderText = "John",
        eventName = AnalyticsTracker.EventName.ClickFindAgentPDPFirstName,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formFirstName = it }
      )
      viewModel.formItems.add(firstName)

      lastName = InputViewModel(
        hint = "Last name*",
        placeholderText = "Doe",
        eventName = AnalyticsTracker.EventName.ClickFindAgentPDPLastName,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formLastName = it }
      )
      viewModel.formItems.add(lastName)

      email = InputViewModel(
        hint = "Email*",
        placeholderText = "name@email.com",
        emailMode = true,
        eventName = AnalyticsTracker.EventName.ClickFindAgentPDPEmail,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formEmail = it }
      )
      viewModel.formItems.add(email)

      val phone = PhoneNumberViewModel(
        requiredField = true,
        eventName = AnalyticsTracker.EventName.ClickFindAgentPDPPhone,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formPhone = it }
      )
      viewModel.formItems.add(phone)

      val preapproved = PreApprovalViewModel(
        valueChanged = {
          viewModel.mPreApproved = it == PreApprovalViewModel.PreApprovedState.Yes
        }
      )
      viewModel.formItems.add(preapproved)

      viewModel.formItems.add(viewModel.validator)

      val comments = CommentsViewModel(
        eventName = AnalyticsTracker.EventName.ClickFindAgentPDPComments,
        eventCategory = eventCategory,
        valueChanged = {
          viewModel.formComments = it
        }
      )
      viewModel.formItems.add(comments)
    } else {
      val eventCategory = AnalyticsTracker.EventCategory.Homeowner

      val __Header__ = HeaderItem()
      viewModel.formItems.add(__Header__)

      val aboutSubHeader = SubHeaderItem("Tell us about yourself")
      viewModel.formItems.add(aboutSubHeader)

      firstName = InputViewModel(
        hint = "First name*",
        placeholderText = "John",
        eventName = AnalyticsTracker.EventName.ClickFindAgentOwnerFirstName,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formFirstName = it }
      )
      viewModel.formItems.add(firstName)

      lastName = InputViewModel(
        hint = "Last name*",
        placeholderText = "Doe",
        eventName = AnalyticsTracker.EventName.ClickFindAgentOwnerLastName,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formLastName = it }
      )
      viewModel.formItems.add(lastName)

      email = InputViewModel(
        hint = "Email*",
        placeholderText = "name@email.com",
        emailMode = true,
        eventName = AnalyticsTracker.EventName.ClickFindAgentOwnerEmail,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formEmail = it }
      )
      viewModel.formItems.add(email)

      val phone = PhoneNumberViewModel(
        requiredField = false,
        eventName = AnalyticsTracker.EventName.ClickFindAgentOwnerPhone,
        eventCategory = eventCategory,
        valueChanged = { viewModel.formPhone = it }
      )
      viewModel.formItems.add(phone)

      val suggestedPrice = SellPriceViewModel(
        requiredField = true,
        valueChanged = { viewModel.formSuggestedPrice = it }
      )
      viewModel.formItems.add(suggestedPrice)

      val comments = CommentsViewModel(
        eventName = AnalyticsTracker.EventName.ClickFindAgentOwnerComments,
        eventCategory = eventCategory,
        valueChanged = {
          viewModel.formComments = it
        }
      )
      viewModel.formItems.add(comments)
    }

    val maybeUser = viewModel.loginStatusManager.currentStatus().user
    if (maybeUser != null) {
      email.setText(maybeUser.email)
      viewModel.loginSignUpService.fetchCurrentUserDetails(maybeUser.userID, Schedulers.io())
        .observeOnMain()
        .subscribe(
          PreFillConsumer(maybeUser, viewModel, email, firstName, lastName),
          ErrorConsumer.instance
        )
        .disposedBy(viewModel.disposables)
    }

    adapter.replaceItems(viewModel.formItems)

    binding.cancelLayout.setOnClickListener(CancelClickListener(this))
    binding.submitLayout.setOnClickListener(SubmitClickListener(this))
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  companion object {
    const val EXTRAS_FIND_AGENT_CONTEXT = "findAgentContext"
    const val EXTRAS_ADDRESS_ID = "addressId"
  }
}
