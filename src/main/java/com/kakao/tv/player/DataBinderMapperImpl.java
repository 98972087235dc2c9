/*
 * Data binding mapper that turns a layout resource id and an inflated view into one of three
 * generated binding classes. layoutIds converts resource ids to the local constants 1 to 3,
 * getDataBinder checks the view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding, and getLayoutId maps such a tag back to a resource id through LayoutTagMap.
 * Both tables must list the same three layouts for the two directions to agree.
 */
package com.kakao.tv.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.LayerSelectorItemBinding;
import binding.RecommendItemBinding;
import binding.SettingLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_KTVPLAYERRECOMMENDITEMNORMALVIEWHOLDER = 1;

    private static final int LAYOUT_KTVPLAYERSETTINGLAYOUT = 2;

    private static final int LAYOUT_KTVVIEWHOLDERLAYERSELECTORITEM = 3;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the constants start at 1: a
     * lookup result of 0 means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.ktv_player_recommend_item_normal_viewholder, LAYOUT_KTVPLAYERRECOMMENDITEMNORMALVIEWHOLDER);
        layoutIds.put(R.layout.ktv_player_setting_layout, LAYOUT_KTVPLAYERSETTINGLAYOUT);
        layoutIds.put(R.layout.ktv_viewholder_layer_selector_item, LAYOUT_KTVVIEWHOLDERLAYERSELECTORITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lets the data binding library also consult the base adapters mapper for layouts this
        // class does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts fall through to null rather than throwing.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A mapped layout whose root view has no tag cannot be matched to a binding and
                // fails here.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_KTVPLAYERRECOMMENDITEMNORMALVIEWHOLDER: {
                    // The tag must match exactly; any other string, such as one ending in "_1",
                    // throws IllegalArgumentException below.
                    if ("layout/ktv_player_recommend_item_normal_viewholder_0".equals(tag)) {
                        return new RecommendItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ktv_player_recommend_item_normal_viewholder is invalid. Received: " + tag);
                }
                case LAYOUT_KTVPLAYERSETTINGLAYOUT: {
                    if ("layout/ktv_player_setting_layout_0".equals(tag)) {
                        return new SettingLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ktv_player_setting_layout is invalid. Received: " + tag);
                }
                case LAYOUT_KTVVIEWHOLDERLAYERSELECTORITEM: {
                    if ("layout/ktv_viewholder_layer_selector_item_0".equals(tag)) {
                        return new LayerSelectorItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ktv_viewholder_layer_selector_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null; for a mapped layout the first view must carry a tag,
        // and no binding is built from a view array here.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag or one missing from the map gives 0, the same "not found" value that
        // layoutIds uses.
        Integer tmpVal = tag == null ? null : LayoutTagMap.tagToLayout.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class LayoutTagMap {

        /**
         * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder checks.
         */
        public static final HashMap<String, Integer> tagToLayout = new HashMap<String, Integer>(3);

        static {
            tagToLayout.put("layout/ktv_player_recommend_item_normal_viewholder_0", R.layout.ktv_player_recommend_item_normal_viewholder);
            tagToLayout.put("layout/ktv_player_setting_layout_0", R.layout.ktv_player_setting_layout);
            tagToLayout.put("layout/ktv_viewholder_layer_selector_item_0", R.layout.ktv_viewholder_layer_selector_item);
        }
    }
}
