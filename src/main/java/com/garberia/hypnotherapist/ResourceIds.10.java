package com.garberia.hypnotherapist;

// Resource identifier constants; StringIds holds the string resource identifiers used by the app.
public final class ResourceIds {

    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the value into each class that reads it. Changing a number
     * therefore takes effect only in classes recompiled afterwards; stale callers keep the old
     * value.
     */
    public static final class StringIds {
        /**
         * The snore_his entries are not numbered in line order: snore_his_nodata has the lowest
         * value in this group and snore_his_mills the highest. Code that walks the group in value
         * order will see a different order from the one shown here.
         */
        public static final int snore_his_have_name = 2131099716;
        public static final int snore_his_hour = 2131099738;
        public static final int snore_his_isnothave_name = 2131099717;
        public static final int snore_his_mills = 2131099741;
        public static final int snore_his_minute = 2131099739;
        public static final int snore_his_nodata = 2131099715;
        public static final int snore_his_second = 2131099740;
        public static final int snore_his_temp_name = 2131099727;
        public static final int snore_his_test = 2131099718;
        /**
         * The snore_history_calendar_year, month and day entries run in rising value order year,
         * month, day, the reverse of their alphabetical order here.
         */
        public static final int snore_history_calc = 2131099723;
        public static final int snore_history_calendar_day = 2131099721;
        public static final int snore_history_calendar_month = 2131099720;
        public static final int snore_history_calendar_year = 2131099719;
        public static final int snore_history_fast = 2131099724;
        public static final int snore_history_go_on = 2131099726;
        public static final int snore_history_puse = 2131099725;
        public static final int snore_history_saving = 2131099722;
        /**
         * The snore_main entries hold the lowest values in this class, starting at
         * snore_main_ble_connected. Their values rise in a different order from the names:
         * ble_connected, ble_dis, ble_search, ble_notopen, ble_no_support, then the buttons.
         */
        public static final int snore_main_ble_connected = 2131099696;
        public static final int snore_main_ble_dis = 2131099697;
        public static final int snore_main_ble_no_support = 2131099700;
        public static final int snore_main_ble_notopen = 2131099699;
        public static final int snore_main_ble_search = 2131099698;
        public static final int snore_main_btn_add_mark = 2131099709;
        public static final int snore_main_btn_back = 2131099702;
        public static final int snore_main_btn_cancel = 2131099714;
        public static final int snore_main_btn_close = 2131099707;
        public static final int snore_main_btn_delete = 2131099708;
        public static final int snore_main_btn_delete_titler = 2131099710;
        public static final int snore_main_btn_edit = 2131099703;
        public static final int snore_main_btn_exit_titler = 2131099711;
        public static final int snore_main_btn_finish = 2131099704;
        public static final int snore_main_btn_his = 2131099701;
        public static final int snore_main_btn_save = 2131099706;
        public static final int snore_main_btn_start = 2131099705;
        public static final int snore_main_btn_stop_titler = 2131099712;
        public static final int snore_main_btn_sure = 2131099713;
        /**
         * From here on the values jump between ranges. submit and submit_message are two apart,
         * with nothing in this class between them, so a neighbouring value cannot be assumed to
         * exist.
         */
        public static final int submit = 2131101078;
        public static final int submit_message = 2131101080;
        /**
         * The weekday names are spread over the list by spelling: sunday, thursday, tuesday and
         * wednesday sit far apart even though their values are close together.
         */
        public static final int sunday = 2131099959;
        public static final int sure_order = 2131101142;
        public static final int sure_to_delete = 2131099965;
        public static final int test_nounce_no = 2131100474;
        public static final int test_nounce_yes = 2131100473;
        public static final int test_result = 2131101069;
        public static final int test_result_sleep_quanlity_normal = 2131101123;
        public static final int test_result_sleep_quanlity_socre = 2131101122;
        public static final int test_result_sleep_quanlity_tip = 2131101125;
        public static final int test_result_sleep_quanlity_unnormal = 2131101124;
        public static final int test_result_socre = 2131101120;
        public static final int test_result_socre_point = 2131101121;
        /**
         * The four test_sleep_disorders_title entries have consecutive values that match their
         * numeric suffixes, so title1 through title4 rise one by one.
         */
        public static final int test_sleep_disorders_title1 = 2131101126;
        public static final int test_sleep_disorders_title2 = 2131101127;
        public static final int test_sleep_disorders_title3 = 2131101128;
        public static final int test_sleep_disorders_title4 = 2131101129;
        public static final int test_testing = 2131100372;
        /**
         * test_title1 through test_title5 follow test_title with consecutive values, one higher
         * per suffix.
         */
        public static final int test_title = 2131101070;
        public static final int test_title1 = 2131101071;
        public static final int test_title2 = 2131101072;
        public static final int test_title3 = 2131101073;
        public static final int test_title4 = 2131101074;
        public static final int test_title5 = 2131101075;
        public static final int the_general_wake_up = 2131100050;
        public static final int think_sleep_scale_info = 2131101091;
        public static final int think_sleep_scale_result_explain = 2131101095;
        public static final int thursday = 2131099956;
        public static final int tianmei = 2131100058;
        public static final int timing_dialog_title = 2131100528;
        public static final int title_bar_mymsg = 2131100413;
        public static final int title_bar_mytie = 2131100412;
        public static final int title_custom_mix = 2131100228;
        public static final int title_finish_select_photo = 2131099915;
        public static final int title_mix_choose_music = 2131100226;
        public static final int title_mix_my_audio = 2131100227;
        public static final int title_mix_scan_music = 2131100225;
        public static final int title_select_monitor = 2131099897;
        public static final int title_select_photo = 2131099913;
        public static final int title_select_sound = 2131099898;
        public static final int title_show_photo = 2131099916;
        public static final int title_sure_select_photo = 2131099914;
        public static final int to_delete = 2131099853;
        public static final int to_report = 2131099852;
        /**
         * The toast entries fall into two separate value ranges. The toast_msg ones sit apart from
         * the other toast entries, so the shared prefix says nothing about closeness in value.
         */
        public static final int toast_changemix_error = 2131100424;
        public static final int toast_click_rightbutton_to_download = 2131100417;
        public static final int toast_comment_success = 2131100447;
        public static final int toast_downloading = 2131100418;
        public static final int toast_exit = 2131100304;
        public static final int toast_file_unexist = 2131100416;
        public static final int toast_fourm_photo = 2131100444;
        public static final int toast_login_failed = 2131100422;
        public static final int toast_login_wx_unexist = 2131100423;
        public static final int toast_msg_activate_success = 2131100292;
        public static final int toast_msg_collect_failed = 2131100301;
        public static final int toast_msg_collect_succeed = 2131100300;
        public static final int toast_msg_commit_failed = 2131100299;
        public static final int toast_msg_commit_succeed = 2131100298;
        public static final int toast_msg_content_null = 2131100297;
        public static final int toast_msg_covery_failed = 2131100286;
        public static final int toast_msg_covery_succeed = 2131100285;
        public static final int toast_msg_delete_failed = 2131100282;
        public static final int toast_msg_delete_succeed = 2131100281;
        public static final int toast_msg_has_no_brower = 2131100303;
        public static final int toast_msg_has_no_choose_item = 2131100302;
        public static final int toast_msg_name_not_null = 2131100287;
        public static final int toast_msg_no_more_content = 2131100288;
        public static final int toast_msg_no_share = 2131100289;
        public static final int toast_msg_number_not_empty = 2131100290;
        public static final int toast_msg_psw_not_empty = 2131100291;
        public static final int toast_msg_save_failed = 2131100284;
        public static final int toast_msg_save_succeed = 2131100283;
        public static final int toast_msg_send_failed = 2131100294;
        public static final int toast_msg_send_success = 2131100293;
        public static final int toast_msg_share_failed = 2131100295;
        public static final int toast_msg_title_null = 2131100296;
        public static final int toast_music_downloaded = 2131100420;
        public static final int toast_no_externl_sata = 2131100457;
        public static final int toast_no_net_connect = 2131100448;
        public static final int toast_pause = 2131100421;
        public static final int toast_please_download_first = 2131100419;
        public static final int toast_please_enter = 2131100453;
        public static final int toast_please_select_photo = 2131100456;
        public static final int toast_return_null = 2131100458;
        public static final int toast_revise_failed = 2131100426;
        public static final int toast_revise_failed_samename = 2131100427;
        public static final int toast_revise_success = 2131100425;
        public static final int toast_save_failed = 2131100428;
        public static final int toast_you_havent_post = 2131100454;
        public static final int toast_you_havent_reply = 2131100455;
        public static final int topic_exit = 2131099828;
        public static final int topic_join = 2131099827;
        public static final int topic_of_conversation = 2131099826;
        public static final int total_recording_days = 2131099943;
        public static final int total_sleep_time = 2131099946;
        public static final int tuesday = 2131099954;
        /**
         * Entries from umeng_common onward are named after the Umeng SDK's resources. The SDK
         * looks them up by name, so renaming one of these fields or its resource can break the SDK
         * even when no code in this app refers to the field.
         */
        public static final int umeng_common_action_cancel = 2131101187;
        public static final int umeng_common_action_continue = 2131101186;
        public static final int umeng_common_action_info_exist = 2131101183;
        public static final int umeng_common_action_pause = 2131101185;
        public static final int umeng_common_download_failed = 2131101190;
        public static final int umeng_common_download_finish = 2131101194;
        public static final int umeng_common_download_notification_prefix = 2131101188;
        public static final int umeng_common_icon = 2131101197;
        public static final int umeng_common_info_interrupt = 2131101184;
        public static final int umeng_common_network_break_alert = 2131101189;
        public static final int umeng_common_patch_finish = 2131101195;
        public static final int umeng_common_pause_notification_prefix = 2131101191;
        public static final int umeng_common_silent_download_finish = 2131101196;
        public static final int umeng_common_start_download_notification = 2131101192;
        public static final int umeng_common_start_patch_notification = 2131101193;
        /**
         * umeng_example_home_btn_plus is numbered inside the umeng_socialize range rather than
         * near the other umeng entries before it.
         */
        public static final int umeng_example_home_btn_plus = 2131101264;
        public static final int umeng_fb_back = 2131101200;
        public static final int umeng_fb_contact_info = 2131101203;
        public static final int umeng_fb_contact_info_hint = 2131101198;
        public static final int umeng_fb_contact_title = 2131101202;
        public static final int umeng_fb_contact_update_at = 2131101199;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131101210;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131101209;
        public static final int umeng_fb_notification_ticker_text = 2131101208;
        public static final int umeng_fb_powered_by = 2131101211;
        public static final int umeng_fb_reply_content_default = 2131101206;
        public static final int umeng_fb_reply_content_hint = 2131101204;
        public static final int umeng_fb_reply_date_default = 2131101207;
        public static final int umeng_fb_send = 2131101205;
        public static final int umeng_fb_title = 2131101201;
        /**
         * The umeng_socialize values do not follow their alphabetical order here; for example
         * umeng_socialize_share has a higher value than every other entry in its group.
         */
        public static final int umeng_socialize_back = 2131101219;
        public static final int umeng_socialize_cancel_btn_str = 2131101267;
        public static final int umeng_socialize_comment = 2131101217;
        public static final int umeng_socialize_comment_detail = 2131101218;
        public static final int umeng_socialize_content_hint = 2131101266;
        public static final int umeng_socialize_friends = 2131101221;
        public static final int umeng_socialize_img_des = 2131101269;
        public static final int umeng_socialize_login = 2131101232;
        public static final int umeng_socialize_login_qq = 2131101231;
        public static final int umeng_socialize_msg_hor = 2131101227;
        public static final int umeng_socialize_msg_min = 2131101226;
        public static final int umeng_socialize_msg_sec = 2131101225;
        public static final int umeng_socialize_near_At = 2131101220;
        public static final int umeng_socialize_network_break_alert = 2131101216;
        public static final int umeng_socialize_send = 2131101222;
        public static final int umeng_socialize_send_btn_str = 2131101268;
        public static final int umeng_socialize_share = 2131101270;
        public static final int umeng_socialize_share_content = 2131101230;
        public static final int umeng_socialize_text_add_custom_platform = 2131101263;
        public static final int umeng_socialize_text_authorize = 2131101234;
        public static final int umeng_socialize_text_choose_account = 2131101233;
        public static final int umeng_socialize_text_comment_hint = 2131101238;
        public static final int umeng_socialize_text_douban_key = 2131101260;
        public static final int umeng_socialize_text_friend_list = 2131101239;
        public static final int umeng_socialize_text_loading_message = 2131101254;
        public static final int umeng_socialize_text_login_fail = 2131101237;
        public static final int umeng_socialize_text_qq_key = 2131101257;
        public static final int umeng_socialize_text_qq_zone_key = 2131101258;
        public static final int umeng_socialize_text_renren_key = 2131101259;
        public static final int umeng_socialize_text_sina_key = 2131101256;
        public static final int umeng_socialize_text_tencent_key = 2131101255;
        public static final int umeng_socialize_text_tencent_no_connection = 2131101241;
        public static final int umeng_socialize_text_tencent_no_install = 2131101244;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131101242;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131101243;
        public static final int umeng_socialize_text_ucenter = 2131101236;
        public static final int umeng_socialize_text_unauthorize = 2131101235;
        public static final int umeng_socialize_text_visitor = 2131101240;
        public static final int umeng_socialize_text_waitting = 2131101245;
        public static final int umeng_socialize_text_waitting_message = 2131101253;
        public static final int umeng_socialize_text_waitting_qq = 2131101250;
        public static final int umeng_socialize_text_waitting_qzone = 2131101251;
        public static final int umeng_socialize_text_waitting_redirect = 2131101252;
        public static final int umeng_socialize_text_waitting_share = 2131101265;
        public static final int umeng_socialize_text_waitting_weixin = 2131101246;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131101247;
        public static final int umeng_socialize_text_waitting_yixin = 2131101248;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131101249;
        public static final int umeng_socialize_text_weixin_circle_key = 2131101262;
        public static final int umeng_socialize_text_weixin_key = 2131101261;
        public static final int umeng_socialize_tip_blacklist = 2131101223;
        public static final int umeng_socialize_tip_loginfailed = 2131101224;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131101228;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131101229;
        /**
         * The umeng_xp entries have the highest values in this class.
         */
        public static final int umeng_xp_action_browse = 2131101288;
        public static final int umeng_xp_action_download = 2131101289;
        public static final int umeng_xp_action_open = 2131101287;
        public static final int umeng_xp_back = 2131101293;
        public static final int umeng_xp_back_to_top = 2131101291;
        public static final int umeng_xp_dowloadOrNot = 2131101297;
        public static final int umeng_xp_dowload_dialog_cinfo = 2131101296;
        public static final int umeng_xp_dowload_dialog_dinfo = 2131101295;
        public static final int umeng_xp_failed_loading = 2131101298;
        public static final int umeng_xp_info_banner_deprecated = 2131101300;
        public static final int umeng_xp_more = 2131101292;
        public static final int umeng_xp_network_break_alert = 2131101290;
        public static final int umeng_xp_size = 2131101286;
        public static final int umeng_xp_tip_download_pre = 2131101299;
        public static final int umeng_xp_title_info = 2131101294;
        public static final int unlimit = 2131100250;
        public static final int up = 2131101076;
        public static final int url = 2131101060;
        /**
         * userName, userNameError and userNameLenghError use camel case, unlike their neighbours.
         * Because the field name must match the resource name exactly, these spellings have to
         * stay as they are.
         */
        public static final int userName = 2131101114;
        public static final int userNameError = 2131101116;
        public static final int userNameLenghError = 2131101117;
        /**
         * The user_error entries are numbered in a different order from their names:
         * user_error_login_suceed has the lowest value and user_error_password_combination_error
         * the highest.
         */
        public static final int user_error_login_suceed = 2131100138;
        public static final int user_error_mumber_added_error = 2131100153;
        public static final int user_error_password_combination_error = 2131100163;
        public static final int user_error_password_error = 2131100154;
        public static final int user_error_password_input_char_error = 2131100162;
        public static final int user_error_phone_no_regesit_error = 2131100156;
        public static final int user_error_phone_number_format_error = 2131100158;
        public static final int user_error_produce_code_error = 2131100145;
        public static final int user_error_psw_change_error = 2131100157;
        public static final int user_error_regisr_ip_freq_error = 2131100147;
        public static final int user_error_regist_email_error = 2131100140;
        public static final int user_error_regist_id_registed = 2131100139;
        public static final int user_error_regist_ip_error = 2131100142;
        public static final int user_error_regist_phone_error = 2131100141;
        public static final int user_error_regist_phone_freq_error = 2131100146;
        public static final int user_error_regist_phone_send_successd = 2131100143;
        public static final int user_error_send_code_error = 2131100144;
        public static final int user_error_sms_verify_code_kind_error = 2131100159;
        public static final int user_error_verify_code_error = 2131100151;
        public static final int user_error_verify_code_overtime = 2131100152;
        public static final int user_error_verify_phone_error = 2131100150;
        public static final int user_error_verify_phone_regesited_error = 2131100149;
        public static final int user_find_password_reset_password_failed_have_no_permission = 2131100161;
        public static final int user_find_password_reset_password_succeed = 2131100160;
        public static final int user_find_pwd_title = 2131100089;
        public static final int user_findpassword_btn_text = 2131100120;
        public static final int user_findpassword_cet_hint = 2131100119;
        public static final int user_findpassword_password_hint1 = 2131100123;
        public static final int user_findpassword_password_hint2 = 2131100124;
        public static final int user_findpassword_tv_tip1 = 2131100121;
        public static final int user_findpassword_tv_tip2 = 2131100122;
        public static final int user_forget_password = 2131100132;
        public static final int user_login_account_hint = 2131100090;
        public static final int user_login_btn_login = 2131100092;
        public static final int user_login_failure = 2131100095;
        public static final int user_login_password_error_tips = 2131100096;
        public static final int user_login_password_hint = 2131100091;
        public static final int user_login_suceed = 2131100094;
        public static final int user_login_title_accout = 2131100084;
        public static final int user_login_title_input_code = 2131100087;
        public static final int user_login_title_input_phone = 2131100086;
        public static final int user_login_title_register = 2131100085;
        public static final int user_login_tv_find_pwd = 2131100093;
        public static final int user_password_btn_creat = 2131100127;
        public static final int user_password_btn_sure = 2131100128;
        public static final int user_password_tip1 = 2131100129;
        public static final int user_password_tip2 = 2131100130;
        public static final int user_password_tip3 = 2131100131;
        public static final int user_region_select_title = 2131100088;
        public static final int user_regist = 2131100134;
        public static final int user_regist_fa = 2131100136;
        public static final int user_regist_repassword = 2131100133;
        /**
         * user_regist_succed and user_regist_suceed are two separate constants with different
         * values, so each one refers to its own string. Merging them would change what one set of
         * callers shows.
         */
        public static final int user_regist_succed = 2131100148;
        public static final int user_regist_suceed = 2131100137;
        public static final int user_register_btn_next = 2131100100;
        public static final int user_register_dialog_btn_cancel = 2131100106;
        public static final int user_register_dialog_btn_login = 2131100107;
        public static final int user_register_dialog_btn_sure = 2131100105;
        public static final int user_register_dialog_tv_content = 2131100104;
        public static final int user_register_dialog_tv_title = 2131100103;
        public static final int user_register_et_phone_hint = 2131100099;
        public static final int user_register_phone_error = 2131100110;
        public static final int user_register_phone_null = 2131100109;
        public static final int user_register_region_null = 2131100108;
        public static final int user_register_tv_num_region = 2131100098;
        public static final int user_register_tv_region = 2131100097;
        public static final int user_register_tv_tx1 = 2131100101;
        public static final int user_register_tv_tx2 = 2131100102;
        public static final int user_registing = 2131100135;
        public static final int user_reset_password_tv_title = 2131100126;
        public static final int user_send_verify_code_again = 2131100155;
        public static final int user_set_password_tv_title = 2131100125;
        public static final int user_verify_btn_next = 2131100116;
        public static final int user_verify_btn_reverify = 2131100115;
        public static final int user_verify_btn_reverify_unit = 2131100114;
        /**
         * The spelling of user_verify_code_lenght is part of the resource name and must stay the
         * same on both sides.
         */
        public static final int user_verify_code_lenght = 2131100118;
        public static final int user_verify_code_null = 2131100117;
        public static final int user_verify_et_code_hint = 2131100113;
        public static final int user_verify_tv_title = 2131100111;
        public static final int user_verify_tv_tx1 = 2131100112;
        /**
         * useredit_memberid has a value far above the other useredit entries, so it is not part of
         * their consecutive run.
         */
        public static final int useredit_birthday_hint = 2131100207;
        public static final int useredit_height_hint = 2131100209;
        public static final int useredit_memberid = 2131100545;
        public static final int useredit_nickname_hint = 2131100206;
        public static final int useredit_photo = 2131100213;
        public static final int useredit_photo_albums = 2131100212;
        public static final int useredit_photo_photograph = 2131100211;
        public static final int useredit_sex_hint = 2131100208;
        public static final int useredit_useredit = 2131100205;
        public static final int useredit_useredit_tips = 2131100204;
        public static final int useredit_weight_hint = 2131100210;
        /**
         * The wake_up feeling labels keep gaps between very_good, the_general and very_poor. Other
         * strings fill those gaps, so stepping from one label's value to the next does not reach
         * the next label.
         */
        public static final int very_good_wake_up = 2131100048;
        public static final int very_poor_wake_up = 2131100052;
        public static final int vip_address_nounce_enteraddress = 2131100482;
        public static final int vip_address_nounce_entername = 2131100477;
        public static final int vip_address_nounce_entername_error = 2131100478;
        public static final int vip_address_nounce_enterzipcode = 2131100481;
        public static final int vip_address_nounce_phone_error = 2131100479;
        public static final int vip_address_nounce_selectcity = 2131100480;
        public static final int vip_nounce_add_new_address = 2131100513;
        public static final int vip_nounce_all_out_of_money = 2131100512;
        public static final int vip_nounce_consignee = 2131100503;
        public static final int vip_nounce_custom_phone = 2131100499;
        public static final int vip_nounce_gold_to_money = 2131100504;
        public static final int vip_nounce_goods_drawback = 2131100494;
        public static final int vip_nounce_goods_recived = 2131100495;
        public static final int vip_nounce_goods_sending = 2131100492;
        public static final int vip_nounce_goods_sending_content = 2131100493;
        public static final int vip_nounce_jian = 2131100475;
        public static final int vip_nounce_make_money = 2131100515;
        public static final int vip_nounce_net_error = 2131100506;
        public static final int vip_nounce_no_gold = 2131100511;
        public static final int vip_nounce_now_you_have = 2131100507;
        public static final int vip_nounce_now_you_have2 = 2131100514;
        public static final int vip_nounce_now_you_have_gold = 2131100508;
        public static final int vip_nounce_offset = 2131100509;
        public static final int vip_nounce_order_cancel = 2131100488;
        public static final int vip_nounce_order_cancel_content = 2131100489;
        public static final int vip_nounce_order_cancel_success = 2131100487;
        public static final int vip_nounce_order_no_result = 2131100496;
        public static final int vip_nounce_order_no_result_content = 2131100497;
        public static final int vip_nounce_order_success = 2131100490;
        public static final int vip_nounce_order_success_content = 2131100491;
        public static final int vip_nounce_our_address = 2131100502;
        public static final int vip_nounce_out_of_pocket = 2131100505;
        public static final int vip_nounce_pay = 2131100476;
        public static final int vip_nounce_pay_cancel = 2131100485;
        public static final int vip_nounce_pay_failed = 2131100484;
        public static final int vip_nounce_pay_price = 2131100498;
        public static final int vip_nounce_pay_success = 2131100483;
        public static final int vip_nounce_rmb = 2131100510;
        public static final int vip_nounce_see_logistics = 2131100500;
        public static final int vip_nounce_user_address = 2131100501;
        public static final int vip_nounce_verify_failed = 2131100486;
        public static final int vip_you_have_no_order = 2131100520;
        public static final int wake_up = 2131099949;
        public static final int wake_up_feeling = 2131099942;
        public static final int webview_error = 2131100375;
        /**
         * webview_error2 has a much lower value than webview_error and webview_error_empty.
         * Numbered suffixes in this class do not imply nearby values.
         */
        public static final int webview_error2 = 2131099819;
        public static final int webview_error_empty = 2131100376;
        public static final int wednesday = 2131099955;
        /**
         * The spelling of weiixn_text is part of the resource name and has to match it exactly.
         */
        public static final int weiixn_text = 2131100973;
        public static final int weixin_guanzhu = 2131100972;
        /**
         * The xlistview footer and header hints are numbered in the order header normal, ready,
         * loading, last time, then footer normal, ready, load more, which is not their
         * alphabetical order here.
         */
        public static final int xlistview_footer_hint_load_more = 2131100971;
        public static final int xlistview_footer_hint_normal = 2131100969;
        public static final int xlistview_footer_hint_ready = 2131100970;
        public static final int xlistview_header_hint_loading = 2131100967;
        public static final int xlistview_header_hint_normal = 2131100965;
        public static final int xlistview_header_hint_ready = 2131100966;
        public static final int xlistview_header_last_time = 2131100968;
        /**
         * your_topic, your_comments and your_comments2 have consecutive values in that order, the
         * reverse of how they appear here.
         */
        public static final int your_comments = 2131099842;
        public static final int your_comments2 = 2131099843;
        public static final int your_topic = 2131099841;
    }
}
