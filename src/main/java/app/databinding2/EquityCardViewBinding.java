/*
 * Abstract binding for the equity card layout, exposing its card, equity view, icon, label, action
 * button and lock view as final fields, plus an EquityCardViewModel slot. inflate builds the
 * layout through inflateInternal with the default binding component, and the object it returns is
 * a generated subclass that implements setViewModel. getViewModel reads back the protected field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.homeOwner.dashboard.equity.detail.earn.EstimatedEquityView;
import com.veldavan.veldavan.homeOwner.lockedView.HomeOwnerLockView;

import app.homeowner.equity.card.EquityCardViewModel;

public abstract class EquityCardViewBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EstimatedEquityView equityView;
    public final ImageView iconView;
    public final TextView labelView;
    public final Button actionButton;
    public final HomeOwnerLockView lockView;
    /**
     * Protected so that subclasses can assign it; nothing in this class writes it, so it stays
     * null until a subclass does.
     */
    protected EquityCardViewModel viewModel;

    /**
     * Arguments are stored by role rather than by parameter name: button becomes actionButton,
     * title becomes labelView and lock becomes lockView.
     */
    public EquityCardViewBinding(Object bindingComponent, View root, int localFieldCount, Button button,
                                    EstimatedEquityView equityView, CardView cardView, ImageView icon,
                                    TextView title, HomeOwnerLockView lock) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = button;
        this.equityView = equityView;
        this.cardView = cardView;
        this.iconView = icon;
        this.labelView = title;
        this.lockView = lock;
    }

    /**
     * root may be null, in which case the card is inflated without a parent. The cast holds only
     * when the layout resolves to a subclass of this type.
     */
    public static EquityCardViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (EquityCardViewBinding) inflateInternal(inflater, R.layout.view_equity_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(EquityCardViewModel viewModel);

    public EquityCardViewModel getViewModel() {
        return viewModel;
    }
}
