package com.Ixmezo.FakeCall;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int circleCrop=0x7f010005;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f080000;
        public static final int common_signin_btn_dark_text_default=0x7f080001;
        public static final int common_signin_btn_dark_text_disabled=0x7f080002;
        public static final int common_signin_btn_dark_text_focused=0x7f080003;
        public static final int common_signin_btn_dark_text_pressed=0x7f080004;
        public static final int common_signin_btn_default_background=0x7f080005;
        public static final int common_signin_btn_light_text_default=0x7f080006;
        public static final int common_signin_btn_light_text_disabled=0x7f080007;
        public static final int common_signin_btn_light_text_focused=0x7f080008;
        public static final int common_signin_btn_light_text_pressed=0x7f080009;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f08000a;
        public static final int wallet_bright_foreground_holo_dark=0x7f08000b;
        public static final int wallet_bright_foreground_holo_light=0x7f08000c;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f08000d;
        public static final int wallet_dim_foreground_holo_dark=0x7f08000e;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f08000f;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f080010;
        public static final int wallet_highlighted_text_holo_dark=0x7f080011;
        public static final int wallet_highlighted_text_holo_light=0x7f080012;
        public static final int wallet_hint_foreground_holo_dark=0x7f080013;
        public static final int wallet_hint_foreground_holo_light=0x7f080014;
        public static final int wallet_holo_blue_light=0x7f080015;
        public static final int wallet_link_text_light=0x7f080016;
        public static final int common_signin_btn_text_dark=0x7f080017;
        public static final int common_signin_btn_text_light=0x7f080018;
        public static final int wallet_primary_text_holo_light=0x7f080019;
        public static final int wallet_secondary_text_holo_dark=0x7f08001a;
    }
    public static final class anim {
        public static final int anim_loading=0x7f040000;
        public static final int blink=0x7f040001;
        public static final int bounce=0x7f040002;
        public static final int btn_bounce=0x7f040003;
        public static final int click_me=0x7f040004;
        public static final int leftanim=0x7f040005;
        public static final int rightanim=0x7f040006;
        public static final int scale=0x7f040007;
        public static final int scale1=0x7f040008;
        public static final int scanning=0x7f040009;
        public static final int somet=0x7f04000a;
        public static final int zoom_in=0x7f04000b;
        public static final int zoom_out=0x7f04000c;
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int app1=0x7f020001;
        public static final int avtar=0x7f020002;
        public static final int b=0x7f020003;
        public static final int bg_2=0x7f020004;
        public static final int bg_second=0x7f020005;
        public static final int bottom_design=0x7f020006;
        public static final int browse_button=0x7f020007;
        public static final int btn_add_call=0x7f020008;
        public static final int btn_browse=0x7f020009;
        public static final int btn_browse_hover=0x7f02000a;
        public static final int btn_camera=0x7f02000b;
        public static final int btn_camera_hover=0x7f02000c;
        public static final int btn_end_call_hover_pickactivity=0x7f02000d;
        public static final int btn_end_call_pickactivity=0x7f02000e;
        public static final int btn_fifteen_sec=0x7f02000f;
        public static final int btn_fifteen_sec_hover=0x7f020010;
        public static final int btn_five_sec=0x7f020011;
        public static final int btn_five_sec_hover=0x7f020012;
        public static final int btn_gallery=0x7f020013;
        public static final int btn_gallery_hover=0x7f020014;
        public static final int btn_google_plus=0x7f020015;
        public static final int btn_google_plus_hover=0x7f020016;
        public static final int btn_headset_pickactivity=0x7f020017;
        public static final int btn_keypad=0x7f020018;
        public static final int btn_make_a_call=0x7f020019;
        public static final int btn_make_a_call_hover=0x7f02001a;
        public static final int btn_mute_pickactivity=0x7f02001b;
        public static final int btn_one_min=0x7f02001c;
        public static final int btn_one_min_hover=0x7f02001d;
        public static final int btn_record=0x7f02001e;
        public static final int btn_record_hover=0x7f02001f;
        public static final int btn_schedule=0x7f020020;
        public static final int btn_schedule_hover=0x7f020021;
        public static final int btn_send_sms=0x7f020022;
        public static final int btn_send_sms_hover=0x7f020023;
        public static final int btn_sky=0x7f020024;
        public static final int btn_sky_hover=0x7f020025;
        public static final int btn_speaker_hover=0x7f020026;
        public static final int btn_speaker_pickactivity=0x7f020027;
        public static final int btn_thirty_sec=0x7f020028;
        public static final int btn_thirty_sec_hover=0x7f020029;
        public static final int call_green_icon=0x7f02002a;
        public static final int call_icon=0x7f02002b;
        public static final int call_red_icon=0x7f02002c;
        public static final int camera_button=0x7f02002d;
        public static final int common_signin_btn_icon_dark=0x7f02002e;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02002f;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020030;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020031;
        public static final int common_signin_btn_icon_disabled_light=0x7f020032;
        public static final int common_signin_btn_icon_focus_dark=0x7f020033;
        public static final int common_signin_btn_icon_focus_light=0x7f020034;
        public static final int common_signin_btn_icon_light=0x7f020035;
        public static final int common_signin_btn_icon_normal_dark=0x7f020036;
        public static final int common_signin_btn_icon_normal_light=0x7f020037;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020038;
        public static final int common_signin_btn_icon_pressed_light=0x7f020039;
        public static final int common_signin_btn_text_dark=0x7f02003a;
        public static final int common_signin_btn_text_disabled_dark=0x7f02003b;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02003c;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02003d;
        public static final int common_signin_btn_text_disabled_light=0x7f02003e;
        public static final int common_signin_btn_text_focus_dark=0x7f02003f;
        public static final int common_signin_btn_text_focus_light=0x7f020040;
        public static final int common_signin_btn_text_light=0x7f020041;
        public static final int common_signin_btn_text_normal_dark=0x7f020042;
        public static final int common_signin_btn_text_normal_light=0x7f020043;
        public static final int common_signin_btn_text_pressed_dark=0x7f020044;
        public static final int common_signin_btn_text_pressed_light=0x7f020045;
        public static final int contactpick_icon=0x7f020046;
        public static final int dialog_bg=0x7f020047;
        public static final int endcall=0x7f020048;
        public static final int endcall_pickactivity_button=0x7f020049;
        public static final int frames_1=0x7f02004a;
        public static final int frames_10=0x7f02004b;
        public static final int frames_11=0x7f02004c;
        public static final int frames_12=0x7f02004d;
        public static final int frames_2=0x7f02004e;
        public static final int frames_3=0x7f02004f;
        public static final int frames_4=0x7f020050;
        public static final int frames_5=0x7f020051;
        public static final int frames_6=0x7f020052;
        public static final int frames_7=0x7f020053;
        public static final int frames_8=0x7f020054;
        public static final int frames_9=0x7f020055;
        public static final int gallery_button=0x7f020056;
        public static final int header=0x7f020057;
        public static final int htc_one_btn_call=0x7f020058;
        public static final int htc_one_head_photo=0x7f020059;
        public static final int htc_one_mute_dark=0x7f02005a;
        public static final int htc_one_speaker_on_dark_l=0x7f02005b;
        public static final int ic_chooser=0x7f02005c;
        public static final int ic_file=0x7f02005d;
        public static final int ic_folder=0x7f02005e;
        public static final int ic_launcher=0x7f02005f;
        public static final int image_strip=0x7f020060;
        public static final int main_bg=0x7f020061;
        public static final int make_a_call_buttonw=0x7f020062;
        public static final int man_icon=0x7f020063;
        public static final int mic_info=0x7f020064;
        public static final int more_apps_button=0x7f020065;
        public static final int nametxt=0x7f020066;
        public static final int notify=0x7f020067;
        public static final int numbertxt=0x7f020068;
        public static final int off=0x7f020069;
        public static final int on=0x7f02006a;
        public static final int pick_activity_bg=0x7f02006b;
        public static final int record_button=0x7f02006c;
        public static final int schedule_button=0x7f02006d;
        public static final int select_ringtone=0x7f02006e;
        public static final int select_voice=0x7f02006f;
        public static final int send_sms_button=0x7f020070;
        public static final int set_time_delay=0x7f020071;
        public static final int share_with_friends=0x7f020072;
        public static final int share_with_friends_hover=0x7f020073;
        public static final int sharefriend_button=0x7f020074;
        public static final int sky_button=0x7f020075;
        public static final int speaker_button=0x7f020076;
        public static final int start=0x7f020077;
        public static final int strip_green=0x7f020078;
        public static final int user_image_icon=0x7f020079;
        public static final int whatsappcall=0x7f02007a;
    }
    public static final class id {
        public static final int Person_photo=0x7f0c0047;
        public static final int adLayout=0x7f0c000f;
        public static final int adView=0x7f0c000d;
        public static final int adjust_height=0x7f0c0000;
        public static final int adjust_width=0x7f0c0001;
        public static final int answer=0x7f0c004e;
        public static final int bannerAd=0x7f0c000c;
        public static final int bottomlyt=0x7f0c000a;
        public static final int bottom_lyt=0x7f0c0048;
        public static final int btnaddcall=0x7f0c003c;
        public static final int btnbluetooth=0x7f0c0042;
        public static final int btndialpad=0x7f0c003d;
        public static final int btnendcall=0x7f0c003e;
        public static final int btnmute=0x7f0c0041;
        public static final int btnspeaker=0x7f0c0040;
        public static final int centerLayout=0x7f0c0037;
        public static final int centerlayout=0x7f0c0006;
        public static final int center_line=0x7f0c0050;
        public static final int container=0x7f0c0003;
        public static final int contimagepick=0x7f0c0026;
        public static final int divider=0x7f0c0043;
        public static final int endcall=0x7f0c004c;
        public static final int entername=0x7f0c0012;
        public static final int enternumber=0x7f0c0013;
        public static final int footerlayout=0x7f0c000b;
        public static final int fromcamera=0x7f0c0032;
        public static final int fromgallery=0x7f0c0031;
        public static final int gallay=0x7f0c0030;
        public static final int game_title=0x7f0c002d;
        public static final int header=0x7f0c0044;
        public static final int htc_mute=0x7f0c0051;
        public static final int htc_one_speaker_layout=0x7f0c0052;
        public static final int htc_speaker=0x7f0c0053;
        public static final int image0=0x7f0c0039;
        public static final int image1=0x7f0c003a;
        public static final int imageView3=0x7f0c002b;
        public static final int img1=0x7f0c0028;
        public static final int img2=0x7f0c002a;
        public static final int inboxradio=0x7f0c001f;
        public static final int incoming_call_status=0x7f0c0046;
        public static final int line1=0x7f0c003b;
        public static final int line2=0x7f0c003f;
        public static final int makeacall=0x7f0c0007;
        public static final int makeasms=0x7f0c0008;
        public static final int mobilenotext=0x7f0c0034;
        public static final int nametext=0x7f0c0035;
        public static final int none=0x7f0c0002;
        public static final int person_name=0x7f0c0054;
        public static final int phone_number=0x7f0c0055;
        public static final int pickcontact=0x7f0c0014;
        public static final int radgroup1=0x7f0c001e;
        public static final int receive_center_line=0x7f0c004a;
        public static final int recevie_layout=0x7f0c0049;
        public static final int relative=0x7f0c0010;
        public static final int relative1=0x7f0c0033;
        public static final int relative3=0x7f0c0038;
        public static final int retry_button=0x7f0c002e;
        public static final int rl1=0x7f0c0011;
        public static final int rl2=0x7f0c0017;
        public static final int rl3=0x7f0c001d;
        public static final int rlayout=0x7f0c0027;
        public static final int rlayout2=0x7f0c0025;
        public static final int sbutton1=0x7f0c0018;
        public static final int sbutton2=0x7f0c0019;
        public static final int sbutton3=0x7f0c001a;
        public static final int sbutton4=0x7f0c001b;
        public static final int sbutton5=0x7f0c001c;
        public static final int schedule=0x7f0c0023;
        public static final int scrollview1=0x7f0c0024;
        public static final int selectringtone=0x7f0c0022;
        public static final int sentboxradio=0x7f0c0020;
        public static final int share=0x7f0c0009;
        public static final int sim_name=0x7f0c0045;
        public static final int speak_lyt=0x7f0c004f;
        public static final int sv1=0x7f0c000e;
        public static final int textView1=0x7f0c002f;
        public static final int textv1=0x7f0c0016;
        public static final int textv3=0x7f0c0021;
        public static final int timer=0x7f0c002c;
        public static final int timertext=0x7f0c0036;
        public static final int topHeader=0x7f0c0005;
        public static final int totallyt=0x7f0c0004;
        public static final int txtmessage=0x7f0c0015;
        public static final int wait_end_call_layout=0x7f0c004b;
        public static final int wait_receive_call_layout=0x7f0c004d;
        public static final int whatsPro=0x7f0c0029;
    }
    public static final class string {
        public static final int Banner_id=0x7f050001;
        public static final int Interstitial_id=0x7f050002;
        public static final int accept=0x7f050003;
        public static final int action_settings=0x7f050004;
        public static final int app_name=0x7f050005;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f050006;
        public static final int auth_google_play_services_client_google_display_name=0x7f050007;
        public static final int common_google_play_services_unknown_issue=0x7f050000;
        public static final int create_calendar_message=0x7f050008;
        public static final int create_calendar_title=0x7f050009;
        public static final int decline=0x7f05000a;
        public static final int hello_world=0x7f05000b;
        public static final int share_text_content=0x7f05000c;
        public static final int share_text_prefix=0x7f05000d;
        public static final int spinner_title=0x7f05000e;
        public static final int store_picture_message=0x7f05000f;
        public static final int store_picture_title=0x7f050010;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ChooserTheme=0x7f0a0002;
        public static final int MyDialogtheme=0x7f0a0003;
        public static final int Theme_IAPTheme=0x7f0a0004;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0a0005;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0a0006;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0a0007;
        public static final int incommingcall_text_shadow=0x7f0a0008;
    }
    public static final class styleable {
        public static final int[] MyGallery = new int[] {
            0x0101004c
        };
        public static final int MyGallery_android_galleryItemBackground = 0;
        public static final int[] LoadingImageView = new int[] {
            0x7f010003,
            0x7f010004,
            0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] AdsAttrs = new int[] {
            0x7f010000,
            0x7f010001,
            0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    };
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class array {
        public static final int pic_options=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main1=0x7f030001;
        public static final int activity_sms=0x7f030002;
        public static final int fakecallsettings=0x7f030003;
        public static final int first=0x7f030004;
        public static final int image_picker_activity=0x7f030005;
        public static final int incomingcall_pickup_screen=0x7f030006;
        public static final int incommingcall_htcone=0x7f030007;
    }
}
