package com.obreren.mvi;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_bottom_in = 2130772004;
        public static final int dialog_bottom_out = 2130772005;
        public static final int dialog_center_in = 2130772006;
        public static final int dialog_center_out = 2130772007;
        public static final int pickerview_dialog_scale_in = 2130772025;
        public static final int pickerview_dialog_scale_out = 2130772026;
        public static final int pickerview_slide_in_bottom = 2130772027;
        public static final int pickerview_slide_out_bottom = 2130772028;
        public static final int push_scale_in = 2130772045;
        public static final int push_scale_out = 2130772046;

        private anim() {}
    }

    public static final class attr {
        public static final int wheelview_dividerColor = 2130970150;
        public static final int wheelview_dividerWidth = 2130970151;
        public static final int wheelview_gravity = 2130970152;
        public static final int wheelview_lineSpacingMultiplier = 2130970153;
        public static final int wheelview_textColorCenter = 2130970154;
        public static final int wheelview_textColorOut = 2130970155;
        public static final int wheelview_textSize = 2130970156;

        private attr() {}
    }

    public static final class color {
        public static final int pickerview_bgColor_default = 2131100430;
        public static final int pickerview_bgColor_overlay = 2131100431;
        public static final int pickerview_bg_topbar = 2131100432;
        public static final int pickerview_timebtn_nor = 2131100433;
        public static final int pickerview_timebtn_pre = 2131100434;
        public static final int pickerview_topbar_title = 2131100435;
        public static final int pickerview_wheelview_textcolor_center = 2131100436;
        public static final int pickerview_wheelview_textcolor_divider = 2131100437;
        public static final int pickerview_wheelview_textcolor_out = 2131100438;

        private color() {}
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131165961;
        public static final int pickerview_topbar_btn_textsize = 2131165962;
        public static final int pickerview_topbar_height = 2131165963;
        public static final int pickerview_topbar_padding = 2131165964;
        public static final int pickerview_topbar_title_textsize = 2131165965;

        private dimen() {}
    }

    public static final class drawable {
        public static final int selector_pickerview_btn = 2131231868;

        private drawable() {}
    }

    public static final class id {
        public static final int btnCancel = 2131296421;
        public static final int btnSubmit = 2131296469;
        public static final int center = 2131296506;
        public static final int content_container = 2131296579;
        public static final int day = 2131296623;
        public static final int hour = 2131296841;
        public static final int left = 2131297069;
        public static final int min = 2131297177;
        public static final int month = 2131297179;
        public static final int options1 = 2131297327;
        public static final int options2 = 2131297328;
        public static final int options3 = 2131297329;
        public static final int optionspicker = 2131297330;
        public static final int outmost_container = 2131297334;
        public static final int right = 2131297490;
        public static final int rv_topbar = 2131297520;
        public static final int second = 2131297559;
        public static final int tag_view_binding = 2131297674;
        public static final int timepicker = 2131297714;
        public static final int tvTitle = 2131297924;
        public static final int year = 2131298163;

        private id() {}
    }

    public static final class integer {
        public static final int animation_default_duration = 2131361794;

        private integer() {}
    }

    public static final class layout {
        public static final int include_pickerview_topbar = 2131493136;
        public static final int layout_basepickerview = 2131493200;
        public static final int pickerview_options = 2131493305;
        public static final int pickerview_time = 2131493306;

        private layout() {}
    }

    public static final class string {
        public static final int common_page_empty_tips = 2131886733;
        public static final int common_page_error_tips = 2131886734;
        public static final int common_page_retry = 2131886735;
        public static final int loading = 2131887207;
        public static final int pickerview_cancel = 2131887534;
        public static final int pickerview_day = 2131887535;
        public static final int pickerview_hours = 2131887536;
        public static final int pickerview_minutes = 2131887537;
        public static final int pickerview_month = 2131887538;
        public static final int pickerview_seconds = 2131887539;
        public static final int pickerview_submit = 2131887540;
        public static final int pickerview_year = 2131887541;
        public static final int system_exceptions = 2131887816;

        private string() {}
    }

    public static final class style {
        public static final int custom_dialog2 = 2131952775;
        public static final int picker_view_scale_anim = 2131952778;
        public static final int picker_view_slide_anim = 2131952779;

        private style() {}
    }

    public static final class styleable {
        /** Attribute declare-styleable value indices of {@link #pickerview}. */
        public static final int pickerview_wheelview_dividerColor = 0;
        public static final int pickerview_wheelview_dividerWidth = 1;
        public static final int pickerview_wheelview_gravity = 2;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static final int pickerview_wheelview_textColorCenter = 4;
        public static final int pickerview_wheelview_textColorOut = 5;
        public static final int pickerview_wheelview_textSize = 6;
        /** Attribute declare-styleable ids of {@link #pickerview}. */
        public static final int[] pickerview = {
            2130970150, 2130970151, 2130970152, 2130970153, 2130970154,
            2130970155, 2130970156
        };

        private styleable() {}
    }
}
