/*
 * Runs a personality questionnaire inside one activity by swapping whole layouts with
 * setContentView: main menu, timed test, name-and-photo screen, results, job recommendations,
 * about and privacy policy. Choosing the quick or full test sets testType, clears answered, fills
 * question and then calls testActivity, which starts looping music, ad loading and a countdown.
 * answerSelection and onClick store answers and move between questions. The last Next or the end
 * of the countdown opens the photo screen. Its next button leads to resultActivity, which runs
 * calculateScores to turn the stored answers into five trait totals and shows each trait's
 * description and the dominant type.
 */
package com.ralvivel.personalitytest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MetaData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class FullscreenActivity extends AppCompatActivity implements OnClickListener, OnItemSelectedListener {

    private static final boolean AUTO_HIDE = false;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    /**
     * Milliseconds hide() waits after hiding the action bar before posting the system UI flags,
     * and show() waits before showing the controls.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Set only by testActivity, so it is null on every other screen until a test starts; onResume
     * calls delayedHide on the main menu too, which is why mHidePart2Runnable checks for null.
     */
    private View mContentView;
    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * activity; every hide and show step is posted here and can be cancelled with removeCallbacks.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Second step of hide(): sets immersive-sticky fullscreen flags so the status and navigation
     * bars stay hidden and only reappear briefly after a swipe from the edge.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {
            if (mContentView != null)
                mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private View mControlsView;
    /**
     * Second step of show(): shows the action bar and the controls container, which needs
     * mControlsView set by testActivity first.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.show();
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    private boolean mVisible;
    /**
     * Posted by delayedHide, so hide() runs after the given delay instead of at once.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Returns false, so the touch is never consumed and the touched view still handles it
     * normally.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };
    /**
     * Holds this activity so the Unity Ads show calls in onClick have an Activity to present over.
     */
    FullscreenActivity mainActivity = null;
    /**
     * Buttons of the different screens; each is looked up again when its layout is inflated, and
     * onClick matches the clicked view against them by reference.
     */
    private Button buttonTestQuick = null, buttonTestFull = null, buttonAbout = null, buttonCloseAbout = null, buttonPrivacyPolicy = null, buttonJobRecommendations = null;
    private Button buttonClosePrivacyPolicy = null;
    /**
     * Flipper on the test screen; Next uses the left-slide pair of animations and Prev the
     * right-slide pair.
     */
    private ViewFlipper viewFlipper;
    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;
    private Button buttonCloseResult;
    private ImageButton buttonShareResult;
    ImageButton shotButton;
    private Button buttonNextFace;
    /**
     * Extras passed to every AdMob request built in ad_init; the "npa" entry added there asks for
     * non-personalized ads.
     */
    private Bundle admob_extras = new Bundle(1);
    /**
     * Clears the highlight of all five buttons, paints the clicked one red and stores its index 0
     * to 4 as the answer to the current question. For example, tapping the third button on
     * question 7 stores answer[7] = 2 and answered[7] = true.
     */
    private final OnClickListener answerSelection = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int i;

            for (i = 0; i < 5; i++) {
                button[i].setBackgroundColor(Color.TRANSPARENT);
                if (v == button[i]) {
                    v.setBackgroundColor(Color.rgb(255, 0, 0));
                    answer[currentQuestion] = i;
                    answered[currentQuestion] = true;
                }
            }
            // Prev is enabled after any answer once the user is past the first question.
            if (currentQuestion < questions[testType] - 1 && buttonNext != null)
                buttonNext.setEnabled(true);
            if (currentQuestion > 0 && buttonPrev != null)
                buttonPrev.setEnabled(true);

            // On the last question, index 24 of the quick test or 49 of the full one, Next turns
            // into Finish; in onClick that branch cancels the timer and opens the photo screen.
            if (currentQuestion == questions[testType] - 1) {
                buttonNext.setEnabled(true);
                buttonNext.setText(getString(R.string.finish));
            } else {
                buttonNext.setEnabled(true);
                buttonNext.setText(getString(R.string.next));
            }
        }
    };
    /**
     * 0 for the quick test and 1 for the full one; it indexes questions, questionPool and
     * countDownLimit.
     */
    private int testType = 0;
    /**
     * Number of questions per test type: 25 for the quick test and 50 for the full one, five for
     * each trait.
     */
    private int questions[] = {25, 50};
    /**
     * Per test type, the size of the slot each question index is drawn from in getQuestions, and
     * the factor that maps trait totals onto description rows in resultActivity.
     */
    private int questionPool[] = {2, 1};
    private TextView questionView;
    private TextView textViewAge;
    /**
     * Countdown length in seconds per test type: 600 is ten minutes for the quick test and 1200 is
     * twenty for the full one.
     */
    private int countDownLimit[] = {600, 1200};
    private ImageView imageViewPhoto;
    private ImageView imageViewDominantType;
    private Button buttonNext;
    private Button buttonPrev;
    private TextView textViewAgeTitle;
    private TextView textViewDominantTitle;
    /**
     * Sized to the chosen test in onClick before testActivity runs; updateQuestion reads it, so it
     * must exist before the first question is shown.
     */
    private boolean answered[];
    /**
     * The five answer buttons; a button's position in this array is the answer value stored for a
     * question.
     */
    private Button button[] = new Button[5];
    /**
     * Allocated in testActivity with the full test's length of 50, so it fits either test; slots
     * of unanswered questions keep 0.
     */
    private int answer[];
    /**
     * Filled by getQuestions with one drawn index per question slot.
     */
    private int question[];
    private int currentQuestion = 0;
    private TextView currentQuestionTextView;
    /**
     * Question texts grouped by trait: question n is read from array n % 5 at row n / 5.
     */
    String[] questionString1, questionString2, questionString3, questionString4, questionString5, type, jobRecommendationText;

    Random randomGenerator = new Random();
    /**
     * Per-trait totals from calculateScores, where trait k collects every question whose index
     * leaves remainder k when divided by 5.
     */
    int score[] = new int[5];
    /**
     * Rows of text per trait, chosen in resultActivity by score * questionPool / 10.
     */
    String[] scoreDescription1, scoreDescription2, scoreDescription3, scoreDescription4, scoreDescription5;
    private TextView textViewScoreDescription[] = new TextView[5];
    private TextView textViewScore[] = new TextView[5];
    /**
     * Per-question scoring direction read as text: "1" counts the answer as given, "-1" reverses
     * it, and anything that does not parse counts as 0.
     */
    String[] scorePolarityString1, scorePolarityString2, scorePolarityString3, scorePolarityString4, scorePolarityString5;

    /**
     * Background music of the test; testActivity creates it, onPause and onResume pause and
     * restart it, and onDestroy releases it.
     */
    MediaPlayer player;
    /**
     * Photo from the camera or gallery set in onActivityResult; shown cropped on the photo button
     * and again on the results screen.
     */
    Bitmap photoBitmap = null;
    EditText editTextName;
    String name = null;

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture.
     */
    static final int PICK_PHOTO = 101;
    static final int REQUEST_IMAGE_CAPTURE = 102;
    /**
     * Created in testActivity; Finish, the photo screen's next button and onDestroy cancel it so
     * its onFinish cannot replace a later screen.
     */
    private CountDownTimer countDownTimer;
    AdRequest adRequest;

    AdView ad;
    /**
     * Init listener passed to UnityAds.initialize in ad_init; it loads and then shows a Unity
     * interstitial.
     */
    ShowInterstitialAd unityInterstitialAd;
    /**
     * Both stay null until their load callback in ad_init succeeds and are set back to null on
     * failure; the photo screen's next button checks interstitial before showing it.
     */
    private InterstitialAd interstitial;
    private InterstitialAd interstitialV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All string arrays are read once here and kept in fields, so every later screen can reuse
        // them after any number of layout swaps.
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // shouldAskPermissions returns true, so the storage permissions are requested on every
        // creation.
        if (shouldAskPermissions()) {
            askPermissions();
        }

        Resources res = getResources();

        questionString1 = res.getStringArray(R.array.question1);
        questionString2 = res.getStringArray(R.array.question2);
        questionString3 = res.getStringArray(R.array.question3);
        questionString4 = res.getStringArray(R.array.question4);
        questionString5 = res.getStringArray(R.array.question5);
        type = res.getStringArray(R.array.type);
        jobRecommendationText = res.getStringArray(R.array.job_suggestion);

        scoreDescription1 = res.getStringArray(R.array.score1);
        scoreDescription2 = res.getStringArray(R.array.score2);
        scoreDescription3 = res.getStringArray(R.array.score3);
        scoreDescription4 = res.getStringArray(R.array.score4);
        scoreDescription5 = res.getStringArray(R.array.score5);

        scorePolarityString1 = res.getStringArray(R.array.polarity1);
        scorePolarityString2 = res.getStringArray(R.array.polarity2);
        scorePolarityString3 = res.getStringArray(R.array.polarity3);
        scorePolarityString4 = res.getStringArray(R.array.polarity4);
        scorePolarityString5 = res.getStringArray(R.array.polarity5);

        mainMenuActivity();
    }


    /**
     * Fixed to true; onCreate uses it to decide whether to call askPermissions.
     */
    protected boolean shouldAskPermissions() {
        return (true);
    }

    /**
     * Requests read and write access to external storage at runtime with request code 200.
     */
    protected void askPermissions() {
        String[] permissions = {

                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        int requestCode = 200;
        requestPermissions(permissions, requestCode);
    }

    /**
     * Inflates the menu and scales text by screen width; on a 1080-pixel-wide screen the
     * description is 1080 / 22 ≈ 49 px and the two test buttons 54 px.
     */
    private void mainMenuActivity() {
        setContentView(R.layout.main_menu);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;

        TextView v = findViewById(R.id.test_description);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 22.0F);
        buttonTestQuick = findViewById(R.id.button_quick);
        buttonTestQuick.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        buttonTestFull = findViewById(R.id.button_full);
        buttonTestFull.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        buttonAbout = findViewById(R.id.button_about);
        // Only these three buttons are wired; onClick turns them into the quick test, the full
        // test and the about screen.
        buttonTestQuick.setOnClickListener(this);
        buttonTestFull.setOnClickListener(this);
        buttonAbout.setOnClickListener(this);
    }

    /**
     * Sets the child-directed tag and initializes Google Mobile Ads, loads the banner and two
     * interstitials with non-personalized requests, then initializes Unity Ads and sets its
     * privacy metadata. Any exception is caught and dropped, so an ad failure never stops the test
     * screen from opening. testActivity calls it each time a test starts, so every test repeats
     * the loads.
     */
    void ad_init() {
        try {
            // The request configuration is set before initialize so the child-directed tag applies
            // to every request built afterwards.
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Put into the extras before the request is built at the next step so the banner and
            // both interstitial requests carry it.
            admob_extras.putString("npa", "1");

            // The banner view belongs to the test layout, so this call only works after
            // testActivity has set that layout.
            ad = findViewById(R.id.ad);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, admob_extras).build();
            ad.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    Log.i("Ads", "onAdLoaded");
                }

                public void onAdOpened() {
                    Log.i("Ads", "onAdOpened");
                }

                public void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                }
            });
            ad.loadAd(adRequest);

            // Result arrives asynchronously; interstitialV holds the loaded ad or null.
            InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_V_UNIT_ID", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitialV reference stays null until
                            // an ad is loaded.
                            interstitialV = interstitialAd;
                            Log.i("InterLoadStat", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("InterLoadStat", loadAdError.getMessage());
                            interstitialV = null;
                        }
                    });

            // This one is shown by the photo screen's next button when loaded; until then, or
            // after a failure, that button falls back to Unity Ads.
            InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_UNIT_ID", adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The interstitial reference stays null until
                            // an ad is loaded.
                            interstitial = interstitialAd;
                            Log.i("InterLoadStat", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.i("InterLoadStat", loadAdError.getMessage());
                            interstitial = null;
                        }
                    });

            // Initializes Unity Ads; unityInterstitialAd then loads a Unity interstitial, and its
            // load callback shows it.
            unityInterstitialAd = new ShowInterstitialAd();
            UnityAds.initialize(this, unityInterstitialAd.unityGameID, unityInterstitialAd.testMode, unityInterstitialAd);

            // Unity Ads metadata stored under "privacy.mode" with the value "app" and committed at
            // once so it applies to later ad requests.
            MetaData consentMetaData = new MetaData(this);
            consentMetaData.set("privacy.mode", "app");
            consentMetaData.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the test layout, picks one of three music tracks, starts ads, sizes the question area
     * and answer buttons to the screen width, shows the first question and starts the countdown.
     * Callers must have set testType, answered and question first, as both test buttons in onClick
     * do.
     */
    private void testActivity() {
        setContentView(R.layout.activity_fullscreen);


        // nextInt(3) yields 0, 1 or 2, one for each case below; i is reused later as the loop
        // counter over the answer buttons.
        int i = new Random().nextInt(3);
        // Any earlier player is released before it is replaced, so two tracks never play at once
        // when a second test starts.
        if (player != null) player.release();
        switch (i) {
            case 0:
                player = MediaPlayer.create(this, R.raw.music1);
                break;
            case 1:
                player = MediaPlayer.create(this, R.raw.music2);
                break;
            case 2:
                player = MediaPlayer.create(this, R.raw.music3);
                break;
        }

        // Loops at half volume on both channels until the activity pauses or is destroyed.
        player.setLooping(true);
        player.setVolume(0.5f, 0.5f);
        player.start();

        // Runs after setContentView because ad_init looks up the banner view in this layout.
        ad_init();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;

        mVisible = true;
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.fullscreen_content);

        currentQuestionTextView = findViewById(R.id.currentQuestionText);

        questionView = findViewById(R.id.questionView);
        // Makes the question area a square as wide as the screen.
        questionView.setLayoutParams(new RelativeLayout.LayoutParams(deviceWidth, deviceWidth));


        button[0] = findViewById(R.id.imageButton1);
        button[1] = findViewById(R.id.imageButton2);
        button[2] = findViewById(R.id.imageButton3);
        button[3] = findViewById(R.id.imageButton4);
        button[4] = findViewById(R.id.imageButton5);


        for (i = 0; i < 5; i++) {
            button[i].setOnClickListener(answerSelection);
            // Each answer button is a square sized from the width; on a 1080-pixel-wide screen
            // 1080 * 0.725 / 3.7 ≈ 211.6, cast down to 211 px.
            button[i].setLayoutParams(new TableRow.LayoutParams((int) (deviceWidth * 0.725 / 3.7), (int) (deviceWidth * 0.725 / 3.7)));
            // Text grows with distance from the middle button. On a 1080-pixel-wide screen the
            // base is 1080 / 35 ≈ 30.9 px, the step is 20, so buttons 0 and 4 get about 70.9 px, 1
            // and 3 about 50.9 and button 2 about 30.9; screens up to 600 px use a step of 10.
            button[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 35.0F + (Math.abs(2 - i) * (deviceWidth > 600 ? 20 : 10)));
        }
        buttonNext = findViewById(R.id.button_next);
        buttonPrev = findViewById(R.id.button_prev);
        buttonNext.setOnClickListener(this);

        // Both navigation buttons start disabled until the first answer is chosen.
        buttonNext.setEnabled(false);

        buttonPrev.setOnClickListener(this);
        buttonPrev.setEnabled(false);

        viewFlipper = findViewById(R.id.flipper);
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);

        // Sized for the full test so a quick test fits as well; the new array also drops answers
        // from any earlier test.
        answer = new int[questions[1]];
        // getQuestions has already drawn this test's questions in onClick, so this seed shapes the
        // draws of the next test.
        randomGenerator.setSeed(System.currentTimeMillis());


        // Needs answered, the answer buttons and mContentView, all set above.
        updateQuestion();
        // Hides the action bar and system bars half a second after the test screen appears.
        delayedHide(500);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 15.0F);
        currentQuestionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 30.0F);
        // Ticks once per second for countDownLimit seconds: 600 000 ms for the quick test.
        countDownTimer = new CountDownTimer(countDownLimit[testType] * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (currentQuestionTextView != null) {
                    // Splits the remaining time into minutes and seconds: with 125 000 ms left, s
                    // = 125, m = 2, s becomes 5 and the counter reads 2:05 after the zero padding
                    // below.
                    long s = millisUntilFinished / 1000;
                    long m = s / 60;
                    s = s - m * 60;
                    if (s > 9)
                        currentQuestionTextView.setText((currentQuestion + 1) + "/" + questions[testType] + "   " + getString(R.string.time_to_finish) + " " + m + ":" + s);
                    else
                        currentQuestionTextView.setText((currentQuestion + 1) + "/" + questions[testType] + "   " + getString(R.string.time_to_finish) + " " + m + ":0" + s);
                }
            }

            // When time runs out, the photo screen opens as if Finish had been pressed; unanswered
            // questions keep 0 in answer.
            public void onFinish() {
                shotActivity();
            }
        }.start();
    }

    /**
     * Shows the current question and restores its state. The trait is currentQuestion % 5 and the
     * row currentQuestion / 5: question 7 gives 7 % 5 = 2 and 7 / 5 = 1, so questionString3[1]
     * appears on background3.
     */
    private void updateQuestion() {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels with rounding: at density 3.0 this is 5 * 3 + 0.5 = 15.5, cast
        // to 15 px.
        int dpAsPixels = (int) (5 * scale + 0.5f);
        // An OutOfMemoryError while loading a background is caught, so the text stays set and the
        // test goes on over the old background.
        try {
            switch (currentQuestion % 5) {
                case 0:
                    questionView.setText(questionString1[currentQuestion / 5]);
                    mContentView.setBackgroundResource(R.drawable.background1);
                    break;
                case 1:
                    questionView.setText(questionString2[currentQuestion / 5]);
                    mContentView.setBackgroundResource(R.drawable.background2);
                    break;
                case 2:
                    questionView.setText(questionString3[currentQuestion / 5]);
                    mContentView.setBackgroundResource(R.drawable.background3);
                    break;
                case 3:
                    questionView.setText(questionString4[currentQuestion / 5]);
                    mContentView.setBackgroundResource(R.drawable.background4);
                    break;
                case 4:
                    questionView.setText(questionString5[currentQuestion / 5]);
                    mContentView.setBackgroundResource(R.drawable.background5);
                    break;
            }

        } catch (OutOfMemoryError e) {
        }
        // Clears every highlight, then repaints the stored answer red when the user comes back to
        // a question already answered.
        for (int i = 0; i < 5; i++) {
            button[i].setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
            button[i].setBackgroundColor(Color.TRANSPARENT);
        }
        if (answered[currentQuestion]) {
            button[answer[currentQuestion]].setBackgroundColor(Color.rgb(255, 0, 0));
        }
        if (buttonNext != null) {
            // Next stays enabled only for an answered question with at least two questions after
            // it. Choosing an answer in answerSelection enables it again.
            if (currentQuestion < questions[testType] - 2 && answered[currentQuestion])
                buttonNext.setEnabled(true);
            else
                buttonNext.setEnabled(false);
        }
        if (buttonPrev != null) {
            // Prev is enabled only when the question before this one has an answer.
            if (currentQuestion > 0 && answered[currentQuestion - 1])
                buttonPrev.setEnabled(true);
            else
                buttonPrev.setEnabled(false);
        }
        // Shows the 1-based position, such as "8/25"; the countdown's next tick adds the remaining
        // time again.
        if (currentQuestionTextView != null) {
            currentQuestionTextView.setText((currentQuestion + 1) + "/" + questions[testType]);

        }


    }

    /**
     * Resets the five totals, then adds one mark per question to its trait i % 5, using the
     * polarity for row i / 5. Polarity 1 keeps the answer 0 to 4, polarity -1 gives 4 minus the
     * answer, and any other value gives 0. The quick test has five questions per trait, so a trait
     * totals 0 to 20; the full test has ten, so 0 to 40.
     */
    void calculateScores() {
        for (int i = 0; i < 5; i++) score[i] = 0;
        int mark = 0;
        for (int i = 0; i < questions[testType]; i++) {
            switch (i % 5) {
                case 0:
                    int polarity = 0;
                    try {
                        polarity = Integer.parseInt(scorePolarityString1[i / 5]);
                    } catch (NumberFormatException e) {
                        polarity = 0;
                    }

                    // Reverse scoring: answer 1 with polarity -1 gives -1, and adding 4 makes 3;
                    // answer 4 gives -4 + 4 = 0.
                    mark = answer[i] * polarity;
                    if (polarity == -1) mark += 4;
                    break;
                case 1:
                    polarity = 0;
                    try {
                        polarity = Integer.parseInt(scorePolarityString2[i / 5]);
                    } catch (NumberFormatException e) {
                        polarity = 0;
                    }

                    mark = answer[i] * polarity;
                    if (polarity == -1) mark += 4;
                    break;
                case 2:

                    polarity = 0;
                    try {
                        polarity = Integer.parseInt(scorePolarityString3[i / 5]);
                    } catch (NumberFormatException e) {
                        polarity = 0;
                    }

                    mark = answer[i] * polarity;
                    if (polarity == -1) mark += 4;
                    break;
                case 3:

                    polarity = 0;
                    try {
                        polarity = Integer.parseInt(scorePolarityString4[i / 5]);
                    } catch (NumberFormatException e) {
                        polarity = 0;
                    }

                    mark = answer[i] * polarity;
                    if (polarity == -1) mark += 4;
                    break;
                case 4:


                    polarity = 0;
                    try {
                        polarity = Integer.parseInt(scorePolarityString5[i / 5]);
                    } catch (NumberFormatException e) {
                        polarity = 0;
                    }

                    mark = answer[i] * polarity;
                    if (polarity == -1) mark += 4;
                    break;
            }
            Log.d("Score ", i + ":" + mark);
            // Adds the mark to the trait the question belongs to, the same remainder used to pick
            // its text in updateQuestion.
            score[i % 5] += mark;
        }
    }

    /**
     * Dispatches on which button was clicked by comparing references with the button fields of
     * every screen.
     */
    @Override
    public void onClick(View v) {

        if (v == buttonNext) {
            // Advances while questions remain; on the last one the else branch finishes the test
            // instead.
            if (currentQuestion < questions[testType] - 1) {
                currentQuestion++;
                viewFlipper.setInAnimation(slideLeftIn);
                viewFlipper.setOutAnimation(slideLeftOut);
                viewFlipper.showNext();
                updateQuestion();
                // Integer division makes this true for currentQuestion 6 to 11, so moving from 5
                // to 6 and each Next after it up to 11 requests a Unity interstitial.
                if(currentQuestion/6==1) {
                    Log.d("Ads", "Ads "+currentQuestion);
                    UnityAds.load("Android_Interstitial",null);
                    UnityAds.show(this, "Android_Interstitial", (IUnityAdsShowListener) null);
                }

            } else {
                // The timer is cancelled before the photo screen opens so its onFinish cannot open
                // that screen a second time.
                countDownTimer.cancel();
                shotActivity();
            }
        } else if (v == buttonPrev) {
            // Stays at 0 when already on the first question; the flipper always moves forward with
            // showNext, only the animations mark the direction.
            if (currentQuestion > 0) {
                currentQuestion--;
            }
            viewFlipper.setInAnimation(slideRightIn);
            viewFlipper.setOutAnimation(slideRightOut);
            viewFlipper.showNext();
            updateQuestion();
        } else if (v == buttonTestQuick) {
            // State is reset in this order because testActivity reads answered and question during
            // its first updateQuestion.
            currentQuestion = 0;
            testType = 0;
            answered = new boolean[questions[0]];
            for (int i = 0; i < questions[testType]; i++) answered[i] = false;
            getQuestions();

            testActivity();
        } else if (v == buttonTestFull) {
            currentQuestion = 0;
            testType = 1;
            answered = new boolean[questions[1]];
            for (int i = 0; i < questions[testType]; i++) answered[i] = false;

            getQuestions();

            testActivity();
        } else if (v == buttonAbout) {
            aboutActivity();
        } else if (v == buttonCloseAbout) {
            mainMenuActivity();
        } else if (v == buttonPrivacyPolicy) {
            privacyPolicyActivity();
        } else if (v == buttonClosePrivacyPolicy) {
            aboutActivity();
        } else if (v == buttonCloseResult) {
            mainMenuActivity();
        } else if (v == buttonJobRecommendations) {
            jobRecommendationsActivity();
        } else if (v == buttonShareResult) {

            // Requests a Unity interstitial, then builds the share intent from a screenshot of the
            // result screen.
            UnityAds.show(mainActivity, "Android_Interstitial", (IUnityAdsShowListener) null);

            try {
                // The share text is the promo string and the app link on separate lines.
                initShareIntent("Image", getString(R.string.app_promo) + "\n" + getString(R.string.app_url));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (v == shotButton) {
            shotImage();
        } else if (v == buttonNextFace) {

            // Shows the AdMob interstitial if one has loaded, else asks Unity Ads for one; the
            // results open in either case.
            if(interstitial!=null) interstitial.show(this);
            else UnityAds.show(mainActivity, "Android_Interstitial");
            resultActivity();
        }
    }

    /**
     * Draws one index per question from its own slot of questionPool[testType] values: question[i]
     * = i * pool + r with 0 <= r < pool. In the quick test, pool 2 and i = 3 give 6 or 7; in the
     * full test pool 1 gives i itself.
     */
    private void getQuestions() {
        question = new int[questions[testType]];
        for (int i = 0; i < questions[testType]; i++) {
            question[i] = i * questionPool[testType] + randomGenerator.nextInt(questionPool[testType]);
        }
    }

    /**
     * Screen between the test and the results; the photo button and the name field feed
     * resultActivity.
     */
    private void shotActivity() {

        setContentView(R.layout.face);
        shotButton = findViewById(R.id.imageButtonFace);
        shotButton.setOnClickListener(this);
        buttonNextFace = findViewById(R.id.buttonNextFace);
        buttonNextFace.setOnClickListener(this);
        editTextName = findViewById(R.id.editTextName);
    }

    /**
     * Opens the camera when some app can handle image capture, otherwise falls back to picking any
     * image.
     */
    public void shotImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PHOTO);
    }

    /**
     * Handles both photo sources; results that are not RESULT_OK, such as a cancelled pick, leave
     * photoBitmap as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

            if (intent == null) {
                Toast.makeText(getApplicationContext(), "Error in choosing photo action", Toast.LENGTH_SHORT).show();
            } else {
                // Image capture without an output location returns a small bitmap in the "data"
                // extra.
                photoBitmap = (Bitmap) intent.getExtras().get("data");
                shotButton.setImageBitmap(squareBitmap(photoBitmap));
            }
        }
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            if (intent == null) {
                Toast.makeText(getApplicationContext(), "Error in choosing photo action", Toast.LENGTH_SHORT).show();
            } else try {
                InputStream stream = getApplicationContext().getContentResolver().openInputStream(intent.getData());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // BitmapFactory rounds inSampleSize down to a power of two, so 10 acts as 8: a
                // 4000 × 3000 image decodes to about 500 × 375, keeping memory small.
                options.inSampleSize = 10;
                photoBitmap = BitmapFactory.decodeStream(stream, null, options);
                shotButton.setImageBitmap(squareBitmap(photoBitmap));
            } catch (FileNotFoundException e) {
            }
        }
    }

    /**
     * Paints the view's background, or white when it has none, and then the view onto a new ARGB
     * bitmap of its current size; the view must already be laid out, since createBitmap rejects a
     * width or height of 0.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Compresses the bitmap into memory, writes it to a fixed file under the app cache and returns
     * a content URI for it from FileProvider. Each share overwrites the same file, and the
     * authority built from the package name must match a provider declared for the app or
     * getUriForFile throws.
     */
    public Uri getImageUri(Bitmap image_bitmap, Bitmap.CompressFormat compressFormat, int quality) throws IOException {
        File cachePath = new File(getApplicationContext().getCacheDir(), "images");
        cachePath.mkdirs(); // don't forget to make the directory

        File newFile = new File(cachePath, "iq_score.jpg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image_bitmap.compress(compressFormat, quality, bytes);

        byte[] byteArray = bytes.toByteArray();

        FileOutputStream fos = new FileOutputStream(newFile);
        fos.write(byteArray);

        fos.flush();
        fos.close();
        return androidx.core.content.FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", newFile);
    }

    private void initShareIntent(String type, String text) throws IOException {
        // The content root covers the whole result screen, so the shared image shows everything
        // the user sees.
        View mytopview = findViewById(android.R.id.content);
        Bitmap screenshot = getBitmapFromView(mytopview);      //Bitmap of any view
        Uri imageUri = getImageUri(screenshot, Bitmap.CompressFormat.JPEG, 95);

        // Create the new Intent using the 'Send' action.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);

        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Set the MIME type
        share.setType("image/jpeg");
        // Lets the receiving app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Let the user choose an app to share with.
        startActivity(Intent.createChooser(share, "send"));
    }

    /**
     * Crops the centered square whose side is the shorter edge. For 640 × 480 the x offset is 320
     * - 240 = 80 and the square is 480 × 480; for 480 × 640 the y offset is 80.
     */
    private Bitmap squareBitmap(Bitmap bitmap) {
        Bitmap square;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            square = Bitmap.createBitmap(
                    bitmap,
                    bitmap.getWidth() / 2 - bitmap.getHeight() / 2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );

        } else {

            square = Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }
        return square;
    }

    /**
     * Hides the soft keyboard using the window token of the focused view, or of a new unattached
     * view when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            // A fresh view has no window token, so the hide request may then have no effect.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the index of the highest trait total; ties go to the lowest index because only a
     * strictly greater score replaces it. Scores {12, 15, 15, 3, 8} give 1.
     */
    private int getDominantType() {
        int x=0;
        for(int i=1;i<5;i++)
            if(score[i]>score[x]) x=i;
        return x;
    }

    /**
     * Stops the countdown first, so onFinish cannot replace the result screen with the photo
     * screen.
     */
    private void resultActivity() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Keeps only the first line of the typed name: "Ann\nBob" becomes "Ann", and an empty
        // field gives an empty name.
        if (editTextName != null) {
            name = editTextName.getText().toString();
            name = name.split("\\n")[0];
        }
        // Scores are computed before any result view is filled, since the dominant type and every
        // description depend on them.
        calculateScores();
        setContentView(R.layout.result);
        // Closes the keyboard left open by the name field on the photo screen.
        hideKeyboard(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        buttonCloseResult = findViewById(R.id.button_close_result);
        buttonCloseResult.setOnClickListener(this);
        buttonShareResult = findViewById(R.id.button_share_result);
        buttonShareResult.setOnClickListener(this);

        buttonJobRecommendations = findViewById(R.id.button_job_recommendations);
        buttonJobRecommendations.setOnClickListener(this);

        TextView textViewName = findViewById(R.id.textViewName);
        if (this.name != null)
            textViewName.setText(this.name);
        textViewName.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 15.0F);
        textViewDominantTitle = findViewById(R.id.textView);
        textViewDominantTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 15.0F);

        imageViewPhoto = findViewById(R.id.imageViewIQScore);
        // The photo and the dominant-type image each take half the width and 35 % of it as height:
        // 540 × 378 on a 1080-pixel-wide screen.
        imageViewPhoto.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth / 2, (int) (deviceWidth * 0.35)));
        imageViewDominantType = findViewById(R.id.imageViewDominantType);
        imageViewDominantType.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth / 2, (int) (deviceWidth * 0.35)));

        // Picks the image and title for the trait with the highest total.
        int resultType=getDominantType();
        switch (resultType)
        {
            case 0:
                imageViewDominantType.setImageResource(R.drawable.type1);
                textViewDominantTitle.setText(getResources().getString(R.string.dominant_text)+type[0]);
                break;
            case 1:
                imageViewDominantType.setImageResource(R.drawable.type2);
                textViewDominantTitle.setText(getResources().getString(R.string.dominant_text)+type[1]);
                break;
            case 2:
                imageViewDominantType.setImageResource(R.drawable.type3);
                textViewDominantTitle.setText(getResources().getString(R.string.dominant_text)+type[2]);
                break;
            case 3:
                imageViewDominantType.setImageResource(R.drawable.type4);
                textViewDominantTitle.setText(getResources().getString(R.string.dominant_text)+type[3]);
                break;
            case 4:
                imageViewDominantType.setImageResource(R.drawable.type5);
                textViewDominantTitle.setText(getResources().getString(R.string.dominant_text)+type[4]);
                break;
        }


        textViewScoreDescription[0] = findViewById(R.id.textViewScore1Description);
        textViewScoreDescription[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScoreDescription[0].setText(type[0]+":");
        textViewScore[0] = findViewById(R.id.textViewScore1);
        textViewScore[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        // Maps a total onto a description row 0 to 4 in both tests. Quick: score 13 with pool 2
        // gives 26 / 10 = 2, and the top score 20 gives 4; full: pool 1 and the top score 40 give
        // 4.
        textViewScore[0].setText(scoreDescription1[score[0] * questionPool[testType] / 10]);
        // Each trait row uses its own fade animation resource, alpha to alpha5.
        Animation animFadein1 = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animFadein1.reset();
        textViewScore[0].startAnimation(animFadein1);

        textViewScoreDescription[1] = findViewById(R.id.textViewScore2Description);
        textViewScoreDescription[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScoreDescription[1].setText(type[1]+":");
        textViewScore[1] = findViewById(R.id.textViewScore2);
        textViewScore[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScore[1].setText(scoreDescription2[score[1] * questionPool[testType] / 10]);
        Animation animFadein2 = AnimationUtils.loadAnimation(this, R.anim.alpha2);
        animFadein2.reset();
        textViewScore[1].startAnimation(animFadein2);

        textViewScoreDescription[2] = findViewById(R.id.textViewScore3Description);
        textViewScoreDescription[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScoreDescription[2].setText(type[2]+":");
        textViewScore[2] = findViewById(R.id.textViewScore3);
        textViewScore[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScore[2].setText(scoreDescription3[score[2] * questionPool[testType] / 10]);
        Animation animFadein3 = AnimationUtils.loadAnimation(this, R.anim.alpha3);
        animFadein3.reset();
        textViewScore[2].startAnimation(animFadein3);

        textViewScoreDescription[3] = findViewById(R.id.textViewScore4Description);
        textViewScoreDescription[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScoreDescription[3].setText(type[3]+":");
        textViewScore[3] = findViewById(R.id.textViewScore4);
        textViewScore[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScore[3].setText(scoreDescription4[score[3] * questionPool[testType] / 10]);
        Animation animFadein4 = AnimationUtils.loadAnimation(this, R.anim.alpha4);
        animFadein4.reset();
        textViewScore[3].startAnimation(animFadein4);

        textViewScoreDescription[4] = findViewById(R.id.textViewScore5Description);
        textViewScoreDescription[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScoreDescription[4].setText(type[4]+":");
        textViewScore[4] = findViewById(R.id.textViewScore5);
        textViewScore[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 20.0F);
        textViewScore[4].setText(scoreDescription5[score[4] * questionPool[testType] / 10]);
        Animation animFadein5 = AnimationUtils.loadAnimation(this, R.anim.alpha5);
        animFadein5.reset();
        textViewScore[4].startAnimation(animFadein5);

        // The stored photo is cropped again here because the result layout creates a new image
        // view.
        if (photoBitmap != null) imageViewPhoto.setImageBitmap(squareBitmap(photoBitmap));
    }

    /**
     * Shows the recommendation text for the dominant type from the scores of the last
     * calculateScores call, followed by the disclaimer string.
     */
    private void jobRecommendationsActivity() {
        setContentView(R.layout.job_recommendations);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;
        TextView testTitle = findViewById(R.id.textViewTitle);

        testTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 15.0F);
        TextView textViewBody = findViewById(R.id.textViewBody);
        textViewBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 25.0F);
        ScrollView sv = findViewById(R.id.scrollView);
        // The scroll area spans the width and 71 % of the height: 2340 px tall gives 1661 px.
        sv.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, (int) (deviceHeight * 0.71F)));
        // Reuses the buttonCloseAbout field, so closing this screen follows the same onClick
        // branch back to the main menu.
        buttonCloseAbout = findViewById(R.id.button_close_about);
        buttonCloseAbout.setOnClickListener(this);
        int dominantType=getDominantType();
        switch(dominantType)
        {
            case 0:
                textViewBody.setText(jobRecommendationText[0]+getResources().getString(R.string.disclammer));
                break;
            case 1:
                textViewBody.setText(jobRecommendationText[1]+getResources().getString(R.string.disclammer));
                break;
            case 2:
                textViewBody.setText(jobRecommendationText[2]+getResources().getString(R.string.disclammer));
                break;
            case 3:
                textViewBody.setText(jobRecommendationText[3]+getResources().getString(R.string.disclammer));
                break;
            case 4:
                textViewBody.setText(jobRecommendationText[4]+getResources().getString(R.string.disclammer));
                break;
        }

    }

    /**
     * Shows the about text in a scroll area sized like the recommendations screen; its buttons
     * lead to the main menu and the privacy policy.
     */
    private void aboutActivity() {
        setContentView(R.layout.about);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;
        int deviceHeight = metrics.heightPixels;
        TextView testTitle = findViewById(R.id.textViewTitle);

        testTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 15.0F);
        TextView textViewBody = findViewById(R.id.textViewBody);
        textViewBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, deviceWidth / 30.0F);
        ScrollView sv = findViewById(R.id.scrollView);
        sv.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, (int) (deviceHeight * 0.71F)));
        buttonCloseAbout = findViewById(R.id.button_close_about);
        buttonCloseAbout.setOnClickListener(this);
        buttonPrivacyPolicy = findViewById(R.id.button_privacy_policy);
        buttonPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * Loads the privacy policy page into a WebView; its close button returns to the about screen.
     */
    private void privacyPolicyActivity() {
        setContentView(R.layout.privacy_policy);
        WebView wv;
        buttonClosePrivacyPolicy = findViewById(R.id.button_close_privacy_policy);
        buttonClosePrivacyPolicy.setOnClickListener(this);
        wv = findViewById(R.id.webView);
        wv.loadUrl("https://www.iubenda.com/privacy-policy/00000000\n");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Hides the action bar at once, cancels any pending show step, then posts the fullscreen flags
     * after UI_ANIMATION_DELAY.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        // Removing the show step first keeps a late show from undoing this hide.
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Sets layout-only flags so the bars can return without shifting the content, then posts the
     * controls step and cancels any pending hide step.
     */
    private void show() {
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mVisible = true;
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Removes a pending hide before posting, so repeated calls restart the delay instead of
     * stacking hides.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    @Override
    protected void onPause() {
        // The music is paused while the activity is hidden and restarted in onResume.
        if (player != null) player.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) player.start();
        // The system bars may have come back while the activity was away, so they are hidden again
        // half a second after it resumes.
        delayedHide(500);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps the countdown from calling shotActivity on a destroyed activity;
        // the player is then released.
        if (countDownTimer != null) countDownTimer.cancel();
        if (player != null) player.release();
        super.onDestroy();
    }

    /**
     * Required by the OnItemSelectedListener interface; both callbacks do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Static nested class that implements the three Unity Ads listener interfaces through the
     * empty lower-case overrides at its end. Its capitalized methods only call each other: Awake
     * leads to InitializeAds, OnInitializationComplete to LoadAd and OnUnityAdsAdLoaded to ShowAd.
     * Java names are case-sensitive, so those capitalized methods are not the interface callbacks.
     */
    public static class AdsInitializer implements IUnityAdsLoadListener, IUnityAdsShowListener, IUnityAdsInitializationListener {

        /**
         * Set by InitializeAds to _androidGameId.
         */
        private String _gameId;
        /**
         * Context handed to UnityAds.initialize by InitializeAds, LoadAd and ShowAd.
         */
        private Context mainActivity;
        String _androidGameId = "Interstitial_Android";
        String _iOSGameId = "Interstitial_iOS";
        String _testMode = "false";

        public void Awake() {
            Log.d("Ads-FA", "11222333454656745747474745754745745");
            InitializeAds();
        }

        public void InitializeAds() {
            _gameId = _androidGameId;
            // Each of InitializeAds, LoadAd and ShowAd makes this same initialize call with
            // mainActivity and _testMode.
            UnityAds.initialize(mainActivity, _testMode);

        }


        String _androidAdUnitId = "YOUR_ANDROID_AD_UNIT_ID";



        String _iOsAdUnitId = "YOUR_IOS_AD_UNIT_ID";


        String _adUnitId;


        public void OnInitializationComplete() {
            LoadAd();
        }


        public void OnInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            Log.i("Ads", "Unity Ads Initialization Failed: {error.ToString()} - {message}");
        }


        public void LoadAd() {

            UnityAds.initialize(mainActivity, _testMode);
        }


        public void ShowAd() {

            UnityAds.initialize(mainActivity, _testMode);

        }


        public void OnUnityAdsAdLoaded(String placementId) {

            ShowAd();
        }


        public void OnUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.i("Ads", "Error loading Ad Unit: {adUnitId} - {error.ToString()} - {message}");

        }


        public void OnUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.i("Ads", "Error showing Ad Unit {adUnitId}: {error.ToString()} - {message}");
        }


        public void OnUnityAdsShowStart(String adUnitId) {
        }


        public void OnUnityAdsShowClick(String adUnitId) {
        }


        public void OnUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        }

        /**
         * These empty overrides are the methods the Unity Ads SDK actually invokes on an instance
         * of this class.
         */
        @Override
        public void onInitializationComplete() {

        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

        }

        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

        }
    }

    /**
     * Inner class, so its listeners can present ads over FullscreenActivity.this. ad_init passes
     * it to UnityAds.initialize; on success onInitializationComplete loads the placement, and
     * loadListener shows it with showListener as soon as it has loaded.
     */
    public class ShowInterstitialAd
            implements IUnityAdsInitializationListener {

        /**
         * ad_init reads these private fields directly, which Java allows from the enclosing class.
         */
        private String unityGameID = "YOUR_UNITY_GAME_ID";
        private Boolean testMode = false;
        /**
         * Placement loaded and shown here; onClick shows the same placement by its literal name.
         */
        private String adUnitId = "Android_Interstitial";

        /**
         * On a successful load it shows the ad at once with default options; on failure it only
         * logs.
         */
        private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                UnityAds.show(FullscreenActivity.this, adUnitId, new UnityAdsShowOptions(), showListener);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // Log the error.
                Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            }
        };

        /**
         * Each callback only logs; showing the ad changes no state in the activity.
         */
        private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementID, UnityAds.UnityAdsShowError error, String message) {
                // Log the error.
                Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementID + " with error: [" + error + "] " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementID) {
                // Log the start.
                Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementID);
            }

            @Override
            public void onUnityAdsShowClick(String placementID) {
                // Log the click.
                Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementID);
            }

            @Override
            public void onUnityAdsShowComplete(String placementID, UnityAds.UnityAdsShowCompletionState state) {
                // Log the completion.
                Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementID);
            }
        };

        /**
         * Called once Unity Ads has initialized; it starts the load of the interstitial.
         */
        @Override
        public void onInitializationComplete() {
            displayInterstitialAd();
        }

        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            // Log the error.
            Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
        }

        /**
         * Loads the Unity interstitial; it is shown as soon as loading completes.
         */
        public void displayInterstitialAd() {
            UnityAds.load(adUnitId,loadListener);
        }
    }

}
