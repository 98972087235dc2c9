/*
 * Holds a tab screen's RelativeLayout root, its ViewPager and two RadioButtons for the ViewBinding
 * contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class TabLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RadioButton navBtnNewEmoticon;
    public final ViewPager emoticonPagerWrap;
    public final RadioButton navBtnNewSticker;

    /**
     * Only the root, the pager and the two buttons are stored. The guide layout, the RadioGroup
     * and the nested RootLayoutBinding are accepted but not kept.
     */
    public TabLayoutBinding(RelativeLayout root, ViewPager viewPager, View emoticonGuideLayout, RadioButton navBtnNewEmoticon, RadioButton navBtnNewSticker, RadioGroup navGroup, RootLayoutBinding rootLayout) {
        this.rootView = root;
        this.emoticonPagerWrap = viewPager;
        this.navBtnNewEmoticon = navBtnNewEmoticon;
        this.navBtnNewSticker = navBtnNewSticker;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
