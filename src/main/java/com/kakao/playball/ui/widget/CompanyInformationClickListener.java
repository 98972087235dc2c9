/*
 * One listener class serves every footer control, and the kind given at construction picks the
 * action in onClick. The link kinds pass a fixed URL to IntentUtils.openLink. Mail and dial build
 * an intent from the clicked view's trimmed text and start it through start. Kind 8 toggles a view
 * in the binding passed as target. Any kind outside 0 to 8 does nothing.
 */
package com.kakao.playball.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.CompanyInformationBinding;
import com.kakao.playball.common.UrlConstants;
import com.kakao.playball.utils.IntentUtils;

import timber.log.Timber;

/**
 * Click handler for the company information footer. Kinds 0 to 5 open the footer's policy and
 * help pages, 6 writes a mail and 7 dials the number shown on the clicked text, and 8 shows or
 * hides the company details.
 */
public final class CompanyInformationClickListener implements View.OnClickListener {

    public final int kind;
    public final Context context;
    /**
     * Read only for kind 8, and it must then be a CompanyInformationBinding or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public CompanyInformationClickListener(int kind, Context context, Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_KAKAO_TV_POLICY);
                return;
            case 1:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_KAKAO_PRIVACY);
                return;
            case 2:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_KAKAO_POLICY);
                return;
            case 3:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_BIZ_PRIVACY);
                return;
            case 4:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_SERVICE_CENTER);
                return;
            case 5:
                IntentUtils.openLink(context, UrlConstants.URL_HOME_FOOTER_CS_CONFLICT);
                return;
            case 6:
                // If the clicked view is not a TextView, the URI becomes a bare "mailto:" with no
                // address.
                start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + textOf(view))));
                return;
            case 7:
                start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textOf(view))));
                return;
            case 8: {
                View details = ((CompanyInformationBinding) target).textCompanyInformation;
                // VISIBLE becomes GONE, and any other state, GONE or INVISIBLE, becomes VISIBLE.
                details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            return;
            default:
        }
    }

    private static String textOf(View view) {
        // Surrounding spaces are trimmed so they do not end up in the mail or tel URI, and any
        // other view gives an empty string.
        return view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString().trim() : "";
    }

    private void start(Intent intent) {
        try {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the start throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
