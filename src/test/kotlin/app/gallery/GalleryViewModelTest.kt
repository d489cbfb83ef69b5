/*
 * Checks GalleryViewModel's two looping photo lists, where it opens and how it maps looped
 * positions back to photos. It also checks the index PhotoGalleryActivity returns on back press.
 * gallery runs setup on generated URLs, and scales reads each thumbnail's highlight scale. The
 * server answers nothing.
 */
package app.gallery

import app.adapter.LoopingAdapter
import app.gallery.item.GalleryPhotoItem
import app.testing.AppAgainstLocalServer
import com.veldavan.veldavan.photos.gallery.PhotoGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The photo gallery: the looping photo lists, the photo it opens on and the index handed back. */
class GalleryViewModelTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = null

    /**
     * Distinct URLs numbered from 0, so lists can be compared by value.
     */
    private fun urls(count: Int) = ArrayList((0 until count).map { "https://photos.example/$it.jpg" })

    private fun gallery(photos: Int, initialIndex: Int) = GalleryViewModel().apply { setup(urls(photos), null, initialIndex) }

    private fun LoopingAdapter.scales() = items!!.map { (it as GalleryPhotoItem).scale }

    @Test
    fun loopingListsRepeatOnlyAboveTheirRepeatCountAndMapPositionsBack() {
        val three = gallery(3, 0)
        // Three photos loop as 20 copies, making 60 items. The middle is 30, and position 59 maps
        // back to 59 mod 3 = 2.
        assertEquals(60, three.mainAdapter.itemCount) // the main list loops from two photos on
        assertEquals(30, three.mainAdapter.getMiddlePosition())
        assertEquals(2, three.mainAdapter.toRealPosition(59))
        assertEquals(3, three.miniAdapter.itemCount) // the thumbnails loop only above eight photos
        // Nine photos pass the thumbnails' threshold: 20 × 9 = 180.
        assertEquals(180, gallery(9, 0).miniAdapter.itemCount)

        val single = gallery(1, 0).mainAdapter
        assertEquals(1, single.itemCount)
        val empty = gallery(0, 0).mainAdapter
        assertEquals(0, empty.itemCount)
        // An empty list maps any position, here 7, to 0.
        assertEquals(0, empty.toRealPosition(7))
    }

    @Test
    fun setupOpensOnceInTheMiddleOfTheLoopAtTheInitialPhotoWithItsThumbnailHighlighted() {
        val gallery = gallery(3, 2)
        // The middle 30 plus initial photo 2 gives 32. Only thumbnail 2 is at full scale.
        assertEquals(32, gallery.selectedIndex)
        assertEquals(listOf(0.5f, 0.5f, 1.0f), gallery.miniAdapter.scales())

        // A second setup is ignored: the URLs, the index and the item count all stay as before.
        gallery.setup(urls(5), "MLS", 4)
        assertEquals(urls(3), gallery.urls)
        assertEquals(32, gallery.selectedIndex)
        assertEquals(60, gallery.mainAdapter.itemCount)

        gallery.selectIndex(31) // swiped one photo back
        // Position 31 is real photo 31 mod 3 = 1, so the highlight moves to thumbnail 1.
        assertEquals(listOf(0.5f, 1.0f, 0.5f), gallery.miniAdapter.scales())
    }

    @Test
    fun backPressHandsTheShownPhotosRealIndexBack() {
        val controller = Robolectric.buildActivity(PhotoGalleryActivity::class.java,
            PhotoGalleryActivity.getIntent(app, urls(3), null, 2))
        val activity = controller.get() // not created: its layout needs the data-binding mapper
        // Position 34 is real photo 34 mod 3 = 1, the index expected back.
        activity.viewModel = gallery(3, 2).apply { selectIndex(34) }

        activity.onBackPressed()

        val shadow = shadowOf(activity)
        // The gallery finishes with result code 10001 and the real index under "selectedIndex".
        assertEquals(10001, shadow.resultCode)
        assertEquals(1, shadow.resultIntent.getIntExtra("selectedIndex", -1))
        assertTrue(activity.isFinishing)
    }
}
