/*
 * Binds an AnalyticsViewModel to a layout whose only mapped view is a PropertyDetailsView.
 * setViewModel stores the model, registers it as local field 0 and marks it dirty, and
 * onFieldChange marks changes to field 0. executeBindings pushes nothing to the view and only
 * clears the flags, so the bits affect only hasPendingBindings and rebind requests.
 */
package app.databinding2;

import android.view.View;

import app.propertydetails.AnalyticsViewModel;

import com.veldavan.veldavan.propertyDetails.PropertyDetailsView;

public class PropertyDetailsViewBinding2 extends PropertyDetailsBinding5 {

  public long mDirtyFlags = -1;

  public PropertyDetailsViewBinding2(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Maps one slot and declares one observed local field, which setViewModel's registration uses.
    super(bindingComponent, root, 1,
        (PropertyDetailsView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.propertyDetailsView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (289 == variableId) {
      // Id 289 is the only accepted id; any other returns false.
      setViewModel((AnalyticsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final AnalyticsViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModel((AnalyticsViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModel(final AnalyticsViewModel object,
      final int fieldId) {
    // Only field id 0 sets the dirty bit; other ids return false and request no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
