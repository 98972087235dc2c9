/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.activity.EmoticonSettingActivity (the maker's
 * closed library): the emoticon settings screen, two pages under two radio buttons: "edit" (the
 * order and hiding of the shown sets, EmoticonEditFragment) and "download" (all the user's sets,
 * where a hidden one is added back, EmoticonDownloadFragment). Back stores the edited list.
 */
package com.kakao.emoticon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kakao.emoticon.net.response.Emoticon;

import java.util.ArrayList;
import java.util.List;

import emoticon.edit.BackPressedCoroutineKt;
import emoticon.edit.DelayedReloadRunnable;
import emoticon.edit.EmoticonDownloadFragment;
import emoticon.edit.EmoticonEditFragment;
import emoticon.settings.EmoticonPageChangeListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class EmoticonSettingActivity extends FragmentActivity {

    /** The screen's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final RadioButton radioEdit;
        public final RadioButton radioDownload;
        public final ViewPager pager;

        Binding(LinearLayout root, RadioButton radioEdit, RadioButton radioDownload, ViewPager pager) {
            this.root = root;
            this.radioEdit = radioEdit;
            this.radioDownload = radioDownload;
            this.pager = pager;
        }
    }

    /** A list of hidden sets; this version of the screen has none. */
    public static final class HiddenList {
        public final List<Emoticon> hiddenEmoticons = new ArrayList<>();
        public RecyclerView.Adapter<?> adapter;
    }

    public Binding binding;
    public EmoticonEditFragment editFragment;
    public EmoticonDownloadFragment downloadFragment;
    public HiddenList hiddenFragment;

    public static Binding getBinding(EmoticonSettingActivity activity) {
        return activity.binding;
    }

    /** The download page was opened: its list is loaded again. */
    public static void onDownloadTabSelected(EmoticonSettingActivity activity) {
        if (activity.downloadFragment != null && activity.downloadFragment.getView() != null) {
            activity.downloadFragment.getView().post(new DelayedReloadRunnable(activity.downloadFragment));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup tabs = new RadioGroup(this);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton radioEdit = new RadioButton(this);
        radioEdit.setText("Edit");
        RadioButton radioDownload = new RadioButton(this);
        radioDownload.setText("Download");
        tabs.addView(radioEdit);
        tabs.addView(radioDownload);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        binding = new Binding(root, radioEdit, radioDownload, pager);

        editFragment = new EmoticonEditFragment();
        downloadFragment = new EmoticonDownloadFragment();
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? editFragment : downloadFragment;
            }
        });
        pager.addOnPageChangeListener(new EmoticonPageChangeListener(this));
        radioEdit.setOnClickListener(v -> pager.setCurrentItem(0));
        radioDownload.setOnClickListener(v -> pager.setCurrentItem(1));
        radioEdit.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        if (editFragment == null || !editFragment.isAdded()) {
            super.onBackPressed();
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> BackPressedCoroutineKt.backPressed(editFragment, continuation));
    }
}
