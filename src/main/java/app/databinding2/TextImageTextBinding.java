/*
 * Declares a binding over a text, image and text layout; the constructor passes only the
 * component, the root and the field count to the superclass and keeps none of the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageTextBinding extends ViewDataBinding {

  public TextImageTextBinding(Object bindingComponent, View view, int i, TextView textView, ImageView imageView, TextView textView2) {
    super(bindingComponent, view, i);
  }

}
