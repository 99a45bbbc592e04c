/*
 * Drives FullscreenActivity under Robolectric through its screens: the main menu, the about and
 * privacy pages, the quick and full question runs, the countdown, the music, the photo screen and
 * the result with its job and share actions. Each test builds a fresh activity, clicks views by id
 * and, where time matters, moves the paused main looper's clock forward with idle. The photo and
 * result views are reached only through finishQuickTest, because the face button exists only after
 * the last question is answered or the time runs out.
 */
package com.ralvivel.personalitytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    /**
     * Indexed by answer minus one, so an answer of 3 clicks imageButton3.
     */
    private static final int[] ANSWER_BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5};

    /**
     * Robolectric's MediaPlayer prepares only media it has been told about; a phone decodes the raw files.
     * The track lasts longer than any test waits, since the shadow doubles its events at each loop.
     */
    @Before
    public void describeMusic() {
        for (int music : new int[] {R.raw.music1, R.raw.music2, R.raw.music3}) {
            // The media info is keyed by the android.resource URI of each raw id, so the shadow
            // prepares the player only when its data source is set by that same URI. MediaInfo
            // takes a duration of one hour in milliseconds and a preparation delay of zero.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralvivel.personalitytest/" + music),
                    new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        }
    }

    private FullscreenActivity start() {
        // setup() takes the activity through create, start, resume and visible, so the menu views
        // can be found at once.
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private void click(FullscreenActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void idle(int seconds) {
        // Advances the paused main looper's clock and runs every task that falls due in that span.
        // With zero seconds, it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Answers the current question with button 1..5 and presses Next. */
    private void answerAndNext(FullscreenActivity activity, int answer) {
        click(activity, ANSWER_BUTTONS[answer - 1]);
        click(activity, R.id.button_next);
    }

    private boolean isRed(FullscreenActivity activity, int id) {
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor() == Color.RED;
    }

    private int createdFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Runs the quick test to the photo screen. Statements alternate polarity 1, -1, 1, -1, 1 per trait, so the
     * answers give the scores 20, 8, 20, 10 and 0: descriptions 4, 1, 4, 2 and 0, and a tie of the first and
     * third trait at the top.
     */
    private void finishQuickTest(FullscreenActivity activity) {
        click(activity, R.id.button_quick);
        for (int question = 0; question < 25; question++) {
            // Question 7 gives 7 / 5 = 1, which is odd, so countsFor is false and the array is {1,
            // 1, 1, 3, 5}; 7 % 5 = 2 then picks answer 1.
            boolean countsFor = question / 5 % 2 == 0;
            int[] answers = {countsFor ? 5 : 1, 1, countsFor ? 5 : 1, 3, countsFor ? 1 : 5};
            answerAndNext(activity, answers[question % 5]);
        }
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
        // The permission request sent while starting must carry request code 200.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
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
        // The remaining time shows only after idle(0) runs the main-looper tasks that are already
        // due.
        assertEquals("1/25   " + activity.getString(R.string.time_to_finish) + " 10:00", text(activity, R.id.currentQuestionText));
        assertEquals(activity.questionString1[0], text(activity, R.id.questionView));
        assertNotNull(activity.ad);
        assertNotNull(activity.unityInterstitialAd);
        // Next stays disabled until an answer is chosen.
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());

        click(activity, R.id.imageButton4);
        assertTrue(isRed(activity, R.id.imageButton4));
        assertTrue(activity.findViewById(R.id.button_next).isEnabled());
        assertFalse(activity.findViewById(R.id.button_prev).isEnabled());
        click(activity, R.id.button_next);
        assertNotNull(((ViewFlipper) activity.findViewById(R.id.flipper)).getInAnimation());
        // Right after moving on, the label holds only the counter, with no time part.
        assertEquals("2/25", text(activity, R.id.currentQuestionText));
        assertEquals(activity.questionString2[0], text(activity, R.id.questionView));
        // Each question changes the screen background, and question 2 uses background2.
        assertEquals(R.drawable.background2, createdFrom(activity.findViewById(R.id.fullscreen_content).getBackground()));
        assertFalse(isRed(activity, R.id.imageButton4));
        assertFalse(activity.findViewById(R.id.button_next).isEnabled());
        assertTrue(activity.findViewById(R.id.button_prev).isEnabled());

        click(activity, R.id.button_prev);
        assertEquals("1/25", text(activity, R.id.currentQuestionText));
        assertTrue(isRed(activity, R.id.imageButton4));
        assertTrue(activity.findViewById(R.id.button_next).isEnabled());
        click(activity, R.id.button_next);

        // After the step back and forward, the run is on question 2, and 23 more answers lead to 2
        // + 23 = 25.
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
        // The last question is questionString5[9], which fits with questions cycling through the
        // five arrays (1 took questionString1[0] and 2 took questionString2[0]): question 50 gives
        // (50 - 1) % 5 = 4, the fifth array, at index 49 / 5 = 9.
        assertEquals(activity.questionString5[9], text(activity, R.id.questionView));
    }

    @Test
    public void countdownRunningOutOpensPhotoScreen() {
        FullscreenActivity activity = start();
        click(activity, R.id.button_quick);
        idle(45);
        // 10:00 minus the 45 idled seconds gives 9:15.
        assertEquals("1/25   " + activity.getString(R.string.time_to_finish) + " 9:15", text(activity, R.id.currentQuestionText));
        // 45 + 554 = 599 s, one second short of the ten-minute limit, so the photo screen must not
        // be open yet.
        idle(554);
        assertNull(activity.findViewById(R.id.imageButtonFace));
        idle(2);
        // Two more seconds reach 601 s, past the limit, so the countdown has opened the photo
        // screen.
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
        // END is the shadow's state after release, so destroying the activity frees the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.player).getState());
        // 1200 s is well past the 600 s limit of the quick test, so this checks that no photo
        // screen opens after the activity is destroyed.
        idle(1200);
        assertNull(activity.findViewById(R.id.imageButtonFace));
    }

    @Test
    public void resultShowsNameScoresAndDominantTrait() {
        FullscreenActivity activity = start();
        finishQuickTest(activity);
        ((EditText) activity.findViewById(R.id.editTextName)).setText("Ann\nLee");
        click(activity, R.id.buttonNextFace);

        // Only the first line of the typed name, "Ann", is shown.
        assertEquals("Ann", text(activity, R.id.textViewName));
        // Traits 1 and 3 tie at 20, and the first one is expected as dominant, with the type1
        // picture.
        assertEquals(activity.getString(R.string.dominant_text) + activity.type[0], text(activity, R.id.textView));
        assertEquals(R.drawable.type1, createdFrom(((ImageView) activity.findViewById(R.id.imageViewDominantType)).getDrawable()));
        String[][] descriptions = {activity.scoreDescription1, activity.scoreDescription2, activity.scoreDescription3,
                activity.scoreDescription4, activity.scoreDescription5};
        int[] expected = {4, 1, 4, 2, 0};
        int[] scoreViews = {R.id.textViewScore1, R.id.textViewScore2, R.id.textViewScore3, R.id.textViewScore4, R.id.textViewScore5};
        int[] titleViews = {R.id.textViewScore1Description, R.id.textViewScore2Description, R.id.textViewScore3Description,
                R.id.textViewScore4Description, R.id.textViewScore5Description};
        for (int trait = 0; trait < 5; trait++) {
            assertEquals(activity.type[trait] + ":", text(activity, titleViews[trait]));
            // Each score view shows the description that the trait's level selects from that
            // trait's own array.
            assertEquals(descriptions[trait][expected[trait]], text(activity, scoreViews[trait]));
            // A non-null animation means each score view was set animating when the result was
            // shown.
            assertNotNull(activity.findViewById(scoreViews[trait]).getAnimation());
        }

        click(activity, R.id.button_close_result);
        assertNotNull(activity.findViewById(R.id.button_quick));
    }

    @Test
    public void jobRecommendationsShowDominantTraitAndCloseToMainMenu() {
        FullscreenActivity activity = start();
        finishQuickTest(activity);
        click(activity, R.id.buttonNextFace);
        click(activity, R.id.button_job_recommendations);
        assertEquals(activity.jobRecommendationText[0] + activity.getString(R.string.disclammer), text(activity, R.id.textViewBody));
        click(activity, R.id.button_close_about);
        assertNotNull(activity.findViewById(R.id.button_quick));
    }

    @Test
    public void shareSendsScreenshotAndPromo() {
        FullscreenActivity activity = start();
        finishQuickTest(activity);
        click(activity, R.id.buttonNextFace);
        click(activity, R.id.button_share_result);

        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // intent is read once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.app_promo) + "\n" + activity.getString(R.string.app_url), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream must be a content URI from the app's FileProvider authority and not a file
        // path.
        assertEquals("com.ralvivel.personalitytest.fileprovider", stream.getAuthority());
        // The screenshot must have been written to the cache, under images/iq_score.jpg, and not
        // be empty.
        assertTrue(new File(activity.getCacheDir(), "images/iq_score.jpg").length() > 0);
    }

    @Test
    public void photoScreenTakesOrPicksASquarePhoto() throws Exception {
        FullscreenActivity activity = start();
        finishQuickTest(activity);
        ShadowActivity screen = shadowOf(activity);

        // No camera app: the photo is picked, and decoded at a tenth of its size.
        click(activity, R.id.imageButtonFace);
        Intent pick = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // At a tenth of its size, 300 x 200 decodes to 30 x 20, and the square shown takes the
        // smaller side, 20.
        assertSquareOf(20, activity);

        // With a camera app, its small bitmap is taken.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registering a resolver for the capture intent gives the activity a camera app, so it now
        // sends ACTION_IMAGE_CAPTURE instead of ACTION_PICK.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(activity, R.id.imageButtonFace);
        Intent capture = screen.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        screen.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The camera bitmap is not scaled down: 40 x 30 gives a square with the smaller side, 30.
        assertSquareOf(30, activity);

        // A result with no data intent must give the error toast and not a crash.
        screen.receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("Error in choosing photo action", ShadowToast.getTextOfLatestToast());
    }

    private void assertSquareOf(int side, FullscreenActivity activity) {
        Bitmap shown = ((BitmapDrawable) ((ImageButton) activity.findViewById(R.id.imageButtonFace)).getDrawable()).getBitmap();
        assertEquals(side, shown.getWidth());
        assertEquals(side, shown.getHeight());
    }
}
