/*
 * Compound view that inflates the company information layout into itself, finds eleven TextViews
 * by ID, gathers them into a CompanyInformationBinding, attaches click listeners to nine of them
 * and underlines two. Lookups run in a fixed order and stop at the first missing view.
 * Construction then fails with a NullPointerException naming that view's resource, so the layout
 * must provide every ID. Each listener gets its own code from 0 to 8 and the context. Codes 0 to 6
 * also get this view, while 7 and 8 get the binding; textCompanyInformation and textLeft get no
 * listener.
 */
package com.kakao.playball.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;

import app.databinding.CompanyInformationBinding;

final public class CompanyInformationView extends FrameLayout {
    /**
     * Delegates with defStyleAttr 0, so no theme default style attribute is applied.
     */
    public CompanyInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater =
                LayoutInflater.from(context);

        // Inflating with attachToRoot false and then calling addView lets the root's layout params
        // resolve against this FrameLayout while adding the view exactly once.
        View view = layoutInflater.inflate(
                R.layout.view_company_information,
                this,
                false
        );
        addView(view);

        // Each lookup records its ID first so that a missing view can be reported by name.
        int id = R.id.text_biz_privacy;
        // Each nested check continues only if the previous lookup succeeded. Falling out at any
        // level reaches the throw below with id still holding the ID that failed.
        TextView textBizPrivacy = (TextView) view.findViewById(id);
        if (textBizPrivacy != null) {
            id = R.id.text_company_email;
            TextView textCompanyEmail = (TextView) view.findViewById(id);
            if (textCompanyEmail != null) {
                id = R.id.text_company_information;
                TextView textCompanyInformation = (TextView) view.findViewById(id);
                if (textCompanyInformation != null) {
                    id = R.id.text_company_phone_number;
                    TextView textCompanyPhoneNumber = (TextView) view.findViewById(id);
                    if (textCompanyPhoneNumber != null) {
                        id = R.id.text_cs_conflict;
                        TextView textCsConflict = (TextView) view.findViewById(id);
                        if (textCsConflict != null) {
                            id = R.id.text_kakao_policy;
                            TextView textServicePolicy = (TextView) view.findViewById(id);
                            if (textServicePolicy != null) {
                                id = R.id.text_kakao_privacy;
                                TextView textServicePrivacy = (TextView) view.findViewById(id);
                                if (textServicePrivacy != null) {
                                    id = R.id.text_syrinia_policy;
                                    TextView textTvPolicy = (TextView) view.findViewById(id);
                                    if (textTvPolicy != null) {
                                        id = R.id.text_left;
                                        TextView textLeft = (TextView) view.findViewById(id);
                                        if (textLeft != null) {
                                            id = R.id.text_right;
                                            TextView textRight = (TextView) view.findViewById(id);
                                            if (textRight != null) {
                                                id = R.id.text_service_center;
                                                TextView textServiceCenter = (TextView) view.findViewById(id);
                                                if (textServiceCenter != null) {
                                                    // The inflated root is cast to LinearLayout, so the
                                                    // layout must have a LinearLayout root, or
                                                    // construction fails with a ClassCastException.
                                                    CompanyInformationBinding companyInformationBinding
                                                            = new CompanyInformationBinding(
                                                            (LinearLayout) view,
                                                            textBizPrivacy,
                                                            textCompanyEmail,
                                                            textCompanyInformation,
                                                            textCompanyPhoneNumber,
                                                            textCsConflict,
                                                            textServicePolicy,
                                                            textServicePrivacy,
                                                            textTvPolicy,
                                                            textLeft,
                                                            textRight,
                                                            textServiceCenter
                                                    );

                                                    textTvPolicy.setOnClickListener(new CompanyInformationClickListener(0, context, this));
                                                    companyInformationBinding.textServicePrivacy.setOnClickListener(new CompanyInformationClickListener(1, context, this));
                                                    companyInformationBinding.textServicePolicy.setOnClickListener(new CompanyInformationClickListener(2, context, this));
                                                    companyInformationBinding.textBizPrivacy.setOnClickListener(new CompanyInformationClickListener(3, context, this));
                                                    companyInformationBinding.textServiceCenter.setOnClickListener(new CompanyInformationClickListener(4, context, this));
                                                    companyInformationBinding.textCsConflict.setOnClickListener(new CompanyInformationClickListener(5, context, this));
                                                    companyInformationBinding.textCompanyEmail.setOnClickListener(new CompanyInformationClickListener(6, context, this));
                                                    companyInformationBinding.textCompanyPhoneNumber.setOnClickListener(new CompanyInformationClickListener(7, context, companyInformationBinding));
                                                    companyInformationBinding.textRight.setOnClickListener(new CompanyInformationClickListener(8, context, companyInformationBinding));

                                                    // The text from the layout is copied into a
                                                    // SpannableString, and an UnderlineSpan is laid over
                                                    // its full length, from 0 to length(), so the whole
                                                    // label is underlined. setText then replaces the
                                                    // plain text with the styled copy.
                                                    SpannableString spannableString
                                                            = new SpannableString(companyInformationBinding.textCsConflict.getText());
                                                    spannableString.setSpan(new UnderlineSpan(),
                                                            0, spannableString.length(), 33);
                                                    companyInformationBinding.textCsConflict.setText(spannableString);

                                                    // Same treatment for the email label. A later
                                                    // setText with a plain string would drop the
                                                    // underline.
                                                    SpannableString emailString
                                                            = new SpannableString(companyInformationBinding.textCompanyEmail.getText());
                                                    emailString.setSpan(new UnderlineSpan(),
                                                            0, emailString.length(), 33);
                                                    companyInformationBinding.textCompanyEmail.setText(emailString);
                                                    // A successful build exits here; only a failed
                                                    // lookup reaches the throw below.
                                                    return;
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
        }
        // getResourceName turns the failed ID into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
