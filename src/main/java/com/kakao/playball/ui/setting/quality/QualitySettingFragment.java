/*
 * Shows the default stream quality choices for live and on-demand playback, and marks the chosen
 * one in each list with a blue check icon. A tap is saved to SettingPref and reported to the
 * Tracker. Injection must run before onInitView, which reads both saved options through
 * settingPref and marks them via setSelectedLive and setSelectedVOD. Each click handler maps the
 * tapped view to a stored option number, writes it, moves the check, then sends one event. The
 * stored numbers and the list positions run in opposite orders, so the two setSelected methods
 * translate between them.
 */
package com.kakao.playball.ui.setting.quality;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;

import java.util.Map;

import javax.inject.Inject;

public class QualitySettingFragment extends BaseFragment {

    @BindView(R.id.toolbar) public Toolbar toolbar;

    @BindViews( {R.id.text_live_quality_auto,
            R.id.text_live_quality_ultra,
            R.id.text_live_quality_high,
            R.id.text_live_quality_low} ) public TextView[] textLive;

    @BindViews( {R.id.text_vod_quality_ultra,
            R.id.text_vod_quality_high,
            R.id.text_vod_quality_low} ) public TextView[] textVOD;

    /**
     * Index into textLive and textVOD of the row currently showing the check, not the stored
     * option. Both start at 0, so the first setSelected call clears row 0 before marking the real
     * one.
     */
    public int selectedLive = 0;
    public int selectedVOD = 0;

    @Inject public SettingPref settingPref;
    @Inject public Tracker tracker;

    public static QualitySettingFragment newInstance() {
        QualitySettingFragment fragment = new QualitySettingFragment();
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_quality_setting;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return null;
    }

    @Override
    public void injectComponent() {
        DaggerQualitySettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onInitView(View view) {
        // The toolbar's navigation icon acts like the back key for the hosting activity.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        // Needs textLive and textVOD bound already, since the setSelected methods index them
        // directly.
        setSelectedLive(settingPref.qualityOptionLive().get());
        setSelectedVOD(settingPref.qualityOptionVOD().get());
    }

    @Override
    public void onUnInitView() {

    }

    @Override
    public void bindingPresenter() {

    }

    @Override
    public void unBindingPresenter() {

    }

    // Stored live quality option: 0 = auto, 1 = low, 2 = high, 3 = ultra
    @OnClick({R.id.text_live_quality_auto,
            R.id.text_live_quality_ultra,
            R.id.text_live_quality_high,
            R.id.text_live_quality_low})
    public void onClickLive(View view) {
        Map<String, Object> properties = Maps.newHashMap();
        // Starts at 2, so a view id that no case matches would save option 2 and send an event
        // with an empty property map.
        int qualityOption = 2;
        switch (view.getId()) {
            case R.id.text_live_quality_auto:
                qualityOption = 0;
                properties.put("LIVE 설정 화질", "AUTO");
                break;

            case R.id.text_live_quality_ultra:
                qualityOption = 3;
                properties.put("LIVE 설정 화질", "초고화질");
                break;

            case R.id.text_live_quality_high:
                qualityOption = 2;
                properties.put("LIVE 설정 화질", "고화질");
                break;

            case R.id.text_live_quality_low:
                qualityOption = 1;
                properties.put("LIVE 설정 화질", "저화질");
                break;
        }

        // Saved before the check moves and the event is sent. For example, tapping the low row
        // stores 1, and setSelectedLive turns 1 into index 3, the last TextView in textLive.
        settingPref.qualityOptionLive().put(qualityOption);

        setSelectedLive(qualityOption);
        // Live and VOD taps share one event name and differ only in the property key.
        tracker.event("기본 화질 설정", properties);
    }

    // Stored VOD quality option: 1 = low, 2 = high, 3 = ultra
    @OnClick({R.id.text_vod_quality_ultra,
            R.id.text_vod_quality_high,
            R.id.text_vod_quality_low})
    public void onClickVOD(View view) {

        Map<String, Object> properties = Maps.newHashMap();
        // Same fallback of 2 as the live handler. No case here yields 0, so this handler never
        // stores the auto option.
        int qualityOption = 2;

        switch (view.getId()) {
            case R.id.text_vod_quality_ultra:
                qualityOption = 3;
                properties.put("VOD 설정 화질", "초고화질");
                break;

            case R.id.text_vod_quality_high:
                qualityOption = 2;
                properties.put("VOD 설정 화질", "고화질");
                break;

            case R.id.text_vod_quality_low:
                qualityOption = 1;
                properties.put("VOD 설정 화질", "저화질");
                break;
        }

        settingPref.qualityOptionVOD().put(qualityOption);
        setSelectedVOD(qualityOption);
        tracker.event("기본 화질 설정", properties);
    }

    // Maps the stored option to its index in textLive (auto, ultra, high, low)
    private void setSelectedLive(int qualityOption) {
        // Clears the icon on the row marked so far before choosing the new row. An option outside
        // 0 to 3 leaves selectedLive unchanged, so the old row gets its check back.
        textLive[selectedLive].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        switch (qualityOption) {
            case 0:
                selectedLive = 0;
                break;

            case 1:
                selectedLive = 3;
                break;

            case 2:
                selectedLive = 2;
                break;

            case 3:
                selectedLive = 1;
                break;
        }

        // Only the right-hand drawable is set, placing the check at the end of the row; the zeros
        // mean no drawable on the other sides.
        textLive[selectedLive].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_blue, 0);
    }

    // Maps the stored option to its index in textVOD (ultra, high, low)
    private void setSelectedVOD(int qualityOption) {
        // Option 2 maps to index 1, 1 to index 2 and 3 to index 0. Any other value, such as 0,
        // keeps the previous row checked.
        textVOD[selectedVOD].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        switch (qualityOption) {
            case 2:
                selectedVOD = 1;
                break;

            case 1:
                selectedVOD = 2;
                break;

            case 3:
                selectedVOD = 0;
                break;
        }

        textVOD[selectedVOD].setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_blue, 0);
    }

}
