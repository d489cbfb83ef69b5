/*
 * Abstract binding for the listing agent card. It keeps the name, phone, email, office and website
 * text views as final fields, plus an AgentViewModel that subclasses can reach directly because
 * the field is protected. The concrete binding supplies setListingAgent, and getListingAgent
 * returns the field as last assigned, which is null until then. inflate builds view_listing_agent
 * with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.agent.AgentViewModel;

import com.veldavan.veldavan.R;

public abstract class ListingAgentBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView officeText;
    public final TextView websiteText;
    protected AgentViewModel listingAgent;

    public ListingAgentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView phoneText, TextView emailText, TextView officeText, TextView websiteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.officeText = officeText;
        this.websiteText = websiteText;
    }

    /**
     * With a null root, attachToRoot has no effect and the view is inflated without parent layout
     * params.
     */
    public static ListingAgentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ListingAgentBinding) inflateInternal(inflater, R.layout.view_listing_agent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListingAgent(AgentViewModel listingAgent);

    public AgentViewModel getListingAgent() {
        return listingAgent;
    }
}
