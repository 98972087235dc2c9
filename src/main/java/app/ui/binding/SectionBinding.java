/*
 * Holds a section screen's views for the ViewBinding contract: an EmoticonSectionView root, an
 * EmptyRetryView, a ViewPager, a RecyclerView and a footer view.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.kakao.emoticon.ui.EmoticonSectionView;
import com.kakao.emoticon.ui.widget.EmptyRetryView;

public final class SectionBinding implements ViewBinding {

    public final EmoticonSectionView rootView;

    public final EmptyRetryView emptyView;
    public final View emoticonFooter;
    public final ViewPager emoticonPager;
    public final RecyclerView emoticonRecyclerView;

    /**
     * Keeps the root, empty view, pager, RecyclerView and footer. The second section view and the
     * header and loading views are accepted but not stored.
     */
    public SectionBinding(EmoticonSectionView root, EmoticonSectionView recyclerViewWrap, EmptyRetryView emptyRetry, ViewPager pager, RecyclerView recyclerView, View emotionFooter, View emotionHeader, View emotionLoading) {
        this.rootView = root;
        this.emptyView = emptyRetry;
        this.emoticonPager = pager;
        this.emoticonRecyclerView = recyclerView;
        this.emoticonFooter = emotionFooter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
