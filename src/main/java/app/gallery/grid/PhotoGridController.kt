/*
 * Runs the photo grid inside a property-details fragment. onCreate loads the property and its
 * images, hands them to the PhotoGallery view model, wires the RecyclerView with a grid layout
 * manager and a spacing decoration, and sets the activity's shared-element transitions. A photo
 * tap opens PhotoGalleryActivity with a scene transition from buildTransitionPairs, and a
 * returning result scrolls the grid to the index the gallery reports. All Rx subscriptions go into
 * one CompositeDisposable that onDestroy clears.
 */
package app.gallery.grid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.PropertyDetailsContainerBinding
import app.fragment.FragmentDelegate
import app.image.glide.SharedElementTransitionCallback
import app.image.glide.DisplayUtils
import app.propertydetails.PropertyDetailsFragment2
import app.ui.transition.SlideTransition
import app.ui.util.ImageSize
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PhotoGridController(val fragment: PropertyDetailsFragment2, private val binding: PropertyDetailsContainerBinding) : FragmentDelegate, KoinComponent {

    /**
     * Null until onCreate runs; GridSharedElementCallback and PostponeTransitionRunnable read it
     * through the controller and fall back when it is null.
     */
    var photoGridViewModel: PhotoGallery? = null
    var layoutManager: GridLayoutManager? = null
    /**
     * Its spanCount is kept equal to the layout manager's, so item offsets are computed for the
     * same column count.
     */
    private var decoration: GridSpacingDecoration? = null

    private val propertyRepository: CachedPropertyRepository by inject()

    private val compositeDisposable = CompositeDisposable()

    private val staticMapImageService: StaticMapImageService by inject()

    private val onTransitionReadySubject = PublishSubject.create<Unit>()
    /**
     * Emits the first Unit pushed by the load in onCreate. The subject does not replay, so a
     * subscriber added after that push waits for a later one.
     */
    val transitionReady: Single<Unit> = onTransitionReadySubject.hide().take(1).single(Unit)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    override fun onAttach(context: Context) {
    }

    override fun onCreate() {
        // Scoped to the fragment, so the same instance is returned across configuration changes.
        val viewModel = ViewModelProviders.of(fragment).get(PhotoGallery::class.java)
        photoGridViewModel = viewModel
        binding.propertyDetails = viewModel
        val arguments = fragment.arguments

        arguments?.apply {
            val addressId = getLong("addressId")
            val selectedIndex = getInt("selectedIndex", 0)
            // A value of -1 marks "no transition position" and becomes null.
            val transitionPosition = getInt("transitionPosition", -1).takeIf { it != -1 }

            // Looks up the property, requests its images, and pairs both through
            // PropertyPhotosMapper, delivering the result on the main thread.
            propertyRepository
                    .findById(addressId)
                    .flatMap { property ->
                        staticMapImageService.getPropertyImages(property.address, property.mls?.regulations?.attributionLogoUrlIfAllowed, property.bestPhotos).map(
                                PropertyPhotosMapper(property)
                        )
                    }
                    .observeOnMainSingle()
                    .subscribe({ pair ->
                        viewModel.setup(pair.second ?: emptyList(), pair.first?.mls?.regulations?.attributionLogoUrlIfAllowed, selectedIndex, transitionPosition, pair.first?.address?.slug)
                        binding.gridRecyclerView.scrollToPosition(selectedIndex)
                        // Readiness is signalled on success and on error alike, so anything
                        // waiting on transitionReady is released either way.
                        onTransitionReadySubject.onNext(Unit)
                    }, {
                        Timber.e(it)
                        onTransitionReadySubject.onNext(Unit)
                    })
                    .disposedBy(compositeDisposable)
        }

        fragment.context?.apply {
            // Starts with one column. With includeEdge false and span 1, every item gets zero left
            // and right offsets and a top offset only from position 1 on.
            layoutManager = GridLayoutManager(this, 1)
            decoration = GridSpacingDecoration(DisplayUtils.dpToPx(4f, this), 1, false).apply {
                // Inside this apply the receiver is the decoration, so addItemDecoration below
                // adds that decoration.
                binding.gridRecyclerView.layoutManager = layoutManager
                binding.gridRecyclerView.adapter = photoGridViewModel?.adapter
                binding.gridRecyclerView.addItemDecoration(this)
            }
        }

        (fragment.requireActivity() as AppCompatActivity).apply {
            val enterTransition = SlideTransition(enterExitTransitionDuration, 2f)
            val exitTransition = SlideTransition(enterExitTransitionDuration, 2f)

            window.sharedElementEnterTransition = enterTransition
            window.sharedElementExitTransition = exitTransition
            // Returning to this screen reuses the exit slide, and both slides last
            // enterExitTransitionDuration, 400 ms.
            window.sharedElementReturnTransition = exitTransition
        }

        // The lambda reads selectedPosition when the callback runs, so it picks up positions
        // changed later by handleGalleryResult.
        ActivityCompat.setEnterSharedElementCallback(fragment.requireActivity() as AppCompatActivity, SharedElementTransitionCallback(fragment.requireActivity() as AppCompatActivity, { photoGridViewModel?.selectedPosition ?: 0 }))

        viewModel.photoSelected.subscribe { index ->
            // only one gallery may be opened until the screen resumes again
            if (photoGridViewModel?.photoSelectable != false) {
                photoGridViewModel?.photoSelectable = false

                val intent = PhotoGalleryActivity.getIntent(fragment.context, photoGridViewModel?.photos?.map { it.imageUrl } ?: emptyList(), photoGridViewModel?.galleryId, index, false)
                val transitionPairs = buildTransitionPairs(index)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), *transitionPairs.toTypedArray())
                // Request code 10001 is the one handleGalleryResult checks.
                fragment.startActivityForResult(intent, 10001, options.toBundle())
            }

        }.disposedBy(compositeDisposable)

        binding.contentFrame.setOnClickListener {
            // Once a toggle has run, isCompact is true, so later taps return here while it stays
            // true.
            if (photoGridViewModel?.isCompact == true) return@setOnClickListener
            layoutManager?.apply {
                // One column switches to a 3-column grid, and any other count switches back to a
                // single vertical column.
                val columns = when (spanCount) {
                    1 -> {
                        photoGridViewModel?.layoutMode = PhotoGallery.LayoutMode.Grid
                        3
                    }

                    else -> {
                        photoGridViewModel?.layoutMode = PhotoGallery.LayoutMode.Vertical
                        1
                    }
                }

                spanCount = columns
                // Example with 12 px spacing and 3 columns: left/right offsets are 0/8, 4/4 and
                // 8/0 for columns 0, 1 and 2.
                decoration?.spanCount = columns
                if (columns == 1) {
                    photoGridViewModel?.setImageSize(ImageSize.fromScreen())
                } else {
                    val screenWidth = DisplayUtils.getScreenWidth()
                    // Width is capped at 1080 before splitting into thirds. A 1440 px screen gives
                    // 360 and a 720 px screen gives 240. The first ImageSize argument is that
                    // value scaled by ASPECT_RATIO, the second is the value itself.
                    val gridWidth = (if (screenWidth > 1080) 1080 else screenWidth) / 3
                    photoGridViewModel?.setImageSize(ImageSize((gridWidth * ImageSize.ASPECT_RATIO).toInt(), gridWidth))
                }
                // Offsets are cached per item, so they must be recomputed for the new span count.
                binding.gridRecyclerView.invalidateItemDecorations()

                photoGridViewModel?.isCompact = true

                val transition = AutoTransition()
                transition.addListener(TransitionListener(this@PhotoGridController))
                // Animates the change in span count within the RecyclerView, with
                // TransitionListener notified as the transition progresses.
                TransitionManager.beginDelayedTransition(binding.gridRecyclerView, transition)

            }

        }
    }

    override fun onResume() {
        // Re-enables opening the gallery that the photoSelected handler disabled.
        photoGridViewModel?.photoSelectable = true
    }

    override fun onPause() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onHidden() {}

    override fun onShown() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDetach() {}

    override fun onDestroy() {
        // clear disposes the load and photoSelected subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }

    private val enterExitTransitionDuration: Long
        get() = 400

    /**
     * Only result data with transitionCanceled set to true is passed on here. Null data or data
     * without that flag changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when  {
            data != null -> {
                val transitionCanceled = data.getBooleanExtra("transitionCanceled", false)
                if (transitionCanceled)  {
                    handleGalleryResult(resultCode, data)
                }

                photoGridViewModel?.apply {
                }
            }
        }
    }

    // back from the gallery with its shared-element return: the grid shows the photo the gallery ended on
    fun onActivityReenter(resultCode: Int, data: Intent?) {
        handleGalleryResult(resultCode, data)
    }

    /**
     * Acts only when the first argument equals 10001 and data is non-null. A missing
     * "selectedIndex" reads as 0. Storing the index as selectedPosition makes later transition
     * pairs target that photo.
     */
    private fun handleGalleryResult(requestCode: Int, data: Intent?) {
        if (requestCode == 10001 && data != null) {
            val extras: Bundle? = data.extras
            extras?.apply {
                val newIndex = extras.getInt("selectedIndex")
                binding.gridRecyclerView.scrollToPosition(newIndex)
                photoGridViewModel?.selectedPosition = newIndex
            }
        }
    }

    /**
     * Returns at most two pairs: the grid image for the index, found by its generated view id, and
     * the navigation bar background under the platform transition name. Either one is left out
     * when its view is not found, so the list can be empty.
     */
    fun buildTransitionPairs(selectedIndex: Int): List<Pair<View, String>> {
        val transitionPairs = mutableListOf<Pair<View, String>>()

        val transitionIds = TransitionIds
        fragment.view?.findViewById<ImageView>(transitionIds.generateImageIdForPosition(selectedIndex))?.apply {
            transitionPairs.add(Pair(this, transitionIds.generateImageTransitionIdForPosition(selectedIndex)))
        }
        fragment.requireActivity().findViewById<View>(android.R.id.navigationBarBackground)?.apply {
            transitionPairs.add(Pair(this, "android:navigation:background"))
        }

        return transitionPairs
    }
}
