package com.ry.setting;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int report_reason = 2130903050;

    private array() {
    }
  }

  public static final class drawable {
    public static final int bg_audio_quick_accost_record = 2131230938;

    public static final int bg_dialog_quick_accost_desc = 2131230996;

    public static final int icon_audio_quick_accost = 2131231306;

    public static final int icon_empty_quick_accost = 2131231498;

    public static final int icon_quick_accost_doubt = 2131231605;

    private drawable() {
    }
  }

  public static final class id {
    public static final int audioPlayView = 2131296367;

    public static final int btnAdd = 2131296414;

    public static final int btnConfirm = 2131296427;

    public static final int btnDelete = 2131296429;

    public static final int btnLogout = 2131296441;

    public static final int btnRecord = 2131296456;

    public static final int btnSet = 2131296466;

    public static final int btnSetting = 2131296467;

    public static final int btnSubmit = 2131296469;

    public static final int checkboxFreeGoldPay = 2131296532;

    public static final int checkboxGiftShow = 2131296533;

    public static final int checkboxHeadline = 2131296534;

    public static final int checkboxLocation = 2131296535;

    public static final int checkboxNewMsgSound = 2131296536;

    public static final int checkboxNewMsgVibrate = 2131296537;

    public static final int checkboxOfficialNotice = 2131296538;

    public static final int checkboxPersonalized = 2131296539;

    public static final int checkboxVideoCall = 2131296541;

    public static final int checkboxVoiceCall = 2131296542;

    public static final int checkboxWealth = 2131296543;

    public static final int checkboxWhoSeeMe = 2131296544;

    public static final int chronometer = 2131296547;

    public static final int cl_root = 2131296552;

    public static final int editText = 2131296669;

    public static final int ivAvatar = 2131296883;

    public static final int ivDelete = 2131296897;

    public static final int ivImage = 2131296911;

    public static final int ivPhoto = 2131296933;

    public static final int ivPlay = 2131296936;

    public static final int line = 2131297085;

    public static final int lineFreeGoldPay = 2131297095;

    public static final int lineGiftShow = 2131297096;

    public static final int lineLocation = 2131297097;

    public static final int lineNewMsg = 2131297099;

    public static final int lineWealth = 2131297100;

    public static final int magicIndicator = 2131297121;

    public static final int optionAboutMe = 2131297266;

    public static final int optionAccount = 2131297267;

    public static final int optionBeauty = 2131297275;

    public static final int optionBlacklist = 2131297277;

    public static final int optionChangePassword = 2131297279;

    public static final int optionCharge = 2131297280;

    public static final int optionCheckUpdate = 2131297281;

    public static final int optionClearCache = 2131297282;

    public static final int optionDataShare = 2131297284;

    public static final int optionDeleteAccount = 2131297285;

    public static final int optionFunction = 2131297289;

    public static final int optionInfoCollect = 2131297297;

    public static final int optionMessagePrice = 2131297303;

    public static final int optionPrivacy = 2131297308;

    public static final int optionPrivacyPolicy = 2131297309;

    public static final int optionQuickAccost = 2131297310;

    public static final int optionReportType = 2131297312;

    public static final int optionSystemPermission = 2131297317;

    public static final int optionTeenageMode = 2131297318;

    public static final int optionUserAgreement = 2131297320;

    public static final int optionUserHelp = 2131297321;

    public static final int optionVideoCallPrice = 2131297323;

    public static final int optionVoiceCallPrice = 2131297324;

    public static final int optionWithdrawAccount = 2131297326;

    public static final int recording_tips = 2131297465;

    public static final int recyclerView = 2131297468;

    public static final int refreshLayout = 2131297472;

    public static final int rippleView = 2131297497;

    public static final int textInputLayout = 2131297682;

    public static final int tvAppInfo = 2131297765;

    public static final int tvAppVersion = 2131297766;

    public static final int tvAuthState = 2131297768;

    public static final int tvChargeTips = 2131297786;

    public static final int tvDesc = 2131297806;

    public static final int tvDescFreeGoldPay = 2131297807;

    public static final int tvDescGiftShow = 2131297808;

    public static final int tvDescHeadline = 2131297809;

    public static final int tvDescLocation = 2131297810;

    public static final int tvDescWealth = 2131297811;

    public static final int tvHint = 2131297829;

    public static final int tvMessage = 2131297853;

    public static final int tvNewMsgSound = 2131297858;

    public static final int tvNewMsgSoundDesc = 2131297859;

    public static final int tvNewMsgVibrate = 2131297860;

    public static final int tvNewMsgVibrateDesc = 2131297861;

    public static final int tvNickname = 2131297862;

    public static final int tvOfficialNotice = 2131297866;

    public static final int tvOfficialNoticeDesc = 2131297867;

    public static final int tvPersonalized = 2131297877;

    public static final int tvPersonalizedDesc = 2131297878;

    public static final int tvStatus = 2131297914;

    public static final int tvText = 2131297918;

    public static final int tvTime = 2131297919;

    public static final int tvTips = 2131297921;

    public static final int tvTitle = 2131297924;

    public static final int tvTitleFreeGoldPay = 2131297925;

    public static final int tvTitleGiftShow = 2131297926;

    public static final int tvTitleHeadline = 2131297927;

    public static final int tvTitleLocation = 2131297928;

    public static final int tvTitleWealth = 2131297929;

    public static final int tvVideoCall = 2131297941;

    public static final int tvVideoCallDesc = 2131297942;

    public static final int viewPager = 2131298122;

    public static final int voice_recording_view = 2131298141;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_about_app = 2131492892;

    public static final int activity_account_safe = 2131492893;

    public static final int activity_app_permission = 2131492898;

    public static final int activity_charge_setting = 2131492912;

    public static final int activity_function_setting = 2131492928;

    public static final int activity_not_disturb = 2131492945;

    public static final int activity_quick_accost = 2131492952;

    public static final int activity_report = 2131492954;

    public static final int activity_setting = 2131492957;

    public static final int activity_teenage_mode = 2131492959;

    public static final int dialog_audio_quick_accost_record = 2131493038;

    public static final int dialog_quick_accost_desc = 2131493075;

    public static final int dialog_teenage_mode_password = 2131493091;

    public static final int dialog_text_quick_accost_add = 2131493092;

    public static final int fragment_quick_accost = 2131493123;

    public static final int item_blacklist = 2131493147;

    public static final int item_permission = 2131493170;

    public static final int item_quick_accost_audio = 2131493177;

    public static final int item_quick_accost_image = 2131493178;

    public static final int item_quick_accost_text = 2131493179;

    public static final int item_report_add_photo = 2131493185;

    private layout() {
    }
  }

  public static final class string {
    public static final int about_app_info = 2131886393;

    public static final int add_audio_quick_accost = 2131886400;

    public static final int add_quick_accost = 2131886401;

    public static final int audio_quick_accost = 2131886515;

    public static final int auth_review = 2131886525;

    public static final int charge_set_msg_price = 2131886671;

    public static final int charge_set_video_call = 2131886672;

    public static final int charge_set_video_call_price = 2131886673;

    public static final int charge_set_voice_call = 2131886674;

    public static final int charge_set_voice_call_price = 2131886675;

    public static final int confirm_add = 2131886742;

    public static final int contact_service = 2131886746;

    public static final int current_version = 2131886765;

    public static final int dialog_audio_quick_accost_auth_failed = 2131886792;

    public static final int dialog_image_quick_accost_auth_failed = 2131886802;

    public static final int dialog_message_delete_quick_accost = 2131886807;

    public static final int dialog_text_quick_accost_auth_failed = 2131886823;

    public static final int empty_quick_accost = 2131886852;

    public static final int error_report_desc = 2131886873;

    public static final int error_report_type = 2131886874;

    public static final int function_desc_free_gold_pay = 2131886954;

    public static final int function_desc_gift_show = 2131886955;

    public static final int function_desc_headline = 2131886956;

    public static final int function_desc_location = 2131886957;

    public static final int function_desc_wealth_level = 2131886958;

    public static final int function_title_free_gold_pay = 2131886959;

    public static final int function_title_gift_show = 2131886960;

    public static final int function_title_headline = 2131886961;

    public static final int function_title_location = 2131886962;

    public static final int function_title_wealth_level = 2131886963;

    public static final int hint_add_quick_accost = 2131887058;

    public static final int hint_report_reason = 2131887074;

    public static final int hint_report_type = 2131887075;

    public static final int image_quick_accost = 2131887107;

    public static final int new_msg_sound = 2131887416;

    public static final int new_msg_sound_desc = 2131887417;

    public static final int new_msg_vibrate = 2131887418;

    public static final int new_msg_vibrate_desc = 2131887419;

    public static final int not_disturb_official_notice = 2131887437;

    public static final int not_disturb_official_notice_desc = 2131887438;

    public static final int not_disturb_video_call = 2131887439;

    public static final int not_disturb_video_call_desc = 2131887440;

    public static final int not_disturb_who_see_me = 2131887441;

    public static final int not_disturb_who_see_me_desc = 2131887442;

    public static final int permission_already_set = 2131887479;

    public static final int permission_auto_start_desc = 2131887482;

    public static final int permission_auto_start_title = 2131887483;

    public static final int permission_calendar_desc = 2131887484;

    public static final int permission_calendar_title = 2131887485;

    public static final int permission_camera_desc = 2131887486;

    public static final int permission_camera_title = 2131887490;

    public static final int permission_float_desc = 2131887493;

    public static final int permission_float_title = 2131887494;

    public static final int permission_install_desc = 2131887495;

    public static final int permission_install_title = 2131887496;

    public static final int permission_location_desc = 2131887497;

    public static final int permission_location_title = 2131887499;

    public static final int permission_notice_desc = 2131887503;

    public static final int permission_notice_title = 2131887504;

    public static final int permission_notopen_powersaving_desc = 2131887505;

    public static final int permission_notopen_powersaving_title = 2131887506;

    public static final int permission_phone_desc = 2131887507;

    public static final int permission_phone_title = 2131887508;

    public static final int permission_quick_set = 2131887515;

    public static final int permission_record_desc = 2131887516;

    public static final int permission_record_title = 2131887517;

    public static final int permission_storage_desc = 2131887518;

    public static final int permission_storage_title = 2131887522;

    public static final int permission_tips = 2131887523;

    public static final int permission_whitelist_desc = 2131887526;

    public static final int permission_whitelist_title = 2131887527;

    public static final int personalized_recommend = 2131887529;

    public static final int personalized_recommend_desc = 2131887530;

    public static final int quick_accost_desc = 2131887648;

    public static final int quick_accost_desc_content = 2131887649;

    public static final int quick_accost_max_count_limit = 2131887650;

    public static final int record_audio_quick_accost = 2131887675;

    public static final int setting = 2131887747;

    public static final int setting_about_me = 2131887748;

    public static final int setting_account = 2131887749;

    public static final int setting_beauty = 2131887750;

    public static final int setting_blacklist = 2131887751;

    public static final int setting_change_password = 2131887752;

    public static final int setting_charge = 2131887753;

    public static final int setting_check_update = 2131887754;

    public static final int setting_clear_cache = 2131887755;

    public static final int setting_data_share = 2131887756;

    public static final int setting_delete_account = 2131887757;

    public static final int setting_function = 2131887759;

    public static final int setting_info_collect = 2131887760;

    public static final int setting_logout = 2131887761;

    public static final int setting_not_disturb = 2131887762;

    public static final int setting_privacy = 2131887763;

    public static final int setting_privacy_policy = 2131887764;

    public static final int setting_quick_accost = 2131887765;

    public static final int setting_system_permission = 2131887768;

    public static final int setting_teenage_mode = 2131887769;

    public static final int setting_text_quick_accost = 2131887770;

    public static final int setting_user_agreement = 2131887771;

    public static final int setting_user_help = 2131887772;

    public static final int setting_withdraw_account = 2131887773;

    public static final int teenage_mode_close = 2131887837;

    public static final int teenage_mode_desc = 2131887838;

    public static final int teenage_mode_dialog_btn_confirm_open = 2131887839;

    public static final int teenage_mode_dialog_btn_next_step = 2131887840;

    public static final int teenage_mode_dialog_set_password_msg = 2131887841;

    public static final int teenage_mode_dialog_set_password_title = 2131887842;

    public static final int teenage_mode_forget_password = 2131887844;

    public static final int teenage_mode_input_password = 2131887845;

    public static final int teenage_mode_input_password_again = 2131887846;

    public static final int teenage_mode_open = 2131887847;

    public static final int teenage_mode_status_close = 2131887848;

    public static final int teenage_mode_status_open = 2131887849;

    public static final int text_quick_accost = 2131887852;

    public static final int tips_audio_quick_accost_max_count = 2131887859;

    public static final int tips_image_quick_accost_max_count = 2131887862;

    public static final int tips_permission = 2131887868;

    public static final int tips_text_quick_accost_max_count = 2131887872;

    public static final int unit_charge_call = 2131887918;

    public static final int unit_charge_message = 2131887919;

    public static final int unit_free = 2131887920;

    private string() {
    }
  }

  public static final class style {
    public static final int OptionViewStyle_Setting = 2131951951;

    private style() {
    }
  }
}
