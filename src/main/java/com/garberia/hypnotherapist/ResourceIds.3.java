package com.garberia.hypnotherapist;

/**
 * 类名称：ResourceIds 类描述：
 * 存放组件id
 */
public final class ResourceIds {
    /**
     * Each constant must equal the id the build assigns to the drawable of the same name. These
     * are plain literals, so adding, removing or renaming a resource can shift the ids, and these
     * values will then point at the wrong image or at none.
     */
    public static final class Drawable2 {

        public static final int my_audio_status_sycn_upload_complete = 2130837974;
        public static final int my_audio_status_upload_failed = 2130837975;
        public static final int my_gold_image = 2130837976;
        /**
         * 混音模式播放状态
         */
        public static final int mymix_dialog_playing_anim_item = 2130837977;
        /**
         * MyMix下载图片选择器
         */
        public static final int mymix_listitem_download_selector = 2130837978;
        /**
         * MyMix更多图片选择器
         */
        public static final int mymix_listview_item_more_selector = 2130837979;
        /**
         * MyMix播放状态动画
         */
        public static final int mymix_playing1 = 2130837980;
        /**
         * mymix_playing10 is sorted between playing1 and playing2 by name, but its id comes right
         * after playing1. Code that walks the animation frames by id order would play frame 10
         * second.
         */
        public static final int mymix_playing10 = 2130837981;
        public static final int mymix_playing2 = 2130837982;
        public static final int mymix_playing3 = 2130837983;
        public static final int mymix_playing4 = 2130837984;
        public static final int mymix_playing5 = 2130837985;
        public static final int mymix_playing6 = 2130837986;
        public static final int mymix_playing7 = 2130837987;
        public static final int mymix_playing8 = 2130837988;
        public static final int mymix_playing9 = 2130837989;
        /**
         * 音乐
         */
        public static final int nativemusic = 2130837990;
        public static final int new_custom_tab_indicator = 2130837991;
        public static final int newbackground = 2130837992;
        public static final int no_historical_records = 2130837993;
        public static final int nore = 2130837994;
        /**
         * 通知
         */
        public static final int notification = 2130837995;
        /**
         * The list is sorted by name, not by value. This id sits far above its neighbours, as do
         * orange, pink, red, white and yellow, so a new id cannot be found by adding one to the
         * entry above.
         */
        public static final int oceanblue = 2130838333;
        public static final int garberia_bar_dn = 2130837996;
        public static final int garberia_dialog_shape_mydialog_bg = 2130837997;
        public static final int garberia_dialog_shape_pbdialog = 2130837998;
        /**
         * 确定left选择
         */
        public static final int garberia_dialog_sure_btn_left_sel = 2130837999;
        /**
         * 确定left选择
         */
        public static final int garberia_dialog_sure_btn_left_sl = 2130838000;
        /**
         * 确定left未选择
         */
        public static final int garberia_dialog_sure_btn_left_unsel = 2130838001;
        /**
         * 确定right选择
         */
        public static final int garberia_dialog_sure_btn_right_sel = 2130838002;
        public static final int garberia_dialog_sure_btn_right_sl = 2130838003;
        public static final int garberia_dialog_sure_btn_right_unsel = 2130838004;
        /**
         * 启动图标
         */
        public static final int garberia_ic_launcher = 2130838005;
        public static final int garberia_image_button_back = 2130838006;
        public static final int garberia_numberseekbar_background = 2130838007;
        public static final int garberia_popup = 2130838008;
        public static final int garberia_popwindow_bg1 = 2130838009;
        public static final int garberia_sl_ib = 2130838010;
        public static final int garberia_thumb_bar = 2130838011;
        public static final int garberia_thumb_dn = 2130838012;
        public static final int garberia_thumb_up = 2130838013;
        public static final int orange = 2130838328;
        /**
         * 订单确认
         */
        public static final int order_statues_ok = 2130838014;
        public static final int owl_smile = 2130838015;
        public static final int owls_cry = 2130838016;
        public static final int p1 = 2130838017;
        public static final int p_00002 = 2130838018;
        public static final int page_indicator_bg = 2130838019;
        public static final int page_indicator_focused = 2130838020;
        public static final int page_indicator_unfocused = 2130838021;
        public static final int panel_background = 2130838022;
        public static final int photo_mask = 2130838023;
        /**
         * 钢琴
         */
        public static final int piano = 2130838024;
        /**
         * 图片删除
         */
        public static final int pic_delete = 2130838025;

        public static final int picture_window = 2130838026;
        public static final int pictures_no = 2130838027;
        public static final int pig = 2130838028;
        public static final int pink = 2130838326;
        /**
         * 噪音
         */
        public static final int pinknoise = 2130838029;

        public static final int play = 2130838030;
        public static final int playing = 2130838031;
        public static final int plugin_camera_album_back = 2130838032;
        /**
         * 返回
         */
        public static final int plugin_camera_choose_back = 2130838033;
        public static final int plugin_camera_filenum = 2130838034;
        public static final int plugin_camera_no_pictures = 2130838035;
        public static final int plugin_camera_pic_choose_selector = 2130838036;
        public static final int point = 2130838037;
        public static final int popup_bg = 2130838038;
        public static final int positive_sequence = 2130838039;
        public static final int post_comm = 2130838040;
        public static final int preport_delete_bg = 2130838041;
        public static final int preport_delete_tv_color = 2130838042;
        public static final int previous_loading = 2130838043;
        public static final int private_letter = 2130838044;
        public static final int private_letter_bg = 2130838045;
        public static final int progress = 2130838046;
        public static final int progress_exp = 2130838047;
        public static final int progress_exp_bg = 2130838048;
        public static final int progressbar_style = 2130838049;
        public static final int ptr_rotate_arrow = 2130838050;
        public static final int rain = 2130838051;
        public static final int read_num = 2130838052;
        public static final int recom_essence = 2130838053;
        public static final int recommend_mini = 2130838054;
        public static final int red = 2130838327;
        public static final int red_oval = 2130838055;
        public static final int reddot_charge = 2130838056;
        public static final int reddot_s = 2130838057;
        public static final int refresh = 2130838058;
        public static final int refresh_button = 2130838059;
        /**
         * 刷新
         */
        public static final int refresh_push = 2130838060;
        public static final int reply_picture = 2130838061;
        public static final int resultxml = 2130838062;
        /**
         * 逆序
         */
        public static final int reverse_view = 2130838063;
        public static final int right_bottom_frame = 2130838064;
        public static final int ring = 2130838065;
        public static final int robin = 2130838066;
        public static final int roofrain = 2130838067;
        public static final int sachs = 2130838068;
        public static final int savedialog_edittextbg = 2130838069;
        public static final int seekbar11 = 2130838070;
        public static final int seekbar_mixing = 2130838071;
        public static final int sel_kefu_wuliu = 2130838072;
        public static final int sel_louzhu_bg = 2130838073;
        public static final int sel_praise_bg = 2130838074;
        public static final int sel_praise_tv = 2130838075;
        public static final int sel_title_center_left = 2130838076;
        public static final int sel_title_center_right = 2130838077;
        public static final int sel_title_center_tv_bg = 2130838078;
        public static final int select_how_make_gold = 2130838079;
        public static final int select_main = 2130838080;
        public static final int selected = 2130838081;
        public static final int selector_btn_home_choose = 2130838082;
        public static final int selector_home_choose_tv_color = 2130838083;
        public static final int setting_iv_bg = 2130838084;
        public static final int setting_iv_bg_nol = 2130838085;
        public static final int setting_iv_bg_sel = 2130838086;
        public static final int shape_dialog = 2130838087;
        public static final int share_icon = 2130838088;
        public static final int share_long = 2130838089;

        public static final int sharp_bg_red_solid = 2130838090;
        public static final int sharp_bg_red_solid2 = 2130838091;
        public static final int sharp_bg_red_solid3 = 2130838092;
        public static final int shop = 2130838093;
        public static final int silencecoast = 2130838094;
        public static final int sl_addphoto = 2130838095;
        /**
         * 订单刷新
         */
        public static final int sl_btn_order_refsh = 2130838096;
        public static final int sl_el_child = 2130838097;
        public static final int sl_el_group = 2130838098;
        public static final int sl_general_item = 2130838099;
        public static final int sl_general_item2 = 2130838100;
        public static final int sl_general_item3 = 2130838101;
        public static final int sl_ib_tr_a1 = 2130838102;
        public static final int sl_jion_exit_comm_bg = 2130838103;
        public static final int sl_jion_exit_comm_tv = 2130838104;
        public static final int sl_list_comm_tv = 2130838105;
        public static final int sl_listview_item = 2130838106;
        public static final int sl_monitor_item = 2130838107;
        public static final int sl_photo_choose = 2130838108;
        public static final int sl_sound_item = 2130838109;
        public static final int sl_sp_type = 2130838110;
        public static final int sleep_monitor_clock = 2130838111;
        public static final int sleep_monitor_explain_bed = 2130838112;
        public static final int sleep_monitor_lock_arrow = 2130838113;
        public static final int sleep_start = 2130838114;
        public static final int sleep_statistics_efficiency = 2130838115;
        public static final int sleep_statistics_in_bed_time = 2130838116;
        public static final int sleep_statistics_landscape = 2130838117;
        public static final int sleep_statistics_mood_down = 2130838118;
        public static final int sleep_statistics_mood_good = 2130838119;
        public static final int sleep_statistics_mood_soso = 2130838120;
        public static final int sleep_statistics_mood_too_bad = 2130838121;
        public static final int sleep_statistics_mood_very_good = 2130838122;
        public static final int sleep_statistics_remark = 2130838123;
        public static final int sleepmode_alarm = 2130838124;
        public static final int sleepmode_mix = 2130838125;
        public static final int sleepmode_monitor = 2130838126;
        public static final int sleepmode_timing = 2130838127;
        public static final int sofa = 2130838128;
        public static final int spring = 2130838129;
        public static final int start = 2130838130;
        public static final int stick = 2130838131;
        public static final int stream = 2130838132;
        public static final int style2 = 2130838133;
        public static final int sure_order_bg = 2130838134;
        public static final int switch_off = 2130838135;
        public static final int switch_on = 2130838136;
        public static final int task = 2130838137;
        public static final int test_clickstyle = 2130838138;
        public static final int text_bone_activate = 2130838139;
        public static final int textview_findpsw = 2130838140;
        public static final int textview_login = 2130838141;
        public static final int thirtyminutes = 2130838142;
        public static final int thumb = 2130838143;
        public static final int thumb1 = 2130838144;
        /**
         * 贴子
         */
        public static final int tie_msg = 2130838145;
        public static final int tip_bg = 2130838146;
        public static final int title = 2130838147;
        public static final int title_add = 2130838148;
        public static final int title_back = 2130838149;
        public static final int title_background = 2130838150;
        public static final int title_center_left_bg_press = 2130838151;
        public static final int title_center_right_bg_nomal = 2130838152;
        public static final int title_center_right_bg_press = 2130838153;
        public static final int title_ceter_left_bg_nomal = 2130838154;
        public static final int title_share = 2130838155;
        public static final int title_share_normal = 2130838156;
        public static final int title_share_pressed = 2130838157;
        public static final int toggle_sleepmode_off = 2130838158;
        public static final int toggle_sleepmode_on = 2130838159;
        public static final int top_mini = 2130838160;
        public static final int topic_bg_detials = 2130838161;
        public static final int umeng_common_gradient_green = 2130838162;
        public static final int umeng_common_gradient_orange = 2130838163;
        public static final int umeng_common_gradient_red = 2130838164;
        public static final int umeng_fb_arrow_right = 2130838165;
        public static final int umeng_fb_back_normal = 2130838166;
        public static final int umeng_fb_back_selected = 2130838167;
        public static final int umeng_fb_back_selector = 2130838168;
        public static final int umeng_fb_bar_bg = 2130838169;
        public static final int umeng_fb_btn_bg_selector = 2130838170;
        public static final int umeng_fb_conversation_bg = 2130838171;
        public static final int umeng_fb_gradient_green = 2130838172;
        public static final int umeng_fb_gradient_orange = 2130838173;
        public static final int umeng_fb_gray_frame = 2130838174;
        public static final int umeng_fb_list_item = 2130838175;
        public static final int umeng_fb_list_item_pressed = 2130838176;
        public static final int umeng_fb_list_item_selector = 2130838177;
        public static final int umeng_fb_logo = 2130838178;
        public static final int umeng_fb_point_new = 2130838179;
        public static final int umeng_fb_point_normal = 2130838180;
        public static final int umeng_fb_reply_left_bg = 2130838181;
        public static final int umeng_fb_reply_right_bg = 2130838182;
        public static final int umeng_fb_see_list_normal = 2130838183;
        public static final int umeng_fb_see_list_pressed = 2130838184;
        public static final int umeng_fb_see_list_selector = 2130838185;
        public static final int umeng_fb_statusbar_icon = 2130838186;
        public static final int umeng_fb_submit_selector = 2130838187;
        public static final int umeng_fb_tick_normal = 2130838188;
        public static final int umeng_fb_tick_selected = 2130838189;
        public static final int umeng_fb_tick_selector = 2130838190;
        public static final int umeng_fb_top_banner = 2130838191;
        public static final int umeng_fb_user_bubble = 2130838192;
        public static final int umeng_fb_write_normal = 2130838193;
        public static final int umeng_fb_write_pressed = 2130838194;
        public static final int umeng_fb_write_selector = 2130838195;
        public static final int umeng_socialize_action_back = 2130838196;
        public static final int umeng_socialize_action_back_normal = 2130838197;
        public static final int umeng_socialize_action_back_selected = 2130838198;
        public static final int umeng_socialize_at_button = 2130838199;
        public static final int umeng_socialize_at_normal = 2130838200;
        public static final int umeng_socialize_at_selected = 2130838201;
        public static final int umeng_socialize_bind_bg = 2130838202;
        public static final int umeng_socialize_button_blue = 2130838203;
        public static final int umeng_socialize_button_grey = 2130838204;
        public static final int umeng_socialize_button_grey_blue = 2130838205;
        public static final int umeng_socialize_button_login = 2130838206;
        public static final int umeng_socialize_button_login_normal = 2130838207;
        public static final int umeng_socialize_button_login_pressed = 2130838208;
        public static final int umeng_socialize_button_red = 2130838209;
        public static final int umeng_socialize_button_red_blue = 2130838210;
        public static final int umeng_socialize_button_white = 2130838211;
        public static final int umeng_socialize_button_white_blue = 2130838212;
        public static final int umeng_socialize_default_avatar = 2130838213;
        public static final int umeng_socialize_douban_off = 2130838214;
        public static final int umeng_socialize_douban_on = 2130838215;
        public static final int umeng_socialize_facebook = 2130838216;
        public static final int umeng_socialize_fetch_image = 2130838217;
        public static final int umeng_socialize_follow_check = 2130838218;
        public static final int umeng_socialize_follow_off = 2130838219;
        public static final int umeng_socialize_follow_on = 2130838220;
        public static final int umeng_socialize_google = 2130838221;
        public static final int umeng_socialize_light_bar_bg = 2130838222;
        public static final int umeng_socialize_light_bar_bg_pad = 2130838223;
        public static final int umeng_socialize_location_ic = 2130838224;
        public static final int umeng_socialize_location_off = 2130838225;
        public static final int umeng_socialize_location_on = 2130838226;
        public static final int umeng_socialize_nav_bar_bg = 2130838227;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130838228;
        public static final int umeng_socialize_oauth_check = 2130838229;
        public static final int umeng_socialize_oauth_check_off = 2130838230;
        public static final int umeng_socialize_oauth_check_on = 2130838231;
        public static final int umeng_socialize_qq_off = 2130838232;
        public static final int umeng_socialize_qq_on = 2130838233;
        public static final int umeng_socialize_qzone_off = 2130838234;
        public static final int umeng_socialize_qzone_on = 2130838235;
        public static final int umeng_socialize_refersh = 2130838236;
        public static final int umeng_socialize_renren_off = 2130838237;
        public static final int umeng_socialize_renren_on = 2130838238;
        public static final int umeng_socialize_search_icon = 2130838239;
        public static final int umeng_socialize_shape_solid_black = 2130838240;
        public static final int umeng_socialize_shape_solid_grey = 2130838241;
        public static final int umeng_socialize_share_music = 2130838242;
        public static final int umeng_socialize_share_pic = 2130838243;
        public static final int umeng_socialize_share_to_button = 2130838244;
        public static final int umeng_socialize_share_transparent_corner = 2130838245;
        public static final int umeng_socialize_share_video = 2130838246;
        public static final int umeng_socialize_shareboard_item_background = 2130838247;
        public static final int umeng_socialize_sidebar_normal = 2130838248;
        public static final int umeng_socialize_sidebar_selected = 2130838249;
        public static final int umeng_socialize_sidebar_selector = 2130838250;
        public static final int umeng_socialize_sina_off = 2130838251;
        public static final int umeng_socialize_sina_on = 2130838252;
        public static final int umeng_socialize_title_back_bt = 2130838253;
        public static final int umeng_socialize_title_back_bt_normal = 2130838254;
        public static final int umeng_socialize_title_back_bt_selected = 2130838255;
        public static final int umeng_socialize_title_right_bt = 2130838256;
        public static final int umeng_socialize_title_right_bt_normal = 2130838257;
        public static final int umeng_socialize_title_right_bt_selected = 2130838258;
        public static final int umeng_socialize_title_tab_button_left = 2130838259;
        public static final int umeng_socialize_title_tab_button_right = 2130838260;
        public static final int umeng_socialize_title_tab_left_normal = 2130838261;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838262;
        public static final int umeng_socialize_title_tab_right_normal = 2130838263;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838264;
        public static final int umeng_socialize_twitter = 2130838265;
        public static final int umeng_socialize_tx_off = 2130838266;
        public static final int umeng_socialize_tx_on = 2130838267;
        public static final int umeng_socialize_wechat = 2130838268;
        public static final int umeng_socialize_wechat_gray = 2130838269;
        public static final int umeng_socialize_window_shadow_pad = 2130838270;
        public static final int umeng_socialize_wxcircle = 2130838271;
        public static final int umeng_socialize_wxcircle_gray = 2130838272;
        public static final int umeng_socialize_x_button = 2130838273;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130838274;
        public static final int umeng_update_btn_check_off_holo_light = 2130838275;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838276;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130838277;
        public static final int umeng_update_btn_check_on_holo_light = 2130838278;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838279;
        public static final int umeng_update_button_cancel_bg_focused = 2130838280;
        public static final int umeng_update_button_cancel_bg_normal = 2130838281;
        public static final int umeng_update_button_cancel_bg_selector = 2130838282;
        public static final int umeng_update_button_cancel_bg_tap = 2130838283;
        public static final int umeng_update_button_check_selector = 2130838284;
        public static final int umeng_update_button_close_bg_selector = 2130838285;
        public static final int umeng_update_button_ok_bg_focused = 2130838286;
        public static final int umeng_update_button_ok_bg_normal = 2130838287;
        public static final int umeng_update_button_ok_bg_selector = 2130838288;
        public static final int umeng_update_button_ok_bg_tap = 2130838289;
        public static final int umeng_update_close_bg_normal = 2130838290;
        public static final int umeng_update_close_bg_tap = 2130838291;
        public static final int umeng_update_dialog_bg = 2130838292;
        public static final int umeng_update_title_bg = 2130838293;
        public static final int umeng_update_wifi_disable = 2130838294;
        public static final int unlimitedreverie = 2130838295;
        public static final int unload = 2130838296;
        public static final int unload_bg = 2130838297;
        public static final int user = 2130838298;
        public static final int user_cet_btn_cancel = 2130838299;
        public static final int user_cet_btn_cancle_normal = 2130838300;
        public static final int user_cet_btn_cancle_pressed = 2130838301;
        public static final int user_default_avatar = 2130838302;
        public static final int user_register_arrow = 2130838303;
        public static final int useredit_brithday = 2130838304;
        public static final int useredit_height = 2130838305;
        public static final int useredit_nickname = 2130838306;
        public static final int useredit_sex = 2130838307;
        public static final int useredit_weight = 2130838308;
        public static final int viewpager_bg = 2130838309;
        public static final int violin = 2130838310;
        public static final int wait_build = 2130838311;
        public static final int weixin = 2130838312;
        public static final int wheel_bg = 2130838313;
        public static final int wheel_full = 2130838314;
        public static final int wheel_layout_bg = 2130838315;
        public static final int wheel_val = 2130838316;
        public static final int white = 2130838323;
        /**
         * 白噪音
         */
        public static final int whitenoise = 2130838317;
        public static final int woodpecker = 2130838318;
        public static final int wuliu = 2130838319;
        public static final int xlistview_arrow = 2130838320;
        public static final int yellow = 2130838329;
        public static final int zheng = 2130838321;
    }

    /**
     * The same rule applies to view ids: each value must match the generated id of the view with
     * that name, or lookups by these constants return null or the wrong view.
     */
    public static final class ViewIds {

        public static final int AlipayTitle = 2131165818;

        /**
         * This value lies in a different numeric range from the other view ids here. It should be
         * checked against the platform's own id rather than against the app's generated ids.
         */
        public static final int SecondaryProgress = 16842752;
        /**
         * 关于的email
         */
        public static final int about_email = 2131166197;
        /**
         * 关于的web
         */
        public static final int about_web = 2131166198;
        /**
         * 关于的weibo
         */
        public static final int about_weibo = 2131166199;
        /**
         * 关于的weixin
         */
        public static final int about_weixin = 2131166200;
        /**
         * 提示激活界面
         */
        public static final int activate_view = 2131165188;
        /**
         * 提示激活界面激活按钮
         */
        public static final int activation_bygold_button = 2131165196;
        /**
         * 提示激活界面激活按钮
         */
        public static final int activation_main_button = 2131165197;
        /**
         * 提示激活界面GO SHOP
         */
        public static final int activation_main_goshop = 2131165198;
        /**
         * From here on the ids are not in name order either. Keep the name order when adding
         * entries, and never derive one id from another.
         */
        public static final int active_record_list = 2131165591;
        public static final int activity_monitor_calendar_close = 2131165415;
        public static final int activity_monitor_calendar_next = 2131165414;
        public static final int activity_monitor_calendar_pre = 2131165413;
        public static final int activity_monitor_calendar_title = 2131165412;
        public static final int activity_monitor_calendar_viewpager = 2131165416;
        /**
         * 电池警示
         */
        public static final int activity_monitor_charge_tips_close = 2131165417;
        public static final int activity_monitor_charge_tips_switch = 2131165418;
        public static final int activity_monitor_guide_pillow_content2 = 2131165420;
        public static final int activity_monitor_guide_pillow_title = 2131165419;
        /**
         * 锁屏拍照
         */
        public static final int activity_monitor_lock_button_snap = 2131165560;
        public static final int activity_monitor_lock_image_alarmmode = 2131165573;
        public static final int activity_monitor_lock_image_equiement = 2131165572;
        public static final int activity_monitor_lock_linear_equiement = 2131165571;
        public static final int activity_monitor_lock_mask = 2131165566;
        public static final int activity_monitor_lock_mix_button = 2131165564;
        public static final int activity_monitor_lock_mix_image = 2131165561;
        public static final int activity_monitor_lock_mix_time_layout = 2131165563;
        public static final int activity_monitor_lock_mix_time_text = 2131165565;
        public static final int activity_monitor_lock_mix_title = 2131165562;
        public static final int activity_monitor_lock_unlock_button = 2131165569;
        public static final int activity_monitor_lock_unlock_countdown = 2131165567;
        public static final int activity_monitor_lock_unlock_relative = 2131165568;
        public static final int activity_monitor_lock_unlock_text = 2131165570;
        public static final int activity_monitor_result_report_bar_chart = 2131165472;
        public static final int activity_monitor_result_report_bar_chart_no_data_loading = 2131165473;
        public static final int activity_monitor_result_report_beat_equitment_iamge = 2131165480;
        public static final int activity_monitor_result_report_beat_layout = 2131165479;
        public static final int activity_monitor_result_report_beat_percent = 2131165482;
        public static final int activity_monitor_result_report_beat_percent_content1 = 2131165481;
        public static final int activity_monitor_result_report_beat_percent_content2 = 2131165483;
        public static final int activity_monitor_result_report_bottom_image = 2131165515;


    }

}
