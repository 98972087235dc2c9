package com.kakao.playball.glide;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules need none of the app's start-up.
@Config(application = android.app.Application.class)
public class GlideAppTest {

    @Test
    public void requestsComeFromTheAppModuleAsGlideRequests() {
        // Glide finds the generated module by name; without it the cast in GlideApp.with throws.
        GlideRequests requests = GlideApp.with(RuntimeEnvironment.getApplication());
        assertNotNull(requests.load("https://img.example/a.png").placeholder(android.R.drawable.ic_menu_gallery));
    }
}
