/*
 * A full-size FrameLayout wrapping a vertical RecyclerView with PropertyDetailsDecoration. It
 * shows property details and supplies shared-element pairs for transitions. The presenter is
 * assigned from outside. When the view attaches, the presenter's overlay is hidden. When the view
 * detaches, the presenter is cleared together with the view's own disposables.
 */
package com.veldavan.veldavan.propertyDetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PropertyDetailsBinding3 as ViewPropertyDetailsBinding
import app.shared.core.property.PropertyDetailsDecoration
import app.propertydetails.TileOverlayController
import com.veldavan.veldavan.propertyDetails.listingPrice.ListingPriceCardView
import com.veldavan.veldavan.propertyDetails.overview.OverviewView
import io.reactivex.disposables.CompositeDisposable

class PropertyDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Inflated straight into this layout with attachToRoot true, so the RecyclerView is a child of
     * this view.
     */
    val binding = ViewPropertyDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    var presenter: TileOverlayController? = null
    val disposables = CompositeDisposable()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(PropertyDetailsDecoration(context))
    }

    val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * Gathers pairs from RecyclerView children that are an OverviewView or a ListingPriceCardView,
     * then adds the system navigation-bar background when the activity has one. Requires the
     * view's context to be an AppCompatActivity.
     */
    val transitionPairs get() : MutableList<Pair<View, String>> {
        val activity = context as AppCompatActivity
        val list = mutableListOf<Pair<View, String>>()

        val recycler = binding.recyclerView
        for (i in 0..recycler.childCount) {
            val child = binding.recyclerView.getChildAt(i)

            if (child is OverviewView) {
                list.addAll(child.galleryTransitionPairs)
            } else if (child is ListingPriceCardView) {
                list.addAll(child.getTransitionPairs())

            }
        }

        activity.findViewById<View>(android.R.id.navigationBarBackground)?.let {
            list.add(Pair(it, "android:navigation:background"))
        }
        return list
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.hideOverlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the current subscriptions but leaves the container usable, so
        // subscriptions added after a later re-attach still work.
        disposables.clear()

        presenter?.clear()
    }

}
