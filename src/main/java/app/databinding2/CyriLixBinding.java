/*
 * Abstract binding for the view_unlock_cash layout that exposes its title, card, icon and
 * description views as final fields, set once in the constructor. It declares no variables, so
 * nothing here fills those views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class CyriLixBinding extends ViewDataBinding {
  public final TextView titleView;

  public final CardView cardView;

  public final ImageView iconView;

  public final TextView descriptionView;

  public CyriLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, CardView cardView, ImageView iconView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
  }

  public static CyriLixBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates view_unlock_cash under root with the default binding component; the cast fails if
    // that layout yields another binding class.
    return (CyriLixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_unlock_cash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
