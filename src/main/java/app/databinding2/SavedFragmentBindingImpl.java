/*
 * Sets the visibility of five views on the saved screen from a HomesSearchesViewModel.
 * setSavedItem registers the model at local slot 0, and onFieldChange turns each observed field id
 * into one dirty bit; invalidateAll sets 0x40, which every view's mask includes. executeBindings
 * snapshots and clears the bits under the lock, computes each visibility whose mask matches, and
 * calls setVisibility only on those views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.state.ContentStateHolder;
import app.saved.HomesSearchesViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.error.ErrorRetryView;
import com.veldavan.veldavan.common.views.tabs.TabBarView;

public class SavedFragmentBindingImpl extends SavedFragmentBinding {
  /**
   * Slots 4 to 10 are found by id; slots 1 to 3 are the views with binding expressions, which the
   * library locates by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.savedSearchEmptyView, 4);
    sViewsWithIds.put(R.id.savedHomesEmptyView, 5);
    sViewsWithIds.put(R.id.error_layout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.cardView, 8);
    sViewsWithIds.put(R.id.titleView, 9);
    sViewsWithIds.put(R.id.tabBarView, 10);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 stands for the whole savedItem, bits 0x2 to 0x20 for its field ids 234, 237, 230, 236
   * and 233, and 0x40 forces every view; every access in the methods here holds this object's
   * lock.
   */
  public long dirtyFlags = -1L;

  public SavedFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SavedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0 for the observed savedItem.
    super(bindingComponent, root, 1, (FrameLayout) bindings[8], (FrameLayout) bindings[6], (ErrorRetryView) bindings[1], (RecyclerView) bindings[7], (View) bindings[5], (View) bindings[4], (ErrorRetryView) bindings[2], (SwipeRefreshLayout) bindings[3], (TabBarView) bindings[10], (TextView) bindings[9]);
    this.emptyStateView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorRetryView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (289 == variableId) {
          setSavedItem((HomesSearchesViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSavedItem((HomesSearchesViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSavedItem(HomesSearchesViewModel SavedItem, int fieldId) {
    // Field 0 means the whole item changed and marks 0x1, which every view mask includes. Each
    // other id marks one bit that only one view's mask tests; for example, 237 sets 0x4, and only
    // the 0x45 mask for errorRetryView matches it.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        case 234: {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        case 237: {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        case 230: {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        case 236: {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        case 233: {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
    }
    // Returning false for any other field id means no rebind is requested.
    return false;
  }

  @Override
  public void setSavedItem(HomesSearchesViewModel SavedItem) {
    // Moves the slot-0 observer from the old model to the new one before storing it, so field
    // changes on the old model stop marking bits.
    updateRegistration(0, SavedItem);
    this.savedItem = SavedItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    ContentStateHolder.ContentState emptyState = ContentStateHolder.ContentState.EMPTY;
    long dirtyFlags;
    // Copying and then zeroing under the lock means a change that arrives while the views are
    // updated marks new bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    HomesSearchesViewModel savedItem = this.savedItem;
    int emptyStateVisibility = View.VISIBLE;
    int swipeRefreshVisibility;
    int searchEmptyVisibility;
    int errorRetryVisibility;
    int homesEmptyVisibility;
    // Each block recomputes one view's visibility when its dirty bits are set
    if ((0x7fL & dirtyFlags) != 0L) {
      // Mask 0x49 covers the whole item, field 230 and invalidateAll; the swipe layout shows only
      // when the content state is DATA, and otherwise it is INVISIBLE, keeping its space.
      long contentFlags = dirtyFlags & 0x49L;
      boolean showHomesEmpty = true;
      if (contentFlags != 0L) {
        boolean hasData = savedItem != null
            && savedItem.contentState.getState() == ContentStateHolder.ContentState.DATA;
        if (contentFlags != 0L) {
          dirtyFlags |= hasData ? 256L : 128L;
        }
        swipeRefreshVisibility = hasData ? View.VISIBLE : View.INVISIBLE;
      } else {
        swipeRefreshVisibility = View.VISIBLE;
      }
      long searchEmptyFlags = dirtyFlags & 0x51L;
      if (searchEmptyFlags != 0L) {
        // The searches empty view needs every clause to hold: EMPTY state, no searches error,
        // SEARCHES mode and searches not loading. For example, EMPTY with searchesLoading true
        // gives GONE.
        boolean showSearchEmpty = savedItem != null
            && savedItem.contentState.getState() == emptyState
            && !savedItem.isSearchesErrorShown()
            && savedItem.mode == HomesSearchesViewModel.Mode.SEARCHES
            && !savedItem.searchesLoading;
        if (searchEmptyFlags != 0L) {
          dirtyFlags |= showSearchEmpty ? 1024L : 512L;
        }
        searchEmptyVisibility = showSearchEmpty ? View.VISIBLE : View.GONE;
      } else {
        searchEmptyVisibility = View.VISIBLE;
      }
      long searchesErrorFlags = dirtyFlags & 0x45L;
      if (searchesErrorFlags != 0L) {
        boolean searchesErrorShown;
        if (savedItem != null) {
          searchesErrorShown = savedItem.isSearchesErrorShown();
        } else {
          searchesErrorShown = false;
        }
        if (searchesErrorFlags != 0L) {
          dirtyFlags |= searchesErrorShown ? 4096L : 2048L;
        }
        errorRetryVisibility = searchesErrorShown ? View.VISIBLE : View.GONE;
      } else {
        errorRetryVisibility = View.VISIBLE;
      }
      long homesEmptyFlags = dirtyFlags & 0x61L;
      if (homesEmptyFlags != 0L) {
        // showHomesEmpty starts true and any failing clause clears it, mirroring the searches rule
        // with HOMES mode, the homes error and homesLoading.
        if (savedItem == null || savedItem.contentState.getState() != emptyState
            || savedItem.isHomesErrorShown()
            || savedItem.mode != HomesSearchesViewModel.Mode.HOMES
            || savedItem.homesLoading) {
          showHomesEmpty = false;
        }
        if (homesEmptyFlags != 0L) {
          dirtyFlags |= showHomesEmpty ? 65536L : 32768L;
        }
        homesEmptyVisibility = showHomesEmpty ? View.VISIBLE : View.GONE;
      } else {
        homesEmptyVisibility = View.VISIBLE;
      }
      // Mask 0x43 (field 234) drives emptyStateView, which shows only when the homes error is
      // shown; emptyStateVisibility starts VISIBLE, so only the GONE case is assigned.
      long homesErrorFlags = dirtyFlags & 0x43L;
      if (homesErrorFlags != 0L) {
        boolean homesErrorShown;
        if (savedItem != null) {
          homesErrorShown = savedItem.isHomesErrorShown();
        } else {
          homesErrorShown = false;
        }
        if (homesErrorFlags != 0L) {
          dirtyFlags |= homesErrorShown ? 16384L : 8192L;
        }
        if (!homesErrorShown) {
          emptyStateVisibility = View.GONE;
        }
      }
    } else {
      // Reached when no bit in 0x7f is set; these defaults are never applied, because every mask
      // below then fails.
      emptyStateVisibility = View.VISIBLE;
      homesEmptyVisibility = View.VISIBLE;
      swipeRefreshVisibility = View.VISIBLE;
      searchEmptyVisibility = View.VISIBLE;
      errorRetryVisibility = View.VISIBLE;
    }
    // Each view is touched only when its own mask matched, so a change to one field leaves the
    // other four views' visibility as it was.
    if ((dirtyFlags & 0x43L) != 0L) {
      this.emptyStateView.setVisibility(emptyStateVisibility);
    }
    if ((0x61L & dirtyFlags) != 0L) {
      this.savedHomesEmptyView.setVisibility(homesEmptyVisibility);
    }
    if ((0x51L & dirtyFlags) != 0L) {
      this.savedSearchEmptyView.setVisibility(searchEmptyVisibility);
    }
    if ((0x45L & dirtyFlags) != 0L) {
      this.errorRetryView.setVisibility(errorRetryVisibility);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      this.swipeRefreshLayout.setVisibility(swipeRefreshVisibility);
    }
  }
}
