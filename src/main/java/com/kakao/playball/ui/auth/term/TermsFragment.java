/*
 * Runs the terms-agreement step: two required checkboxes, two optional ones, and two agree buttons
 * that pass the optional choices to the host activity. Each checkbox is an ImageView whose
 * selected state is the agreement itself. Every toggle reruns checkEssentialChecking, which
 * enables the agree button only while both views in termsCheckList are selected. The host activity
 * becomes the listener in onAttach and receives onGoProfileInput with the marketing and add-friend
 * flags. Delayed handoffs go through a main-thread handler, and dialogs confirm declining
 * marketing, adding the friend, and leaving the screen.
 */
package com.kakao.playball.ui.auth.term;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.listener.OnBackPressedListener;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.utils.NavigationUtils;

import java.util.List;

/**
 * 약관동의 화면
 *
 * 프로필 등록 화면으로 이동한다.
 */
@ScreenName(id = "약관동의")
public class TermsFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Callback to the host that moves on to profile input; both flags are read from the marketing
     * and add-friend checkboxes at the moment of the call.
     */
    public interface OnTermsFragmentListener {
        void onGoProfileInput(boolean eventMarketingIsSelected, boolean addPlusFriendIsSelected);

    }
    /**
     * Set in onAttach only when the context is an Activity, and null otherwise; the delayed
     * callbacks check it before calling.
     */
    public OnTermsFragmentListener listener;

    @BindView(R.id.terms_container)
    public ConstraintLayout termsContainer;
    @BindView(R.id.layout_button_terms_agree)
    public RelativeLayout layoutButtonTermsAgree;
    @BindView(R.id.layout_button_terms_all_agree)
    public RelativeLayout layoutButtonTermsAllAgree;
    @BindView(R.id.image_policy_check)
    public ImageView checkPolicy;
    @BindView(R.id.image_personal_use)
    public ImageView checkPersonalUse;
    @BindView(R.id.image_event_marketing_use)
    public ImageView checkEventMarketingUse;
    @BindView(R.id.image_add_plus_friend_use)
    public ImageView checkAddPlusFriendUse;
    @BindView(R.id.text_agree_button)
    public TextView textAgreeButton;
    /**
     * Row holding the add-friend option; its visibility is decided once in onInitView from the
     * arguments.
     */
    @BindView(R.id.layout_syrinia_add_friend)
    public View layoutSyriNiaAddFriend;
    /**
     * Holds only the two required terms, so checkEssentialChecking looks at these alone and the
     * optional checkboxes never change whether the agree button is enabled.
     */
    @BindViews({R.id.image_policy_check, R.id.image_personal_use})
    public List<ImageView> termsCheckList;

    /**
     * Bound to the main looper so delayed callbacks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every add-friend confirmation and created in onInitView; before that,
     * onCheckAddPlusFriendUse returns without acting.
     */
    public PlayballMessageDialog playballMessageDialog;

    /**
     * Copies the two account flags into the arguments so they survive re-creation of the fragment;
     * onInitView reads them back under the same keys.
     */
    public static TermsFragment newInstance(@NonNull TalkAccount talkAccount) {
        Bundle args = new Bundle();
        args.putBoolean("CAN_ADD_FRIEND_SYRINIA", talkAccount.getSyriNia());
        args.putBoolean("HAS_TALK_ACCOUNT", talkAccount.getHasTalkAccount());
        TermsFragment fragment = new TermsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_terms;
    }

    @Override
    public void onInitView(View root) {
        playballMessageDialog = new PlayballMessageDialog(root.getContext());
        // Starts with the agree button disabled because no required term is checked yet.
        onNextPrecessEnable(false);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // getBoolean returns false for a missing key, so a bundle without these keys evaluates
            // to false and hides the row.
            boolean canAddFriendSyriNia = bundle.getBoolean("CAN_ADD_FRIEND_SYRINIA");
            boolean hasTalkAccount = bundle.getBoolean("HAS_TALK_ACCOUNT");

            // The add-friend row is shown only for a user who has a talk account and whose
            // getSyriNia() is false. Without arguments, the layout's own visibility stays.
            if(!canAddFriendSyriNia && hasTalkAccount) {
                layoutSyriNiaAddFriend.setVisibility(View.VISIBLE);
            } else {
                layoutSyriNiaAddFriend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUnInitView() {
    }

    @Override
    public void bindingPresenter() {
        //ignored
    }

    @Override
    public void unBindingPresenter() {
        //ignored
    }

    @Override
    public void injectComponent() {
        //ignored
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        // Returns null because this screen has no presenter and keeps its state in the checkbox
        // views.
        return null;
    }

    /**
     * 약관 내 전체 동의 문서 보기(서비스 이용약관)
     */
    @OnClick(R.id.service_confirm_all)
    public void onServiceTermsAllView() {
        // Opens the full service terms in the web view activity, titled with the terms-of-use
        // string.
        NavigationUtils.goWebViewActivity(getActivity()
                , "https://tv.media.example/info/policy?type=simple"
                , getString(R.string.setting_menu_title_kakao_terms_of_use));
    }

    /**
     * 약관 내 전체 문서 보기(개인정보 수집 및 이용동의)
     */
    @OnClick(R.id.service_personal_all)
    public void onPersonalTermsAllView() {
        NavigationUtils.goWebViewActivity(getActivity()
                , "https://www.media.example/ko/privacy"
                , getString(R.string.setting_menu_title_personal_info_use_agreement));

    }

    /**
     * 약관 내 전체 문서 보기(마케팅 정보 수신 동의)
     */
    @OnClick(R.id.service_event_marketing_all)
    public void onEventMarketingTermsAllView() {
        NavigationUtils.goWebViewActivity(getActivity()
                , "https://tv.media.example/profile/event_agreement?type=simple"
                , getString(R.string.setting_menu_title_event_marketing_use_agreement));
    }


    /**
     * 전체 동의 버튼 클릭시 모두 동의처리 후 플레이볼에 대한 정보입력 페이지로 이동
     */
    @OnClick(R.id.layout_button_terms_all_agree)
    public void onAllAgreeNextStepClick(View view) {
        // Selects all four checkboxes, the optional ones included, so the listener gets true for
        // both flags unless a checkbox is changed during the delay.
        checkPolicy.setSelected(true);
        checkPersonalUse.setSelected(true);
        checkEventMarketingUse.setSelected(true);
        checkAddPlusFriendUse.setSelected(true);
        // Drops any callback still pending on this handler, including one posted from the
        // marketing dialog, so repeated taps leave a single handoff.
        handler.removeCallbacksAndMessages(null);
        // Calls back after 500 ms. The checks skip the call if the listener or the checkbox views
        // were cleared in the meantime, for example by unbinding.
        handler.postDelayed(() -> {
            if(listener != null) {
                if(checkEventMarketingUse != null
                    && checkAddPlusFriendUse != null) {
                    listener.onGoProfileInput(checkEventMarketingUse.isSelected(),
                        checkAddPlusFriendUse.isSelected());
                }
            }
        }, 500);
    }

    /**
     * 동의 버튼 클릭시 플레이볼에 대한 정보입력 페이지로 이동한다.
     */
    @OnClick(R.id.layout_button_terms_agree)
    public void onAgreeNextStepClick() {

        // Throws NullPointerException when no host listener was attached, because the else branch
        // below calls it without a check.
        Preconditions.checkNotNull(listener);
        // Marketing consent is optional, but leaving it unchecked opens a dialog. Agree selects it
        // and proceeds after 500 ms with marketing true. Disagree proceeds at once with marketing
        // false.
        if(!checkEventMarketingUse.isSelected()) {
            PlayballMessageDialog.builder(getContext())
                                 .setTitle(getString(R.string.terms_dialog_confirm_title))
                                 .setMessage(getString(R.string.terms_dialog_confirm_message))
                                 .setPositiveButton(getString(R.string.terms_dialog_confirm_agree)
                                                  , (dialog, which) -> {
                                     dialog.dismiss();
                                     if(checkEventMarketingUse != null) {
                                         checkEventMarketingUse.setSelected(true);
                                     }
                                     handler.postDelayed(() -> {
                                         if(listener != null) {
                                             if(checkEventMarketingUse != null
                                                 && checkAddPlusFriendUse != null) {
                                                 listener.onGoProfileInput(checkEventMarketingUse.isSelected(),
                                                     checkAddPlusFriendUse.isSelected());
                                             }
                                         }
                                     }, 500);
                                 })
                                 .setNegativeButton(getString(R.string.terms_dialog_next_disagree)
                                                  , (dialog, which) -> {
                                     dialog.dismiss();
                                     if(listener != null) {
                                         listener.onGoProfileInput(checkEventMarketingUse.isSelected(),
                                             checkAddPlusFriendUse.isSelected());
                                     }
                                 })
                                 .build()
                                 .show();
        } else {
            // Marketing is already selected, so this proceeds at once with no dialog.
            listener.onGoProfileInput(checkEventMarketingUse.isSelected(),
                checkAddPlusFriendUse.isSelected());
        }
    }

    /**
     * 서비스 이용 약관 동의 체크
     *
     * 필수약과을 체크하고 나면 버튼모양과 클릭가능 여부를 변경한다.
     */
    @OnClick(R.id.image_policy_check)
    public void onCheckPolicyClick() {
        // Toggles the required term and recomputes the button state. For example, with personal
        // use already selected, checking this enables the agree button.
        checkPolicy.setSelected(!checkPolicy.isSelected());
        checkEssentialChecking();
    }


    /**
     * 개인정보 사용 동의 체크
     *
     * 필수약과을 체크하고 나면 버튼모양과 클릭가능 여부를 변경한다.
     */
    @OnClick(R.id.image_personal_use)
    public void onCheckPersonalUse() {
        checkPersonalUse.setSelected(!checkPersonalUse.isSelected());
        checkEssentialChecking();
    }


    /**
     * 이벤트 및 마케팅 정보 수신 동의 체크
     */
    @OnClick(R.id.image_event_marketing_use)
    public void onCheckEventMarketingUse() {
        // Marketing is not in termsCheckList, so the recheck leaves the button state as the two
        // required terms set it.
        checkEventMarketingUse.setSelected(!checkEventMarketingUse.isSelected());
        checkEssentialChecking();

    }

    /**
     * 플러스친구 추가 동의 체크
     */
    @OnClick(R.id.image_add_plus_friend_use)
    public void onCheckAddPlusFriendUse() {
        // Selecting the add-friend option needs confirmation; clearing it does not.
        if(!checkAddPlusFriendUse.isSelected()) {
            if(playballMessageDialog == null) {
                return;
            }

            // Dismisses the shared dialog if it is still showing before it is shown again with the
            // confirmation built below.
            if(playballMessageDialog.isShowing()) {
                playballMessageDialog.dismiss();
            }

            playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.terms_dialog_add_friend_confirm_message))
                    .setPositiveButton(getString(R.string.done), (dialog, which) -> {
                        if(checkAddPlusFriendUse != null) {
                            // Toggles rather than sets; because the dialog opens only while the
                            // option is unselected, this normally selects it.
                            checkAddPlusFriendUse.setSelected(!checkAddPlusFriendUse.isSelected());
                        }
                        checkEssentialChecking();
                        dialog.dismiss();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }));
        } else {
            checkAddPlusFriendUse.setSelected(!checkAddPlusFriendUse.isSelected());
            checkEssentialChecking();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An Activity that does not implement the interface fails here with a message naming it. A
        // context that is not an Activity leaves listener null.
        try {
            if(context instanceof Activity) {
                listener = (OnTermsFragmentListener) context;
            }
        } catch(ClassCastException e) {
            throw new ClassCastException(context.toString()
                                         + " must implement OnTermsFragmentListener");
        }
    }

    @Override
    public void onBackPressed() {

        // Confirming finishes the whole activity, not only this fragment; cancel keeps the screen.
        PlayballMessageDialog.builder(getContext())
                                .setMessage(getString(R.string.login_or_regist_cancel_message))
                                .setPositiveButton(getString(R.string.player_alert_positive_default)
                                        , (dialog, which) -> {
                                    dialog.dismiss();
                                    getActivity().finish();
                                })
                                .setNegativeButton(getString(R.string.cancel)
                                        , (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .build()
                                .show();
    }

    /**
     * 전체동의 및 필수약관 동의를 체크한다.
     *
     * 필수약관을 모두 체크하였을 경우 다음 프로세스로 진행 가능하다.
     */
    private void checkEssentialChecking() {
        // Collects the required checkboxes that are not selected; an empty result means both are
        // selected. Example: policy selected and personal use not leaves one entry, so isChecked
        // is false and the button stays disabled.
        boolean isChecked = Collections2.filter(termsCheckList, view -> !view.isSelected()).isEmpty();

        onNextPrecessEnable(isChecked);
    }



    /**
     * 다음 단계 진행을 위해 버튼 배경 색상을 유효 여부에 따라 변경한다.
     *
     * @param flag 클릭 가능여부
     */
    private void onNextPrecessEnable(boolean flag) {
        // The label and the clickable layout change together. A disabled layout does not fire its
        // click listener, which blocks onAgreeNextStepClick until both required terms are checked.
        textAgreeButton.setEnabled(flag);
        layoutButtonTermsAgree.setEnabled(flag);
    }
}
