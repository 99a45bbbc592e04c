package com.ralvivel.personalitytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    private static final int[] ANSWER_BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

    /**
     * Robolectric's MediaPlayer prepares only media it has been told about; a phone decodes the raw files.
     * The track lasts longer than any test waits, since the shadow doubles its events at each loop.
     */
    @Before
    public void describeMusic() {
        for (int music : new int[] {R.raw.music1, R.raw.music2, R.raw.music3}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralvivel.personalitytest/" + music),
                    new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        }
    }

    private FullscreenActivity start() {
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private void click(FullscreenActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers the current question with button 1..5 and presses Next. */
    private void answerAndNext(FullscreenActivity activity, int answer) {
        click(activity, ANSWER_BUTTONS[answer - 1]);
        click(activity, R.id.button_next);
    }

    private boolean isRed(FullscreenActivity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor() == Color.RED;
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

    @Test
    public void quickTestRunsToPhotoScreen() {
        FullscreenActivity activity = start();
        click(activity, R.id.button_quick);
        idle(0);
        assertEquals("1/25   " + activity.getString(R.string.time_to_finish) + " 10:00", text(activity, R.id.currentQuestionText));
        assertEquals(activity.questionString1[0], text(activity, R.id.questionView));
        assertNotNull(activity.ad);
        assertNotNull(activity.fm);
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());

        click(activity, R.id.imageButton4);
        assertTrue(isRed(activity, R.id.imageButton4));
        assertTrue(activity.findViewById(R.id.button_next).isEnabled());
        assertFalse(activity.findViewById(R.id.button_prev).isEnabled());
        click(activity, R.id.button_next);
        assertEquals("2/25", text(activity, R.id.currentQuestionText));
        assertEquals(activity.questionString2[0], text(activity, R.id.questionView));
        assertFalse(isRed(activity, R.id.imageButton4));
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());
        assertTrue(activity.findViewById(R.id.button_prev).isEnabled());

        click(activity, R.id.button_prev);
        assertEquals("1/25", text(activity, R.id.currentQuestionText));
        assertTrue(isRed(activity, R.id.imageButton4));
        assertTrue(activity.findViewById(R.id.button_next).isEnabled());
        click(activity, R.id.button_next);

        for (int question = 1; question < 24; question++) answerAndNext(activity, 3);
        assertEquals("25/25", text(activity, R.id.currentQuestionText));
        click(activity, R.id.imageButton5);
        assertEquals(activity.getString(R.string.finish), text(activity, R.id.button_next));
        click(activity, R.id.button_next);
        assertNotNull(activity.findViewById(R.id.imageButtonFace));
        assertNotNull(activity.findViewById(R.id.editTextName));
    }

    @Test
    public void fullTestCountsFiftyQuestionsInTwentyMinutes() {
        FullscreenActivity activity = start();
        click(activity, R.id.button_full);
        idle(0);
        assertEquals("1/50   " + activity.getString(R.string.time_to_finish) + " 20:00", text(activity, R.id.currentQuestionText));
        for (int question = 0; question < 49; question++) answerAndNext(activity, 2);
        assertEquals("50/50", text(activity, R.id.currentQuestionText));
        assertEquals(activity.questionString5[9], text(activity, R.id.questionView));
    }

    @Test
    public void countdownRunningOutOpensPhotoScreen() {
        FullscreenActivity activity = start();
        click(activity, R.id.button_quick);
        idle(599);
        assertNull(activity.findViewById(R.id.imageButtonFace));
        idle(2);
        assertNotNull(activity.findViewById(R.id.imageButtonFace));
    }

    @Test
    public void musicFollowsTheActivity() {
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        FullscreenActivity activity = controller.get();
        click(activity, R.id.button_quick);
        assertTrue(activity.player.isPlaying());
        controller.pause();
        assertFalse(activity.player.isPlaying());
        controller.resume();
        assertTrue(activity.player.isPlaying());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.player).getState());
        idle(1200);
        assertNull(activity.findViewById(R.id.imageButtonFace));
    }
}
