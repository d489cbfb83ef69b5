/*
 * Shows a preview of a search result: three text labels bound to view model streams, and a list of
 * property details built by MelbevioPreviewAdapter. The view model comes from the parent
 * SearchMapFragment when there is one, so both fragments share it. Each previewState emission
 * rebuilds the list from scratch, empties the per-address presenter cache and resizes the
 * status-bar spacer. Every subscription goes into one CompositeDisposable, which is cleared in
 * onDestroyView.
 */
package com.veldavan.veldavan.search.melbevioPreview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.addDividerLine
import app.ui.util.bindTo
import app.ui.util.statusBarHeight
import app.map.SearchMapFragment
import app.melbevio.preview.adapter.LogInFunction
import app.melbevio.preview.adapter.MelbevioPreviewViewState
import app.melbevio.preview.adapter.MelbeVioViewModel
import app.melbevio.preview.adapter.MelbevioPreviewAdapter
import app.melbevio.preview.adapter.OpenPropertyDetailsFunction
import app.melbevio.preview.adapter.PropertyDetailsPresenter
import app.rx.observeOnMain
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.disposables.CompositeDisposable
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import androidx.lifecycle.ViewModelProvider

class MelbevioPreviewFragment : Fragment() {

    lateinit var viewModel: MelbeVioViewModel
    private val disposables = CompositeDisposable()
    /**
     * Caches one presenter per address id so rebinding a row reuses it; the cache is emptied on
     * each previewState emission.
     */
    private var propertyPresenters: MutableMap<Long, PropertyDetailsPresenter> = mutableMapOf()

    companion object
    /**
     * Passed to addDividerLine; it sets the divider colour resource and returns the same builder.
     */
    object DividerColorInitializer : Function1<HorizontalDividerItemDecoration.Builder, HorizontalDividerItemDecoration.Builder> {
        override fun invoke(b: HorizontalDividerItemDecoration.Builder): HorizontalDividerItemDecoration.Builder {
            b.colorResId(R.color.home_divider_color)
            return b
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_melbevio_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping the view model to the parent SearchMapFragment shares its instance; without such
        // a parent the fragment scopes the view model to itself.
        viewModel = ViewModelProvider(this.parentFragment as? SearchMapFragment ?: this).get(MelbeVioViewModel::class.java)

        disposables.addAll(
            requireView().findViewById<TextView>(R.id.buildingTypeLabel).bindTo(viewModel.titleLabel),
            requireView().findViewById<TextView>(R.id.addressLineOneLabel).bindTo(viewModel.streetLabel),
            requireView().findViewById<TextView>(R.id.addressLineTwoLabel).bindTo(viewModel.subtitleLabel) {
                // An empty subtitle hides the second address line as INVISIBLE, which keeps its
                // space, and then the spacer height is recomputed.
                this.view?.findViewById<TextView>(R.id.addressLineTwoLabel)?.apply {
                    visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                    this@MelbevioPreviewFragment.updateStatusBarHeight(view)
                }
            }
        )

        // The first lambda supplies the current state and falls back to
        // MelbevioPreviewViewState(null) before any value arrives; the second returns the cached
        // presenter for a detail's address id or creates and caches one.
        val previewAdapter = MelbevioPreviewAdapter({
            return@MelbevioPreviewAdapter viewModel.previewState.value ?: MelbevioPreviewViewState(null)
        }, { detail ->
                return@MelbevioPreviewAdapter propertyPresenters.get(detail.address.id) ?: PropertyDetailsPresenter(detail, LogInFunction(this), OpenPropertyDetailsFunction(this, detail), view.context).also { propertyPresenters.put(detail.address.id, it) }

            })

        // The adapter is set to null and then back to force the RecyclerView to drop its current
        // rows. With the new layout manager and the cleared pool, old view holders are not reused
        // for the new state.
        val disposable = viewModel.previewState.observeOnMain().subscribe {
            this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                adapter = null
                adapter = previewAdapter
                layoutManager = LinearLayoutManager(view.context)
                recycledViewPool.clear()
            }
            // Emptying the cache means the details in the new state get fresh presenters instead
            // of ones built for earlier details.
            propertyPresenters.clear()
            updateStatusBarHeight(view)
        }
        disposables.add(disposable)

        // The divider decoration is added only in this one-time setup, so repeated emissions do
        // not stack decorations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = previewAdapter
            addDividerLine(DividerColorInitializer)
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the CompositeDisposable usable if the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    fun logIn() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        // REORDER_TO_FRONT brings an existing LoginActivity instance forward instead of stacking a
        // new one; it is sent with loginState 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("loginState", 0)
        startActivity(intent)
    }

    private fun updateStatusBarHeight(view: View) {
        // Does nothing when the layout has no spacer; otherwise it sets the spacer's height to the
        // status bar height and its width to the given view's width.
        if (this.view?.findViewById<FrameLayout>(R.id.spacerView) != null) {
            val statusBarHeight = view.statusBarHeight
            val dynamicLayout = requireView().findViewById<FrameLayout>(R.id.spacerView)
            dynamicLayout.layoutParams = LinearLayout.LayoutParams(view.width, statusBarHeight)
        }
    }
}
