/*
 * Fills an info row with an icon, a title, a subtitle and a footer string. Each setter, whether
 * called directly or through setVariable, stores its value, sets its own dirty bit (subtitle 1,
 * footer 4, title 8, icon 16), notifies its property id and requests a rebind. invalidateAll sets
 * bit 32. executeBindings writes each view whose own bit or bit 32 is set. Nothing is registered
 * as an observable, so onFieldChange always returns false.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailBinding extends InfoRowBinding {
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by layout tags: slots 1, 4 and 2 go to the base class in that
        // order, slot 0 is the root layout and slot 3 is the text view named subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Setting -1 marks all bits dirty until invalidateAll replaces it with 32.
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id dispatches to a matching setter, except 293, whose value is accepted
        // but not stored. An unknown id returns false.
        if (206 == variableId) {
            setSubtitle((String) variable);
        } else if (293 == variableId) {
            // Accepted but not bound to any view in this layout.
            String label = (String) variable;
        } else if (267 == variableId) {
            setFooter((String) variable);
        } else if (190 == variableId) {
            setTitle((String) variable);
        } else if (43 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.mFooter = footer;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String subtitle = null;
        String footer = null;
        String title = null;
        Drawable icon = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that races this pass is either
        // seen here or leaves a new bit for the next pass.
        subtitle = this.mSubtitle;
        footer = this.mFooter;
        title = this.mTitle;
        icon = this.mIcon;
        // Each mask is the value's own bit plus 32: 33 = 1|32 for subtitle, 36 = 4|32 for footer,
        // 40 = 8|32 for title and 48 = 16|32 for icon. For example, flags of 8 write only the
        // title, while 32 writes all four.
        long subtitleAndHasSubtitle = dirtyFlags & 33;
        long footerAndHasFooter = dirtyFlags & 36;
        long titleAndHasTitle = dirtyFlags & 40;
        long icDirty = dirtyFlags & 48;
        if (icDirty != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if (titleAndHasTitle != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (footerAndHasFooter != 0) {
            // The footer string goes to the TextView field named subtitle, from slot 3. The
            // subtitle string goes to subtitleView.
            TextViewBindingAdapter.setText(this.subtitle, footer);
        }
        if (subtitleAndHasSubtitle != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
