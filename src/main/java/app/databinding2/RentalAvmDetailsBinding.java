/*
 * Base binding for the rental value details screen: inflate builds it from
 * fragment_property_rental_avm_details with the default component, with z as the attach-to-parent
 * flag. The constructor keeps the root layout and several text views. Subclasses implement
 * setViewModel, and getViewModel returns mViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.propertydetails.rental.RentalAvmFragmentViewModel;
import com.veldavan.veldavan.R;

public abstract class RentalAvmDetailsBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView dateText;
    public final ConstraintLayout rootLayout;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView valueText;
    public RentalAvmFragmentViewModel mViewModel;

    /**
     * Fields are set by parameter position, for example titleText is the third TextView and
     * noteText the tenth, so a change in the view order needs matching changes here.
     */
    public RentalAvmDetailsBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ImageView imageView2, TextView textView10) {
        super(obj, view, i);
        this.titleText = textView3;
        this.rootLayout = constraintLayout;
        this.valueText = textView4;
        this.addressText = textView6;
        this.priceText = textView7;
        this.dateText = textView8;
        this.statusText = textView9;
        this.noteText = textView10;
    }

    public static RentalAvmDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (RentalAvmDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_property_rental_avm_details, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(RentalAvmFragmentViewModel rentalAvmViewModel);

    /**
     * Reads mViewModel directly, so it returns null until an implementation stores a model there.
     */
    public RentalAvmFragmentViewModel getViewModel() {
        return mViewModel;
    }
}
