/*
 * Opens an address search dialog when the claim button is tapped. A chosen address closes the
 * dialog and is passed to the parent's navigator, and each tap logs an analytics event.
 */
package app.core.main.homeowner.claim

import android.view.View
import app.analytics.AnalyticsTracker
import app.onboarding.addresssearch.AddressSearchDialog

class ClaimButtonClickListener(private val fragment: ClaimHomeFragment): View.OnClickListener {
    override fun onClick(view: View?)  {
        val dialog = AddressSearchDialog().apply {
            // The subscription is stored on the fragment so that the dismiss callback set below
            // can dispose of it when the dialog closes.
            fragment.addressSelectionDisposable = viewModel.addressSelected.subscribe({
                dismiss()
                // The navigator is a weak reference, so if the parent is gone nothing is shown.
                fragment.navigator?.get()?.showProperty(it, true)
            })
            show(fragment.parentFragmentManager, "onboarding_address_search")
        }
        dialog.dismissCallback = {
            fragment.addressSelectionDisposable?.dispose()
        }

        fragment.viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickOwnerOnboardingClaimCta, AnalyticsTracker.EventCategory.Homeowner)
    }
}
