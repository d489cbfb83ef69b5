/*
 * Binds a listing-agent panel to an AgentViewModel. The model is observed through slot 0, and each
 * observed property sets its own dirty bit. executeBindings reads the agent's name, phone and
 * email, plus the office name and license from the property's latest listing. Each optional row's
 * layout is shown when its value is non-null and set to View.GONE otherwise. Bit 0x1 (new model)
 * and bit 0x40 (full invalidation) appear in every mask.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.agent.AgentViewModel;
import com.veldavan.dal.network.services.propertyService.models.Listing;

public class ListingInfoBinding extends ListingAgentBinding {

    public final LinearLayout containerLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout officeLayout;
    public final LinearLayout licenseLayout;
    public long dirtyFlags = -1;

    public ListingInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Nine tagged slots: 0 is the outer container, 3, 5 and 7 are row layouts kept in this
        // class, and the five TextViews go to the superclass.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, null));
    }

    private ListingInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (TextView) bindings[4], (TextView) bindings[8],
              (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[2]);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.officeLayout = (LinearLayout) bindings[5];
        this.officeLayout.setTag(null);
        this.licenseLayout = (LinearLayout) bindings[7];
        this.licenseLayout.setTag(null);
        this.officeText.setTag(null);
        this.websiteText.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and is contained in every mask in executeBindings.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListingAgent((AgentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property ids map to bits: 0 to 0x1, 11 to 0x2 (name), 191 to 0x4 (phone), 82 to 0x8 (email),
     * 153 to 0x10 (office name) and 148 to 0x20 (license). For example, id 153 sets 0x10, which
     * only the 0x51 mask holds, so only the office row is redone.
     */
    private boolean onChangeListingAgent(AgentViewModel AgentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        AgentViewModel agentViewModel = null;
        boolean set = false;

        // Only id 289 is handled; other ids return false without changing the model.
        if (289 == variableId) {
            set = true;
            agentViewModel = (AgentViewModel) variable;
        }

        if (set) {
            setListingAgent(agentViewModel);
        }

        return set;
    }

    @Override
    public void setListingAgent(AgentViewModel AgentViewModel) {
        // Points the slot 0 observer at the new model and drops the previous one.
        updateRegistration(0, AgentViewModel);
        this.listingAgent = AgentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears the flags under the lock, so changes made during binding mark bits for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgentViewModel AgentVM = this.listingAgent;

        Listing listingInfo = null;
        String agentLicense = null;
        int nameLayoutVisibility = 0;
        int licenseLayoutVisibility = 0;
        int officeNameVisibility = 0;
        String listingInfoListingOfficeName = null;
        String agentPhoneString = null;
        boolean isLicenseEmpty = false;
        String agentInfoAgentEmail = null;
        String agentInfoAgentPhone = null;
        String agentNameString = null;
        boolean isOfficeNameEmpty = false;
        String agentInfoAgentName = null;
        boolean isNameEmpty = false;

        if ((0x7fL & flags) != 0) {

            // The email drives nameText and nameLayout. A non-null email gives visibility 0; a
            // null email, or a null model, gives 8 (View.GONE).
            if ((flags & 0x49L) != 0) {

                if (AgentVM != null) {
                    // read listingAgent.agentEmail()
                    agentInfoAgentEmail = AgentVM.agentEmail();
                }


                // read isNameEmpty = (listingAgent.agentEmail()) != (null)
                isNameEmpty = (agentInfoAgentEmail) != (null);
                if ((flags & 0x49L) != 0) {
                    if (isNameEmpty) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }

                // read isNameEmpty ? (0) : (8)
                nameLayoutVisibility = (isNameEmpty) ? (0) : (8);
            }
            // getProperty() is dereferenced with no check, so a bound model must return a non-null
            // property. A null latest listing or a null license leaves agentLicense null and hides
            // the license row.
            if ((flags & 0x61L) != 0) {

                if (AgentVM != null) {
                    // read listingAgent.property.getLatestListing()
                    listingInfo = AgentVM.getProperty().getLatestListing();
                }


                if (listingInfo != null) {
                    // read listingAgent.property.getLatestListing().getAgentLicense()
                    agentLicense = listingInfo.getAgentLicense();
                }


                // read isLicenseEmpty = (listingAgent.property.getLatestListing().getAgentLicense()) != (null)
                isLicenseEmpty = (agentLicense) != (null);
                if ((flags & 0x61L) != 0) {
                    if (isLicenseEmpty) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }

                // read isLicenseEmpty ? (0) : (8)
                licenseLayoutVisibility = (isLicenseEmpty) ? (0) : (8);
            }
            // The agent name is copied as it is; a null model leaves it null.
            if ((flags & 0x43L) != 0) {

                if (AgentVM != null) {
                    // read listingAgent.agentName()
                    agentInfoAgentName = AgentVM.agentName();
                }


                // read (listingAgent.agentName)
                agentNameString = (agentInfoAgentName);
            }
            if ((flags & 0x45L) != 0) {

                if (AgentVM != null) {
                    // read listingAgent.agentPhone()
                    agentInfoAgentPhone = AgentVM.agentPhone();
                }

                agentPhoneString = (agentInfoAgentPhone);
            }
            // The latest listing is fetched again here because this block can run without the 0x61
            // block. A null office name hides the office row.
            if ((flags & 0x51L) != 0) {

                if (AgentVM != null) {
                    // read listingAgent.property.getLatestListing()
                    listingInfo = AgentVM.getProperty().getLatestListing();
                }


                if (listingInfo != null) {
                    // read listingAgent.property.getLatestListing().getListingOfficeName()
                    listingInfoListingOfficeName = listingInfo.getListingOfficeName();
                }


                // read isOfficeNameEmpty = (listingAgent.property.getLatestListing().getListingOfficeName()) != (null)
                isOfficeNameEmpty = (listingInfoListingOfficeName) != (null);
                if ((flags & 0x51L) != 0) {
                    if (isOfficeNameEmpty) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }

                // read isOfficeNameEmpty ? (0) : (8)
                officeNameVisibility = (isOfficeNameEmpty) ? (0) : (8);
            }

            // Each view group is written only when its own mask matches, the same mask that
            // guarded the block computing its values.
            if ((flags & 0x49L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText,
                            agentInfoAgentEmail);
                this.nameLayout.setVisibility(nameLayoutVisibility);
            }
            // phoneText receives the license value, and licenseLayout receives its visibility.
            if ((flags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText,
                            agentLicense);
                this.licenseLayout.setVisibility(licenseLayoutVisibility);
            }
            // emailText shows the agent name, while websiteText further down shows the phone.
            if ((flags & 0x43L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText,
                            agentNameString);
            }
            if ((flags & 0x51L) != 0) {

                this.officeLayout.setVisibility(officeNameVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeText,
                            listingInfoListingOfficeName);
            }
            if ((flags & 0x45L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText,
                            agentPhoneString);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit left, including the initial -1, means a bind is still pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
