package com.ralvivel.personalitytest;

public final class R {

    public static final class anim {
        public static int alpha = 2130771980;
        public static int alpha2 = 2130771981;
        public static int alpha3 = 2130771982;
        public static int alpha4 = 2130771983;
        public static int alpha5 = 2130771984;
        public static int slide_left_in = 2130772017;
        public static int slide_left_out = 2130772018;
        public static int slide_right_in = 2130772019;
        public static int slide_right_out = 2130772020;

        private anim() {
        }
    }

    public static final class array {
        public static int job_suggestion = 2130903040;
        public static int polarity1 = 2130903041;
        public static int polarity2 = 2130903042;
        public static int polarity3 = 2130903043;
        public static int polarity4 = 2130903044;
        public static int polarity5 = 2130903045;
        public static int question1 = 2130903046;
        public static int question2 = 2130903047;
        public static int question3 = 2130903048;
        public static int question4 = 2130903049;
        public static int question5 = 2130903050;
        public static int score1 = 2130903051;
        public static int score2 = 2130903052;
        public static int score3 = 2130903053;
        public static int score4 = 2130903054;
        public static int score5 = 2130903055;
        public static int type = 2130903056;

        private array() {
        }
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130969327;
        public static int metaButtonBarStyle = 2130969328;

        private attr() {
        }
    }

    public static final class color {
        public static int black_overlay = 2131099681;
        public static int colorAccent = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorPrimaryDark = 2131099702;

        private color() {
        }
    }

    public static final class drawable {
        public static int background1 = 2131230844;
        public static int background2 = 2131230845;
        public static int background3 = 2131230846;
        public static int background4 = 2131230847;
        public static int background5 = 2131230848;
        public static int camera = 2131230857;
        public static int share = 2131230977;
        public static int type1 = 2131230981;
        public static int type2 = 2131230982;
        public static int type3 = 2131230983;
        public static int type4 = 2131230984;
        public static int type5 = 2131230985;
        public static int web_hi_res_512 = 2131230986;
        public static int web_hi_res_512_round = 2131230987;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad = 2131296323;
        public static int buttonNextFace = 2131296352;
        public static int button_about = 2131296354;
        public static int button_close_about = 2131296355;
        public static int button_close_privacy_policy = 2131296356;
        public static int button_close_result = 2131296357;
        public static int button_full = 2131296358;
        public static int button_job_recommendations = 2131296359;
        public static int button_next = 2131296360;
        public static int button_prev = 2131296361;
        public static int button_privacy_policy = 2131296362;
        public static int button_quick = 2131296363;
        public static int button_share_result = 2131296364;
        public static int currentQuestionText = 2131296392;
        public static int editTextName = 2131296426;
        public static int face_screen = 2131296439;
        public static int flipper = 2131296452;
        public static int fullscreen_content = 2131296456;
        public static int fullscreen_content_controls = 2131296457;
        public static int imageButton1 = 2131296479;
        public static int imageButton2 = 2131296480;
        public static int imageButton3 = 2131296481;
        public static int imageButton4 = 2131296482;
        public static int imageButton5 = 2131296483;
        public static int imageButtonFace = 2131296484;
        public static int imageViewDominantType = 2131296485;
        public static int imageViewIQScore = 2131296486;
        public static int job_recommendations_screen = 2131296493;
        public static int privacy_policy_screen = 2131296616;
        public static int questionView = 2131296619;
        public static int relativelayout = 2131296623;
        public static int result_screen = 2131296625;
        public static int scrollView = 2131296641;
        public static int test_description = 2131296702;
        public static int textView = 2131296710;
        public static int textViewAppPromo = 2131296711;
        public static int textViewBody = 2131296712;
        public static int textViewName = 2131296713;
        public static int textViewScore1 = 2131296714;
        public static int textViewScore1Description = 2131296715;
        public static int textViewScore2 = 2131296716;
        public static int textViewScore2Description = 2131296717;
        public static int textViewScore3 = 2131296718;
        public static int textViewScore3Description = 2131296719;
        public static int textViewScore4 = 2131296720;
        public static int textViewScore4Description = 2131296721;
        public static int textViewScore5 = 2131296722;
        public static int textViewScore5Description = 2131296723;
        public static int textViewTitle = 2131296724;
        public static int webView = 2131296765;

        private id() {
        }
    }

    public static final class layout {
        public static int about = 2131492892;
        public static int activity_fullscreen = 2131492893;
        public static int face = 2131492913;
        public static int job_recommendations = 2131492916;
        public static int main_menu = 2131492922;
        public static int privacy_policy = 2131492976;
        public static int result = 2131492977;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int music1 = 2131755009;
        public static int music2 = 2131755010;
        public static int music3 = 2131755011;

        private raw() {
        }
    }

    public static final class string {
        public static int NameTitle = 2131820545;
        public static int PhotoTitle = 2131820546;
        public static int about_body = 2131820574;
        public static int about_credits = 2131820575;
        public static int answer1 = 2131820577;
        public static int answer2 = 2131820578;
        public static int answer3 = 2131820579;
        public static int answer4 = 2131820580;
        public static int answer5 = 2131820581;
        public static int app_name = 2131820582;
        public static int app_promo = 2131820583;
        public static int app_url = 2131820584;
        public static int banner_ad_unit_id = 2131820586;
        public static int close = 2131820604;
        public static int disclammer = 2131820624;
        public static int dominant_text = 2131820625;
        public static int finish = 2131820634;
        public static int full_test_60_questions = 2131820635;
        public static int inters_ad_unit_id = 2131820638;
        public static int job_recommendations = 2131820640;
        public static int next = 2131820744;
        public static int ok = 2131820756;
        public static int prev = 2131820762;
        public static int privacyPolicy = 2131820763;
        public static int quick_test_10_questions = 2131820764;
        public static int skip = 2131820778;
        public static int test_description = 2131820780;
        public static int time_to_finish = 2131820781;
        public static int videos_ad_unit_id = 2131820782;
        public static int your_iq_is = 2131820784;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int FullscreenActionBarStyle = 2131886371;
        public static int FullscreenTheme = 2131886372;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {2130969327, 2130969328};

        private styleable() {
        }
    }

    public static final class xml {
        public static int filepaths = 2132017152;

        private xml() {
        }
    }

    private R() {
    }
}
