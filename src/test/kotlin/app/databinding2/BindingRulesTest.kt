/*
 * Tests binding adapters called directly on plain views, and three layouts' generated binding
 * classes that are bound by hand. Every model change is followed by executePendingBindings,
 * because bindings only apply their pending changes when that is called. The checks cover how
 * resource id zero is handled, the price-change card's sign, colour and visibility, the bottom
 * tab's badge and icon, and the error-retry view's states.
 */
package app.databinding2

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import app.avm.piechartdeepdive.PieChartDeepDiveModel
import app.avm.piechartdeepdive.PieChartDeepDiveViewModel
import app.core.databinding.BindingAdapters
import app.deepdive.ThisHomeData
import app.testing.AppAgainstLocalServer
import app.ui.imagemeta.ImageMetaData
import app.ui.measuredtext.TextItemModel
import app.ui.state.ErrorRetryModel
import com.veldavan.dal.network.services.propertyService.models.PieGraphRegression
import com.veldavan.veldavan.R
import common.util.RxUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The view states the binding adapters and the bound models give, through the layouts' own binding classes
 * (inflated with a plain LayoutInflater and bound by hand: the data-binding mapper joins with slice C3).
 * The app is started because the deep-dive view model takes its Resources from Koin.
 */
class BindingRulesTest : AppAgainstLocalServer() {

    /**
     * No test here needs the network, so every request is answered with null.
     */
    override fun respond(request: Sent): String? = null

    /**
     * A null parent inflates the layout without attaching it or giving it layout params.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(app).inflate(layout, null)

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so asserts compare
     * ids rather than drawable objects.
     */
    private fun resIdOf(image: ImageView) = shadowOf(image.drawable).createdFromResId

    @Test
    fun imageAndTextAdaptersSetAResourceAndLeaveOrClearOnZero() {
        val image = ImageView(app)
        RxUtils.setImageResource(image, R.drawable.ic_alerts)
        assertEquals(R.drawable.ic_alerts, resIdOf(image))
        // Resource id zero clears the image rather than leaving the earlier drawable.
        RxUtils.setImageResource(image, 0)
        assertNull(image.drawable)

        RxUtils.loadImage(image, ImageMetaData(url = null, defaultResourceId = R.drawable.ic_alerts_active))
        assertEquals(R.drawable.ic_alerts_active, resIdOf(image))
        RxUtils.loadImage(image, ImageMetaData(url = "", defaultResourceId = 0))
        assertNull(image.drawable)

        val text = TextView(app)
        text.setTextColor(0xFF000000.toInt())
        text.textSize = 10f
        // The size is read back after setting because the setter takes sp while the getter returns
        // pixels. Comparing against 10f would fail on any density other than 1.
        val size = text.textSize
        // A zero resource id leaves the colour and size unchanged, which the next two asserts
        // check against the values set just above.
        BindingAdapters.setTextColorResource(text, 0)
        BindingAdapters.setTextSizeResource(text, 0)
        assertEquals(0xFF000000.toInt(), text.currentTextColor)
        assertEquals(size, text.textSize, 0f)
        BindingAdapters.setTextColorResource(text, R.color.negative_color)
        BindingAdapters.setTextSizeResource(text, R.dimen.material_text_caption)
        assertEquals(ContextCompat.getColor(app, R.color.negative_color), text.currentTextColor)
        // getDimension returns pixels, the same unit as the textSize getter.
        assertEquals(app.resources.getDimension(R.dimen.material_text_caption), text.textSize, 0f)
    }

    @Test
    fun priceChangeCardSignsAndColoursTheAdjustmentAndHidesItAtZero() {
        // Builds a fresh model, view model and binding for each adjustment. Every other model
        // argument stays fixed.
        fun bind(adjustment: Int): PriceChangeBinding {
            val model = PieChartDeepDiveModel(regression, "Pool", adjustment, false, true, "no pool", "have pool",
                true, "No pool", ThisHomeData("1 Main St", "Springfield", 3, 2f, 1500, null), "Pools")
            return PriceChangeBinding(null as DataBindingComponent?, inflate(R.layout.view_value_adjustment)).apply {
                setViewModel(PieChartDeepDiveViewModel(model))
                executePendingBindings()
            }
        }

        bind(1234).run {
            assertEquals("Pool", firstText.text.toString())
            // A positive adjustment gets a plus sign and thousands separators, so 1234 shows as
            // "+$1,234" in the positive colour.
            assertEquals("+$1,234", secondText.text.toString())
            assertEquals(View.VISIBLE, secondText.visibility)
            assertEquals(ContextCompat.getColor(app, R.color.positive_color), secondText.currentTextColor)
        }
        bind(-1234).run {
            assertEquals("-$1,234", secondText.text.toString())
            assertEquals(ContextCompat.getColor(app, R.color.negative_color), secondText.currentTextColor)
        }
        // An adjustment of zero hides the amount entirely.
        assertEquals(View.GONE, bind(0).secondText.visibility)
    }

    @Test
    fun bottomTabBadgeIsHiddenAtZeroCappedAtNinePlusAndTheIconFollowsSelection() {
        val tab = TextItemModel("Alerts", R.drawable.ic_alerts_active, R.drawable.ic_alerts) {}
        val binding = ListItemBinding(null as DataBindingComponent?, inflate(R.layout.view_bottom_tab))
        binding.setViewModel(tab)
        binding.executePendingBindings()
        // Before any count is set, the badge is hidden and the icon is the unselected drawable.
        assertEquals(View.GONE, binding.valueText.visibility)
        assertEquals(R.drawable.ic_alerts, resIdOf(binding.iconImage))

        // As HomeTabsController does: set the count, then notify the badge's visibility (23) and text (22)
        fun count(n: Int) {
            tab.index = n
            tab.notifyPropertyChanged(23)
            tab.notifyPropertyChanged(22)
            // The notifications only mark the binding dirty, so this call is what updates the
            // views.
            binding.executePendingBindings()
        }
        count(4)
        assertEquals(View.VISIBLE, binding.valueText.visibility)
        assertEquals("4", binding.valueText.text.toString())
        count(12)
        // Counts above nine are capped in the text, so 12 shows "9+" while 4 shows as "4".
        assertEquals("9+", binding.valueText.text.toString())

        // select() switches the model to its active drawable, which appears once the pending
        // bindings run.
        tab.select()
        binding.executePendingBindings()
        assertEquals(R.drawable.ic_alerts_active, resIdOf(binding.iconImage))
    }

    @Test
    fun errorRetryViewShowsRetryOrASpinnerWhileInProgress() {
        var retries = 0
        val state = ErrorRetryModel("Could not load") { retries++ }
        val binding = RetryStateBinding(null as DataBindingComponent?, inflate(R.layout.view_generic_error_retry))
        binding.setState(state)
        binding.executePendingBindings()
        // While show is false, the container is GONE and the spinner INVISIBLE, and the button
        // keeps its "Retry" label.
        assertEquals(View.GONE, binding.container.visibility)
        assertEquals("Could not load", binding.messageText.text.toString())
        assertEquals("Retry", binding.retryButton.text.toString())
        assertEquals(View.INVISIBLE, binding.progressBar.visibility)

        // show is set directly, then the click runs the retry callback once. The button text
        // empties and the spinner appears.
        state.show = true
        binding.retryButton.performClick()
        binding.executePendingBindings()
        assertEquals(1, retries)
        assertEquals(View.VISIBLE, binding.container.visibility)
        assertEquals("", binding.retryButton.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        // A second click while the retry is in progress does not run the callback again.
        binding.retryButton.performClick()
        assertEquals(1, retries)
        // clearRetry restores the label and hides the spinner, and the container stays visible
        // because show is still true.
        state.clearRetry()
        binding.executePendingBindings()
        assertEquals("Retry", binding.retryButton.text.toString())
        assertFalse(binding.progressBar.visibility == View.VISIBLE)
        assertTrue(binding.container.visibility == View.VISIBLE)
    }

    /**
     * A minimal regression for the model. Its Parcelable methods do nothing, because the test only
     * needs the name and the area percent.
     */
    private val regression = object : PieGraphRegression {
        override val displayName: String? = "Pool"
        override val areaPercent = 0.5f
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }
}
