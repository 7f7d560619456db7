package com.garberia.hypnotherapist;

/**
 * IDs of the application's Android resources.
 */
public final class ResourceIds
{
	
	/**
	 * IDs de strings
	 */
	public static final class StringIds
	{
		/**
		 * These values are compile-time constants, so Java copies them into every class that reads
		 * them. Editing a number here has no effect on already compiled callers until they are
		 * rebuilt too.
		 */
		public final static int FragmentA_title = 2131101063;
		public final static int FragmentB_title = 2131101064;
		public final static int FragmentC_title = 2131101065;
		public final static int FragmentD_title = 2131101066;
		public final static int FragmentE_title = 2131101067;
		public final static int FragmentF_title = 2131101068;
		/**
		 * The entries are sorted by name, not by value. The UM group shows this: UMAppUpdate
		 * (…280) comes before UMBreak_Network (…272). Nothing here may assume that neighbouring
		 * lines hold neighbouring numbers.
		 */
		public final static int UMAppUpdate = 2131101280;
		public final static int UMBreak_Network = 2131101272;
		public final static int UMDialog_InstallAPK = 2131101283;
		public final static int UMGprsCondition = 2131101278;
		public final static int UMIgnore = 2131101284;
		public final static int UMNewVersion = 2131101274;
		public final static int UMNotNow = 2131101281;
		public final static int UMTargetSize = 2131101277;
		public final static int UMToast_IsUpdating = 2131101282;
		public final static int UMUpdateCheck = 2131101285;
		public final static int UMUpdateContent = 2131101275;
		public final static int UMUpdateNow = 2131101279;
		public final static int UMUpdateSize = 2131101276;
		public final static int UMUpdateTitle = 2131101273;
		/**
		 * The about_ entries do not rise in name order. about_email (…974) is the lowest and
		 * about_weixin (…980) the highest, so the seven values fill one block of seven with no
		 * gap.
		 */
		public final static int about_by = 2131100977;
		public final static int about_email = 2131100974;
		public final static int about_phone = 2131100975;
		public final static int about_version = 2131100978;
		public final static int about_web = 2131100976;
		public final static int about_weibo = 2131100979;
		public final static int about_weixin = 2131100980;
		/**
		 * activation_main and its eight content entries run without a gap from …546 to …554.
		 * activation_main_content1 is therefore activation_main + 1, and contentN is
		 * activation_main + N.
		 */
		public final static int activation_main = 2131100546;
		public final static int activation_main_content1 = 2131100547;
		public final static int activation_main_content2 = 2131100548;
		public final static int activation_main_content3 = 2131100549;
		public final static int activation_main_content4 = 2131100550;
		public final static int activation_main_content5 = 2131100551;
		public final static int activation_main_content6 = 2131100552;
		public final static int activation_main_content7 = 2131100553;
		public final static int activation_main_content8 = 2131100554;
		public final static int add_essence = 2131099867;
		public final static int add_recommend = 2131099869;
		public final static int after_use = 2131099929;
		public final static int again = 2131101087;
		/**
		 * age_one, age_two and age_three are consecutive (…106, …107, …108), even though sorting
		 * by name puts age_three before age_two.
		 */
		public final static int age_one = 2131101106;
		public final static int age_three = 2131101108;
		public final static int age_two = 2131101107;
		public final static int alarm_alert_close = 2131100034;
		public final static int alarm_alert_smart = 2131100036;
		public final static int alarm_alert_snooze = 2131100035;
		public final static int alarm_alert_wake = 2131100033;
		public final static int alarm_cancel = 2131100037;
		public final static int alarm_music = 2131100017;
		public final static int alarm_musicname = 2131100028;
		public final static int alarm_save = 2131100038;
		public final static int alarm_selectVBName = 2131100029;
		public final static int alarm_snoozeName = 2131100031;
		/**
		 * alarm_snooze_a to alarm_snooze_h step by 1 from …998 to …005. In this range the numbers
		 * cross a thousands boundary: alarm_snooze_f is …003 and sits after alarm_snooze_e at
		 * …002.
		 */
		public final static int alarm_snooze_a = 2131099998;
		public final static int alarm_snooze_b = 2131099999;
		public final static int alarm_snooze_c = 2131100000;
		public final static int alarm_snooze_d = 2131100001;
		public final static int alarm_snooze_e = 2131100002;
		public final static int alarm_snooze_f = 2131100003;
		public final static int alarm_snooze_g = 2131100004;
		public final static int alarm_snooze_h = 2131100005;
		public final static int alarm_snooze_sleep = 2131099997;
		public final static int alarm_snooze_sleep_Mode = 2131100006;
		public final static int alarm_snooze_sleep_introduce = 2131100009;
		public final static int alarm_snooze_sleep_introduce_1 = 2131100010;
		public final static int alarm_snooze_sleep_smart = 2131100007;
		public final static int alarm_snooze_sleep_timer = 2131100008;
		public final static int alarm_standard_sounds = 2131100022;
		public final static int alarm_switch_off = 2131100018;
		public final static int alarm_switch_on = 2131100019;
		public final static int alarm_system_music = 2131100026;
		public final static int alarm_user_music = 2131100027;
		public final static int alarm_user_sounds = 2131100023;
		public final static int alarm_vibration_introduce_istrue = 2131100015;
		public final static int alarm_vibration_introduce_never = 2131100016;
		public final static int alarm_vibration_introduce_standby = 2131100014;
		public final static int alarm_vibration_istrue = 2131100012;
		public final static int alarm_vibration_never = 2131100013;
		public final static int alarm_vibration_standby = 2131100011;
		public final static int alarm_wakeName = 2131100030;
		/**
		 * alarm_wakeup_a to alarm_wakeup_h run from …989 to …996. alarm_snooze_sleep follows at
		 * …997, so the wakeup and snooze sets form one unbroken run.
		 */
		public final static int alarm_wakeup_a = 2131099989;
		public final static int alarm_wakeup_b = 2131099990;
		public final static int alarm_wakeup_c = 2131099991;
		public final static int alarm_wakeup_d = 2131099992;
		public final static int alarm_wakeup_e = 2131099993;
		public final static int alarm_wakeup_f = 2131099994;
		public final static int alarm_wakeup_g = 2131099995;
		public final static int alarm_wakeup_h = 2131099996;
		public final static int alarm_wakeup_text_introduce = 2131100024;
		public final static int alarm_wakeup_text_introduce_1 = 2131100025;
		public final static int alarm_wakeup_the_rang = 2131099988;
		public final static int alarm_week_endName = 2131100032;
		/**
		 * The weekday entries run from Monday (…981) to Sunday (…987), one apart in calendar
		 * order. Sorting by name mixes them up, so read the numbers, not the line order, to see
		 * the sequence.
		 */
		public final static int alarm_weekend_Friday = 2131099985;
		public final static int alarm_weekend_Monday = 2131099981;
		public final static int alarm_weekend_Saturday = 2131099986;
		public final static int alarm_weekend_Sunday = 2131099987;
		public final static int alarm_weekend_Thursday = 2131099984;
		public final static int alarm_weekend_Tuesday = 2131099982;
		public final static int alarm_weekend_Wednesday = 2131099983;
		public final static int alarm_weekend_text_introduce = 2131100020;
		public final static int alarm_weekend_text_introduce_1 = 2131100021;
		public final static int album = 2131099859;
		public final static int alipay = 2131101155;
		public final static int all_my_comm = 2131099831;
		public final static int altering = 2131100272;
		public final static int alterpsw = 2131100223;
		public final static int alterpsw_failed = 2131100222;
		public final static int alterpsw_newpsw = 2131100219;
		public final static int alterpsw_ok = 2131100221;
		public final static int alterpsw_oldpsw = 2131100218;
		public final static int alterpsw_sure_newpsw = 2131100220;
		public final static int anonymous = 2131099864;
		public final static int app_name = 2131100224;
		public final static int average_time_in_bed = 2131099945;
		public final static int baby_age = 2131101105;
		public final static int baby_test = 2131101092;
		/**
		 * Each baby_test_explain_N is followed directly by its baby_test_explain_N_N at the next
		 * value (…097/…098 up to …103/…104). baby_age (…105) and the three age entries continue
		 * the same run.
		 */
		public final static int baby_test_explain_1 = 2131101097;
		public final static int baby_test_explain_1_1 = 2131101098;
		public final static int baby_test_explain_2 = 2131101099;
		public final static int baby_test_explain_2_2 = 2131101100;
		public final static int baby_test_explain_3 = 2131101101;
		public final static int baby_test_explain_3_3 = 2131101102;
		public final static int baby_test_explain_4 = 2131101103;
		public final static int baby_test_explain_4_4 = 2131101104;
		public final static int better_wake_up = 2131100049;
		public final static int bindqqhealth_cancel = 2131100540;
		public final static int bindqqhealth_error = 2131100541;
		public final static int bindqqhealth_tips = 2131100537;
		public final static int bindqqhealth_tips2 = 2131100538;
		public final static int bindqqhealth_tips3 = 2131100539;
		public final static int bindqqhealth_unsame_openid = 2131100542;
		/**
		 * The bologicalradar_ group holds the lowest values in this class, starting at …648 for
		 * bologicalradar_app_name. Its names are used exactly as the resource table spells them,
		 * so they must not be corrected here alone.
		 */
		public final static int bologicalradar_app_name = 2131099648;
		public final static int bologicalradar_his_body_move = 2131099687;
		public final static int bologicalradar_his_body_wave = 2131099686;
		public final static int bologicalradar_his_bodywave_name = 2131099680;
		public final static int bologicalradar_his_breathing_hr = 2131099683;
		public final static int bologicalradar_his_breathing_name = 2131099681;
		public final static int bologicalradar_his_breathing_secend = 2131099682;
		public final static int bologicalradar_his_breathing_test_time = 2131099688;
		public final static int bologicalradar_his_breathing_util1 = 2131099684;
		public final static int bologicalradar_his_breathing_util2 = 2131099685;
		public final static int bologicalradar_his_date = 2131099689;
		public final static int bologicalradar_his_have_name = 2131099668;
		public final static int bologicalradar_his_hour = 2131099690;
		public final static int bologicalradar_his_isnothave_name = 2131099669;
		public final static int bologicalradar_his_mills = 2131099693;
		public final static int bologicalradar_his_minute = 2131099691;
		public final static int bologicalradar_his_nodata = 2131099667;
		public final static int bologicalradar_his_puse = 2131099694;
		public final static int bologicalradar_his_second = 2131099692;
		public final static int bologicalradar_his_temp_name = 2131099679;
		public final static int bologicalradar_his_test = 2131099670;
		public final static int bologicalradar_history_calc = 2131099677;
		public final static int bologicalradar_history_calendar_day = 2131099673;
		public final static int bologicalradar_history_calendar_month = 2131099672;
		public final static int bologicalradar_history_calendar_year = 2131099671;
		public final static int bologicalradar_history_fast = 2131099678;
		public final static int bologicalradar_history_go_on = 2131099676;
		public final static int bologicalradar_history_puse = 2131099675;
		public final static int bologicalradar_history_saving = 2131099674;
		/**
		 * The bologicalradar_main_ble_ entries and the button entries after them share one run,
		 * …649 to …666. bologicalradar_his_nodata (…667) follows straight on.
		 */
		public final static int bologicalradar_main_ble_connected = 2131099649;
		public final static int bologicalradar_main_ble_dis = 2131099650;
		public final static int bologicalradar_main_ble_no_support = 2131099653;
		public final static int bologicalradar_main_ble_notopen = 2131099652;
		public final static int bologicalradar_main_ble_search = 2131099651;
		public final static int bologicalradar_main_btn_add_mark = 2131099662;
		public final static int bologicalradar_main_btn_back = 2131099655;
		public final static int bologicalradar_main_btn_cancel = 2131099666;
		public final static int bologicalradar_main_btn_close = 2131099660;
		public final static int bologicalradar_main_btn_delete = 2131099661;
		public final static int bologicalradar_main_btn_delete_titler = 2131099663;
		public final static int bologicalradar_main_btn_edit = 2131099656;
		public final static int bologicalradar_main_btn_exit_titler = 2131099664;
		public final static int bologicalradar_main_btn_finish = 2131099657;
		public final static int bologicalradar_main_btn_his = 2131099654;
		public final static int bologicalradar_main_btn_save = 2131099659;
		public final static int bologicalradar_main_btn_start = 2131099658;
		public final static int bologicalradar_main_btn_sure = 2131099665;
		/**
		 * The bone_ entries cover …275 to …280 and include bone_titile_bone_area. These names must
		 * stay spelled as the resource table has them, because the field name and the resource
		 * name are paired one to one.
		 */
		public final static int bone_activate_btn = 2131100277;
		public final static int bone_activate_success_title = 2131100279;
		public final static int bone_activate_success_tv = 2131100280;
		public final static int bone_bone_introduce_tv = 2131100278;
		public final static int bone_has_bone_tv = 2131100276;
		public final static int bone_titile_bone_area = 2131100275;
		/**
		 * Most btn_ entries fall between …229 and …254, but btn_relogin is …670. It sits next to
		 * dialog_title_qq_relogin (…671), not next to the other buttons.
		 */
		public final static int bth_search = 2131100233;
		public final static int btn_buy = 2131100252;
		public final static int btn_call = 2131100239;
		public final static int btn_cancel = 2131100232;
		public final static int btn_clean = 2131100236;
		public final static int btn_close = 2131100235;
		public final static int btn_delete = 2131100237;
		public final static int btn_down = 2131100241;
		public final static int btn_finish = 2131100243;
		public final static int btn_get = 2131100253;
		public final static int btn_goon = 2131100230;
		public final static int btn_grade = 2131100240;
		public final static int btn_know_more = 2131100231;
		public final static int btn_ok = 2131100229;
		public final static int btn_relogin = 2131100670;
		public final static int btn_retry = 2131100238;
		public final static int btn_save = 2131100234;
		public final static int btn_switch = 2131100254;
		public final static int cancel = 2131099805;
		public final static int cancel_install_alipay = 2131099811;
		public final static int cancel_install_msp = 2131099810;
		public final static int cancel_this_order = 2131101139;
		public final static int cancle_order_ing = 2131101172;
		public final static int cancle_sumbit_ing = 2131101173;
		public final static int chat_collect = 2131100958;
		public final static int chat_commentlist_more = 2131100956;
		public final static int chat_community = 2131100957;
		public final static int chat_seach = 2131100955;
		public final static int chat_share = 2131100950;
		public final static int chat_shareList = 2131100952;
		public final static int chat_share_btn_share = 2131100951;
		public final static int chat_share_music = 2131100953;
		public final static int chat_share_topic = 2131100954;
		public final static int chat_xlistview_footer_hint_normal = 2131099815;
		public final static int chat_xlistview_footer_hint_ready = 2131099817;
		public final static int check_my_circle = 2131099835;
		/**
		 * The checknet_ values run from …255 to …270. checknet_getfileSize,
		 * checknet_getfileSize_error and checknet_down_error (…405 to …407) lie well outside that
		 * range, so range checks over this group would leave them out.
		 */
		public final static int checknet_activate = 2131100270;
		public final static int checknet_add_user = 2131100267;
		public final static int checknet_connection_timeout = 2131100261;
		public final static int checknet_delete_user = 2131100268;
		public final static int checknet_down_error = 2131100407;
		public final static int checknet_getfileSize = 2131100405;
		public final static int checknet_getfileSize_error = 2131100406;
		public final static int checknet_load_data_fail = 2131100256;
		public final static int checknet_login = 2131100265;
		public final static int checknet_net_error = 2131100255;
		public final static int checknet_no_connection = 2131100262;
		public final static int checknet_nonet_cause = 2131100257;
		public final static int checknet_nonet_cause_one = 2131100258;
		public final static int checknet_nonet_cause_three = 2131100260;
		public final static int checknet_nonet_cause_two = 2131100259;
		public final static int checknet_nonet_to_link = 2131100263;
		public final static int checknet_not_wifi_state = 2131100264;
		public final static int checknet_regist = 2131100266;
		public final static int checknet_uptate = 2131100269;
		public final static int choose_monitor_about_equipment = 2131100576;
		public final static int choose_monitor_error_content_headpad = 2131100569;
		public final static int choose_monitor_error_content_mattess = 2131100571;
		public final static int choose_monitor_error_content_pillow = 2131100570;
		public final static int choose_monitor_error_title = 2131100568;
		public final static int choose_monitor_test_equipment = 2131100575;
		public final static int choose_monitor_text_click = 2131100574;
		public final static int choose_monitor_text_headpad = 2131100573;
		public final static int choose_monitor_text_phone = 2131100572;
		public final static int choose_photo = 2131099860;
		public final static int choosemusic_select_all = 2131100429;
		public final static int circles_of_interest = 2131099836;
		public final static int click_here_to_check = 2131099834;
		public final static int click_here_to_login = 2131099833;
		public final static int com_facebook_loading = 2131101271;
		public final static int comm_open = 2131099863;
		public final static int comm_send_content = 2131099866;
		public final static int comm_send_title = 2131099865;
		public final static int comment = 2131100446;
		public final static int comment_reply_no5 = 2131100558;
		public final static int comment_your_comments = 2131099840;
		public final static int comment_your_topic = 2131099839;
		public final static int community = 2131099820;
		public final static int confirm_title = 2131099803;
		public final static int consignee_name = 2131101147;
		public final static int content_description_icon = 2131099806;
		public final static int content_select_arraw = 2131099896;
		public final static int content_select_sound = 2131099895;
		public final static int could_not_account = 2131101084;
		public final static int criterion = 2131101086;
		public final static int criterion_explain = 2131101088;
		/**
		 * The cube_ptr_ entries run from …744 to …752, where the value goes up as the text
		 * position moves down the list of pull-to-refresh states. The seconds, minutes and hours
		 * entries are consecutive in that order.
		 */
		public final static int cube_ptr_hours_ago = 2131099752;
		public final static int cube_ptr_last_update = 2131099749;
		public final static int cube_ptr_minutes_ago = 2131099751;
		public final static int cube_ptr_pull_down = 2131099744;
		public final static int cube_ptr_pull_down_to_refresh = 2131099745;
		public final static int cube_ptr_refresh_complete = 2131099748;
		public final static int cube_ptr_refreshing = 2131099747;
		public final static int cube_ptr_release_to_refresh = 2131099746;
		public final static int cube_ptr_seconds_ago = 2131099750;
		public final static int cumulative_time_in_bed = 2131099944;
		/**
		 * The db_4_audio_name_ suffixes skip 33 and 34, but the values do not. db_4_audio_name_32
		 * is …784 and db_4_audio_name_35 is …785. For suffixes 1 to 32 the value is …752 plus the
		 * suffix; for 35 to 45 it is …750 plus the suffix.
		 */
		public final static int db_4_audio_name_1 = 2131099753;
		public final static int db_4_audio_name_10 = 2131099762;
		public final static int db_4_audio_name_11 = 2131099763;
		public final static int db_4_audio_name_12 = 2131099764;
		public final static int db_4_audio_name_13 = 2131099765;
		public final static int db_4_audio_name_14 = 2131099766;
		public final static int db_4_audio_name_15 = 2131099767;
		public final static int db_4_audio_name_16 = 2131099768;
		public final static int db_4_audio_name_17 = 2131099769;
		public final static int db_4_audio_name_18 = 2131099770;
		public final static int db_4_audio_name_19 = 2131099771;
		public final static int db_4_audio_name_2 = 2131099754;
		public final static int db_4_audio_name_20 = 2131099772;
		public final static int db_4_audio_name_21 = 2131099773;
		public final static int db_4_audio_name_22 = 2131099774;
		public final static int db_4_audio_name_23 = 2131099775;
		public final static int db_4_audio_name_24 = 2131099776;
		public final static int db_4_audio_name_25 = 2131099777;
		public final static int db_4_audio_name_26 = 2131099778;
		public final static int db_4_audio_name_27 = 2131099779;
		public final static int db_4_audio_name_28 = 2131099780;
		public final static int db_4_audio_name_29 = 2131099781;
		public final static int db_4_audio_name_3 = 2131099755;
		public final static int db_4_audio_name_30 = 2131099782;
		public final static int db_4_audio_name_31 = 2131099783;
		public final static int db_4_audio_name_32 = 2131099784;
		public final static int db_4_audio_name_35 = 2131099785;
		public final static int db_4_audio_name_36 = 2131099786;
		public final static int db_4_audio_name_37 = 2131099787;
		public final static int db_4_audio_name_38 = 2131099788;
		public final static int db_4_audio_name_39 = 2131099789;
		public final static int db_4_audio_name_4 = 2131099756;
		public final static int db_4_audio_name_40 = 2131099790;
		public final static int db_4_audio_name_41 = 2131099791;
		public final static int db_4_audio_name_42 = 2131099792;
		public final static int db_4_audio_name_43 = 2131099793;
		public final static int db_4_audio_name_44 = 2131099794;
		public final static int db_4_audio_name_45 = 2131099795;
		public final static int db_4_audio_name_5 = 2131099757;
		public final static int db_4_audio_name_6 = 2131099758;
		public final static int db_4_audio_name_7 = 2131099759;
		public final static int db_4_audio_name_8 = 2131099760;
		public final static int db_4_audio_name_9 = 2131099761;
		/**
		 * db_4_mix_name_1 to db_4_mix_name_7 continue straight on from db_4_audio_name_45 (…795),
		 * running …796 to …802.
		 */
		public final static int db_4_mix_name_1 = 2131099796;
		public final static int db_4_mix_name_2 = 2131099797;
		public final static int db_4_mix_name_3 = 2131099798;
		public final static int db_4_mix_name_4 = 2131099799;
		public final static int db_4_mix_name_5 = 2131099800;
		public final static int db_4_mix_name_6 = 2131099801;
		public final static int db_4_mix_name_7 = 2131099802;
		public final static int deep_sleep = 2131099947;
		public final static int delete_comments = 2131099850;
		public final static int delete_essence = 2131099868;
		public final static int delete_photo = 2131099862;
		public final static int delete_recommend = 2131099870;
		public final static int deleteing_comm = 2131099848;
		public final static int detail_address = 2131101151;
		public final static int dialog_message = 2131101111;
		public final static int dialog_msg_is_covery = 2131100320;
		public final static int dialog_msg_is_delete = 2131100322;
		public final static int dialog_msg_is_share = 2131100321;
		public final static int dialog_msg_sure_delete = 2131100319;
		public final static int dialog_post_main = 2131099918;
		public final static int dialog_success = 2131099919;
		public final static int dialog_tips_delete_post = 2131100559;
		public final static int dialog_title_collection = 2131100317;
		public final static int dialog_title_collection_has_content = 2131100318;
		public final static int dialog_title_download = 2131100307;
		public final static int dialog_title_if_quit_add_user = 2131100305;
		public final static int dialog_title_if_quit_send_post = 2131100325;
		public final static int dialog_title_is_delete = 2131100306;
		public final static int dialog_title_is_sure_buy_this_mix = 2131100327;
		public final static int dialog_title_is_sure_get_this_mix = 2131100326;
		public final static int dialog_title_local_unexist = 2131100323;
		public final static int dialog_title_local_unexist2 = 2131100324;
		public final static int dialog_title_localaudio = 2131100315;
		public final static int dialog_title_loginout = 2131100311;
		public final static int dialog_title_newpswout = 2131100312;
		public final static int dialog_title_qq_relogin = 2131100671;
		public final static int dialog_title_qq_switch = 2131100314;
		public final static int dialog_title_savemixing = 2131100316;
		public final static int dialog_title_setpswout = 2131100313;
		public final static int dialog_title_sure_covery_file = 2131100310;
		public final static int dialog_title_sure_delete_music = 2131100308;
		public final static int dialog_title_unexist_audio = 2131100309;
		public final static int did_not_receive_orders = 2131101152;
		public final static int down = 2131101077;
		public final static int download = 2131099808;
		public final static int download_fail = 2131099809;
		public final static int edit_your_address = 2131101146;
		public final static int email_name = 2131101149;
		public final static int ensure = 2131099804;
		public final static int error = 2131100249;
		/**
		 * The number in each error_ name is not an offset of its value. error_01 is …023 and
		 * error_0 is …024, then the values rise with the suffix up to error_46 (…058), and
		 * error_2000 comes after at …059. Because the suffixes skip, a value cannot be worked out
		 * from an error number, so each code needs its own entry.
		 */
		public final static int error_0 = 2131101024;
		public final static int error_01 = 2131101023;
		public final static int error_1 = 2131101025;
		public final static int error_14 = 2131101034;
		public final static int error_18 = 2131101035;
		public final static int error_19 = 2131101036;
		public final static int error_2 = 2131101026;
		public final static int error_20 = 2131101037;
		public final static int error_2000 = 2131101059;
		public final static int error_21 = 2131101038;
		public final static int error_22 = 2131101039;
		public final static int error_23 = 2131101040;
		public final static int error_24 = 2131101041;
		public final static int error_25 = 2131101042;
		public final static int error_27 = 2131101043;
		public final static int error_29 = 2131101044;
		public final static int error_3 = 2131101027;
		public final static int error_31 = 2131101045;
		public final static int error_32 = 2131101046;
		public final static int error_33 = 2131101047;
		public final static int error_34 = 2131101048;
		public final static int error_37 = 2131101049;
		public final static int error_38 = 2131101050;
		public final static int error_39 = 2131101051;
		public final static int error_4 = 2131101028;
		public final static int error_40 = 2131101052;
		public final static int error_41 = 2131101053;
		public final static int error_42 = 2131101054;
		public final static int error_43 = 2131101055;
		public final static int error_44 = 2131101056;
		public final static int error_45 = 2131101057;
		public final static int error_46 = 2131101058;
		public final static int error_5 = 2131101029;
		public final static int error_6 = 2131101030;
		public final static int error_7 = 2131101031;
		public final static int error_8 = 2131101032;
		public final static int error_9 = 2131101033;
		/**
		 * error_empty (…377) and error (…249) are not part of the numbered error_ run and belong
		 * to other blocks of the table.
		 */
		public final static int error_empty = 2131100377;
		public final static int exit = 2131101112;
		public final static int exiting_comm = 2131099847;
		public final static int explain_bbt_title = 2131100363;
		public final static int faq_aboutbbt = 2131100431;
		public final static int faq_aboutsleep = 2131100430;
		public final static int find_community = 2131099821;
		public final static int find_more_comm = 2131099829;
		/**
		 * The findpsw_ entries are …183 for the empty phone and …184 for the empty identify. The
		 * two values are consecutive even though sorting by name lists them the other way round.
		 */
		public final static int findpsw_error_empty_identify = 2131100184;
		public final static int findpsw_error_empty_phone = 2131100183;
	}
	
}
