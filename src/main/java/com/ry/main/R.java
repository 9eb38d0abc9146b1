package com.ry.main;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_in = 0x7f01000c;
        public static final int anim_out = 0x7f01000d;

        private anim() {
        }
    }

    public static final class color {
        public static final int color_complete_gender_man = 0x7f06006f;
        public static final int color_complete_gender_woman = 0x7f060070;
        public static final int color_dialog_filter_text = 0x7f060071;
        public static final int gender_man = 0x7f0600dc;
        public static final int gender_woman = 0x7f0600dd;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_tab_line = 0x7f0800de;
        public static final int bg_complete_gender_man = 0x7f0800ed;
        public static final int bg_complete_gender_woman = 0x7f0800ee;
        public static final int bg_dialog_exit_app_avatar = 0x7f0800ff;
        public static final int bg_dialog_exit_app_btn_exit = 0x7f080100;
        public static final int bg_dialog_exit_app_btn_refuse = 0x7f080101;
        public static final int bg_dialog_exit_app_btn_view = 0x7f080102;
        public static final int bg_dialog_filter_radio_button = 0x7f080103;
        public static final int bg_dialog_filter_user_reset_btn = 0x7f080104;
        public static final int bg_horn_open_location = 0x7f08013e;
        public static final int bg_one_login_btn = 0x7f080149;
        public static final int bg_splash = 0x7f080167;
        public static final int black_circle = 0x7f080177;
        public static final int black_rect_shape = 0x7f080178;
        public static final int icon_close_location_remind = 0x7f0802c4;
        public static final int icon_complete_gender_man = 0x7f0802c9;
        public static final int icon_complete_gender_woman = 0x7f0802ca;
        public static final int icon_complete_upload = 0x7f0802cb;
        public static final int icon_dialog_exit_app_bg = 0x7f0802d1;
        public static final int icon_dialog_girl_quick_accost_bg = 0x7f0802d4;
        public static final int icon_dialog_girl_quick_accost_title = 0x7f0802d5;
        public static final int icon_dialog_teenage_mode = 0x7f0802f4;
        public static final int icon_filter = 0x7f08030c;
        public static final int icon_float_auth_remind_redpackage = 0x7f080310;
        public static final int icon_fuxin_home_top_task_man = 0x7f080311;
        public static final int icon_fuxin_home_top_task_woman = 0x7f080312;
        public static final int icon_fuxin_home_top_woman_friend_data = 0x7f080313;
        public static final int icon_gift_package = 0x7f080314;
        public static final int icon_home_3_top_woman_task = 0x7f080325;
        public static final int icon_home_float_accost = 0x7f080326;
        public static final int icon_home_headline_default = 0x7f080327;
        public static final int icon_home_headline_rule = 0x7f080328;
        public static final int icon_home_top_3_woman_blind = 0x7f080329;
        public static final int icon_home_top_3_woman_friend_data = 0x7f08032a;
        public static final int icon_home_top_blind = 0x7f08032b;
        public static final int icon_home_top_friendship_data = 0x7f08032c;
        public static final int icon_home_top_image = 0x7f08032d;
        public static final int icon_home_top_task_man = 0x7f08032e;
        public static final int icon_home_top_task_woman = 0x7f08032f;
        public static final int icon_home_top_video_match = 0x7f080330;
        public static final int icon_login_bg = 0x7f080339;
        public static final int icon_login_reward = 0x7f08033a;
        public static final int icon_login_wechat = 0x7f08033b;
        public static final int icon_main_default = 0x7f08033c;
        public static final int icon_main_search = 0x7f08033d;
        public static final int icon_main_tab_out = 0x7f08033e;
        public static final int icon_open_active = 0x7f080365;
        public static final int icon_remind_auth = 0x7f08037c;
        public static final int icon_search = 0x7f08037f;
        public static final int icon_service = 0x7f080382;
        public static final int icon_spinner_dropdown = 0x7f080389;
        public static final int icon_tab_dynamic_normal = 0x7f08038d;
        public static final int icon_tab_dynamic_selected = 0x7f08038e;
        public static final int icon_tab_home_normal = 0x7f08038f;
        public static final int icon_tab_home_selected = 0x7f080390;
        public static final int icon_tab_message_normal = 0x7f080391;
        public static final int icon_tab_message_selected = 0x7f080392;
        public static final int icon_tab_mine_normal = 0x7f080393;
        public static final int icon_tab_mine_selected = 0x7f080394;
        public static final int icon_tab_pneumatic_normal = 0x7f080395;
        public static final int icon_tab_pneumatic_selected = 0x7f080396;
        public static final int icon_tab_video_show = 0x7f080397;
        public static final int icon_topic_new_why = 0x7f08039b;
        public static final int selector_tab_dynamic = 0x7f080482;
        public static final int selector_tab_home = 0x7f080483;
        public static final int selector_tab_message = 0x7f080484;
        public static final int selector_tab_mine = 0x7f080485;
        public static final int selector_tab_pneumatic = 0x7f080486;
        public static final int shape_home_search_bg = 0x7f080491;
        public static final int view_home_headline = 0x7f0804ef;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBarLayout = 0x7f090065;
        public static final int banner = 0x7f09007d;
        public static final int btnAccost = 0x7f09009d;
        public static final int btnBirthday = 0x7f0900a2;
        public static final int btnCancel = 0x7f0900a5;
        public static final int btnCloseRemind = 0x7f0900aa;
        public static final int btnConfirm = 0x7f0900ab;
        public static final int btnDebugEnv = 0x7f0900ac;
        public static final int btnExit = 0x7f0900b1;
        public static final int btnGoSet = 0x7f0900b5;
        public static final int btnPublish = 0x7f0900c4;
        public static final int btnRegister = 0x7f0900c9;
        public static final int btnReleaseEnv = 0x7f0900cb;
        public static final int btnReset = 0x7f0900ce;
        public static final int btnView = 0x7f0900dc;
        public static final int btn_complete = 0x7f0900e4;
        public static final int btn_mobile_login = 0x7f0900e5;
        public static final int btn_one_key_login = 0x7f0900e8;
        public static final int btn_switch_login_method = 0x7f0900ea;
        public static final int btn_wechat_login = 0x7f0900eb;
        public static final int checkboxRealAvatar = 0x7f09011c;
        public static final int checkbox_privacy = 0x7f090121;
        public static final int contentBgView = 0x7f09013c;
        public static final int contentImage = 0x7f09013d;
        public static final int content_container = 0x7f090143;
        public static final int editInviteCode = 0x7f09019a;
        public static final int editNickname = 0x7f09019b;
        public static final int editText = 0x7f09019d;
        public static final int edit_SMS = 0x7f09019e;
        public static final int edit_mobile = 0x7f0901a7;
        public static final int edit_password = 0x7f0901a9;
        public static final int edit_password_confirm = 0x7f0901aa;
        public static final int guideline = 0x7f090241;
        public static final int inputLayout = 0x7f090267;
        public static final int ivAvatar = 0x7f090273;
        public static final int ivBg = 0x7f090277;
        public static final int ivClose = 0x7f09027e;
        public static final int ivContent = 0x7f090280;
        public static final int ivFloatAccost = 0x7f090284;
        public static final int ivFloatRecallActive = 0x7f090288;
        public static final int ivHeadlineRule = 0x7f09028b;
        public static final int ivHolidayBg = 0x7f09028c;
        public static final int ivHolidayCover = 0x7f09028d;
        public static final int ivLogo = 0x7f090299;
        public static final int ivReceiverAvatar = 0x7f0902b2;
        public static final int ivSenderAvatar = 0x7f0902bf;
        public static final int ivTabOut = 0x7f0902c5;
        public static final int ivTitle = 0x7f0902c7;
        public static final int ivUserAvatar = 0x7f0902d3;
        public static final int iv_main_bg = 0x7f0902e5;
        public static final int iv_search = 0x7f0902f0;
        public static final int layoutNewMessage = 0x7f09031b;
        public static final int layoutRemind = 0x7f090320;
        public static final int linFunction = 0x7f090332;
        public static final int line = 0x7f09033d;
        public static final int listUser = 0x7f090357;
        public static final int magicIndicator = 0x7f090361;
        public static final int maskView = 0x7f090367;
        public static final int progressBar = 0x7f090474;
        public static final int rBtnMan = 0x7f09049c;
        public static final int rBtnWoman = 0x7f09049d;
        public static final int rGroupGender = 0x7f09049e;
        public static final int rangeSeekBar = 0x7f0904a4;
        public static final int rbSortDistance = 0x7f0904a6;
        public static final int rbSortOnline = 0x7f0904a7;
        public static final int recyclerView = 0x7f0904bc;
        public static final int rgSort = 0x7f0904d1;
        public static final int spinnerAudio = 0x7f09054b;
        public static final int spinnerText = 0x7f09054c;
        public static final int statusBarView = 0x7f09056b;
        public static final int tabIndicator = 0x7f09057a;
        public static final int textInputLayoutInviteCode = 0x7f090593;
        public static final int textInputLayoutNickname = 0x7f090594;
        public static final int toolbar = 0x7f0905c1;
        public static final int toolbarTitle = 0x7f0905c2;
        public static final int topActionLayout = 0x7f0905c5;
        public static final int tvAgeRange = 0x7f0905e2;
        public static final int tvContent = 0x7f090608;
        public static final int tvEnterTeenageMode = 0x7f090616;
        public static final int tvFilter = 0x7f090618;
        public static final int tvFriendshipData = 0x7f09061d;
        public static final int tvMessage = 0x7f09063d;
        public static final int tvNickname = 0x7f090646;
        public static final int tvPhoneNum = 0x7f090657;
        public static final int tvRemind = 0x7f090665;
        public static final int tvTitle = 0x7f090684;
        public static final int tvUserName = 0x7f090691;
        public static final int tv_content = 0x7f0906be;
        public static final int tv_get_code = 0x7f0906d0;
        public static final int tv_line = 0x7f0906e1;
        public static final int tv_title = 0x7f090705;
        public static final int viewActionLeft = 0x7f090743;
        public static final int viewActionMiddle = 0x7f090744;
        public static final int viewActionRight = 0x7f090745;
        public static final int viewHeadLine = 0x7f090748;
        public static final int viewPager = 0x7f09074a;
        public static final int viewSwitcher = 0x7f09074b;
        public static final int webView = 0x7f09075f;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_complete_info = 0x7f0c0033;
        public static final int activity_login = 0x7f0c004a;
        public static final int activity_main = 0x7f0c004c;
        public static final int activity_mobile_login = 0x7f0c004e;
        public static final int activity_password_set = 0x7f0c0053;
        public static final int activity_splash = 0x7f0c005e;
        public static final int activity_web = 0x7f0c0065;
        public static final int activity_web_x5 = 0x7f0c0066;
        public static final int dialog_exit_app_remind = 0x7f0c00bb;
        public static final int dialog_filter_search_user = 0x7f0c00bc;
        public static final int dialog_girl_quick_accost = 0x7f0c00c3;
        public static final int dialog_girl_quick_accost_item = 0x7f0c00c4;
        public static final int dialog_main_active = 0x7f0c00ce;
        public static final int dialog_switch_release = 0x7f0c00df;
        public static final int dialog_teenage_mode = 0x7f0c00e2;
        public static final int fragment_main_dynamic = 0x7f0c00fc;
        public static final int fragment_main_home = 0x7f0c00fd;
        public static final int fragment_main_pneumatic = 0x7f0c00ff;
        public static final int item_pneumatic = 0x7f0c0134;
        public static final int item_sub_pneumatic = 0x7f0c0146;
        public static final int item_user_loop = 0x7f0c0149;
        public static final int view_home_headline = 0x7f0c020f;
        public static final int view_home_headline_default = 0x7f0c0210;

        private layout() {
        }
    }

    public static final class string {
        public static final int age = 0x7f120184;
        public static final int agree = 0x7f120185;
        public static final int agree_and_continue = 0x7f120186;
        public static final int agreement_and_secret = 0x7f120187;
        public static final int app_service = 0x7f12019c;
        public static final int change_password = 0x7f12024a;
        public static final int complete = 0x7f120290;
        public static final int complete_info = 0x7f120291;
        public static final int dialog_exit_app_package_remind_title = 0x7f1202cd;
        public static final int dialog_exit_app_refuse = 0x7f1202ce;
        public static final int dialog_exit_app_see = 0x7f1202cf;
        public static final int dialog_exit_app_unread_title_man = 0x7f1202d0;
        public static final int dialog_exit_app_unread_title_woman = 0x7f1202d1;
        public static final int dialog_message_quick_accost_audio_remind = 0x7f1202d8;
        public static final int dialog_message_quick_accost_text_remind = 0x7f1202d9;
        public static final int dialog_message_remind_btn_text = 0x7f1202da;
        public static final int dialog_message_remind_color_text = 0x7f1202db;
        public static final int dialog_message_remind_link_text = 0x7f1202dc;
        public static final int dialog_message_remind_text = 0x7f1202dd;
        public static final int dialog_teenage_mode_message = 0x7f1202e6;
        public static final int dialog_title_gender_remind = 0x7f1202eb;
        public static final int disagree = 0x7f1202ee;
        public static final int error_avatar = 0x7f12030a;
        public static final int error_confirm_password = 0x7f12030c;
        public static final int error_mobile = 0x7f12030f;
        public static final int error_mobile_id = 0x7f120310;
        public static final int error_nickname = 0x7f120313;
        public static final int error_password = 0x7f120315;
        public static final int error_sms_code = 0x7f12031d;
        public static final int error_video_show_duration = 0x7f120320;
        public static final int filter = 0x7f12033b;
        public static final int filter_distance = 0x7f12033c;
        public static final int filter_online = 0x7f12033d;
        public static final int float_auth_all_remind = 0x7f120340;
        public static final int float_auth_real_avatar_remind = 0x7f120341;
        public static final int float_auth_real_name_remind = 0x7f120342;
        public static final int go = 0x7f120384;
        public static final int h5_url_error = 0x7f1203b3;
        public static final int hint_invite_code = 0x7f1203da;
        public static final int hint_mobile_or_id = 0x7f1203dc;
        public static final int hint_nickname = 0x7f1203dd;
        public static final int hint_password_confirm = 0x7f1203df;
        public static final int hint_password_set = 0x7f1203e0;
        public static final int hint_user_id = 0x7f1203e6;
        public static final int login = 0x7f120470;
        public static final int login_by_other = 0x7f120471;
        public static final int login_by_wechat = 0x7f120472;
        public static final int login_captcha = 0x7f120473;
        public static final int login_error = 0x7f120474;
        public static final int login_mobile = 0x7f120475;
        public static final int login_onekey = 0x7f120476;
        public static final int login_password = 0x7f120477;
        public static final int login_slogan = 0x7f120478;
        public static final int login_title = 0x7f120479;
        public static final int new_register_has_reward = 0x7f12053d;
        public static final int next_step = 0x7f12053f;
        public static final int not_use = 0x7f120556;
        public static final int privacy_policy = 0x7f1205c4;
        public static final int real_avatar_auth = 0x7f120628;
        public static final int remind_agreement = 0x7f12064d;
        public static final int remind_agreement_check = 0x7f12064e;
        public static final int remind_open_location = 0x7f120655;
        public static final int remind_upload_real_avatar = 0x7f120656;
        public static final int reset = 0x7f12065c;
        public static final int secret_notice = 0x7f120675;
        public static final int see_you_tomorrow = 0x7f120678;
        public static final int select_quick_accost_audio = 0x7f120679;
        public static final int select_quick_accost_text = 0x7f12067a;
        public static final int splash_request_permission_authorize = 0x7f1206af;
        public static final int splash_request_permission_message = 0x7f1206b0;
        public static final int tab_discovery = 0x7f1206cb;
        public static final int tab_follow = 0x7f1206cd;
        public static final int tab_home_recommend = 0x7f1206cf;
        public static final int tab_near = 0x7f1206d2;
        public static final int tab_recommend = 0x7f1206d4;
        public static final int tab_video_show = 0x7f1206d5;
        public static final int teenage_mode_enter = 0x7f1206e3;
        public static final int unit_age = 0x7f12072d;
        public static final int user_agreement = 0x7f120744;

        private string() {
        }
    }

    public static final class style {
        public static final int FilterRadioButton = 0x7f13012f;
        public static final int SplashTheme = 0x7f1301b0;

        private style() {
        }
    }
}
