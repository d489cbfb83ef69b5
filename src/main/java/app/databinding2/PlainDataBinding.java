/*
 * Abstract binding with no views and no inflate helper. It carries only a public NumberRange
 * field, mAgent, for subclasses and callers to use.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.option.NumberRange;

public abstract class PlainDataBinding extends ViewDataBinding {
  public NumberRange mAgent;

  public PlainDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
