/*
 * Header row of the TV list, showing the chosen category as a title and two sort buttons. The
 * title comes from settingPref's tab type, which the fragment's category buttons write. A sort
 * button click stores its index as the sort setting and reloads through the presenter.
 */
package com.kakao.playball.ui.home.tving;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

import java.util.List;

public class HomeTvingTVHeaderItemViewHolder extends GenericViewHolder {

    @BindViews({R.id.button_sort_ccu, R.id.button_sort_time})
    public List<RadioButton> sortButtons;

    @BindView(R.id.text_header_title)
    public TextView titleTextView;

    public SettingPref settingPref;
    public HomeTvingTVTabFragmentPresenterImpl presenter;
    public CharSequence[] tabTitles;

    public HomeTvingTVHeaderItemViewHolder(@NonNull View view,
                                           @NonNull SettingPref settingPref,
                                           @NonNull HomeTvingTVTabFragmentPresenterImpl presenter) {
        super(view);
        ButterKnife.bind(this, view);

        this.settingPref = settingPref;
        this.presenter = presenter;

        // Titles indexed by tab type; bind picks one by the stored type.
        tabTitles = view.getContext().getResources().getTextArray(R.array.tiving_tab_title_string_array);
    }

    @Override
    public void bind(Object data) {
        if (tabTitles == null) {
            return;
        }

        // An out-of-range type, such as -1, which the fragment stores for its total button, falls
        // back to the total label.
        int tabType = settingPref.homeTvingTVTabType().get();
        if (tabType >= 0 && tabTitles.length > tabType) {
            titleTextView.setText(tabTitles[tabType]);
        } else {
            titleTextView.setText(R.string.tvingtv_total_button_label);
        }
    }

    @OnClick({R.id.button_sort_ccu, R.id.button_sort_time})
    public void onRadioButtonClicked(RadioButton radioButton) {
        // The index in sortButtons is the stored sort value: 0 for the ccu button, 1 for the time
        // button.
        int position = sortButtons.indexOf(radioButton);

        // Reloads only when the choice changes, so tapping the already selected sort does not
        // fetch again.
        if (position != settingPref.homeTvingTVTabSort().get()) {

            settingPref.homeTvingTVTabSort().put(position);

            presenter.loadFirst();
        }
    }
}
