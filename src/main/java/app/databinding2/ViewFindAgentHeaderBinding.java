/*
 * Binding for the find-agent header layout that exposes no views or variables. Its only use is
 * inflate, which builds the layout and returns the binding. The header container passed to the
 * constructor is not stored.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldavan.veldavan.R;

public abstract class ViewFindAgentHeaderBinding extends ViewDataBinding {
  public ViewFindAgentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewFindAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Since no view fields exist, callers reach the inflated tree only through the root of the
    // returned binding.
    return (ViewFindAgentHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_find_agent_header_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
