/*
 * Shows a number as a horizontal row of items from a NumberListViewModel. Text size, color and
 * font come from XML attributes and are passed to both item delegates. The constructor measures
 * one NumberTextView and fixes both this view's height and the list's height to it. onBind
 * subscribes to the model's item lists and hands each update to a ListUpdateConsumer built on this
 * view. That subscription is cleared on rebinding and, when the context is a LifecycleOwner, on
 * ON_DESTROY.
 */
package com.veldavan.veldavan.common.views.animatedNumberView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.databinding2.AnimatedNumberBinding
import app.rx.disposedBy
import app.ui.BindingFrameLayout
import app.ui.number.ListUpdateConsumer
import app.ui.number.NumberListViewModel
import app.ui.number.NumberTextView
import app.ui.number.ScrollerDelegate
import app.ui.number.TextDisplayDelegate
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AnimatedNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingFrameLayout<AnimatedNumberBinding, NumberListViewModel>(context, attrs, defStyleAttr), LifecycleObserver {

    override val binding: AnimatedNumberBinding =
        AnimatedNumberBinding.inflate(LayoutInflater.from(context), this, true)
    private val disposables = CompositeDisposable()
    val adapter: ItemAdapter

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // Orientation 0 is horizontal, so list items are laid out side by side.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, 0, false)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AnimatedNumberView)
        // index 0: text size, 1: text color, 2: font
        val textSize = styledAttributes.getDimensionPixelSize(0, 100).toFloat()
        // Converts the pixel size to sp for the delegates; for example, the 100 px default at a
        // scaledDensity of 2.0 gives 50.
        val scaledTextSize = textSize / resources.displayMetrics.scaledDensity
        val textColor = styledAttributes.getColor(1, -16777216)
        // A resource id of 0 means no font attribute was set; that case, or a null from getFont,
        // falls back to Typeface.DEFAULT.
        val fontTypeface = styledAttributes.getResourceId(2, 0).takeIf { it != 0 }?.let { ResourcesCompat.getFont(context, it) } ?: Typeface.DEFAULT
        adapter = ItemAdapter(
            listOf(
                ScrollerDelegate(scaledTextSize, textColor, fontTypeface),
                TextDisplayDelegate(scaledTextSize, textColor, fontTypeface)
            )
        )
        val tallestViewHeight = NumberTextView(context, scaledTextSize, textColor, fontTypeface).getTextViewHeight()
        // Layout params may still be null while the constructor runs, so defaults are generated
        // before the height is set.
        val layoutParams = getLayoutParams() ?: generateDefaultLayoutParams()
        layoutParams.height = tallestViewHeight
        setLayoutParams(layoutParams)
        val layoutParams2 = binding.recyclerView.layoutParams
        layoutParams2.height = tallestViewHeight
        binding.recyclerView.layoutParams = layoutParams2
        binding.recyclerView.adapter = adapter
        styledAttributes.recycle()
    }

    override fun onBind(viewModel: NumberListViewModel) {
        // Using clear rather than dispose keeps the composite usable, so a rebind drops the old
        // model's subscription and can still add the new one.
        disposables.clear()
        // An error from the stream is logged and ends the subscription.
        val disposable = viewModel.viewModels.subscribe(ListUpdateConsumer<List<ListItem>>(this), Timber::e)
        disposable.disposedBy(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }

    // Children never receive touches; the view only displays the number.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
