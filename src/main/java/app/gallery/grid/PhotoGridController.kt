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
import app.util.disposedBy
import com.veldavan.dal.network.rx.observeOnMainSingle
import com.veldavan.dal.network.services.propertyService.PropertyRepository
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class PhotoGridController(val fragment: PropertyDetailsFragment2, private val binding: PropertyDetailsContainerBinding) : FragmentDelegate, KoinComponent {

    var photoGridViewModel: PhotoGridViewModel? = null
    private var layoutManager: GridLayoutManager? = null
    private var decoration: GridSpacingDecoration? = null

    private val propertyRepository: PropertyRepository by inject()

    private val compositeDisposable = CompositeDisposable()

    private val staticMapImageService: StaticMapImageService by inject()

    private val onTransitionReadySubject = PublishSubject.create<Unit>()
    private val transitionReady: Single<Unit> = onTransitionReadySubject.hide().take(1).single(Unit)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {}

    override fun onAttach(context: Context) {
    }

    override fun onCreate() {
        val viewModel = ViewModelProviders.of(fragment).get(PhotoGridViewModel::class.java)
        photoGridViewModel = viewModel
        binding.propertyDetails = viewModel
        val arguments = fragment.arguments

        arguments?.apply {
            val addressId = getLong("addressId")
            val selectedIndex = getInt("selectedIndex", 0)
            val transitionPosition = getInt("transitionPosition", -1).takeIf { it != -1 }

            observeOnMainSingle(propertyRepository
                    .findById(addressId)
                    .flatMap { property ->
                        staticMapImageService.getPropertyImages(property.address, property.mls?.regulations?.attributionLogoUrlIfAllowed, property.bestPhotos).map(
                                PropertyPhotosMapper(property)
                        )
                    })
                    .subscribe({ pair ->
                        viewModel.setup(pair.second ?: emptyList(), pair.first?.mls?.regulations?.attributionLogoUrlIfAllowed, selectedIndex, transitionPosition, pair.first?.address?.slug)
                        binding.gridRecyclerView.m0(selectedIndex)
                        onTransitionReadySubject.onNext(Unit)
                    }, {
                        v0.a.a.d.d(it)
                        onTransitionReadySubject.onNext(Unit)
                    })
                    .disposedBy(compositeDisposable)
        }

        fragment.context?.apply {
            layoutManager = GridLayoutManager(this, 1)
            decoration = GridSpacingDecoration(DisplayUtils.dpToPx(4f, this), 1, false).apply {
                binding.gridRecyclerView.layoutManager = layoutManager
                binding.gridRecyclerView.adapter = photoGridViewModel?.adapter
                binding.gridRecyclerView.h(this)
            }
        }

        (fragment.M0() as AppCompatActivity).apply {
            val enterTransition = SlideTransition(enterExitTransitionDuration, 2f)
            val exitTransition = SlideTransition(enterExitTransitionDuration, 2f)

            window.sharedElementEnterTransition = enterTransition
            window.sharedElementExitTransition = exitTransition
            window.sharedElementReturnTransition = exitTransition
        }

        ActivityCompat.m(fragment.M0() as AppCompatActivity, SharedElementTransitionCallback(fragment.M0() as AppCompatActivity, { photoGridViewModel?.selectedPosition ?: 0 }))

        viewModel.photoSelected.subscribe { index ->
            // only one gallery may be opened until the screen resumes again
            if (photoGridViewModel?.photoSelectable != false) {
                photoGridViewModel?.photoSelectable = false

                val intent = PhotoGalleryActivity.newIntent(fragment.context, photoGridViewModel?.photos?.map { it.largeImageUrl } ?: emptyList(), photoGridViewModel?.galleryId, index, false)
                val transitionPairs = buildTransitionPairs(index)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.M0(), *transitionPairs.toTypedArray())
                fragment.startActivityForResult(intent, 10001, options.toBundle())
            }

        }.disposedBy(compositeDisposable)

        binding.contentFrame.setOnClickListener {
            if (photoGridViewModel?.isCompact == true) return@setOnClickListener
            layoutManager?.apply {
                val columns = when (H) {
                    1 -> {
                        photoGridViewModel?.layoutMode = PhotoGridViewModel.LayoutMode.Grid
                        3
                    }

                    else -> {
                        photoGridViewModel?.layoutMode = PhotoGridViewModel.LayoutMode.Vertical
                        1
                    }
                }

                T1(columns)
                decoration?.spanCount = columns
                if (columns == 1) {
                    photoGridViewModel?.setImageSize(ImageSize.fullWidth())
                } else {
                    val screenWidth = DisplayUtils.getScreenWidth()
                    val gridWidth = (if (screenWidth > 1080) 1080 else screenWidth) / 3
                    photoGridViewModel?.setImageSize(ImageSize((gridWidth * ImageSize.ASPECT_RATIO).toInt(), gridWidth))
                }
                binding.gridRecyclerView.invalidateItemDecorations()

                photoGridViewModel?.isCompact = true

                val transition = AutoTransition()
                transition.addListener(TransitionListener(this@PhotoGridController))
                TransitionManager.beginDelayedTransition(binding.gridRecyclerView, transition)

            }

        }
    }

    override fun onResume() {
        photoGridViewModel?.photoSelectable = true
    }

    override fun onPause() {}

    override fun onDestroy() {
        compositeDisposable.e()
    }

    private val enterExitTransitionDuration: Long
        get() = 400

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

    private fun handleGalleryResult(requestCode: Int, data: Intent?) {
        if (requestCode == 10001 && data != null) {
            val extras: Bundle? = data.extras
            extras?.apply {
                val newIndex = extras.getInt("selectedIndex")
                binding.gridRecyclerView.m0(newIndex)
                photoGridViewModel?.selectedPosition = newIndex
            }
        }
    }

    fun buildTransitionPairs(selectedIndex: Int): List<Pair<View, String>> {
        val transitionPairs = mutableListOf<Pair<View, String>>()

        val transitionIds = TransitionIds()
        fragment.c1().i?.findViewById<ImageView>(transitionIds.generateImageIdForPosition(selectedIndex))?.apply {
            transitionPairs.add(Pair(this, transitionIds.generateImageTransitionIdForPosition(selectedIndex)))
        }
        fragment.M0().findViewById<View>(android.R.id.navigationBarBackground)?.apply {
            transitionPairs.add(Pair(this, "android:navigation:background"))
        }

        return transitionPairs
    }
}
