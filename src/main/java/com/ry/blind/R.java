package com.ry.blind;

public final class R {
    private R() {}

    public static final class array {
        public static final int blind_emotional_state = 2130903040;
        public static final int blind_income = 2130903041;
        public static final int blind_join_reason = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static final int ce_countMode = 2130968786;
        public static final int ce_count_text_size = 2130968787;
        public static final int ce_edit_text_color = 2130968788;
        public static final int ce_edit_text_size = 2130968789;
        public static final int ce_hint = 2130968790;
        public static final int ce_maxLength = 2130968791;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int accept_shape = 2131230917;
        public static final int active_content_shape = 2131230924;
        public static final int add_tag_shape = 2131230929;
        public static final int badge_shape = 2131230936;
        public static final int bg_item_blind_group = 2131231039;
        public static final int blind_group_apply_shape = 2131231097;
        public static final int blind_tag_bg = 2131231098;
        public static final int circle_shape = 2131231151;
        public static final int edittext_line_shape = 2131231190;
        public static final int group_edit_shape = 2131231196;
        public static final int had_operate_shape = 2131231214;
        public static final int ic_add = 2131231216;
        public static final int ic_apply_success = 2131231217;
        public static final int ic_back = 2131231220;
        public static final int ic_card_upload = 2131231222;
        public static final int ic_card_upload_bg = 2131231223;
        public static final int ic_checked = 2131231225;
        public static final int ic_city_down = 2131231226;
        public static final int ic_coin = 2131231230;
        public static final int ic_delete = 2131231239;
        public static final int ic_edit = 2131231242;
        public static final int ic_group_bg = 2131231244;
        public static final int ic_group_delete = 2131231245;
        public static final int ic_idcard_back = 2131231246;
        public static final int ic_idcard_font = 2131231247;
        public static final int ic_line = 2131231249;
        public static final int ic_more = 2131231255;
        public static final int ic_pay_alipay = 2131231267;
        public static final int ic_pay_wechat = 2131231268;
        public static final int ic_photo_add = 2131231271;
        public static final int ic_popup_bg = 2131231273;
        public static final int ic_tag_add = 2131231278;
        public static final int ic_unchecked = 2131231280;
        public static final int join_bg_shape = 2131231679;
        public static final int join_check_unpass_shape = 2131231680;
        public static final int join_pay_bg = 2131231681;
        public static final int my_apply_shape = 2131231754;
        public static final int refuse_shape = 2131231851;
        public static final int sex_selector = 2131231885;
        public static final int shape_input = 2131231890;
        public static final int tab_layer_shape = 2131231901;
        public static final int tag_cancel_shape = 2131231902;
        public static final int tag_dialog_bg_shape = 2131231903;
        public static final int tag_edit_bg_shape = 2131231904;
        public static final int tag_sure_shape = 2131231905;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Percentage = 2131296269;
        public static final int Remaining = 2131296270;
        public static final int age = 2131296342;
        public static final int age_title = 2131296343;
        public static final int btn_cancel = 2131296482;
        public static final int btn_commit = 2131296483;
        public static final int cardChat = 2131296501;
        public static final int cb_female = 2131296503;
        public static final int cb_male = 2131296504;
        public static final int cons_head = 2131296568;
        public static final int edit_active_content = 2131296671;
        public static final int edit_active_title = 2131296672;
        public static final int edit_age = 2131296674;
        public static final int edit_coin = 2131296675;
        public static final int edit_group_condition = 2131296677;
        public static final int edit_group_know = 2131296678;
        public static final int edit_name = 2131296680;
        public static final int edit_tag = 2131296685;
        public static final int edit_wx = 2131296687;
        public static final int etContent = 2131296699;
        public static final int imageView = 2131296848;
        public static final int ivAvatar = 2131296883;
        public static final int ivDelete = 2131296897;
        public static final int ivLabelLevel = 2131296915;
        public static final int ivPhoto = 2131296933;
        public static final int iv_avatar = 2131296984;
        public static final int iv_back = 2131296985;
        public static final int iv_background = 2131296986;
        public static final int iv_foreground = 2131296992;
        public static final int iv_head_bg = 2131296995;
        public static final int iv_line = 2131296996;
        public static final int iv_more = 2131296998;
        public static final int iv_success = 2131297011;
        public static final int layoutActive = 2131297030;
        public static final int layoutAlbums = 2131297031;
        public static final int layoutConditions = 2131297037;
        public static final int layoutMore = 2131297049;
        public static final int layoutRiles = 2131297057;
        public static final int layoutTag = 2131297061;
        public static final int lin_active_time = 2131297076;
        public static final int lin_add = 2131297077;
        public static final int lin_background = 2131297078;
        public static final int lin_foreground = 2131297079;
        public static final int lin_idcard = 2131297080;
        public static final int lin_new_active = 2131297081;
        public static final int lin_new_group = 2131297082;
        public static final int lin_pay = 2131297083;
        public static final int line = 2131297085;
        public static final int line1 = 2131297086;
        public static final int line2 = 2131297087;
        public static final int line3 = 2131297088;
        public static final int line4 = 2131297089;
        public static final int line5 = 2131297090;
        public static final int line6 = 2131297091;
        public static final int line8 = 2131297092;
        public static final int marriage = 2131297125;
        public static final int marriage_title = 2131297126;
        public static final int optionAnnualSalary = 2131297270;
        public static final int optionArea = 2131297271;
        public static final int optionMarriage = 2131297302;
        public static final int optionOccupation = 2131297307;
        public static final int optionReason = 2131297311;
        public static final int optionTime = 2131297319;
        public static final int reason = 2131297454;
        public static final int reason_title = 2131297458;
        public static final int recyclerView = 2131297468;
        public static final int recyclerview = 2131297471;
        public static final int refreshLayout = 2131297472;
        public static final int rg = 2131297488;
        public static final int rv_group_photo = 2131297516;
        public static final int rv_income = 2131297517;
        public static final int rv_photo = 2131297518;
        public static final int rv_school_certificate = 2131297519;
        public static final int salary = 2131297521;
        public static final int salary_title = 2131297522;
        public static final int sex = 2131297574;
        public static final int sex_title = 2131297575;
        public static final int sure_publish = 2131297652;
        public static final int tabLayout = 2131297659;
        public static final int tvChat = 2131297787;
        public static final int tvNickname = 2131297862;
        public static final int tvNum = 2131297864;
        public static final int tvTitle = 2131297924;
        public static final int tv_accept = 2131297956;
        public static final int tv_active_content = 2131297957;
        public static final int tv_active_time = 2131297958;
        public static final int tv_active_title = 2131297959;
        public static final int tv_add = 2131297960;
        public static final int tv_age = 2131297965;
        public static final int tv_apply = 2131297966;
        public static final int tv_apply_join = 2131297967;
        public static final int tv_area = 2131297968;
        public static final int tv_back = 2131297970;
        public static final int tv_background = 2131297971;
        public static final int tv_check = 2131297974;
        public static final int tv_city_select = 2131297975;
        public static final int tv_coin = 2131297976;
        public static final int tv_coin_title = 2131297977;
        public static final int tv_commit = 2131297978;
        public static final int tv_condition = 2131297979;
        public static final int tv_condition_title = 2131297980;
        public static final int tv_content = 2131297982;
        public static final int tv_delete = 2131297991;
        public static final int tv_delete_group = 2131297992;
        public static final int tv_detail = 2131297993;
        public static final int tv_edit = 2131297996;
        public static final int tv_foreground = 2131297998;
        public static final int tv_group_area = 2131298002;
        public static final int tv_group_condition = 2131298003;
        public static final int tv_group_know = 2131298004;
        public static final int tv_group_message = 2131298005;
        public static final int tv_group_name = 2131298006;
        public static final int tv_group_photo = 2131298007;
        public static final int tv_group_photo_detail = 2131298008;
        public static final int tv_had_operate = 2131298009;
        public static final int tv_idcard = 2131298011;
        public static final int tv_income = 2131298012;
        public static final int tv_join_tip = 2131298014;
        public static final int tv_label = 2131298015;
        public static final int tv_label_detail = 2131298016;
        public static final int tv_name = 2131298019;
        public static final int tv_new_active = 2131298022;
        public static final int tv_price = 2131298026;
        public static final int tv_qr = 2131298027;
        public static final int tv_refuse = 2131298030;
        public static final int tv_school_certificate = 2131298032;
        public static final int tv_state = 2131298036;
        public static final int tv_status_reason = 2131298038;
        public static final int tv_success = 2131298039;
        public static final int tv_tag = 2131298041;
        public static final int tv_time = 2131298042;
        public static final int tv_time_detail = 2131298043;
        public static final int tv_tip = 2131298044;
        public static final int tv_tip1 = 2131298045;
        public static final int tv_tip2 = 2131298046;
        public static final int tv_tip3 = 2131298047;
        public static final int tv_tip4 = 2131298048;
        public static final int tv_tip5 = 2131298049;
        public static final int tv_tip6 = 2131298050;
        public static final int tv_tip7 = 2131298051;
        public static final int tv_tip8 = 2131298052;
        public static final int tv_title = 2131298053;
        public static final int tv_under_active = 2131298056;
        public static final int tv_unread_count = 2131298057;
        public static final int tv_wx = 2131298061;
        public static final int view = 2131298113;
        public static final int view_margin = 2131298127;
        public static final int viewpager = 2131298137;
        public static final int work = 2131298150;
        public static final int work_title = 2131298151;
        public static final int wx = 2131298159;
        public static final int wx_title = 2131298160;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_active_manage = 2131492896;
        public static final int activity_apply_blind = 2131492899;
        public static final int activity_apply_success = 2131492900;
        public static final int activity_blind_group = 2131492906;
        public static final int activity_blind_item = 2131492907;
        public static final int activity_blind_tag_item = 2131492908;
        public static final int activity_group_manage = 2131492930;
        public static final int activity_group_message = 2131492931;
        public static final int activity_group_message_show = 2131492932;
        public static final int activity_join_apply = 2131492934;
        public static final int activity_join_apply_detail = 2131492935;
        public static final int activity_join_check = 2131492936;
        public static final int activity_join_check_detail = 2131492937;
        public static final int activity_my_apply = 2131492943;
        public static final int activity_publish_active = 2131492950;
        public static final int anfq_num_edittext = 2131492968;
        public static final int dialog_group_add_tag = 2131493061;
        public static final int dialog_sure_delete = 2131493086;
        public static final int fragment_group_detail = 2131493114;
        public static final int fragment_join_group_rule = 2131493115;
        public static final int fragment_my_apply = 2131493122;
        public static final int item_active = 2131493137;
        public static final int item_active_item = 2131493138;
        public static final int item_active_manage = 2131493139;
        public static final int item_add_group_photo = 2131493140;
        public static final int item_add_qrcode = 2131493141;
        public static final int item_albums = 2131493144;
        public static final int item_albums_item = 2131493145;
        public static final int item_condition_item = 2131493149;
        public static final int item_conditions = 2131493150;
        public static final int item_group_manage = 2131493159;
        public static final int item_group_tag = 2131493160;
        public static final int item_join_check = 2131493165;
        public static final int item_my_apply = 2131493167;
        public static final int item_rule_item = 2131493186;
        public static final int item_rules = 2131493187;
        public static final int margin_view = 2131493224;
        public static final int popup_group_manage = 2131493309;

        private layout() {
        }
    }

    public static final class string {
        public static final int active_manage = 2131886398;
        public static final int age = 2131886468;
        public static final int all_apply = 2131886477;
        public static final int annual_salary = 2131886483;
        public static final int apply_again = 2131886496;
        public static final int apply_join = 2131886498;
        public static final int apply_join_group = 2131886499;
        public static final int apply_success = 2131886500;
        public static final int apply_success_title = 2131886501;
        public static final int apply_to_blind = 2131886503;
        public static final int check_age = 2131886712;
        public static final int check_apply = 2131886713;
        public static final int check_code = 2131886714;
        public static final int check_marriage = 2131886715;
        public static final int check_reason = 2131886716;
        public static final int check_salary = 2131886717;
        public static final int check_sex = 2131886718;
        public static final int check_work = 2131886719;
        public static final int check_wx = 2131886720;
        public static final int checked = 2131886721;
        public static final int checking = 2131886722;
        public static final int china = 2131886724;
        public static final int delete = 2131886783;
        public static final int delete_group = 2131886786;
        public static final int edit = 2131886843;
        public static final int group_belong_area = 2131886996;
        public static final int group_coin = 2131886997;
        public static final int group_detail = 2131886998;
        public static final int group_group_photo = 2131886999;
        public static final int group_label = 2131887000;
        public static final int group_label_detail = 2131887001;
        public static final int group_label_qr = 2131887002;
        public static final int group_manage = 2131887003;
        public static final int group_message = 2131887004;
        public static final int group_name = 2131887005;
        public static final int group_photo_detail = 2131887006;
        public static final int id_card_photo = 2131887100;
        public static final int incom_proof = 2131887108;
        public static final int input_group_coin = 2131887123;
        public static final int input_group_name = 2131887124;
        public static final int input_join_group_condition = 2131887125;
        public static final int input_join_group_know = 2131887126;
        public static final int input_offline_active_content = 2131887128;
        public static final int input_offline_active_time = 2131887129;
        public static final int input_offline_active_title = 2131887130;
        public static final int input_real_age = 2131887131;
        public static final int input_real_name = 2131887132;
        public static final int input_wechat = 2131887134;
        public static final int join = 2131887160;
        public static final int join_apply_pay = 2131887161;
        public static final int join_check = 2131887162;
        public static final int join_check_detail = 2131887163;
        public static final int join_group_condition = 2131887165;
        public static final int join_group_know = 2131887166;
        public static final int join_group_rule = 2131887167;
        public static final int join_pay = 2131887169;
        public static final int marriage = 2131887267;
        public static final int my_apply = 2131887407;
        public static final int new_active = 2131887415;
        public static final int occupation = 2131887456;
        public static final int offline_active_content = 2131887457;
        public static final int offline_active_time = 2131887458;
        public static final int offline_active_title = 2131887459;
        public static final int please_select = 2131887550;
        public static final int real_name = 2131887657;
        public static final int reason = 2131887658;
        public static final int school_certificate = 2131887726;
        public static final int sex = 2131887774;
        public static final int sure_delete_active = 2131887813;
        public static final int sure_publish = 2131887814;
        public static final int under_line_active = 2131887916;
        public static final int unchecked = 2131887915;
        public static final int upload_condition = 2131887931;
        public static final int upload_condition_detail = 2131887932;
        public static final int wait_blind_check = 2131887968;
        public static final int wechat = 2131887976;

        private string() {
        }
    }

    public static final class style {
        public static final int OptionViewStyle_ActiveEdit = 2131951945;
        public static final int OptionViewStyle_GroupCreate = 2131951947;
        public static final int OptionViewStyle_JoinEdit = 2131951948;
        public static final int dialog_soft_input = 2131952776;
        public static final int editTextStyle = 2131952777;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CountEditText = {2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791};
        public static final int CountEditText_ce_countMode = 0;
        public static final int CountEditText_ce_count_text_size = 1;
        public static final int CountEditText_ce_edit_text_color = 2;
        public static final int CountEditText_ce_edit_text_size = 3;
        public static final int CountEditText_ce_hint = 4;
        public static final int CountEditText_ce_maxLength = 5;

        private styleable() {
        }
    }
}
