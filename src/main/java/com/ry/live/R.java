package com.ry.live;

public final class R {

    public static final class animator {
        public static final int zego_anim_flashing = 2130837538;
        public static final int zego_anim_scale = 2130837539;

        private animator() {
        }
    }

    public static final class color {
        public static final int calling_color_bg_float_view = 2131099710;
        public static final int calling_color_float_text = 2131099711;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_call_chronometer = 2131230949;
        public static final int bg_call_progress = 2131230951;
        public static final int bg_call_recharge_remind = 2131230952;
        public static final int bg_call_remind = 2131230953;
        public static final int bg_calling_recharge_btn = 2131230954;
        public static final int bg_calling_retry_btn = 2131230955;
        public static final int bg_calling_small_video = 2131230956;
        public static final int calling_bg_floatwindow_left = 2131231107;
        public static final int calling_bg_floatwindow_right = 2131231108;
        public static final int icon_call_answer = 2131231405;
        public static final int icon_call_assist_gift_assisted = 2131231406;
        public static final int icon_call_assist_gift_normal = 2131231407;
        public static final int icon_call_camera_enable = 2131231408;
        public static final int icon_call_camera_mute = 2131231409;
        public static final int icon_call_chronometer = 2131231410;
        public static final int icon_call_float = 2131231411;
        public static final int icon_call_gift = 2131231412;
        public static final int icon_call_hang_up = 2131231413;
        public static final int icon_call_microphone_enable = 2131231417;
        public static final int icon_call_microphone_mute = 2131231418;
        public static final int icon_call_progress_mask = 2131231419;
        public static final int icon_call_speaker_enable = 2131231420;
        public static final int icon_call_speaker_mute = 2131231421;
        public static final int icon_call_switch_camera = 2131231422;
        public static final int icon_call_window = 2131231423;
        public static final int icon_red_flashing = 2131231611;
        public static final int selector_call_assist_gift_state = 2131231861;
        public static final int selector_call_assist_gift_state_bg = 2131231862;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnAccept = 2131296412;
        public static final int btnGift = 2131296436;
        public static final int btnHangUp = 2131296438;
        public static final int btnMutMicrophone = 2131296444;
        public static final int btnMuteSpeaker = 2131296445;
        public static final int btnOpenCamera = 2131296449;
        public static final int btnRecharge = 2131296455;
        public static final int btnReject = 2131296458;
        public static final int btnRetry = 2131296463;
        public static final int btnSwitchCamera = 2131296471;
        public static final int btnWindow = 2131296480;
        public static final int chronometer = 2131296547;
        public static final int chronometerCountdown = 2131296548;
        public static final int chronometerRecharge = 2131296549;
        public static final int groupAudioView = 2131296782;
        public static final int ivAssistState = 2131296881;
        public static final int ivCallBackground = 2131296888;
        public static final int ivFloatAvatar = 2131296901;
        public static final int ivFloatIcon = 2131296902;
        public static final int ivRedFlashing = 2131296947;
        public static final int ivRemoteCameraStatus = 2131296951;
        public static final int ivRemoteMicrophoneStatus = 2131296952;
        public static final int ivUserAvatar = 2131296979;
        public static final int largeMaskView = 2131297027;
        public static final int largeTextureView = 2131297028;
        public static final int layoutCallAssist = 2131297035;
        public static final int layoutFloatView = 2131297042;
        public static final int layoutFunction = 2131297043;
        public static final int layoutFunctionSwitchCamera = 2131297044;
        public static final int layoutLocalErrorRemind = 2131297047;
        public static final int layoutUserRender = 2131297062;
        public static final int progressBar = 2131297396;
        public static final int progressBarMask = 2131297397;
        public static final int smallMaskView = 2131297592;
        public static final int smallPlayLayout = 2131297593;
        public static final int smallTextureView = 2131297594;
        public static final int statusBarView = 2131297643;
        public static final int tvAssistState = 2131297767;
        public static final int tvCallChargeRemind = 2131297777;
        public static final int tvCallHint = 2131297778;
        public static final int tvCallRechargeRemindTitle = 2131297779;
        public static final int tvCallTips = 2131297781;
        public static final int tvFloatHint = 2131297818;
        public static final int tvLocalErrorRemind = 2131297845;
        public static final int tvUserNickname = 2131297938;
        public static final int videoRenderView = 2131298103;

        private id() {
        }
    }

    public static final class layout {
        public static final int calling_backgroud_c2c_view = 2131492970;
        public static final int calling_float_view_remind_recharge = 2131492971;
        public static final int calling_floatwindow_layout = 2131492972;
        public static final int calling_function_view_audio = 2131492973;
        public static final int calling_function_view_inviting = 2131492974;
        public static final int calling_function_view_switch_camera = 2131492975;
        public static final int calling_function_view_video = 2131492976;
        public static final int calling_function_view_waiting = 2131492977;
        public static final int calling_render_audio_view = 2131492978;
        public static final int calling_render_video_view = 2131492979;
        public static final int calling_video_assist_view = 2131492980;

        private layout() {
        }
    }

    public static final class raw {
        public static final int message_ringing = 2131820544;
        public static final int phone_dialing = 2131820545;
        public static final int phone_hangup = 2131820546;
        public static final int phone_ringing = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static final int audio_call_in_call = 2131886507;
        public static final int call_answer = 2131886630;
        public static final int call_camera_enable = 2131886631;
        public static final int call_camera_mute = 2131886632;
        public static final int call_cancel = 2131886633;
        public static final int call_chronometer_format = 2131886634;
        public static final int call_countdown_remind = 2131886635;
        public static final int call_error_player_stream = 2131886636;
        public static final int call_error_publisher_stream = 2131886637;
        public static final int call_error_remote_publisher_stream = 2131886638;
        public static final int call_gift = 2131886639;
        public static final int call_hang_up = 2131886640;
        public static final int call_insufficient_balance = 2131886641;
        public static final int call_invite_audio_call = 2131886642;
        public static final int call_invite_video_call = 2131886643;
        public static final int call_microphone_enable = 2131886646;
        public static final int call_microphone_mute = 2131886647;
        public static final int call_reject = 2131886649;
        public static final int call_speaker_enable = 2131886651;
        public static final int call_speaker_mute = 2131886652;
        public static final int call_waiting = 2131886653;
        public static final int click_retry = 2131886730;
        public static final int free_call_second = 2131886946;
        public static final int invite_you_audio_call = 2131887152;
        public static final int invite_you_video_call = 2131887153;
        public static final int notification_channel_call_desc = 2131887448;
        public static final int notification_channel_call_name = 2131887449;
        public static final int recharge = 2131887662;
        public static final int this_audio_call_charge = 2131887854;
        public static final int this_video_call_charge = 2131887855;
        public static final int video_call_in_call = 2131887957;

        private string() {
        }
    }

    public static final class style {
        public static final int CallAvatarStyle = 2131951908;

        private style() {
        }
    }

    private R() {
    }
}
