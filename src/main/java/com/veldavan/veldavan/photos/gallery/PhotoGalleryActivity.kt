/*
 * Shows a list of photo URLs as a horizontally swiping gallery, with a strip of small thumbnails
 * below it in portrait. The caller builds the launch Intent through getIntent, and onCreate reads
 * those extras back into GalleryViewModel, which holds the selected index and both adapters across
 * activity re-creation. Swipes on the main list go into the view model, and its
 * selectedIndexObservable then scrolls the thumbnail strip to match. On back, the real photo index
 * goes back to the caller with result code 10001, and onActivityReenter or onActivityResult read
 * the same code and extra when the photo screen returns to this one.
 */
package com.veldavan.veldavan.photos.gallery

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListScreenBinding
import app.image.glide.DisplayUtils
import app.image.glide.SharedElementTransitionCallback
import app.decoration.SpacingDecoration
import app.gallery.BindingObserver
import app.gallery.GalleryViewModel
import app.gallery.IndexProvider
import app.gallery.ScrollObserver
import app.gallery.item.GalleryPhotoItem
import app.list.ScrollPositionObserver
import app.ui.transition.SlideTransition
import app.ui.util.onPreRender
import io.reactivex.rxkotlin.addTo
import com.veldavan.veldavan.R
import com.veldavan.veldavan.photos.photo.GalleryPhotoView
import io.reactivex.disposables.CompositeDisposable

class PhotoGalleryActivity : AppCompatActivity() {

    lateinit var binding: ListScreenBinding
    lateinit var viewModel: GalleryViewModel

    private val disposables = CompositeDisposable()

    companion object {
        // Copies urls into an ArrayList because putStringArrayListExtra takes that type. The extra
        // keys here must match the ones onCreate reads.
        fun getIntent(
            context: Context?,
            urls: List<String>,
            mlsAttributionUrl: String?,
            selectedIndex: Int = 0,
            returnOnOrientationChange: Boolean = false
        ): Intent {

            return Intent(context, PhotoGalleryActivity::class.java).apply {
                val urlList = ArrayList(urls)

                putStringArrayListExtra("urlStrings", urlList)
                putExtra("mlsAttributionUrl", mlsAttributionUrl)
                putExtra("selectedIndex", selectedIndex)
                putExtra("returnOnOrientationChange", returnOnOrientationChange)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_gallery)
        viewModel = ViewModelProviders.of(this).get(GalleryViewModel::class.java)
        binding.setViewModel(viewModel)

        // Read before setup is called. When it is true, the postponed shared-element entry at the
        // end of onCreate is skipped.
        val openedWithOrientationChange = viewModel.initialized

        // With no extras, setup is not called and the view model keeps whatever it already holds.
        // A missing URL list becomes an empty list.
        intent.extras?.let { extras ->
            viewModel.setup(
                urlStrings = extras.getStringArrayList("urlStrings") ?: arrayListOf(),
                mlsAttributionUrl = extras.getString("mlsAttributionUrl"),
                initialIndex = extras.getInt("selectedIndex", 0),
                returnOnOrientationChange = extras.getBoolean("returnOnOrientationChange", false)
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Runs after setup, so the list opens at the index from the extras rather than at position
        // 0.
        binding.recyclerView.scrollToPosition(viewModel.selectedIndex)

        ScrollPositionObserver(positionListener = { onPositionChanged(it) }).apply {
            attachToRecyclerView(binding.recyclerView)
        }

        binding.miniGalleryRecyclerView.apply {
            val iconWidth = context.resources.getDimension(R.dimen.mini_photo_gallery_size_with_padding_offset).toInt()
            layoutManager = CenterLayoutManager(this@PhotoGalleryActivity, RecyclerView.HORIZONTAL, false, iconWidth)
            // Puts 4 dp of spacing between thumbnails, converted to pixels for this screen's
            // density.
            addItemDecoration(SpacingDecoration(DisplayUtils.dpToPx(4f, this@PhotoGalleryActivity.findViewById<RecyclerView>(R.id.recyclerView).context)))
            adapter = viewModel.miniAdapter
            scrollToPosition(viewModel.selectedIndex)
        }

        // Each new selected index scrolls the thumbnail strip. The subscription is added to
        // disposables so onDestroy can clear it.
        val disposable = viewModel.selectedIndexObservable
            .subscribe(ScrollObserver(binding.miniGalleryRecyclerView, this))

        disposable.addTo(disposables)

        val miniGallerySelectionDisposable = viewModel.miniGallerySelectedObservable
            .subscribe(BindingObserver(this))

        miniGallerySelectionDisposable.addTo(disposables)

        val enterTransition = SlideTransition(400, 2f)
        val returnTransition = SlideTransition(400, 2f)

        window.sharedElementEnterTransition = enterTransition
        window.sharedElementExitTransition = returnTransition
        window.sharedElementReturnTransition = returnTransition

        val indexProvider = IndexProvider(this)
        val callback = SharedElementTransitionCallback(this, indexProvider)

        ActivityCompat.setEnterSharedElementCallback(this, callback)

        // Applies the colours and the thumbnail strip for the current orientation. Later
        // orientation changes come through onConfigurationChanged instead.
        applyOrientation(resources.configuration.orientation)

        if (!openedWithOrientationChange) {
            // Holds the shared-element entry until the main list is about to draw, so the
            // transition animates into a laid-out photo. Orientation is then left free to follow
            // the device.
            postponeEnterTransition()

            binding.recyclerView.onPreRender {
                startPostponedEnterTransition()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Called for each position reported by ScrollPositionObserver. Every child that is a
     * GalleryPhotoView animates back to scale 1, so a photo zoomed earlier is not left zoomed.
     */
    internal fun onPositionChanged(position: Int) {
        viewModel.selectIndex(position)

        // Reset the zoom of the photos that are currently laid out
        for (i in 0 until binding.recyclerView.childCount) {
            (binding.recyclerView.getChildAt(i) as? GalleryPhotoView)?.binding?.photoView?.attacher?.setScale(1f, true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        applyOrientation(newConfig.orientation)
    }

    /**
     * Values other than landscape or portrait change nothing. In portrait the index text gets a
     * bottom margin equal to the thumbnail size, so it sits above the visible strip, and the strip
     * scrolls back to the selection. In landscape the strip is hidden and the margin is reset to
     * zero.
     */
    private fun applyOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.miniGalleryRecyclerView.visibility = View.GONE
            binding.frameLayout.setBackgroundColor(resources.getColor(R.color.photo_gallery_landscape_background))
            binding.indexTextView.setTextColor(resources.getColor(R.color.photo_gallery_landscape_text))
            notifyPhotoItems()
            DisplayUtils.setMargins(binding.indexTextView, 0, 0, 0, 0)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.miniGalleryRecyclerView.visibility = View.VISIBLE
            binding.miniGalleryRecyclerView.scrollToPosition(viewModel.selectedIndex)
            binding.frameLayout.setBackgroundColor(resources.getColor(R.color.default_background))
            binding.indexTextView.setTextColor(resources.getColor(R.color.default_gray))
            notifyPhotoItems()
            DisplayUtils.setMargins(
                binding.indexTextView, 0, 0, 0,
                resources.getDimension(R.dimen.mini_photo_gallery_size).toInt()
            )
        }
    }

    /**
     * Emits on the orientationChangeSubject of each GalleryPhotoItem in the main adapter. Other
     * item types are skipped, and nothing happens when items is null.
     */
    private fun notifyPhotoItems() {
        viewModel.mainAdapter.items?.forEach {
            if (it is GalleryPhotoItem) { it.orientationChangeSubject.onNext(Unit) }
        }
    }

    /**
     * Postpones the return transition, restores the selection, then starts the transition on a
     * later main-thread pass, so the scroll can lay out before the animation runs.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        ActivityCompat.postponeEnterTransition(this)

        restoreSelectedIndex(resultCode, data)

        Handler().post({
            ActivityCompat.startPostponedEnterTransition(this)
        })

        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs only when the other screen reports a cancelled transition. In that case
        // onActivityReenter is not relied on to restore the index.
        if (data?.getBooleanExtra("transitionCanceled", false) == true) {
            restoreSelectedIndex(resultCode, data)
        }
    }

    /**
     * The returned index is a real photo index. Adding the adapter's middle position maps it back
     * to a list position, for example middle 5000 plus returned 3 gives position 5003. This is the
     * reverse of toRealPosition in onBackPressed.
     */
    private fun restoreSelectedIndex(resultCode: Int, data: Intent?) {
        if (resultCode == 10001 && data != null) {
            data.extras?.getInt("selectedIndex")?.let {
                val photoIndex = viewModel.mainAdapter.getMiddlePosition() + it
                binding.recyclerView.scrollToPosition(photoIndex)
                viewModel.selectIndex(photoIndex)
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            // Converts the list position back to a real photo index before returning it.
            putExtra("selectedIndex", viewModel.mainAdapter.toRealPosition(viewModel.selectedIndex))
        }

        setResult(10001, intent)

        // In landscape both shared-element transitions are cleared and the activity finishes
        // directly, with transitionCanceled set to true. In portrait the normal back handling runs
        // the return transition.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Disable transitions
            window.sharedElementReenterTransition = null
            window.sharedElementReturnTransition = null

            intent.putExtra("transitionCanceled", true)
            finish()
        } else {
            intent.putExtra("transitionCanceled", false)
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both view-model subscriptions so they no longer act on this activity's views.
        disposables.clear()
    }
}
