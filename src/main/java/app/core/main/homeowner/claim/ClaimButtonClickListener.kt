package app.core.main.homeowner.claim

import android.view.View
import app.analytics.AnalyticsTracker
import app.onboarding.addresssearch.AddressSearchDialog

class ClaimButtonClickListener(private val fragment: ClaimHomeFragment): View.OnClickListener {
    override fun onClick(view: View?)  {
        val dialog = AddressSearchDialog().apply {
            fragment.addressSelectionDisposable = viewModel.selectedPropertyId.subscribe({
                Z0(false, false)
                fragment.navigator?.get()?.openProperty(it, true)
            })
            b1(fragment.Q(), "onboarding_address_search")
        }
        dialog.dismissCallback = {
            fragment.addressSelectionDisposable?.dispose()
        }

        fragment.viewModel?.analyticsUtility?.logEvent(AnalyticsTracker.EventName.ClickOwnerOnboardingClaimCta, AnalyticsTracker.EventCategory.Homeowner)
    }
}
