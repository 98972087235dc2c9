/*
 * Terms-agreement screen for joining. newInstance stores two account flags as arguments.
 * onCreateView builds a FragmentTermsBinding by hand and fails on any missing view. onViewCreated
 * attaches one TermsClickListener per tappable view, disables two views until imageSecond is
 * selected, and shows or hides layoutLive from the flags. Taps toggle selections, open a
 * confirmation dialog, report imageFirst's state through TermsListener, or open the terms page in
 * WebActivity. run shows a cancel prompt that can finish the activity.
 */
package app.join.terms;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.player.callback.VoidCallback;
import app.tracking.AnalyticsScreen;
import app.databinding.FragmentTermsBinding;
import app.ui.dialog.MessageDialog;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.ui.web.WebActivity;


@AnalyticsScreen(actionName = "이용약관 페이지 조회", pageName = "join_terms", section = "join")
public final class TermsFragment extends InjectableFragment implements VoidCallback {

  /**
   * Must be set before onResume, which throws UninitializedPropertyAccessException when it is
   * still null.
   */
  public CompositeTracker tracker;
  /**
   * Set in onAttach only when the context is an Activity, so it can stay null; the callers shown
   * check for null before using it.
   */
  public TermsListener listener;
  public FragmentTermsBinding binding;
  /**
   * Must be assigned before imageFirst is tapped while unselected, or getPlayballMessageDialog
   * throws.
   */
  public MessageDialog playballMessageDialog;
  /**
   * Bound to the main looper, so the delayed agree report runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Both flags are read back in onViewCreated to decide whether layoutLive is shown.
   */
  public static final TermsFragment newInstance(TalkAccount talkAccount) {
    Intrinsics.checkNotNullParameter(talkAccount, "talkAccount");
    Bundle arguments = new Bundle();
    // getBoolean in onViewCreated returns false for an absent key, which would hide layoutLive, so
    // both keys are always written here.
    arguments.putBoolean("CAN_ADD_FRIEND_SYRINIA", talkAccount.getSyriNia());
    arguments.putBoolean("HAS_TALK_ACCOUNT", talkAccount.getHasTalkAccount());

    TermsFragment fragment = new TermsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }


  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);

    // A non-Activity context leaves listener unset. An Activity that does not implement
    // TermsListener fails the cast, and the error is rethrown with a message naming the context.
    try {
      if(context instanceof Activity) {
        listener = (TermsListener) context;
      }
    } catch (ClassCastException e) {
      throw new ClassCastException(context
          + " must implement OnTermsFragmentListener");
    }
  }

  /**
   * Enables textBody and layoutSecond exactly while imageSecond is selected. Turning imageSecond
   * off disables both again, and a disabled layoutSecond delivers no clicks, so the listener
   * report from index 1 depends on imageSecond.
   */
  public final void updateNextButtons() {
    boolean isAllTermCheck = binding.imageSecond.isSelected();
    binding.textBody.setEnabled(isAllTermCheck);
    binding.layoutSecond.setEnabled(isAllTermCheck);
  }

  /**
   * Throws UninitializedPropertyAccessException instead of returning null when the dialog was
   * never assigned.
   */
  public final MessageDialog getPlayballMessageDialog() {
    MessageDialog messageDialog = playballMessageDialog;
    if (messageDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playballMessageDialog");
      throw null;
    }
    return messageDialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching; the container only supplies layout parameters.
    View view = inflater.inflate(R.layout.fragment_terms, container, false);
    // id always holds the view currently being looked up, so the failure path below can name the
    // missing one.
    int id = R.id.image_add_kakao_tv_kakao_talk_channel;
    ImageView imageAddSyriNiaKakaoTalkChannel = (ImageView) view.findViewById(id);
    if (imageAddSyriNiaKakaoTalkChannel != null) {
      id = R.id.image_policy_check;
      ImageView imagePolicyCheck = (ImageView) view.findViewById(id);
      if (imagePolicyCheck != null) {
        id = R.id.layout_add_kakao_tv_kakao_talk_channel;
        LinearLayout layoutAddSyriNiaKakaoTalkChannel = (LinearLayout) view.findViewById(id);
        if (layoutAddSyriNiaKakaoTalkChannel != null) {
          id = R.id.layout_agree_view;
          LinearLayout layoutAgreeView = (LinearLayout) view.findViewById(id);
          if (layoutAgreeView != null) {
            id = R.id.layout_button_terms_agree;
            RelativeLayout layoutButtonTermsAgree = (RelativeLayout) view.findViewById(id);
            if (layoutButtonTermsAgree != null) {
              id = R.id.layout_button_terms_all_agree;
              RelativeLayout layoutButtonTermsAllAgree = (RelativeLayout) view.findViewById(id);
              if (layoutButtonTermsAllAgree != null) {
                id = R.id.layout_scroll_view;
                ScrollView layoutScrollView = (ScrollView) view.findViewById(id);
                if (layoutScrollView != null) {
                  id = R.id.layout_top_line;
                  View layoutTopLine = view.findViewById(id);
                  if (layoutTopLine != null) {
                    id = R.id.service_confirm_all;
                    TextView serviceConfirmAll = (TextView) view.findViewById(id);
                    if (serviceConfirmAll != null) {
                      // The inflated root itself is passed in two constructor positions of the
                      // binding.
                      ConstraintLayout rootLayout = (ConstraintLayout) view;
                      id = R.id.text_agree_button;
                      TextView textAgreeButton = (TextView) view.findViewById(id);
                      if (textAgreeButton != null) {
                        FragmentTermsBinding binding = new FragmentTermsBinding(rootLayout, imageAddSyriNiaKakaoTalkChannel, imagePolicyCheck, layoutAddSyriNiaKakaoTalkChannel, layoutAgreeView, layoutButtonTermsAgree, layoutButtonTermsAllAgree, layoutScrollView, layoutTopLine, serviceConfirmAll, rootLayout, textAgreeButton);
                        Intrinsics.checkNotNullExpressionValue(binding, "it");
                        this.binding = binding;
                        View root = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false)\n        .also { binding = it }\n        .root");
                        return root;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. If layout_scroll_view is missing, for example, id
    // still equals R.id.layout_scroll_view and its resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Cancel prompt: the positive button dismisses the dialog and finishes the host activity, and
   * the negative one only dismisses. super.getContext resolves to InjectableFragment's wrapped
   * context.
   */
  @Override
  public void run() {
    MessageDialog.Builder builder = new MessageDialog.Builder(super.getContext());
    builder.message = super.getString(R.string.login_or_regist_cancel_message);
    String str = super.getString(R.string.player_alert_positive_default);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      public final void onClick(DialogInterface dialog, int i) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the button is pressed.
        TermsFragment.this.requireActivity().finish();
      }
    };
    builder.positiveText = str;
    builder.positiveListener = listener;
    String cancelText = super.getString(R.string.cancel);
    DismissListener cancelListener = DismissListener.DISMISS;
    builder.negativeText = cancelText;
    builder.negativeListener = cancelListener;
    // Unlike the imageFirst dialog, this one is built fresh on every call and is not kept in a
    // field.
    builder.create().show();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reports the page view on every resume, not only on the first display.
    CompositeTracker compositeTracker = this.tracker;
    if (compositeTracker != null) {
      TrackingKt.page(compositeTracker, getTrackingTitle(), getTrackingId(), getTrackingName());
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("tracker");
      throw null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    FragmentTermsBinding binding = this.binding;
    if (binding != null) {
      // Each index picks a branch in TermsClickListener.onClick, and every view gets its own
      // listener instance.
      binding.layoutTop.setOnClickListener(new TermsClickListener(0, this));
      binding.layoutSecond.setOnClickListener(new TermsClickListener(1, this));
      binding.imageSecond.setOnClickListener(new TermsClickListener(2, this));
      binding.imageFirst.setOnClickListener(new TermsClickListener(3, this));
      binding.textTitle.setOnClickListener(new TermsClickListener(4, this));
      // Both views start disabled until imageSecond is selected; updateNextButtons later
      // re-enables them.
      binding.textBody.setEnabled(false);
      binding.layoutSecond.setEnabled(false);

      // Without arguments, layoutLive keeps the visibility it was inflated with.
      Bundle bundle = getArguments();
      if (bundle != null) {
        boolean syriNiaCanAddFriendForTerms = bundle.getBoolean("CAN_ADD_FRIEND_SYRINIA");
        boolean hasTalkAccount = bundle.getBoolean("HAS_TALK_ACCOUNT");

        // layoutLive is shown only when CAN_ADD_FRIEND_SYRINIA is false and HAS_TALK_ACCOUNT is
        // true.
        if (syriNiaCanAddFriendForTerms || !hasTalkAccount) {
          binding.layoutLive.setVisibility(View.GONE);
        } else {
          binding.layoutLive.setVisibility(View.VISIBLE);
        }
      }
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  // The index tells which view of the terms screen the listener was attached to.
  public static final class TermsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
      // Used as webview_mode when the mask test in branch 4 is non-zero.
      int webviewModeOn = 1;
      switch (this.index) {
        case 0:
          Intrinsics.checkNotNullParameter(view, "view");
          TermsFragment fragment = (TermsFragment) this.owner;
          FragmentTermsBinding binding = fragment.binding;
          if(binding != null) {
            // Selects both images in one tap; the report is posted to the main-looper handler with
            // a 500 ms delay instead of being made immediately.
            binding.imageSecond.setSelected(true);
            binding.imageFirst.setSelected(true);
            fragment.handler.postDelayed(new AgreeCallbackRunnable(fragment, binding), 500L);
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        case 1:
          TermsFragment fragment1 = (TermsFragment) this.owner;
          // Reports imageFirst's current selection; with no listener attached, the tap does
          // nothing.
          TermsFragment.TermsListener listener = fragment1.listener;
          if (listener != null) {
            FragmentTermsBinding binding1 = fragment1.binding;
            if (binding1 != null) {
              listener.onTermsChecked(binding1.imageFirst.isSelected());
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
          return;
        case 2:
          TermsFragment fragment2 = (TermsFragment) this.owner;
          FragmentTermsBinding binding2 = fragment2.binding;
          if(binding2 != null) {
            ImageView imageSecond = binding2.imageSecond;
            // Toggles imageSecond and re-evaluates which views are enabled.
            imageSecond.setSelected(!imageSecond.isSelected());
            fragment2.updateNextButtons();
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        case 3:
          TermsFragment fragment3 = (TermsFragment) this.owner;
          FragmentTermsBinding binding3 = fragment3.binding;
          if (binding3 != null) {
            // Selecting imageFirst goes through the confirmation dialog, while an already selected
            // imageFirst is unselected directly below.
            if (!binding3.imageFirst.isSelected()) {
              // An already open dialog is dismissed before it is shown again with the new builder.
              if (fragment3.getPlayballMessageDialog().isShowing()) {
                fragment3.getPlayballMessageDialog().dismiss();
              }
              MessageDialog messageDialog = fragment3.getPlayballMessageDialog();
              MessageDialog.Builder builder = new MessageDialog.Builder(fragment3.getContext());
              builder.title = fragment3.getString(R.string.alert);
              builder.message = fragment3.getString(R.string.terms_dialog_add_kakao_talk_channel_confirm_message);
              String positiveText = fragment3.getString(R.string.add_kakao_talk_channel_button_label);
              // Only the positive button changes imageFirst, through ConfirmDialogListener;
              // cancelling leaves it unselected.
              ConfirmDialogListener positiveListener = new ConfirmDialogListener(binding3, fragment3);
              builder.positiveText = positiveText;
              builder.positiveListener = positiveListener;
              String negativeText = fragment3.getString(R.string.cancel);
              DismissOnClickListener negativeListener = DismissOnClickListener.INSTANCE;
              builder.negativeText = negativeText;
              builder.negativeListener = negativeListener;
              messageDialog.showWithBuilder(builder);
              return;
            }
            ImageView imageFirst = binding3.imageFirst;
            imageFirst.setSelected(!imageFirst.isSelected());
            fragment3.updateNextButtons();
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        case 4:
          TermsFragment fragment4 = (TermsFragment) this.owner;
          Activity requireActivity = fragment4.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          String string = fragment4.getString(R.string.setting_menu_title_kakao_terms_of_use);
          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.setting_menu_title_kakao_terms_of_use)");
          // 0x18 & 8 equals 8, which is non-zero, so webviewMode is always 1.
          int webviewMode = (0x18 & 8) == 0 ? 0 : webviewModeOn;
          Intrinsics.checkNotNullParameter(requireActivity, "activity");
          Intrinsics.checkNotNullParameter("https://tv.service.example/info/policy?type=simple", "url");
          Intrinsics.checkNotNullParameter(string, "title");
          Intent intent = new Intent(requireActivity, WebActivity.class);
          // If a WebActivity is already in the task, CLEAR_TOP closes the activities above it
          // instead of stacking another one.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("URL", "https://tv.service.example/info/policy?type=simple");
          intent.putExtra("TITLE", string);
          intent.putExtra("webview_mode", webviewMode);
          requireActivity.startActivity(intent);
          return;
        // onViewCreated only creates indices 0 to 4; any other index throws a NullPointerException
        // through throw null.
        default:
          throw null;
      }
    }

    /**
     * owner is stored as an Object and cast to TermsFragment in every branch.
     */
    public TermsClickListener(int i, Object obj) {
      this.index = i;
      this.owner = obj;
    }

    public final int index;
    public final Object owner;
  }

  /**
   * Behaves like DismissOnClickListener; run uses the shared DISMISS instance for its cancel
   * button.
   */
  public static final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int i) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
    }

    public DismissListener() {
    }

    public static final DismissListener DISMISS = new DismissListener();
  }

  /**
   * Implemented by the host activity; isChecked carries imageFirst's selection at the moment of
   * the report.
   */
  public interface TermsListener {
    void onTermsChecked(boolean isChecked);
  }
}
