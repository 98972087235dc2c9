/*
 * Gives direct access to a company-information footer: one LinearLayout root and eleven TextViews.
 * The constructor stores each one once, and none is ever changed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_company_information: direct references to the footer's texts.
 */
public final class CompanyInformationBinding implements ViewBinding {
  /**
   * This is held as a LinearLayout, although getRoot declares View. Code that needs LinearLayout
   * calls reads this field instead of casting getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textBizPrivacy;

  @NonNull
  public final TextView textCompanyEmail;

  @NonNull
  public final TextView textCompanyInformation;

  @NonNull
  public final TextView textCompanyPhoneNumber;

  @NonNull
  public final TextView textCsConflict;

  @NonNull
  public final TextView textServicePolicy;

  @NonNull
  public final TextView textServicePrivacy;

  @NonNull
  public final TextView textTvPolicy;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textServiceCenter;

  /**
   * All eleven text arguments are TextViews, so the compiler cannot catch two swapped arguments,
   * and the order here must match the call site exactly. Nulls are stored as given, because
   * NonNull is only a lint hint.
   */
  public CompanyInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView textBizPrivacy,
      @NonNull TextView textCompanyEmail, @NonNull TextView textCompanyInformation,
      @NonNull TextView textCompanyPhoneNumber, @NonNull TextView textCsConflict,
      @NonNull TextView textServicePolicy, @NonNull TextView textServicePrivacy,
      @NonNull TextView textTvPolicy, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull TextView textServiceCenter) {
    this.rootView = rootView;
    this.textBizPrivacy = textBizPrivacy;
    this.textCompanyEmail = textCompanyEmail;
    this.textCompanyInformation = textCompanyInformation;
    this.textCompanyPhoneNumber = textCompanyPhoneNumber;
    this.textCsConflict = textCsConflict;
    this.textServicePolicy = textServicePolicy;
    this.textServicePrivacy = textServicePrivacy;
    this.textTvPolicy = textTvPolicy;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textServiceCenter = textServiceCenter;
  }

  /**
   * Returns the root typed only as View, which is what the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
