package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.market.snapshot.data.MarketSnapshotDataViewModel;

public class ArrowItemBinding extends MarketSnapshotDataItemBinding {

    public final LinearLayout mboundView0;
    public final ImageView mboundView3;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ArrowItemBinding(r0.k.e component, View root) {
        this(component, root, ViewDataBinding.D(component, root, 4, null, null));
    }

    private ArrowItemBinding(r0.k.e component, View root, Object[] views) {
        super(component, root, 1);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) views[3];
        this.mboundView3.setTag(null);
        root.setTag(r0.k.l.a.dataBinding, this);
        this.A();
    }

    @Override
    public void A() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.H();
    }

    @Override
    public boolean E(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            MarketSnapshotDataViewModel model = (MarketSnapshotDataViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            if (fieldId == 60) {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            if (fieldId == 281) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            }

            if (fieldId == 119) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            }

            if (fieldId == 120) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                return true;
            }

            if (fieldId == 118) {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean J(int variableId, Object variable) {
        if (289 == variableId) {
            MarketSnapshotDataViewModel model = (MarketSnapshotDataViewModel) variable;
            setItem(model);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(MarketSnapshotDataViewModel model) {
        K(0, model);
        item = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.p(289);
        super.H();
    }

    @Override
    public void s() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MarketSnapshotDataViewModel model = this.item;
        int rotation;
        String description;
        int level;
        String value;
        int arrowVisibility;
        if ((127L & dirtyFlags) != 0L) {
            rotation = (dirtyFlags & 73L) != 0L && model != null ? model.span : 0;
            level = (dirtyFlags & 97L) != 0L && model != null ? model.rank : 0;
            description = (dirtyFlags & 67L) != 0L && model != null ? model.description : null;
            value = (dirtyFlags & 69L) != 0L && model != null ? model.value : null;
            // A rank of -1 hides the arrow
            arrowVisibility = (dirtyFlags & 81L) != 0L && model != null && model.rank == -1 ? 8 : 0;
        } else {
            value = null;
            description = null;
            rotation = 0;
            arrowVisibility = 0;
            level = 0;
        }

        if ((67L & dirtyFlags) != 0L) {
            q0.a.a.a.a.Y(this.mboundView1, description);
        }

        if ((69L & dirtyFlags) != 0L) {
            q0.a.a.a.a.Y(this.mboundView2, value);
        }

        if ((73L & dirtyFlags) != 0L && ViewDataBinding.o_2 >= 11) {
            this.mboundView3.setRotation(rotation);
        }

        if ((81L & dirtyFlags) != 0L) {
            this.mboundView3.setVisibility(arrowVisibility);
        }

        if ((97L & dirtyFlags) != 0L) {
            c.e.a.a.d.o.s.q0(this.mboundView3, level);
        }

    }

    @Override
    public boolean y() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
