/*
 * Abstract binding for the find-agent comments layout. It keeps the back-press-aware comment field
 * as a final field alongside a CommentsViewModel reference. Instances come from inflate, which
 * builds view_find_agent_comments with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.agent.comments.CommentsViewModel;

import com.veldavan.veldavan.R;
import com.veldavan.veldavan.common.views.BackPressAwareEditText;

public abstract class FindAgentCommentsBinding extends ViewDataBinding {
    public final BackPressAwareEditText commentsEditText;
    /**
     * Not assigned anywhere in this class, so it reads null until a subclass sets it.
     */
    public CommentsViewModel mCommentsModel;

    public FindAgentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, BackPressAwareEditText commentsEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentsEditText = commentsEditText;
    }

    /**
     * root may be null. In that case attachToRoot has no effect and the view is inflated without a
     * parent.
     */
    public static FindAgentCommentsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FindAgentCommentsBinding) inflateInternal(inflater, R.layout.view_find_agent_comments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
