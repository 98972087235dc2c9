/*
 * Checks the new-user guide on a first start. Opening home starts the guide for a result; the test
 * builds that guide, counts its three pages and taps its start text, which finishes it. Opening
 * home a second time must start no screen at all, which shows the guide appears only once.
 */
package com.kakao.playball.ui.guide;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide for new users opens over home on the app's first start, and only then. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IntroGuideTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void firstStartShowsTheGuideAndItsStartClosesIt() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        // Home starts the guide with startActivityForResult, so the Intent is read from the
        // for-result queue, not from plain started activities.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(IntroGuideActivity.class.getName(), started.getComponent().getClassName());
        IntroGuideActivity guide = Robolectric.buildActivity(IntroGuideActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The guide's pager adapter must hold exactly three pages.
        assertEquals(3, guide.viewPager.getAdapter().getCount());

        TextView start = guide.findViewById(R.id.text_start);
        assertEquals(guide.getString(R.string.content_description_start), start.getText().toString());
        // A width above zero shows the start text was laid out, not merely inflated.
        assertTrue(start.getWidth() > 0);
        start.performClick();
        assertTrue(guide.isFinishing());

        // getNextStartedActivity returns null here because this second home started nothing.
        assertNull(shadowOf(ProgramRun.openHome()).getNextStartedActivity());
    }
}
