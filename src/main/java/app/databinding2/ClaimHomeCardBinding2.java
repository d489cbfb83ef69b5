/*
 * Binds a ClaimHomeViewModel to a card layout and controls only the visibility of the secondary
 * button, based on the model's login state. setItem registers the model as local field 0 and marks
 * it dirty, and onFieldChange maps field ids 0 and 159 to dirty bits. executeBindings reads the
 * login state and hides the button while the user is logged in. The constructor maps five view
 * slots, hands the card, claim button, image and secondary button to the superclass, and schedules
 * a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.auth.session.LoginStatusService;
import app.core.main.homeowner.claim.ClaimHomeViewModel;

import com.veldavan.veldavan.R;

public class ClaimHomeCardBinding2 extends OwnerOnboardingBinding {
  /**
   * Gives the image, the claim button and the card fixed slots 2, 3 and 4; slots 0 and 1 hold the
   * root layout and the secondary button.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeImageView, 2);
    sViewsWithIds.put(R.id.claimHomeButton, 3);
    sViewsWithIds.put(R.id.card, 4);
  }

  // views
  public final FrameLayout rootLayout;

  // bit 0: view model, bit 1: its login state, bit 2: full rebind
  public long mDirtyFlags = -1;

  public ClaimHomeCardBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ClaimHomeCardBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1,
        (CardView) bindings[4],
        (Button) bindings[3],
        (ImageView) bindings[2],
        (Button) bindings[1]);
    this.secondaryButton.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. executeBindings tests the mask 0x7, so any of the three bits
      // triggers the visibility update.
      mDirtyFlags = 0x4L;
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
    // Only id 289 is accepted, and it is routed to setItem; other ids return false.
    if (289 == variableId) {
      setItem(
          (ClaimHomeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(final ClaimHomeViewModel Variable) {
    // Registering the model as local field 0 routes its later property changes to onFieldChange.
    updateRegistration(0, Variable);
    this.mItem = Variable;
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
        return onChangeViewModel((ClaimHomeViewModel) object,
            fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModel(final ClaimHomeViewModel object,
      final int fieldId) {
    // Field ids 0 and 159 both fall inside the mask 0x7, so either one recomputes visibility.
    // Other ids return false and request no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 159) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes a snapshot of the flags and clears them under the lock, so flags raised during this
    // pass wait for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ClaimHomeViewModel modelLoggedIn = this.mItem;

    boolean modelLoggedInGetIsLoggedIn = false;
    int modelLoggedInGetIsLoggedInRemoveOwnershipTextAndroidStringRemoveBuyerOwnershipAndroidStringRemoveSellerOwnership = 0;

    if ((dirtyFlags & 0x7L) != 0) {

      // With no model, the logged-in value stays false, so the button is shown.
      if (modelLoggedIn != null) {
        // read the login state of the view model
        modelLoggedInGetIsLoggedIn =
            modelLoggedIn.getLoginStatusManager().isLoggedIn();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (modelLoggedInGetIsLoggedIn) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // hidden while logged in
      modelLoggedInGetIsLoggedInRemoveOwnershipTextAndroidStringRemoveBuyerOwnershipAndroidStringRemoveSellerOwnership = modelLoggedInGetIsLoggedIn ? View.GONE : View.VISIBLE;
    }
    // Visibility is written only when a bit in 0x7 is set. For example, flags 0x2 after a login
    // change give GONE when logged in and VISIBLE otherwise.
    if ((dirtyFlags & 0x7L) != 0) {
      this.secondaryButton.setVisibility(modelLoggedInGetIsLoggedInRemoveOwnershipTextAndroidStringRemoveBuyerOwnershipAndroidStringRemoveSellerOwnership);
    }
  }
}
