package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.place.coverage.NoMlsViewModel;

import com.veldavan.veldavan.R;

public abstract class LimitedMlsCoveragePromptBinding extends ViewDataBinding{
    @Nullable
    public NoMlsViewModel viewModel;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.FrameLayout frameTop;
    @NonNull
    public final android.widget.FrameLayout frameBottom;
    @NonNull
    public final android.widget.EditText amountEdit;
    @NonNull
    public final android.widget.LinearLayout rowOne;
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    @NonNull
    public final android.widget.LinearLayout rowThree;
    @NonNull
    public final ActionButtonBinding includedBinding;
    public LimitedMlsCoveragePromptBinding(Object _bindingComponent, View _root, int
            _localFieldCount, FrameLayout frameTop, FrameLayout frameBottom, EditText amountEdit, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, Button submitButton, ActionButtonBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.amountEdit = amountEdit;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.submitButton = submitButton;
        this.includedBinding = includedBinding;
        setContainedBinding(this.includedBinding);
    }

    public static LimitedMlsCoveragePromptBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean
                                                                  attachToRoot) {
        return inflateInternal(inflater, R.layout.view_limited_mls_coverage_prompt, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
