package com.obreren.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateFirstView = 0x7f040031;
        public static final int aperture_border_angle = 0x7f040037;
        public static final int aperture_border_width = 0x7f040038;
        public static final int aperture_color1 = 0x7f040039;
        public static final int aperture_color2 = 0x7f04003a;
        public static final int aperture_color3 = 0x7f04003b;
        public static final int aperture_duration = 0x7f04003c;
        public static final int aperture_middle_color = 0x7f04003d;
        public static final int autoScrollMode = 0x7f040048;
        public static final int autoStart = 0x7f04004f;
        public static final int background = 0x7f040051;
        public static final int bgColor = 0x7f040088;
        public static final int bgCorner = 0x7f040089;
        public static final int bgSize = 0x7f04008a;
        public static final int childHorizontalSpacing = 0x7f040107;
        public static final int childVerticalSpacing = 0x7f040108;
        public static final int color = 0x7f040143;
        public static final int darkColor = 0x7f0401c6;
        public static final int divisionLineColor = 0x7f0401e3;
        public static final int divisionLineSize = 0x7f0401e4;
        public static final int duration = 0x7f04020f;
        public static final int fill_color = 0x7f04025b;
        public static final int flipInterval = 0x7f04025d;
        public static final int inAnimation = 0x7f0402bf;
        public static final int isRepeatable = 0x7f0402d0;
        public static final int is_fill = 0x7f0402d3;
        public static final int left_hint_text = 0x7f040346;
        public static final int left_hint_text_color = 0x7f040347;
        public static final int left_icon_drawable = 0x7f040348;
        public static final int left_icon_marginLeft = 0x7f040349;
        public static final int left_text = 0x7f04034a;
        public static final int left_text_bold = 0x7f04034b;
        public static final int left_text_color = 0x7f04034c;
        public static final int left_text_size = 0x7f04034d;
        public static final int lightColor = 0x7f040352;
        public static final int lineMaxNumber = 0x7f040355;
        public static final int manualScroll = 0x7f04036d;
        public static final int maxNumber = 0x7f0403a6;
        public static final int max_radius = 0x7f0403a9;
        public static final int min_radius = 0x7f0403b9;
        public static final int outAnimation = 0x7f040403;
        public static final int passwordColor = 0x7f040416;
        public static final int passwordNumber = 0x7f040417;
        public static final int passwordRadius = 0x7f040418;
        public static final int radiusPercent = 0x7f040445;
        public static final int right_hint_text = 0x7f040456;
        public static final int right_hint_text_color = 0x7f040457;
        public static final int right_icon_drawable = 0x7f040458;
        public static final int right_text = 0x7f040459;
        public static final int right_text_bold = 0x7f04045a;
        public static final int right_text_color = 0x7f04045b;
        public static final int right_text_gravity = 0x7f04045c;
        public static final int right_text_size = 0x7f04045d;
        public static final int scrollSpeed = 0x7f04049c;
        public static final int speed = 0x7f0404ce;
        public static final int startAngleX = 0x7f040518;
        public static final int startAngleY = 0x7f040519;
        public static final int stroke_color = 0x7f040531;
        public static final int stroke_width = 0x7f040532;

        private attr() {
        }
    }

    public static final class color {
        public static final int tab_text_color = 0x7f060376;

        private color() {
        }
    }

    public static final class dimen {
        public static final int toolbar_height = 0x7f07033a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_dialog = 0x7f0800f3;
        public static final int bg_dialog_bottom = 0x7f0800f8;
        public static final int bg_dialog_button_cancel = 0x7f0800f9;
        public static final int bg_dialog_button_confirm = 0x7f0800fa;
        public static final int bg_dialog_gradient = 0x7f080106;
        public static final int bg_dialog_unmaintained_remind = 0x7f080125;
        public static final int bg_main_badge = 0x7f080144;
        public static final int bg_solid_c10 = 0x7f080166;
        public static final int bg_view_audio_intro = 0x7f080172;
        public static final int bg_view_audio_play_default = 0x7f080173;
        public static final int icon_audio_intro_playing = 0x7f080246;
        public static final int icon_audio_intro_record = 0x7f080247;
        public static final int icon_audio_intro_stop = 0x7f080248;
        public static final int icon_audio_play = 0x7f080249;
        public static final int icon_audio_stop = 0x7f08024c;
        public static final int icon_common_empty = 0x7f0802c7;
        public static final int icon_common_error = 0x7f0802c8;
        public static final int icon_dialog_maintained_rule = 0x7f0802df;
        public static final int icon_dialog_unmaintained_remind = 0x7f0802f5;
        public static final int icon_dialog_unmaintained_remind_rule = 0x7f0802f6;
        public static final int icon_option_next = 0x7f080366;
        public static final int icon_permission_camera = 0x7f080367;
        public static final int icon_permission_mic = 0x7f080368;
        public static final int icon_permissionfile = 0x7f080369;

        private drawable() {
        }
    }

    public static final class id {
        public static final int audioWaveView = 0x7f090070;
        public static final int btnCancel = 0x7f0900a5;
        public static final int btnConfirm = 0x7f0900ab;
        public static final int checkbox = 0x7f090113;
        public static final int contentView = 0x7f090140;
        public static final int content_container = 0x7f090143;
        public static final int content_root_view = 0x7f090146;
        public static final int decelerate = 0x7f090170;
        public static final int disable = 0x7f090181;
        public static final int editText = 0x7f09019d;
        public static final int footer = 0x7f0901e6;
        public static final int guideline = 0x7f090241;
        public static final int ivAudioState = 0x7f090272;
        public static final int ivClose = 0x7f09027e;
        public static final int ivPlayState = 0x7f0902a9;
        public static final int ivRemindIcon = 0x7f0902b5;
        public static final int ivRemindRule = 0x7f0902b6;
        public static final int ivTopBg = 0x7f0902c8;
        public static final int layout_permission = 0x7f090329;
        public static final int lineBtn = 0x7f090346;
        public static final int lineMessage = 0x7f09034a;
        public static final int negative_btn = 0x7f0903db;
        public static final int permission_icon = 0x7f090454;
        public static final int permission_reason = 0x7f090455;
        public static final int permission_reason_title = 0x7f090456;
        public static final int positive_btn = 0x7f09046a;
        public static final int progressBar = 0x7f090474;
        public static final int recyclerView = 0x7f0904bc;
        public static final int refreshLayout = 0x7f0904c0;
        public static final int stateView = 0x7f09055f;
        public static final int state_empty_view_icon = 0x7f090561;
        public static final int state_empty_view_msg = 0x7f090562;
        public static final int state_empty_view_retry_btn = 0x7f090563;
        public static final int state_error_view_icon = 0x7f090564;
        public static final int state_error_view_msg = 0x7f090565;
        public static final int state_error_view_retry_btn = 0x7f090566;
        public static final int tabBadge = 0x7f090578;
        public static final int tabIcon = 0x7f090579;
        public static final int tabText = 0x7f09057d;
        public static final int tag_view_binding = 0x7f09058a;
        public static final int text1 = 0x7f09058f;
        public static final int tips = 0x7f0905b3;
        public static final int tips_title = 0x7f0905b4;
        public static final int toolbar = 0x7f0905c1;
        public static final int toolbarTitle = 0x7f0905c2;
        public static final int tvAuthState = 0x7f0905e8;
        public static final int tvDuration = 0x7f090614;
        public static final int tvMessage = 0x7f09063d;
        public static final int tvText = 0x7f09067e;
        public static final int tvTitle = 0x7f090684;
        public static final int uniform = 0x7f090722;
        public static final int wheelView = 0x7f090761;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_permission_layout = 0x7f0c0054;
        public static final int business_layout = 0x7f0c0069;
        public static final int common_state_empty_view = 0x7f0c008c;
        public static final int common_state_error_view = 0x7f0c008d;
        public static final int common_state_loading_view = 0x7f0c008e;
        public static final int dialog_edit_text = 0x7f0c00ba;
        public static final int dialog_loading = 0x7f0c00cc;
        public static final int dialog_permission_tipt = 0x7f0c00d1;
        public static final int dialog_wheel_select = 0x7f0c00ea;
        public static final int layout_navigator_item = 0x7f0c015a;
        public static final int popup_item_text = 0x7f0c01be;
        public static final int popup_maintained_rule = 0x7f0c01bf;
        public static final int popup_message = 0x7f0c01c0;
        public static final int popup_message_with_image = 0x7f0c01c1;
        public static final int popup_remind = 0x7f0c01c3;
        public static final int popup_text_select = 0x7f0c01c4;
        public static final int popup_unmaintained_remind = 0x7f0c01c5;
        public static final int recommend_user_refreshloyout = 0x7f0c01e6;
        public static final int refreshlayout_recyclerview = 0x7f0c01e7;
        public static final int view_audio_intro = 0x7f0c0208;
        public static final int view_audio_play = 0x7f0c0209;

        private layout() {
        }
    }

    public static final class string {
        public static final int audio_intro_not_pass = 0x7f1201ad;
        public static final int audio_intro_not_perfect = 0x7f1201ae;
        public static final int audio_intro_record = 0x7f1201af;
        public static final int audio_intro_review = 0x7f1201b0;
        public static final int dialog_title = 0x7f1202e8;
        public static final int get_code = 0x7f120376;
        public static final int get_code_again = 0x7f120377;
        public static final int go_complete = 0x7f120387;
        public static final int maintained_intimate_remind = 0x7f120489;
        public static final int maintained_rule_desc = 0x7f12048a;
        public static final int no_longer_prompt = 0x7f120546;
        public static final int permission_audio_record_reason = 0x7f120578;
        public static final int permission_audio_record_title = 0x7f120579;
        public static final int permission_camera_dialog_alert = 0x7f12057f;
        public static final int permission_camera_reason = 0x7f120580;
        public static final int permission_camera_reason_title = 0x7f120581;
        public static final int permission_dialog_title = 0x7f120584;
        public static final int permission_location_reason = 0x7f12058a;
        public static final int permission_location_title = 0x7f12058b;
        public static final int permission_mic_dialog_alert = 0x7f12058c;
        public static final int permission_mic_reason = 0x7f12058d;
        public static final int permission_mic_reason_title = 0x7f12058e;
        public static final int permission_photo_album_camera_reason = 0x7f120595;
        public static final int permission_photo_album_camera_title = 0x7f120596;
        public static final int permission_photo_album_reason = 0x7f120597;
        public static final int permission_photo_album_title = 0x7f120598;
        public static final int permission_photo_dialog_alert = 0x7f120599;
        public static final int permission_photo_reason = 0x7f12059a;
        public static final int permission_storage_dialog_alert = 0x7f12059f;
        public static final int permission_storage_reason = 0x7f1205a0;
        public static final int permission_storage_reason_title = 0x7f1205a1;
        public static final int permission_video_record_reason = 0x7f1205a4;
        public static final int permission_video_record_title = 0x7f1205a5;
        public static final int rule_desc = 0x7f120666;
        public static final int sending = 0x7f120682;
        public static final int video_compress_fail = 0x7f120757;

        private string() {
        }
    }

    public static final class style {
        public static final int OptionViewStyle = 0x7f130148;
        public static final int PermissionsActivityTranslucent = 0x7f130151;
        public static final int TopConnerStyle = 0x7f13030f;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ApertureViewGroup = {0x7f040037, 0x7f040038, 0x7f040039, 0x7f04003a, 0x7f04003b,
                0x7f04003c, 0x7f04003d};
        public static final int ApertureViewGroup_aperture_border_angle = 0;
        public static final int ApertureViewGroup_aperture_border_width = 1;
        public static final int ApertureViewGroup_aperture_color1 = 2;
        public static final int ApertureViewGroup_aperture_color2 = 3;
        public static final int ApertureViewGroup_aperture_color3 = 4;
        public static final int ApertureViewGroup_aperture_duration = 5;
        public static final int ApertureViewGroup_aperture_middle_color = 6;
        public static final int[] FloatLayout = {0x010100af, 0x01010153, 0x7f040107, 0x7f040108, 0x7f0403a6};
        public static final int FloatLayout_android_gravity = 0;
        public static final int FloatLayout_android_maxLines = 1;
        public static final int FloatLayout_childHorizontalSpacing = 2;
        public static final int FloatLayout_childVerticalSpacing = 3;
        public static final int FloatLayout_maxNumber = 4;
        public static final int[] OptionView = {0x7f040051, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
                0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459,
                0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d};
        public static final int OptionView_background = 0;
        public static final int OptionView_left_hint_text = 1;
        public static final int OptionView_left_hint_text_color = 2;
        public static final int OptionView_left_icon_drawable = 3;
        public static final int OptionView_left_icon_marginLeft = 4;
        public static final int OptionView_left_text = 5;
        public static final int OptionView_left_text_bold = 6;
        public static final int OptionView_left_text_color = 7;
        public static final int OptionView_left_text_size = 8;
        public static final int OptionView_right_hint_text = 9;
        public static final int OptionView_right_hint_text_color = 10;
        public static final int OptionView_right_icon_drawable = 11;
        public static final int OptionView_right_text = 12;
        public static final int OptionView_right_text_bold = 13;
        public static final int OptionView_right_text_color = 14;
        public static final int OptionView_right_text_gravity = 15;
        public static final int OptionView_right_text_size = 16;
        public static final int[] PasswordEditText = {0x7f040088, 0x7f040089, 0x7f04008a, 0x7f0401e3, 0x7f0401e4,
                0x7f040416, 0x7f040417, 0x7f040418};
        public static final int PasswordEditText_bgColor = 0;
        public static final int PasswordEditText_bgCorner = 1;
        public static final int PasswordEditText_bgSize = 2;
        public static final int PasswordEditText_divisionLineColor = 3;
        public static final int PasswordEditText_divisionLineSize = 4;
        public static final int PasswordEditText_passwordColor = 5;
        public static final int PasswordEditText_passwordNumber = 6;
        public static final int PasswordEditText_passwordRadius = 7;
        public static final int[] RippleView = {0x7f040143, 0x7f04020f, 0x7f0402d3, 0x7f0403a9, 0x7f0403b9,
                0x7f0404ce};
        public static final int RippleView_color = 0;
        public static final int RippleView_duration = 1;
        public static final int RippleView_is_fill = 2;
        public static final int RippleView_max_radius = 3;
        public static final int RippleView_min_radius = 4;
        public static final int RippleView_speed = 5;
        public static final int[] StrokeTextView = {0x7f04025b, 0x7f040531, 0x7f040532};
        public static final int StrokeTextView_fill_color = 0;
        public static final int StrokeTextView_stroke_color = 1;
        public static final int StrokeTextView_stroke_width = 2;
        public static final int[] SuperViewFlipper = {0x7f040031, 0x7f04004f, 0x7f04025d, 0x7f0402bf, 0x7f0402d0,
                0x7f040403};
        public static final int SuperViewFlipper_animateFirstView = 0;
        public static final int SuperViewFlipper_autoStart = 1;
        public static final int SuperViewFlipper_flipInterval = 2;
        public static final int SuperViewFlipper_inAnimation = 3;
        public static final int SuperViewFlipper_isRepeatable = 4;
        public static final int SuperViewFlipper_outAnimation = 5;
        public static final int[] ThreeDSphereView = {0x7f040048, 0x7f0401c6, 0x7f040352, 0x7f04036d, 0x7f040445,
                0x7f04049c, 0x7f040518, 0x7f040519};
        public static final int ThreeDSphereView_autoScrollMode = 0;
        public static final int ThreeDSphereView_darkColor = 1;
        public static final int ThreeDSphereView_lightColor = 2;
        public static final int ThreeDSphereView_manualScroll = 3;
        public static final int ThreeDSphereView_radiusPercent = 4;
        public static final int ThreeDSphereView_scrollSpeed = 5;
        public static final int ThreeDSphereView_startAngleX = 6;
        public static final int ThreeDSphereView_startAngleY = 7;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths_app = 0x7f150002;
        public static final int file_paths_provider = 0x7f150003;

        private xml() {
        }
    }
}
