package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.veldavan.veldavan.R

object ChatBubblePopup {

    //region Methods

    /**
     * Render a comment bubble popup above or below the anchor view. Includes a title textview and
     * allows for a custom view to be rendered within the comment bubble.
     *
     * @param anchor The view to anchor the popup to.
     * @param title The text to show in the comment flag header.
     * @param customView The custom view to render within the comment bubble.
     * @param dim The amount between 0 and 1 to dim the background.
     * @param fontSize The resource id for the font size for the title textview.
     * @param hasCloseButton If the bubble should display a close button.
     * @param dismissOnTouchOutside If a touch outside the bubble closes it.
     */
    fun create(
            anchor: View,
            title: String,
            customView: View,
            dim: Float = 0.2f,
            fontSize: Int = R.dimen.material_text_caption,
            hasCloseButton: Boolean = true,
            dismissOnTouchOutside: Boolean = true) {

        // The message is blank, so the message text view is hidden and the custom view takes its
        // place.
        val chatBubbleView = createBubbleView(anchor, title, "", hasCloseButton)

        // Get font size and apply it
        (chatBubbleView.findViewById(R.id.txtTitle) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, anchor.context.resources.getDimensionPixelSize(fontSize).toFloat())

        // Get the custom layout, make it visible, and add the passed in view to it.
        val customLayout = chatBubbleView.findViewById(R.id.layoutCustom) as FrameLayout
        customLayout.visibility = View.VISIBLE
        customLayout.addView(customView)

        // The touch-outside flag is passed through; the text-only overload keeps the default of
        // true.
        showPopup(anchor, chatBubbleView, dim, dismissOnTouchOutside)

    }

    private fun createBubbleView(anchorView: View, title: String, message: String, showClose: Boolean) : View {

        // The inflate call casts the anchor's parent to ViewGroup, so the anchor must already be
        // attached under a ViewGroup.
        val inflater = LayoutInflater.from(anchorView.context)

        // Inflate the chat bubble view from XML
        val chatBubbleView = inflater.inflate(R.layout.modal_chat_bubble, anchorView.parent as ViewGroup, false)

        // Set the text to whatever was passed in
        if(title.isNotBlank()) {

            (chatBubbleView.findViewById(R.id.txtTitle) as TextView).text = title

        } else {

            (chatBubbleView.findViewById(R.id.txtTitle) as TextView).visibility = View.GONE

        }

        // Set the text to whatever was passed in
        if(message.isNotBlank()) {

            (chatBubbleView.findViewById(R.id.txtMessage) as TextView).text = message

        } else {

            (chatBubbleView.findViewById(R.id.txtMessage) as TextView).visibility = View.GONE

        }

        // Configure the close button
        val closeButton = chatBubbleView.findViewById(R.id.imgClose) as ImageView

        closeButton.visibility = if(showClose) View.VISIBLE else View.GONE

        return chatBubbleView

    }

    /**
     * Render a comment bubble popup above or below the anchor view.
     * @param anchor The view to anchor the popup to.
     * @param title The text to show in the comment flag header.
     * @param message The text to show in the popup body.
     * @param dim The amount between 0 and 1 to dim the background.
     * @param hasCloseButton If the bubble should display a close button.
     */
    fun create(
            anchor: View,
            title: String,
            message: String,
            dim: Float = 0.2f,
            hasCloseButton: Boolean = true) {

        showPopup(anchor, ChatBubblePopup.createBubbleView(anchor, title, message, hasCloseButton), dim)

    }

    private fun showPopup(anchorView: View, chatBubbleView: View, dim: Float, dismissOnTouchOutside: Boolean = true) {

        // A spec of 0 is UNSPECIFIED with size 0, so measuredWidth and measuredHeight are the
        // bubble's natural size, not limited by the screen.
        chatBubbleView.measure(0, 0)
        anchorView.measure(0, 0)
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val xOffset = 0
        val yAnchorLocation = anchorLocation[1]
        // By default the bubble sits just below the anchor. An anchor at y=400 that is 100 px tall
        // gives yOffset 500.
        var yOffset = anchorLocation[1] + anchorView.height

        // Get width of the screen in pixels
        val displayMetrics = Resources.getSystem().displayMetrics
        // System display metrics give the full screen width in pixels.
        val width = displayMetrics.widthPixels

        // Get the width of the view while measuring it
        var viewWidth = chatBubbleView.measuredWidth

        // If the comment bubble is at least as wide as the screen, let it match the parent width.
        if(viewWidth >= width) {

            // MATCH_PARENT (-1) becomes the popup width, which stops the bubble overflowing the
            // screen.
            viewWidth = ViewGroup.LayoutParams.MATCH_PARENT

        }

        // Center the chat bubble
        val xCenterOffset = if(viewWidth == ViewGroup.LayoutParams.MATCH_PARENT) 0 else (width / 2) - (viewWidth / 2)

        // Get half the height of the screen
        val screenHeightHalf = Resources.getSystem().displayMetrics.heightPixels / 2

        // If the anchor point is on the top half of the screen, render the bubble beneath it and vice versa.
        if(screenHeightHalf > yAnchorLocation) {

            // Anchor is on the top half of the screen, render the popup with chat arrow pointing up.
            chatBubbleView.findViewById<ImageView>(R.id.imgArrowUp).visibility = View.VISIBLE
            chatBubbleView.findViewById<ImageView>(R.id.imgArrowDown).visibility = View.GONE

        } else {

            // Anchor is on the bottom half of the screen, render the popup with chat arrow pointing down.
            chatBubbleView.findViewById<ImageView>(R.id.imgArrowDown).visibility = View.VISIBLE
            chatBubbleView.findViewById<ImageView>(R.id.imgArrowUp).visibility = View.GONE

            // Flip the yOffset based on the view's height
            chatBubbleView.measure(0, 0)
            // The bubble is measured again after the arrows are toggled, so its height includes
            // the down arrow. The bubble's bottom then meets the anchor's top: 1500 - 300 = 1200.
            yOffset = yAnchorLocation - chatBubbleView.measuredHeight

        }

        // Create a popup window.
        val popupWindow = PopupWindow()
        // a focusable popup closes on any touch outside it
        popupWindow.isFocusable = dismissOnTouchOutside
        // Together with focusable, a touch outside dismisses the popup. Both are off when
        // dismissOnTouchOutside is false.
        popupWindow.isOutsideTouchable = dismissOnTouchOutside
        popupWindow.width = viewWidth
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = chatBubbleView

        // Dim the background once the bubble view has been laid out
        val listener = DimLayoutListener(chatBubbleView, popupWindow, dim)

        // The listener is registered before showing, so the first layout pass of the shown popup
        // triggers the dim. The popup window only exists after showAtLocation.
        chatBubbleView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xCenterOffset + xOffset, yOffset)

    }

    private fun applyDim(popupWindow: PopupWindow, dimAmount: Float) {

        // Once the popup is attached, the root view is its window container, and its layout params
        // are WindowManager.LayoutParams.
        val container = popupWindow.contentView.rootView as ViewGroup
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = container.layoutParams as WindowManager.LayoutParams

        // Set dim granularity before #updateViewLayout() call
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = dimAmount

        // Pushes the new flags and dim amount to the popup's own window, which dims everything
        // behind it.
        wm.updateViewLayout(container, params)

    }

    //endregion

    //region Types

    private class DimLayoutListener(
            private val chatBubbleView: View,
            private val window: PopupWindow,
            private val dim: Float) : ViewTreeObserver.OnGlobalLayoutListener {

        //region Methods

        override fun onGlobalLayout() {

            // Remove listener because we do not need it anymore
            chatBubbleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // The dim runs once per popup, because the listener removes itself first.
            ChatBubblePopup.applyDim(window, dim)

            // Dismiss the popup when anywhere inside the popup is clicked
            chatBubbleView.setOnClickListener { window.dismiss() }

        }

        //endregion

    }

    //endregion

}
