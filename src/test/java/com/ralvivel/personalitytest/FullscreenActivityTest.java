package com.ralvivel.personalitytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    private FullscreenActivity start() {
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private void click(FullscreenActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private String text(FullscreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsMainMenu() {
        FullscreenActivity activity = start();
        assertEquals(activity.getString(R.string.test_description), text(activity, R.id.test_description));
        assertEquals(activity.getString(R.string.quick_test_10_questions), text(activity, R.id.button_quick));
        assertEquals(activity.getString(R.string.full_test_60_questions), text(activity, R.id.button_full));
        assertNotNull(activity.findViewById(R.id.button_about));
        assertEquals(5, activity.type.length);
    }

    @Test
    public void aboutAndPrivacyPolicyOpenAndClose() {
        FullscreenActivity activity = start();
        click(activity, R.id.button_about);
        assertEquals(activity.getString(R.string.about_body), text(activity, R.id.textViewBody));

        click(activity, R.id.button_privacy_policy);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.iubenda.com/privacy-policy/00000000\n", shadowOf(webView).getLastLoadedUrl());

        click(activity, R.id.button_close_privacy_policy);
        assertNotNull(activity.findViewById(R.id.button_privacy_policy));

        click(activity, R.id.button_close_about);
        assertNotNull(activity.findViewById(R.id.button_quick));
    }
}
