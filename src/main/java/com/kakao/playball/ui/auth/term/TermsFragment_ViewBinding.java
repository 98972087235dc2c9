/*
 * Connects TermsFragment to its layout. It looks up each required view by id, casts it into the
 * fragment's fields, and attaches click listeners that forward to the fragment's handlers. Each
 * listener is a DebouncingOnClickListener, so a click that follows another too quickly is dropped.
 * Views carrying listeners are also kept here so unbind can detach them. unbind then nulls the
 * fragment fields, which the null checks in the fragment's delayed callbacks guard against, and it
 * may run only once.
 */
package com.kakao.playball.ui.auth.term;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class TermsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  public TermsFragment target;

  /**
   * These view fields are kept only so unbind can remove the click listener from the same view
   * instances.
   */
  public View layoutButtonTermsAgreeView;
  public View layoutButtonTermsAllAgreeView;
  public View checkPolicyView;
  public View checkPersonalUseView;
  public View checkEventMarketingUseView;
  public View checkAddPlusFriendUseView;
  public View serviceConfirmAllView;
  public View servicePersonalAllView;
  public View serviceEventMarketingAllView;

  @UiThread
  public TermsFragment_ViewBinding(final TermsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type, so a layout mismatch shows up at binding time.
    target.termsContainer = Utils.findRequiredViewAsType(source, R.id.terms_container, "field 'termsContainer'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_button_terms_agree, "field 'layoutButtonTermsAgree' and method 'onAgreeNextStepClick'");
    target.layoutButtonTermsAgree = Utils.castView(view, R.id.layout_button_terms_agree, "field 'layoutButtonTermsAgree'", RelativeLayout.class);
    layoutButtonTermsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeNextStepClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_button_terms_all_agree, "field 'layoutButtonTermsAllAgree' and method 'onAllAgreeNextStepClick'");
    target.layoutButtonTermsAllAgree = Utils.castView(view, R.id.layout_button_terms_all_agree, "field 'layoutButtonTermsAllAgree'", RelativeLayout.class);
    layoutButtonTermsAllAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, passed through as p0.
        target.onAllAgreeNextStepClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_policy_check, "field 'checkPolicy' and method 'onCheckPolicyClick'");
    target.checkPolicy = Utils.castView(view, R.id.image_policy_check, "field 'checkPolicy'", ImageView.class);
    checkPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_personal_use, "field 'checkPersonalUse' and method 'onCheckPersonalUse'");
    target.checkPersonalUse = Utils.castView(view, R.id.image_personal_use, "field 'checkPersonalUse'", ImageView.class);
    checkPersonalUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPersonalUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_event_marketing_use, "field 'checkEventMarketingUse' and method 'onCheckEventMarketingUse'");
    target.checkEventMarketingUse = Utils.castView(view, R.id.image_event_marketing_use, "field 'checkEventMarketingUse'", ImageView.class);
    checkEventMarketingUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEventMarketingUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_plus_friend_use, "field 'checkAddPlusFriendUse' and method 'onCheckAddPlusFriendUse'");
    target.checkAddPlusFriendUse = Utils.castView(view, R.id.image_add_plus_friend_use, "field 'checkAddPlusFriendUse'", ImageView.class);
    checkAddPlusFriendUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAddPlusFriendUse();
      }
    });
    target.textAgreeButton = Utils.findRequiredViewAsType(source, R.id.text_agree_button, "field 'textAgreeButton'", TextView.class);
    // Bound as a plain View because the fragment only changes its visibility.
    target.layoutSyriNiaAddFriend = Utils.findRequiredView(source, R.id.layout_syrinia_add_friend, "field 'layoutSyriNiaAddFriend'");
    // The three document links have no field in the fragment; this class holds the only reference
    // used later to detach their listeners.
    view = Utils.findRequiredView(source, R.id.service_confirm_all, "method 'onServiceTermsAllView'");
    serviceConfirmAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceTermsAllView();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_personal_all, "method 'onPersonalTermsAllView'");
    servicePersonalAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalTermsAllView();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_event_marketing_all, "method 'onEventMarketingTermsAllView'");
    serviceEventMarketingAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventMarketingTermsAllView();
      }
    });
    // Looks up the two required checkboxes again and wraps them in a list, skipping null entries.
    // The list holds the same instances as checkPolicy and checkPersonalUse, so their selected
    // states always match.
    target.termsCheckList = Utils.listFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.image_policy_check, "field 'termsCheckList'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.image_personal_use, "field 'termsCheckList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsFragment target = this.target;
    // A second call throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above.
    this.target = null;

    // Nulls every bound fragment field so the fragment stops holding the view hierarchy; the
    // fragment's pending callbacks check checkEventMarketingUse and checkAddPlusFriendUse for
    // this.
    target.termsContainer = null;
    target.layoutButtonTermsAgree = null;
    target.layoutButtonTermsAllAgree = null;
    target.checkPolicy = null;
    target.checkPersonalUse = null;
    target.checkEventMarketingUse = null;
    target.checkAddPlusFriendUse = null;
    target.textAgreeButton = null;
    target.layoutSyriNiaAddFriend = null;
    target.termsCheckList = null;

    // Removes each listener so the views no longer reach the fragment through the captured target.
    layoutButtonTermsAgreeView.setOnClickListener(null);
    layoutButtonTermsAgreeView = null;
    layoutButtonTermsAllAgreeView.setOnClickListener(null);
    layoutButtonTermsAllAgreeView = null;
    checkPolicyView.setOnClickListener(null);
    checkPolicyView = null;
    checkPersonalUseView.setOnClickListener(null);
    checkPersonalUseView = null;
    checkEventMarketingUseView.setOnClickListener(null);
    checkEventMarketingUseView = null;
    checkAddPlusFriendUseView.setOnClickListener(null);
    checkAddPlusFriendUseView = null;
    serviceConfirmAllView.setOnClickListener(null);
    serviceConfirmAllView = null;
    servicePersonalAllView.setOnClickListener(null);
    servicePersonalAllView = null;
    serviceEventMarketingAllView.setOnClickListener(null);
    serviceEventMarketingAllView = null;
  }
}
