/*
 * Opens the home screen, switches its pager to the originals tab and takes the company footer as
 * the last item of that tab's list. The footer's terms link must fire an ACTION_VIEW intent for
 * the policy URL, and a tap on text_right must reveal the hidden company details. The list fills
 * from server data, so runUntil waits for items before the test picks the last position, and again
 * for that position to be bound after scrolling.
 */
package com.kakao.playball.ui.widget;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.common.UrlConstants;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.home.original.HomeOriginalTabFragment;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** The company footer at the end of the originals tab: its links, by their words. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CompanyInformationTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theFooterOpensTheTermsAndShowsTheCompanyDetailsOnATap() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        // Passing false turns off the page animation, so the tab is current at once.
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_original"), false);
        // The fragment is fetched from the pager adapter at the current index, which is the
        // originals tab just selected.
        HomeOriginalTabFragment tab = (HomeOriginalTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView originals = tab.getBinding().recyclerView;
        // Waits until the adapter holds more than two items; only then does the test take the last
        // one as the footer.
        runUntil(() -> originals.getAdapter().getItemCount() > 2);
        int last = originals.getAdapter().getItemCount() - 1;
        // A fixed 1080 by 8000 layout gives the list a definite size, so it can bind item views.
        originals.measure(0, 0);
        originals.layout(0, 0, 1080, 8000);
        // The footer's holder exists only after the scroll and a layout pass, so the next line
        // waits for it.
        originals.scrollToPosition(last);
        runUntil(() -> originals.findViewHolderForAdapterPosition(last) != null);
        View footer = originals.findViewHolderForAdapterPosition(last).itemView;

        TextView terms = footer.findViewById(R.id.text_syrinia_policy);
        assertEquals(home.getString(R.string.setting_menu_title_syrinia_terms_of_use), terms.getText().toString());
        terms.performClick();
        // Read from the application's shadow, which records activities started from the footer's
        // context.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(UrlConstants.URL_HOME_FOOTER_KAKAO_TV_POLICY, opened.getDataString());

        View details = footer.findViewById(R.id.text_company_information);
        assertEquals(View.GONE, details.getVisibility());
        // The tap on text_right toggles the details from GONE to VISIBLE.
        footer.findViewById(R.id.text_right).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
    }
}
