/*
 * Shows a full-width dialog for editing a home's details, listing one row per detail in a
 * RecyclerView whose adapter maps each item class to a view class. onCreate builds a
 * HomeOwnerEditViewModel keyed by the "homeId" argument. onCreateView wires the list, its
 * dividers, and the header and footer. onViewCreated streams row items into the adapter, and
 * onResume listens for a successful save that shows an alert and closes the dialog. Back presses
 * ask for confirmation while unsaved edits exist, and subscriptions are split between one set
 * cleared on pause and one disposed on destroy.
 */
package app.homeowner.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.rx.observeOnMainObservable
import com.veldavan.veldavan.R
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.databinding2.FragmentHomeOwnerEditDetailsBinding
import app.homeowner.edit.date.DateDetailView
import app.homeowner.edit.date.DateDetailViewModel
import com.veldavan.veldavan.homeOwner.editDetails.footer.HomeOwnerEditDetailsFooterView
import app.loading.state.LoadingItem
import com.veldavan.veldavan.homeOwner.editDetails.header.HomeOwnerEditDetailsHeaderView
import app.item.types.SameTypeItem
import c.a.a.d.b.homeownernumber.HomeOwnerNumberDetailView
import c.a.a.d.b.homeownernumber.HomeOwnerNumberViewModel
import c.a.a.d.b.homeownerpercent.HomeOwnerPercentDetailView
import c.a.a.d.b.homeownerpercent.HomeOwnerPercentViewModel
import c.a.a.d.b.homeownerstring.HomeOwnerStringDetailView
import c.a.a.d.b.homeownerstring.HomeOwnerStringViewModel
import com.veldavan.veldavan.homeOwner.editDetails.renviRexItem.HomeOwnerRenviRexDetailItemView
import app.renvirex.ui.RenviRexItem
import app.lotsize.ui.LotSizeDetailView
import app.lotsize.ui.LotSizeItem
import app.list.DividerItemDecoration
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel
import app.ui.alert.AlertPresenter
import app.rx.disposedBy
import androidx.lifecycle.ViewModelProvider
import app.image.glide.DisplayUtils
import org.koin.core.KoinComponent
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import io.reactivex.disposables.CompositeDisposable

/**
 * Dialog fragment allowing for editing the various details of a home.
 * */
class HomeOwnerEditDetailsFragment : DialogFragment(), KoinComponent {

    /**
     * Stays null when arguments lack "homeId", in which case every viewModel?. call is skipped and
     * the dialog shows an empty list with an unbound header and footer.
     */
    private var viewModel: HomeOwnerEditViewModel? = null
    /**
     * Holds the saveSuccess subscription; clear() in onPause keeps the set reusable, so the new
     * subscription made in each onResume does not pile up alongside old ones.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the list subscription and is disposed in onDestroy, after which it cannot take new
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each delegate pairs an item class with the view class that renders it, so a new kind of
     * detail row needs its own entry here.
     */
    private var adapter = ItemAdapter(
        listOf(
            ClassMatchDelegate(SameTypeItem::class.java, HomeOwnerEditDetailsHeaderView::class.java),
            ClassMatchDelegate(LoadingItem::class.java, HomeOwnerEditDetailsFooterView::class.java),
            ClassMatchDelegate(HomeOwnerNumberViewModel::class.java, HomeOwnerNumberDetailView::class.java),
            ClassMatchDelegate(HomeOwnerPercentViewModel::class.java, HomeOwnerPercentDetailView::class.java),
            ClassMatchDelegate(HomeOwnerStringViewModel::class.java, HomeOwnerStringDetailView::class.java),
            ClassMatchDelegate(DateDetailViewModel::class.java, DateDetailView::class.java),
            ClassMatchDelegate(RenviRexItem::class.java, HomeOwnerRenviRexDetailItemView::class.java),
            ClassMatchDelegate(LotSizeItem::class.java, LotSizeDetailView::class.java)
        )
    )

    /**
     * Resolves Koin from the global context handler.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    private var binding: FragmentHomeOwnerEditDetailsBinding? = null

    override fun onResume() {
        super.onResume()
        // Only acts when a context is still attached; dismissAllowingStateLoss lets the dialog
        // close even after its state has been saved.
        viewModel?.saveSuccess?.subscribe {
            context?.let { context ->
                AlertPresenter.show(context, "Successfully updated home details")
                dismissAllowingStateLoss()
            }
        }?.disposedBy(viewDisposables)
    }

    override fun onStart() {
        super.onStart()
        // The size, background and input mode are set in onStart, once the dialog's window exists;
        // the width fills the screen and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialog?.window?.attributes?.let {
            // ANDing with the inverse clears only the fullscreen bit and leaves the other window
            // flags as they were.
            it.flags = it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                var handled = false
                viewModel?.let {
                    // The prompt appears only while there are unsaved edits and the discard has
                    // not yet been confirmed; once "Continue" sets discardConfirmed, the dialog is
                    // dismissed.
                    if (it.editsMade && !it.discardConfirmed) {
                        DialogViewModel(
                            title = "Discard changes",
                            message = "If you leave now, your changes won\u2019t be saved. Are you sure you\u2019d like to continue?",
                            firstLabel = "Continue",
                            firstAction = {
                                viewModel?.discardConfirmed = true
                                dismissAllowingStateLoss()
                            }
                        ).apply {
                            // Inside apply the receiver is the DialogViewModel, so the fragment's
                            // context needs the qualified this.
                            this@HomeOwnerEditDetailsFragment.context?.let { context ->
                                DialogView.show(context, this)
                            }
                        }
                        // The press counts as handled even when no context was available to show
                        // the prompt, so the dialog stays open.
                        handled = true
                    }
                }
                if (!handled) {
                    super.onBackPressed()
                }
            }
        }
        // Android requires window features to be requested before content is set on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel?.run {
            // Items arrive on the main thread because the adapter may only be updated there.
            viewModels.observeOnMainObservable().subscribe {
                adapter.updateItems(it)
            }.disposedBy(disposables)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("homeId")?.let { homeId ->
                viewModel = ViewModelProvider(
                    this,
                    HomeOwnerEditViewModel.ViewModelFactory(homeId)
                ).get(
                    HomeOwnerEditViewModel::class.java
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeOwnerEditDetailsBinding.inflate(inflater, container, false)?.apply {
            recyclerView?.layoutManager = LinearLayoutManager(context)
        }

        binding?.recyclerView?.adapter = adapter

        // Dividers use a 24dp inset converted to pixels, and the predicate limits them to the
        // string, percent, number, RenviRex and lot size rows, so header, footer and date rows get
        // none.
        context?.let {
            val dividerDrawable =
                it.resources.getDrawable(R.drawable.light_divider, null)
            binding?.recyclerView?.addItemDecoration(
                DividerItemDecoration(
                    dividerDrawable,
                    DisplayUtils.dpToPx(24f, it),
                    { view ->
                        view is HomeOwnerStringDetailView || view is HomeOwnerPercentDetailView || view is HomeOwnerNumberDetailView
                                || view is HomeOwnerRenviRexDetailItemView || view is LotSizeDetailView
                    })
            )
        }

        // The header follows the edit state and the footer follows the view state.
        viewModel?.let {
            binding?.headerView?.bind(it.editStateHolder)
            binding?.footerView?.bind(it.viewState)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
    }

}
