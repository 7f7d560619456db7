package com.garberia.hypnotherapist;

/**
 * A class indexing all the resource ids.
 */
public final class ResourceIds {

    /**
     * This class is used to provide access to layout XML files without using
     * "Resource ID" int numbers.
     */
    public static final class LayoutRes {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. This one is 0x7F030000, so the package is 0x7F, the type is
         * 0x03 and the entry is 0. Every constant in this class uses type 0x03, and the entries
         * run up by exactly one in name order. A number edited by hand will no longer match the
         * resource table it is looked up in, and the lookup will return another layout or fail at
         * run time.
         */
        public static final int activate = 2130903040;
        public static final int activate_success = 2130903041;
        public static final int activity_activation = 2130903042;
        public static final int activity_add_client_product_address = 2130903043;
        public static final int activity_alterpsw = 2130903044;
        public static final int activity_basefourm = 2130903045;
        public static final int activity_bbtexplain = 2130903046;
        public static final int activity_bindqqhealth = 2130903047;
        public static final int activity_chang_nickname = 2130903048;
        public static final int activity_choosemonitor = 2130903049;
        public static final int activity_com_web = 2130903050;
        public static final int activity_comments_reply = 2130903051;
        public static final int activity_custom_mix = 2130903052;
        public static final int activity_customer_notitfication_layout = 2130903053;
        public static final int activity_findpsw = 2130903054;
        public static final int activity_forum_detail_thread_header = 2130903055;
        public static final int activity_forum_thread_detail = 2130903056;
        public static final int activity_gold_mall = 2130903057;
        public static final int activity_gold_recharge = 2130903058;
        public static final int activity_guide = 2130903059;
        public static final int activity_havetobuy = 2130903060;
        public static final int activity_headpadtest_stepone = 2130903061;
        public static final int activity_headpadtest_stepthree = 2130903062;
        public static final int activity_headpadtest_steptwo = 2130903063;
        public static final int activity_login = 2130903064;
        public static final int activity_main = 2130903065;
        public static final int activity_mainfragmentmask = 2130903066;
        public static final int activity_message_lsit = 2130903067;
        public static final int activity_mix_choose_music = 2130903068;
        public static final int activity_mix_scan_music = 2130903069;
        public static final int activity_mixing = 2130903070;
        public static final int activity_monitor_activate_pillow = 2130903071;
        public static final int activity_monitor_calendar_select = 2130903072;
        public static final int activity_monitor_chargetips = 2130903073;
        public static final int activity_monitor_guide_pillow = 2130903074;
        public static final int activity_monitor_main = 2130903075;
        public static final int activity_monitor_main_new = 2130903076;
        public static final int activity_monitor_resultreport = 2130903077;
        public static final int activity_monitor_setting = 2130903078;
        public static final int activity_monitor_setting_vibrate = 2130903079;
        public static final int activity_monitor_test_equiement = 2130903080;
        public static final int activity_monitor_wakeup = 2130903081;
        public static final int activity_monitoring_lock = 2130903082;
        public static final int activity_monitormask = 2130903083;
        public static final int activity_more = 2130903084;
        public static final int activity_my_audio = 2130903085;
        public static final int activity_my_gold = 2130903086;
        public static final int activity_my_new_mission_info_layout = 2130903087;
        public static final int activity_my_order = 2130903088;
        public static final int activity_my_task = 2130903089;
        public static final int activity_myinfo = 2130903090;
        public static final int activity_mymission_layout = 2130903091;
        public static final int activity_newpsw = 2130903092;
        public static final int activity_order_detail = 2130903093;
        public static final int activity_personal_home = 2130903094;
        public static final int activity_personaldata = 2130903095;
        public static final int activity_postlist = 2130903096;
        public static final int activity_private_letter = 2130903097;
        public static final int activity_product_detail = 2130903098;
        public static final int activity_select_monitor = 2130903099;
        public static final int activity_select_photo_layout = 2130903100;
        public static final int activity_select_sound_layout = 2130903101;
        public static final int activity_send_post = 2130903102;
        public static final int activity_send_post_select_type_layout = 2130903103;
        public static final int activity_sendpost_content = 2130903104;
        public static final int activity_sendpost_content_layout = 2130903105;
        public static final int activity_sendpost_main_layout = 2130903106;
        public static final int activity_setpsw = 2130903107;
        public static final int activity_show_photo_layout = 2130903108;
        public static final int activity_sleep_explain = 2130903109;
        public static final int activity_sleep_explain_headpad = 2130903110;
        public static final int activity_sleep_statistics = 2130903111;
        public static final int activity_sleepexplainchoose = 2130903112;
        public static final int activity_sleepmode = 2130903113;
        public static final int activity_sleepremark = 2130903114;
        public static final int activity_sure_order = 2130903115;
        public static final int activity_system = 2130903116;
        public static final int activity_test = 2130903117;
        public static final int activity_useredit = 2130903118;
        public static final int activity_wakeupmood = 2130903119;
        public static final int activity_wx_pay_result = 2130903120;
        public static final int adapter_select_sound_layout = 2130903121;
        public static final int alipay = 2130903122;
        public static final int alipay_title = 2130903123;
        public static final int apprecommend = 2130903124;
        public static final int baby_age = 2130903125;
        public static final int baby_test_result = 2130903126;
        /**
         * The names are not always spelled as plain words (for example "ltem", "lsit", "hanle").
         * These constants are matched by their numbers, so keep the spelling exactly as it is.
         * Correcting a name here breaks every reference to it without changing which layout the
         * number selects.
         */
        public static final int buffered_animation = 2130903127;
        public static final int ccp_chatting_footer2 = 2130903128;
        public static final int chat_item = 2130903129;
        public static final int chat_listview_footer = 2130903130;
        public static final int chat_listview_header = 2130903131;
        public static final int chat_xlistview_footer = 2130903132;
        public static final int chat_xlistview_header = 2130903133;
        public static final int chatting_activity = 2130903134;
        public static final int comment_item = 2130903135;
        public static final int comments_reply_list_item = 2130903136;
        public static final int community_header = 2130903137;
        public static final int community_invis = 2130903138;
        public static final int community_item = 2130903139;
        public static final int control_music1 = 2130903140;
        public static final int cube_ptr_classic_default_header = 2130903141;
        public static final int cube_ptr_simple_loading = 2130903142;
        public static final int curtain = 2130903143;
        public static final int details_header = 2130903144;
        public static final int details_pic_item = 2130903145;
        public static final int dialog_add_pic = 2130903146;
        public static final int dialog_alert = 2130903147;
        public static final int dialog_change_avatar = 2130903148;
        public static final int dialog_more_wheel_layout4 = 2130903149;
        public static final int dialog_time_setting = 2130903150;
        public static final int doselect = 2130903151;
        public static final int dotted_line = 2130903152;
        public static final int elistview_mymission_child_layout = 2130903153;
        public static final int elistview_mymission_child_layout2 = 2130903154;
        public static final int elistview_mymission_group_layout = 2130903155;
        public static final int elistview_mymission_group_layout2 = 2130903156;
        public static final int elv_post_monitor_child_item_layout = 2130903157;
        public static final int elv_post_monitor_group_item_layout = 2130903158;
        public static final int empty_json_error = 2130903159;
        public static final int fake_header = 2130903160;
        public static final int first_add_list3 = 2130903161;
        public static final int footer_basefourm = 2130903162;
        public static final int forum_hua_shan_item = 2130903163;
        public static final int forum_mix_island_item = 2130903164;
        public static final int forum_post_listview_stick_header = 2130903165;
        public static final int forum_sleep_well_secret_item = 2130903166;
        public static final int forum_thread_error = 2130903167;
        public static final int fragment_calendar_select = 2130903168;
        public static final int fragment_clock = 2130903169;
        public static final int fragment_community = 2130903170;
        public static final int fragment_forum = 2130903171;
        public static final int fragment_loading = 2130903172;
        public static final int fragment_mix = 2130903173;
        public static final int fragment_more = 2130903174;
        public static final int fragment_noclock = 2130903175;
        public static final int fragment_remark = 2130903176;
        public static final int fragment_remark_edit = 2130903177;
        public static final int fragment_timer = 2130903178;
        public static final int grid_item = 2130903179;
        public static final int header_basefourm = 2130903180;
        public static final int history_child = 2130903181;
        public static final int history_group = 2130903182;
        public static final int image_details = 2130903183;
        public static final int item_calendar_select = 2130903184;
        public static final int item_image_flow = 2130903185;
        public static final int item_published_grida = 2130903186;
        public static final int knowledge_content = 2130903187;
        public static final int list_item = 2130903188;
        public static final int listitem_bbtexplain = 2130903189;
        public static final int listview = 2130903190;
        public static final int listview_fourm_index = 2130903191;
        public static final int listview_fragment_remark = 2130903192;
        public static final int listview_item = 2130903193;
        public static final int listview_item_style1 = 2130903194;
        public static final int listview_item_style2 = 2130903195;
        public static final int listview_item_style3 = 2130903196;
        public static final int listview_ltem_style4 = 2130903197;
        public static final int listview_ltem_style5 = 2130903198;
        public static final int listview_my_mission_info_layout = 2130903199;
        public static final int listview_my_mission_info_layout_head_view = 2130903200;
        public static final int message_loading_view = 2130903201;
        public static final int message_note_item = 2130903202;
        public static final int mix_choose_music_adapter_item = 2130903203;
        public static final int mixing = 2130903204;
        public static final int mixtitlebar = 2130903205;
        public static final int more_activity = 2130903206;
        public static final int more_faq_activity = 2130903207;
        public static final int more_faq_group = 2130903208;
        public static final int more_technology_activity = 2130903209;
        public static final int musiclist = 2130903210;
        public static final int my_audio_listview_item = 2130903211;
        public static final int my_dialog = 2130903212;
        public static final int my_dialog_progressbar = 2130903213;
        public static final int my_fb_tie_item = 2130903214;
        public static final int my_gold_list_item = 2130903215;
        public static final int my_order_item = 2130903216;
        public static final int my_tie_item = 2130903217;
        public static final int mydialog = 2130903218;
        public static final int mymain = 2130903219;
        public static final int mymix_listview_item = 2130903220;
        public static final int new_error_page = 2130903221;
        public static final int garberia_activity_bologicalradar_view = 2130903222;
        public static final int garberia_activity_bologicalradarmain = 2130903223;
        public static final int garberia_activity_historicalrecode = 2130903224;
        public static final int garberia_activity_historicalrecode_item = 2130903225;
        public static final int garberia_activity_snore_view = 2130903226;
        public static final int garberia_activity_snoremain = 2130903227;
        public static final int garberia_my_dialog = 2130903228;
        public static final int garberia_numberseekbar_background = 2130903229;
        public static final int garberia_title_bar = 2130903230;
        public static final int ometoast_layout = 2130903231;
        public static final int order_detail_item = 2130903232;
        public static final int page_tab_fragment_layout = 2130903233;
        public static final int page_web_error = 2130903234;
        public static final int personal_header = 2130903235;
        public static final int photo_layout = 2130903236;
        public static final int plugin_camera_album = 2130903237;
        public static final int plugin_camera_gallery = 2130903238;
        public static final int plugin_camera_image_file = 2130903239;
        public static final int plugin_camera_select_folder = 2130903240;
        public static final int plugin_camera_select_imageview = 2130903241;
        public static final int plugin_camera_show_all_photo = 2130903242;
        public static final int plugin_send_post_image = 2130903243;
        public static final int point_out = 2130903244;
        public static final int pop_mix_hanle = 2130903245;
        public static final int popup_more = 2130903246;
        public static final int popup_remark = 2130903247;
        public static final int post_item = 2130903248;
        public static final int post_list_header = 2130903249;
        public static final int praise_user = 2130903250;
        public static final int preport_delete_pop = 2130903251;
        public static final int recommend_quanzi = 2130903252;
        public static final int refresh_footer = 2130903253;
        public static final int refresh_header = 2130903254;
        public static final int result = 2130903255;
        public static final int savedialog = 2130903256;
        public static final int send_post_monitor = 2130903257;
        public static final int send_post_photo = 2130903258;
        public static final int send_post_photo_gridview = 2130903259;
        public static final int send_post_sound = 2130903260;
        public static final int sleep_disorders_test = 2130903261;
        public static final int sleep_disorders_test_result = 2130903262;
        public static final int sleep_monitor_history_list = 2130903263;
        public static final int sub_comment_list_item = 2130903264;
        public static final int subreview_header = 2130903265;
        public static final int subreview_item = 2130903266;
        public static final int test_content = 2130903267;
        public static final int thread_comm = 2130903268;
        public static final int thread_comment_list_item = 2130903269;
        public static final int titlebar = 2130903270;
        public static final int toast_mixing = 2130903271;
        public static final int top_post_item = 2130903272;
        public static final int transparent_float = 2130903273;
        public static final int umeng_bak_at_list = 2130903274;
        public static final int umeng_bak_at_list_item = 2130903275;
        public static final int umeng_bak_platform_item_simple = 2130903276;
        public static final int umeng_bak_platform_selector_dialog = 2130903277;
        public static final int umeng_common_download_notification = 2130903278;
        public static final int umeng_fb_activity_contact = 2130903279;
        public static final int umeng_fb_activity_conversation = 2130903280;
        public static final int umeng_fb_list_header = 2130903281;
        public static final int umeng_fb_list_item = 2130903282;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903283;
        public static final int umeng_socialize_at_item = 2130903284;
        public static final int umeng_socialize_at_overlay = 2130903285;
        public static final int umeng_socialize_at_view = 2130903286;
        public static final int umeng_socialize_base_alert_dialog = 2130903287;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903288;
        public static final int umeng_socialize_bind_select_dialog = 2130903289;
        public static final int umeng_socialize_composer_header = 2130903290;
        public static final int umeng_socialize_failed_load_page = 2130903291;
        public static final int umeng_socialize_full_alert_dialog = 2130903292;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903293;
        public static final int umeng_socialize_full_curtain = 2130903294;
        public static final int umeng_socialize_oauth_dialog = 2130903295;
        public static final int umeng_socialize_post_share = 2130903296;
        public static final int umeng_socialize_shareboard_item = 2130903297;
        public static final int umeng_socialize_simple_spinner_item = 2130903298;
        public static final int umeng_socialize_titile_bar = 2130903299;
        public static final int umeng_update_dialog = 2130903300;
        public static final int user_list_item = 2130903301;
        public static final int user_list_item2 = 2130903302;
        public static final int view_guide = 2130903303;
        public static final int view_mixing_item = 2130903304;
        public static final int viewpager = 2130903305;
        public static final int web_progress = 2130903306;
        public static final int xlistview_footer = 2130903307;
        public static final int xlistview_header = 2130903308;
        public static final int zan_item = 2130903309;
        /**
         * This is the last entry: 2130903310 − 2130903040 = 270, so the entries cover 0 through
         * 270, which is 271 layouts with no gaps. If a layout is added, removed or renamed, every
         * later value in name order shifts by one. All of them must then be replaced together, or
         * each name points at its neighbour's layout.
         */
        public static final int zoom_image_layout = 2130903310;
    }
    /**
     * Resource ids of a further resource type.
     */
    public static final class StringRes {
        /**
         * This is 0x7F050000, so it is type 0x05, entry 0, in the same 0x7F package as the
         * layouts. It is the only entry shown of this type. It must not be mixed up with the
         * layout or view ids, because a lookup of the wrong type fails even when the number is
         * valid.
         */
        public static final int testplacement = 2131034112;
    }
    /**
     * This class is used to provide access to view IDs without using
     * "Resource ID" int numbers.
     */
    public static final class ViewIds {
        /**
         * This run of ids, up to umeng_update_id_ignore, falls in the entry range 1323 to 1418
         * (2131166507 to 2131166602). Within that block the numbers follow the order in which the
         * views are declared, not their names. For example, umeng_fb_contact_header (…529) comes
         * before umeng_fb_back (…530).
         */
        public static final int umeng_common_title = 2131166526;
        public static final int umeng_fb_back = 2131166530;
        public static final int umeng_fb_contact_header = 2131166529;
        public static final int umeng_fb_contact_info = 2131166532;
        public static final int umeng_fb_contact_update_at = 2131166533;
        public static final int umeng_fb_conversation_contact_entry = 2131166535;
        public static final int umeng_fb_conversation_header = 2131166534;
        public static final int umeng_fb_conversation_list_wrapper = 2131166536;
        public static final int umeng_fb_conversation_umeng_logo = 2131166541;
        public static final int umeng_fb_list_reply_header = 2131166542;
        public static final int umeng_fb_reply_content = 2131166540;
        public static final int umeng_fb_reply_content_wrapper = 2131166538;
        public static final int umeng_fb_reply_date = 2131166543;
        public static final int umeng_fb_reply_list = 2131166537;
        public static final int umeng_fb_save = 2131166531;
        public static final int umeng_fb_send = 2131166539;
        public static final int umeng_socialize_alert_body = 2131166551;
        public static final int umeng_socialize_alert_button = 2131166553;
        public static final int umeng_socialize_alert_footer = 2131166552;
        public static final int umeng_socialize_avatar_imv = 2131166512;
        public static final int umeng_socialize_bind_cancel = 2131166560;
        public static final int umeng_socialize_bind_douban = 2131166558;
        public static final int umeng_socialize_bind_no_tip = 2131166559;
        public static final int umeng_socialize_bind_qzone = 2131166554;
        public static final int umeng_socialize_bind_renren = 2131166557;
        public static final int umeng_socialize_bind_sina = 2131166556;
        public static final int umeng_socialize_bind_tel = 2131166555;
        public static final int umeng_socialize_first_area = 2131166563;
        public static final int umeng_socialize_first_area_title = 2131166562;
        public static final int umeng_socialize_follow = 2131166568;
        public static final int umeng_socialize_follow_check = 2131166569;
        public static final int umeng_socialize_follow_layout = 2131166574;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131166566;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131166514;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131166516;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131166515;
        public static final int umeng_socialize_line_serach = 2131166545;
        public static final int umeng_socialize_list_fds = 2131166509;
        public static final int umeng_socialize_list_fds_root = 2131166511;
        public static final int umeng_socialize_list_progress = 2131166510;
        public static final int umeng_socialize_list_recently_fds_root = 2131166508;
        public static final int umeng_socialize_location_ic = 2131166576;
        public static final int umeng_socialize_location_progressbar = 2131166577;
        public static final int umeng_socialize_platforms_lv = 2131166519;
        public static final int umeng_socialize_platforms_lv_second = 2131166520;
        public static final int umeng_socialize_post_fetch_image = 2131166584;
        public static final int umeng_socialize_progress = 2131166549;
        public static final int umeng_socialize_second_area = 2131166565;
        public static final int umeng_socialize_second_area_title = 2131166564;
        public static final int umeng_socialize_share_at = 2131166578;
        public static final int umeng_socialize_share_bottom_area = 2131166573;
        public static final int umeng_socialize_share_edittext = 2131166582;
        public static final int umeng_socialize_share_info = 2131166518;
        public static final int umeng_socialize_share_location = 2131166575;
        public static final int umeng_socialize_share_previewImg = 2131166579;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131166581;
        public static final int umeng_socialize_share_previewImg_remove = 2131166580;
        public static final int umeng_socialize_share_root = 2131166571;
        public static final int umeng_socialize_share_titlebar = 2131166572;
        public static final int umeng_socialize_share_word_num = 2131166583;
        public static final int umeng_socialize_shareboard_image = 2131166585;
        public static final int umeng_socialize_shareboard_pltform_name = 2131166586;
        public static final int umeng_socialize_spinner_img = 2131166587;
        public static final int umeng_socialize_spinner_txt = 2131166588;
        public static final int umeng_socialize_switcher = 2131166507;
        public static final int umeng_socialize_text_view = 2131166513;
        public static final int umeng_socialize_tipinfo = 2131166550;
        public static final int umeng_socialize_title = 2131166517;
        public static final int umeng_socialize_title_bar_leftBt = 2131166589;
        public static final int umeng_socialize_title_bar_middleTv = 2131166590;
        public static final int umeng_socialize_title_bar_middle_tab = 2131166591;
        public static final int umeng_socialize_title_bar_rightBt = 2131166594;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131166595;
        public static final int umeng_socialize_title_middle_left = 2131166592;
        public static final int umeng_socialize_title_middle_right = 2131166593;
        public static final int umeng_socialize_titlebar = 2131166567;
        public static final int umeng_update_content = 2131166598;
        public static final int umeng_update_id_cancel = 2131166601;
        public static final int umeng_update_id_check = 2131166599;
        public static final int umeng_update_id_close = 2131166597;
        public static final int umeng_update_id_ignore = 2131166602;
        public static final int umeng_update_id_ok = 2131166600;
        public static final int umeng_update_wifi_indicator = 2131166596;
        public static final int umeng_xp_ScrollView = 2131166561;
        /**
         * This is entry 1290 of type 0x07 (2131166474 − 2131165184). It is far from user_photos at
         * entry 723, even though the two sit next to each other in name order. View ids must stay
         * unique across the whole type. Reusing a number from another constant makes lookups by
         * either name return the same view.
         */
        public static final int user_avatar = 2131166474;
        public static final int user_photos = 2131165907;
        /**
         * The useredit_* ids fill one contiguous block, entries 604 to 626 (2131165788 to
         * 2131165810). Each field has a _layout, a _photo, a value view and a _line id. Height and
         * weight also have a _unit id, which is why their runs are one entry longer than birthday
         * and sex.
         */
        public static final int useredit_birthday = 2131165795;
        public static final int useredit_birthday_layout = 2131165793;
        public static final int useredit_birthday_line = 2131165796;
        public static final int useredit_brithday_photo = 2131165794;
        public static final int useredit_height = 2131165803;
        public static final int useredit_height_layout = 2131165801;
        public static final int useredit_height_line = 2131165805;
        public static final int useredit_height_photo = 2131165802;
        public static final int useredit_height_unit = 2131165804;
        public static final int useredit_nickname = 2131165791;
        public static final int useredit_nickname_line = 2131165792;
        public static final int useredit_nickname_photo = 2131165790;
        public static final int useredit_photo = 2131165789;
        public static final int useredit_scrollview = 2131165788;
        public static final int useredit_sex = 2131165799;
        public static final int useredit_sex_layout = 2131165797;
        public static final int useredit_sex_line = 2131165800;
        public static final int useredit_sex_photo = 2131165798;
        public static final int useredit_weight = 2131165808;
        public static final int useredit_weight_layout = 2131165806;
        public static final int useredit_weight_line = 2131165810;
        public static final int useredit_weight_photo = 2131165807;
        public static final int useredit_weight_unit = 2131165809;
        public static final int username = 2131165890;
        public static final int version_ll = 2131166195;
        public static final int version_tv = 2131166196;
        public static final int viewPagermix = 2131166188;
        public static final int view_guide_image = 2131166604;
        public static final int view_guide_root = 2131166603;
        public static final int view_guide_viewbutton = 2131166605;
        public static final int view_pager = 2131165705;
        /**
         * The lowest view id here is 0x7F070000 (type 0x07, entry 0). Unlike the layouts, view ids
         * are not numbered in name order. The constants are listed alphabetically, but their
         * values jump around (for example 2131165184 here and 2131166614 for the last one). A
         * value's neighbour in this list says nothing about its own number, so each one must be
         * checked against the resource table on its own.
         */
        public static final int visible = 2131165184;
        /**
         * These four ids are consecutive, entries 568 to 571. The order is hours, hour unit,
         * minutes, minute unit. The unit ids sit between the two values they label, so code that
         * expects value and unit ids to come in any other pattern will pick the wrong view.
         */
        public static final int wake_up_sleep_state_h = 2131165752;
        public static final int wake_up_sleep_state_h_unit = 2131165753;
        public static final int wake_up_sleep_state_min = 2131165754;
        public static final int wake_up_sleep_state_unit_min = 2131165755;
        public static final int wakeupmood_listview = 2131165811;
        public static final int warning = 2131166252;
        public static final int wb_mission_info = 2131165593;
        public static final int webView = 2131165817;
        public static final int web_progressbar = 2131166612;
        public static final int webview_title = 2131166129;
        public static final int wx_pay_result = 2131165813;
        public static final int xlistview_footer_content = 2131165841;
        public static final int xlistview_footer_hint_textview = 2131165843;
        public static final int xlistview_footer_progressbar = 2131165842;
        /**
         * Within each list header and footer, the numbers follow the order in which the views are
         * declared, not their names. For example, the arrow (…848) is numbered before the progress
         * bar (…849) but after the time text (…847), so sorting by name does not give the numeric
         * order.
         */
        public static final int xlistview_header_arrow = 2131165848;
        public static final int xlistview_header_content = 2131165844;
        public static final int xlistview_header_hint_textview = 2131165846;
        public static final int xlistview_header_progressbar = 2131165849;
        public static final int xlistview_header_text = 2131165845;
        public static final int xlistview_header_time = 2131165847;
        /**
         * This is the highest view id shown: 2131166614 − 2131165184 = 1430, so it is entry 0x0596
         * of type 0x07. The constants listed cover only part of that range, so ids between the
         * listed values belong to views not named here.
         */
        public static final int zoom_image_view = 2131166614;
    }
}
