/*
 * Binding for the nearby home sales card layout. It keeps the card's button, texts, containers and
 * images together with the home sale item the card shows. The layout is inflated through the
 * binding library. A subclass passes the views in constructor order and implements setItem, and
 * getItem reads back the protected field that setItem is expected to fill.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.nearby.view.NearbyHomeItem;

import com.veldavan.veldavan.R;

public abstract class NearbyHomeSalesCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so a subclass's setItem can store the item; stays null until something assigns it.
     */
    protected NearbyHomeItem homeSale;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout imageContainer;
    public final LinearLayout infoContainer;
    public final CardView card;
    public final ImageView photoImage;
    public final ImageView iconImage;
    public final TextView priceText;
    public final TextView dateText;

    /**
     * Arguments of the same type are told apart only by position. The second LinearLayout becomes
     * infoContainer and the second CardView becomes card. The second and third ImageViews become
     * photoImage and iconImage.
     */
    public NearbyHomeSalesCardBinding(Object bindingComponent, View view, int i, Button button, TextView textView, TextView textView2, LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, CardView cardView, LinearLayout linearLayout2, CardView cardView2, ImageView imageView2, ImageView imageView3, TextView textView3, TextView textView4) {
        super(bindingComponent, view, i);
        this.actionButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.imageContainer = frameLayout;
        this.infoContainer = linearLayout2;
        this.card = cardView2;
        this.photoImage = imageView2;
        this.iconImage = imageView3;
        this.priceText = textView3;
        this.dateText = textView4;
    }

    /**
     * root is nullable; with a null root the view is left unattached whatever attachToRoot says.
     */
    public static NearbyHomeSalesCardBinding inflate(LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        return (NearbyHomeSalesCardBinding) ViewDataBinding.inflateInternal(inflate, R.layout.view_nearby_home_sales_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(NearbyHomeItem nearbyHomeItem);

    /**
     * Returns whatever was last stored in homeSale, or null before any item is set.
     */
    public NearbyHomeItem getItem() {
        return homeSale;
    }
}
