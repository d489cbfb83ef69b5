/*
 * Overrides four methods of r0.k.c_2. a returns a one-element list holding a new r0.k.l.b.a. b and
 * c look the layout id up in layoutTags and return null. d turns a tag string into an int through
 * LayoutIdMap.ids.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends r0.k.c_2 {
    /**
     * Starts empty, and SparseIntArray.get gives 0 for a missing key, so the tag checks in b and c
     * run only for layout ids that have been given a positive value.
     */
    public static final SparseIntArray layoutTags = new SparseIntArray(0);

    @Override
    public List<r0.k.c_2> a() {
        ArrayList<r0.k.c_2> result = new ArrayList<r0.k.c_2>(1);
        result.add(new r0.k.l.b.a());
        return result;
    }

    @Override
    public ViewDataBinding b(r0.k.e bindingComponent, View view,
            int layoutId) {
        int localizedLayoutId = layoutTags.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(r0.k.e bindingComponent, View[] views,
            int layoutId) {
        // Returns before views[0] is read, so a null or empty array gives null without an
        // exception.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTags.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int d(String tag) {
        // A null tag and a tag with no entry in ids both give 0.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }
}
