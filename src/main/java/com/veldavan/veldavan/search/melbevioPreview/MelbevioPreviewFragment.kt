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
import app.client.android.core.util.addDividerLine
import app.client.android.core.util.bindTo
import app.client.android.core.util.getStatusBarHeight
import app.map.SearchMapFragment
import app.melbevio.preview.adapter.LogInFunction
import app.melbevio.preview.adapter.MelbeVioPreviewState
import app.melbevio.preview.adapter.MelbeVioViewModel
import app.melbevio.preview.adapter.MelbevioPreviewAdapter
import app.melbevio.preview.adapter.OpenPropertyDetailsFunction
import app.melbevio.preview.adapter.PropertyDetailsPresenter
import app.client.common.util.rx.observeOnMain
import c.j.a.a
import c.j.a.e
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import r0.p.y

class MelbevioPreviewFragment : Fragment() {

    lateinit var viewModel: MelbeVioViewModel
    private val disposables = s0.a.c0.b()
    private var propertyPresenters: MutableMap<Long, PropertyDetailsPresenter> = mutableMapOf()

    companion object
    object DividerColorInitializer : Function1<e.a, a.b> {
        override fun invoke(b: e.a): a.b {
            b.a(R.color.home_divider_color)
            return b
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_melbevio_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = y(this.parentFragment as? SearchMapFragment ?: this).a(MelbeVioViewModel::class.java)

        disposables.d(
            requireView().findViewById<TextView>(R.id.buildingTypeLabel).bindTo(viewModel.titleLabel),
            requireView().findViewById<TextView>(R.id.addressLineOneLabel).bindTo(viewModel.streetLabel),
            requireView().findViewById<TextView>(R.id.addressLineTwoLabel).bindTo(viewModel.subtitleLabel) {
                this.view?.findViewById<TextView>(R.id.addressLineTwoLabel)?.apply {
                    visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                    this@MelbevioPreviewFragment.updateStatusBarHeight(view)
                }
            }
        )

        val previewAdapter = MelbevioPreviewAdapter({
            return@MelbevioPreviewAdapter viewModel.previewState.e() ?: MelbeVioPreviewState(null)
        }, { detail ->
                return@MelbevioPreviewAdapter propertyPresenters.get(detail.address.id) ?: PropertyDetailsPresenter(detail, LogInFunction(this), OpenPropertyDetailsFunction(this, detail), view.context).also { propertyPresenters.put(detail.address.id, it) }

            })

        val disposable = viewModel.previewState.observeOnMain().subscribe {
            this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                adapter = null
                adapter = previewAdapter
                layoutManager = LinearLayoutManager(view.context)
                recycledViewPool.clear()
            }
            previewAdapter.pool.clear()
            updateStatusBarHeight(view)
        }
        c.e.a.a.d.o.s.Y(disposable, disposables)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = previewAdapter
            addDividerLine(this, DividerColorInitializer)
        }
    }

    fun logIn() {
        val intent = Intent(this.R(), LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("loginState", 0)
        startActivity(intent)
    }

    private fun updateStatusBarHeight(view: View) {
        if (this.view?.findViewById<FrameLayout>(R.id.spacerView) != null) {
            val statusBarHeight = view.getStatusBarHeight()
            val dynamicLayout = requireView().findViewById<FrameLayout>(R.id.spacerView)
            dynamicLayout.layoutParams = LinearLayout.LayoutParams(view.width, statusBarHeight)
        }
    }
}
