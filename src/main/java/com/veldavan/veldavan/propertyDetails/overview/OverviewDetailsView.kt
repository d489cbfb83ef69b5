/*
 * Shows an address header bound from an AddressHeaderItem and gives access to the address itself.
 * Inflating the binding names five views for shared-element transitions, and transitionPairs
 * returns the same view and name pairs, so both places must keep identical strings. A long press
 * on either address line opens showAddressSelectionDialog. That dialog either copies the address
 * at once or offers a bottom sheet that copies it or opens it in the maps app. Both actions read
 * the street line and formatted address from the bound item and do nothing while no item is bound.
 */
package com.veldavan.veldavan.propertyDetails.overview

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import app.databinding2.OverviewDetailsBinding
import app.photos.AddressHeaderItem
import app.ui.BindingFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veldavan.veldavan.R

class OverviewDetailsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingFrameLayout<OverviewDetailsBinding, AddressHeaderItem>(context, attrs, defStyleAttr) {
    override val binding: OverviewDetailsBinding = OverviewDetailsBinding.inflate(LayoutInflater.from(context), this, true).apply {
        titleText.transitionName = "overview:address1"
        valueText.transitionName = "overview:address2"
        footerText.transitionName = "overview:propertyDetails"
        footerLayout.transitionName = "overview:seeAllDetails"
        container.transitionName = "overview:container"

        // Returning true consumes the long press, so no ordinary click follows it.
        titleText.setOnLongClickListener {
            showAddressSelectionDialog()
            true
        }
        valueText.setOnLongClickListener {
            showAddressSelectionDialog()
            true
        }
    }

    /**
     * A new list is built on every read. Its names match those assigned at inflation, which lets
     * the transition pair these views across screens.
     */
    val transitionPairs: List<Pair<View, String>>
        get() {
            val list = mutableListOf<Pair<View, String>>()
            list.add(Pair(binding.titleText, "overview:address1"))
            list.add(Pair(binding.valueText, "overview:address2"))
            list.add(Pair(binding.footerLayout, "overview:seeAllDetails"))
            list.add(Pair(binding.footerText, "overview:propertyDetails"))
            list.add(Pair(binding.container, "overview:container"))
            return list
        }

    private fun launchGoogleMaps() {
        val item = viewModel ?: return
        val activity = context as AppCompatActivity

        // The encoded query is the street line and the formatted address joined by one space, in
        // the geo URI form that maps apps search for.
        val uri = Uri.parse("geo:0,0?q=" + Uri.encode(item.getStreetLine() + " " + item.getFormattedAddress()))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // When no maps activity resolves the intent, nothing starts and the tap is ignored.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun showAddressSelectionDialog() {
        val activity = context as AppCompatActivity

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage("com.google.android.apps.maps")
        if (intent.resolveActivity(activity.packageManager) == null) {
            // without a maps app, copying is the only option
            copyAddressToClipboard()
        } else {
            val host = (context as? Activity) ?: return
            val dialog = BottomSheetDialog(host)
            val sheetView = host.layoutInflater.inflate(R.layout.view_address_selection_bottom_sheet, null)
            // Each option runs its action and then dismisses the sheet.
            sheetView.findViewById<View>(R.id.copyAddressLayout).setOnClickListener {
                copyAddressToClipboard()
                dialog.dismiss()
            }
            sheetView.findViewById<View>(R.id.openInMapsLayout).setOnClickListener {
                launchGoogleMaps()
                dialog.dismiss()
            }
            dialog.setContentView(sheetView)
            dialog.show()
        }
    }

    fun copyAddressToClipboard() {
        // Returns without copying or showing the toast when the context is not an Activity or no
        // item is bound.
        val activity = (context as? Activity) ?: return
        val item = viewModel ?: return

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Address", item.getStreetLine() + " " + item.getFormattedAddress())
        clipboard.primaryClip = clip
        Toast.makeText(context, "Address Copied", Toast.LENGTH_SHORT).show()
    }

}
