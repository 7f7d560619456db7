package com.garberia.hypnotherapist;

/**
 * Generated resource ids.
 */
public final class ResourceIds {

	/**
	 * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
	 * a 16-bit entry index. For example, 2130837560 is 0x7F020038, which is package 0x7F, type
	 * 0x02 and entry 0x38 (56). Every constant in this class shares the 0x7F02 prefix, so they all
	 * belong to one type.
	 */
	public static final class Drawable2 {
		/**
		 * Entries are numbered in ascending name order, one apart. This first one sits at entry
		 * 56, and the next name takes 2130837561. A maintainer who inserts or renames an entry by
		 * hand must keep this numbering consistent with the packaged resource table.
		 */
		public static final int btn_explain_choose_phone_sytle = 2130837560;
		public static final int btn_findpsw_disable = 2130837561;
		public static final int btn_findpsw_enable = 2130837562;
		public static final int btn_findpsw_style = 2130837563;
		public static final int btn_go2mall = 2130837564;
		public static final int btn_go_to_pay = 2130837565;
		public static final int btn_has_selected = 2130837566;
		public static final int btn_healthstatus = 2130837567;
		public static final int btn_healthstatus_sel = 2130837568;
		public static final int btn_healthstatus_sl = 2130837569;
		public static final int btn_home_normal = 2130837570;
		public static final int btn_hunjianghu_normal = 2130837571;
		public static final int btn_hunjianghu_pressed = 2130837572;
		public static final int btn_import_music_normal = 2130837573;
		public static final int btn_import_music_select = 2130837574;
		public static final int btn_import_music_style = 2130837575;
		public static final int btn_info_normal = 2130837576;
		public static final int btn_info_normal_mask = 2130837577;
		public static final int btn_jiance_normal = 2130837578;
		public static final int btn_jiance_selected = 2130837579;
		public static final int btn_landlord_normal = 2130837580;
		public static final int btn_landlord_selected = 2130837581;
		public static final int btn_localaudio_style = 2130837582;
		public static final int btn_lockactivity_play_pressed_style = 2130837583;
		public static final int btn_lockactivity_play_start_style = 2130837584;
		public static final int btn_lockactivity_snap_bg = 2130837585;
		public static final int btn_lockactivity_unlock_style = 2130837586;
		public static final int btn_login = 2130837587;
		public static final int btn_login_press = 2130837588;
		public static final int btn_login_qq = 2130837589;
		public static final int btn_login_qq_normal = 2130837590;
		public static final int btn_login_qq_press = 2130837591;
		public static final int btn_main_clock_normal = 2130837592;
		public static final int btn_main_clock_press = 2130837593;
		public static final int btn_main_clock_select = 2130837594;
		public static final int btn_mainfragment_mask = 2130837595;
		public static final int btn_mix_recovery_bg = 2130837596;
		public static final int btn_mix_recovery_text_sl = 2130837597;
		public static final int btn_mix_save_normal = 2130837598;
		public static final int btn_mix_save_pressed = 2130837599;
		public static final int btn_mixing_save = 2130837600;
		public static final int btn_moments_normal = 2130837601;
		public static final int btn_moments_pressed = 2130837602;
		public static final int btn_monitor = 2130837603;
		public static final int btn_monitor_guide_normal = 2130837604;
		public static final int btn_monitor_guide_pressed = 2130837605;
		public static final int btn_monitor_guide_style = 2130837606;
		public static final int btn_monitor_normal = 2130837607;
		public static final int btn_monitor_pressed = 2130837608;
		public static final int btn_monitor_style = 2130837609;
		public static final int btn_more_normal = 2130837610;
		public static final int btn_more_normal_detials = 2130837611;
		public static final int btn_more_pressed = 2130837612;
		public static final int btn_music_normal = 2130837613;
		public static final int btn_music_selected = 2130837614;
		public static final int btn_no_normal = 2130837615;
		public static final int btn_order_refsh_nomal = 2130837616;
		public static final int btn_order_refsh_press = 2130837617;
		public static final int btn_pause_normal = 2130837618;
		public static final int btn_pause_pressed = 2130837619;
		public static final int btn_play_normal = 2130837620;
		public static final int btn_play_pressed = 2130837621;
		public static final int btn_previous_pause = 2130837622;
		public static final int btn_previous_play = 2130837623;
		public static final int btn_qq_normal = 2130837624;
		public static final int btn_qq_pressed = 2130837625;
		public static final int btn_qzone_normal = 2130837626;
		public static final int btn_qzone_pressed = 2130837627;
		public static final int btn_random_border_normal = 2130837628;
		public static final int btn_random_shuffle_normal = 2130837629;
		public static final int btn_random_shuffle_pressed = 2130837630;
		public static final int btn_randomborder_pressed = 2130837631;
		public static final int btn_recovery_normal = 2130837632;
		public static final int btn_recovery_pressed = 2130837633;
		public static final int btn_recovery_style = 2130837634;
		public static final int btn_recovery_text_style = 2130837635;
		public static final int btn_skip_normal = 2130837636;
		public static final int btn_skip_pressed = 2130837637;
		public static final int btn_sleep_explain_test_normal = 2130837638;
		public static final int btn_sleep_explain_test_pressed = 2130837639;
		public static final int btn_sleep_explain_test_style = 2130837640;
		public static final int btn_sleepmode_normal = 2130837641;
		public static final int btn_sleepmode_pressed = 2130837642;
		public static final int btn_sleepmode_select = 2130837643;
		public static final int btn_sleepremark_selected_normal = 2130837644;
		public static final int btn_sleepremark_unselected_normal = 2130837645;
		public static final int btn_startsleep_normal = 2130837646;
		public static final int btn_startsleep_press = 2130837647;
		public static final int btn_startsleep_select = 2130837648;
		public static final int btn_startsleep_unselect = 2130837649;
		public static final int btn_style_blue = 2130837650;
		public static final int btn_text_drawable = 2130837651;
		public static final int btn_volume1 = 2130837652;
		public static final int btn_wechat_normal = 2130837653;
		public static final int btn_wechat_pressed = 2130837654;
		public static final int btn_weibo_normal = 2130837655;
		public static final int btn_weibo_pressed = 2130837656;
		public static final int buckle = 2130837657;
		public static final int buffer = 2130837658;
		public static final int bugu = 2130837659;
		public static final int butter_progressbar_bg2 = 2130837660;
		public static final int button_bg_shape = 2130837661;
		public static final int button_bg_shape_nol = 2130837662;
		public static final int button_bg_shape_sel = 2130837663;
		public static final int button_down_bg_shape = 2130837664;
		public static final int button_down_bg_shape_nol = 2130837665;
		public static final int button_down_bg_shape_sel = 2130837666;
		public static final int button_up_bg_shape = 2130837667;
		public static final int button_up_bg_shape_nol = 2130837668;
		public static final int button_up_bg_shape_sel = 2130837669;
		public static final int campanula = 2130837670;
		public static final int carillon = 2130837671;
		public static final int carriage = 2130837672;
		public static final int caveat = 2130837673;
		public static final int change_avatar_bg = 2130837674;
		public static final int change_avatar_dialog_footer = 2130837675;
		public static final int change_avatar_dialog_header = 2130837676;
		public static final int chant = 2130837677;
		public static final int chat_expression = 2130837678;
		public static final int chat_keyboard = 2130837679;
		public static final int chat_me = 2130837680;
		public static final int chat_other = 2130837681;
		public static final int chat_send_color = 2130837682;
		public static final int chat_xlistview_arrow = 2130837683;
		public static final int check_mix_choose_music_nor = 2130837684;
		public static final int check_mix_choose_music_sel = 2130837685;
		public static final int check_mix_choose_music_selector = 2130837686;
		public static final int church = 2130837687;
		public static final int cicada = 2130837688;
		public static final int clock = 2130837689;
		public static final int clock_main = 2130837690;
		public static final int cloud = 2130837691;
		public static final int comment_num = 2130837692;
		/**
		 * Names sort as strings, not as numbers, so common_loading_10 and common_loading_11 get
		 * ids just after common_loading_1 and before common_loading_2. Code that steps through
		 * these frames by adding to common_loading_0's id gets 0, 1, 10, 11, 2, and so on, not 0
		 * through 11.
		 */
		public static final int common_loading_0 = 2130837693;
		public static final int common_loading_1 = 2130837694;
		public static final int common_loading_10 = 2130837695;
		public static final int common_loading_11 = 2130837696;
		public static final int common_loading_2 = 2130837697;
		public static final int common_loading_3 = 2130837698;
		public static final int common_loading_4 = 2130837699;
		public static final int common_loading_5 = 2130837700;
		public static final int common_loading_6 = 2130837701;
		public static final int common_loading_7 = 2130837702;
		public static final int common_loading_8 = 2130837703;
		public static final int common_loading_9 = 2130837704;
		public static final int control_seekbar_style = 2130837705;
		public static final int control_seekbar_style1 = 2130837706;
		public static final int controlblistcenter = 2130837707;
		public static final int controlmusic = 2130837708;
		/**
		 * This id, 2130838337 (entry 0x341), lies far above its alphabetical neighbours, which run
		 * near 2130837708. It belongs to a separate block of ids that includes grassgreen, gray,
		 * green, lightblue, lightgray, lightgreen and lightyellow. So an id range cannot be used
		 * to test whether a value is one of the alphabetical entries.
		 */
		public static final int darkgray = 2130838337;
		/**
		 * Numbering picks up again from controlmusic (2130837708) and skips darkgray, so
		 * default_good takes 2130837709.
		 */
		public static final int default_good = 2130837709;
		public static final int default_photo = 2130837710;
		public static final int dialog_bg_click = 2130837711;
		public static final int dialog_bg_normal = 2130837712;
		public static final int dialog_button_colorlist = 2130837713;
		public static final int dialog_button_submit = 2130837714;
		public static final int dialog_cut_line = 2130837715;
		public static final int dialog_list = 2130837716;
		public static final int dialog_shape_mydialog_bg = 2130837717;
		public static final int dialog_shape_pbdialog = 2130837718;
		public static final int dialog_split_h = 2130837719;
		public static final int dialog_split_v = 2130837720;
		public static final int dialog_sure_btn_left_sel = 2130837721;
		public static final int dialog_sure_btn_left_sl = 2130837722;
		public static final int dialog_sure_btn_left_unsel = 2130837723;
		public static final int dialog_sure_btn_right_sel = 2130837724;
		public static final int dialog_sure_btn_right_sl = 2130837725;
		public static final int dialog_sure_btn_right_unsel = 2130837726;
		public static final int dialog_timesetting_bg = 2130837727;
		public static final int dialog_timing_down_style = 2130837728;
		public static final int dialog_timing_up_style = 2130837729;
		public static final int dotted_line = 2130837730;
		public static final int download_progressbar = 2130837731;
		public static final int dream = 2130837732;
		public static final int dripping = 2130837733;
		public static final int drizzle = 2130837734;
		public static final int edittext_down_style = 2130837735;
		public static final int edittext_textcursor_remark_style = 2130837736;
		public static final int edittext_up_style = 2130837737;
		public static final int empty_photo = 2130837738;
		public static final int empty_tip = 2130837739;
		public static final int envelope_image = 2130837740;
		public static final int error_photo = 2130837741;
		public static final int essence_mini = 2130837742;
		public static final int et_comment_bg = 2130837743;
		public static final int exit_comm = 2130837744;
		/**
		 * explain_1 to explain_8 are consecutive, 2130837745 to 2130837752. Single-digit suffixes
		 * sort the same as string and as number, so adding k to explain_1 gives explain_(1+k) for
		 * k from 0 to 7.
		 */
		public static final int explain_1 = 2130837745;
		public static final int explain_2 = 2130837746;
		public static final int explain_3 = 2130837747;
		public static final int explain_4 = 2130837748;
		public static final int explain_5 = 2130837749;
		public static final int explain_6 = 2130837750;
		public static final int explain_7 = 2130837751;
		public static final int explain_8 = 2130837752;
		public static final int fifteenminutes = 2130837753;
		public static final int forum_ad = 2130837754;
		public static final int forum_arrows = 2130837755;
		public static final int forum_comment = 2130837756;
		public static final int forum_down = 2130837757;
		/**
		 * forum_front_1 to forum_front_3 are consecutive, 2130837758 to 2130837760.
		 */
		public static final int forum_front_1 = 2130837758;
		public static final int forum_front_2 = 2130837759;
		public static final int forum_front_3 = 2130837760;
		public static final int forum_item_bg = 2130837761;
		public static final int forum_like_normal = 2130837762;
		public static final int forum_like_press = 2130837763;
		public static final int forum_owner = 2130837764;
		public static final int forum_rl_bg_nol = 2130837765;
		public static final int forum_share = 2130837766;
		public static final int forum_thread_detail_btn_buy_mix_bg = 2130837767;
		public static final int forum_thread_item_bg = 2130837768;
		public static final int forum_thread_recommend = 2130837769;
		public static final int fourm = 2130837770;
		public static final int fourm_bg_down_style = 2130837771;
		public static final int fourm_bg_style = 2130837772;
		public static final int fourm_current_point = 2130837773;
		public static final int fourm_front_1 = 2130837774;
		public static final int fourm_msg = 2130837775;
		public static final int fourm_newtopic = 2130837776;
		public static final int fourm_not_current_point = 2130837777;
		/**
		 * fourm_section_1 to fourm_section_3 are consecutive, 2130837778 to 2130837780.
		 */
		public static final int fourm_section_1 = 2130837778;
		public static final int fourm_section_2 = 2130837779;
		public static final int fourm_section_3 = 2130837780;
		public static final int fragment_loading_bg_style = 2130837781;
		public static final int frog = 2130837782;
		public static final int gif_monitor_loading = 2130837783;
		public static final int girdview_bg = 2130837784;
		public static final int gold = 2130837785;
		/**
		 * This and the next two names are in the high block. Their values are not in name order:
		 * gray 2130838322 comes before green 2130838330, which comes before grassgreen 2130838335.
		 */
		public static final int grassgreen = 2130838335;
		public static final int gray = 2130838322;
		public static final int green = 2130838330;
		/**
		 * The alphabetical sequence continues from gold (2130837785) at 2130837786.
		 */
		public static final int guide_swipeleft = 2130837786;
		public static final int haiou = 2130837787;
		public static final int have_recommend = 2130837788;
		public static final int have_ssence = 2130837789;
		public static final int have_top = 2130837790;
		public static final int home = 2130837791;
		public static final int home_choose_re_bg_nomal = 2130837792;
		public static final int home_choose_re_bg_press = 2130837793;
		public static final int ic_launcher = 2130837794;
		public static final int icon_diamond = 2130837795;
		public static final int icon_diamond_default = 2130837796;
		public static final int icon_gold = 2130837797;
		public static final int icon_gold_default = 2130837798;
		public static final int image_btn_lockactivity_pressed_normal = 2130837799;
		public static final int image_btn_lockactivity_pressed_pressed = 2130837800;
		public static final int image_btn_lockactivity_start_normal = 2130837801;
		public static final int image_btn_lockactivity_start_pressed = 2130837802;
		public static final int image_btn_lockactivity_unlock_normal = 2130837803;
		public static final int image_btn_lockactivity_unlock_pressed = 2130837804;
		public static final int image_choose_monitor_explain = 2130837805;
		public static final int image_choose_monitor_headpad = 2130837806;
		public static final int image_choose_monitor_lock = 2130837807;
		public static final int image_choose_monitor_mattess = 2130837808;
		public static final int image_choose_monitor_phone = 2130837809;
		public static final int image_choose_monitor_pillow = 2130837810;
		public static final int image_choose_monitor_selected = 2130837811;
		public static final int image_choose_monitor_unselected = 2130837812;
		public static final int image_dayresultreport_sleep = 2130837813;
		public static final int image_dayresultreport_wakeup = 2130837814;
		public static final int image_delete_post = 2130837815;
		public static final int image_explain_headpad = 2130837816;
		public static final int image_guide_active = 2130837817;
		public static final int image_guide_normal = 2130837818;
		public static final int image_headpad_stepthree = 2130837819;
		public static final int image_headpad_stepthree_success = 2130837820;
		public static final int image_headpadtest_stepone = 2130837821;
		public static final int image_headpadtest_steptwo = 2130837822;
		public static final int image_mattesstest_stepone = 2130837823;
		public static final int image_monitor_calendar_select_clickable = 2130837824;
		public static final int image_monitor_calendar_select_next = 2130837825;
		public static final int image_monitor_calendar_select_pre = 2130837826;
		public static final int image_monitor_calendar_select_selected = 2130837827;
		public static final int image_monitor_calendar_select_unclickable = 2130837828;
		public static final int image_monitor_charge_tips = 2130837829;
		public static final int image_monitor_guide_pillow_card = 2130837830;
		public static final int image_monitor_lock_alarm_clock = 2130837831;
		public static final int image_monitor_main_arrow = 2130837832;
		public static final int image_monitor_main_clock_close = 2130837833;
		public static final int image_monitor_main_clock_close_selected = 2130837834;
		public static final int image_monitor_main_clock_close_unselected = 2130837835;
		public static final int image_monitor_main_clock_open_selected = 2130837836;
		public static final int image_monitor_main_clock_open_unselected = 2130837837;
		public static final int image_monitor_main_clock_timer_selected = 2130837838;
		public static final int image_monitor_main_clock_timer_unselected = 2130837839;
		public static final int image_monitor_main_histroy = 2130837840;
		public static final int image_monitor_main_set = 2130837841;
		public static final int image_monitor_remark_add = 2130837842;
		public static final int image_monitor_remark_close = 2130837843;
		public static final int image_monitor_remark_delete = 2130837844;
		public static final int image_monitor_remark_edit = 2130837845;
		public static final int image_monitor_remark_finish = 2130837846;
		public static final int image_monitor_result_report_bottom = 2130837847;
		public static final int image_monitor_result_report_breathrate = 2130837848;
		public static final int image_monitor_result_report_calendar = 2130837849;
		public static final int image_monitor_result_report_change_histogram = 2130837850;
		public static final int image_monitor_result_report_change_ring = 2130837851;
		public static final int image_monitor_result_report_clock = 2130837852;
		public static final int image_monitor_result_report_date_left_disable = 2130837853;
		public static final int image_monitor_result_report_date_left_normal = 2130837854;
		public static final int image_monitor_result_report_date_right_disable = 2130837855;
		public static final int image_monitor_result_report_date_right_normal = 2130837856;
		public static final int image_monitor_result_report_delete = 2130837857;
		public static final int image_monitor_result_report_equitment_headpad = 2130837858;
		public static final int image_monitor_result_report_equitment_mattess = 2130837859;
		public static final int image_monitor_result_report_equitment_phone = 2130837860;
		public static final int image_monitor_result_report_equitment_pillow = 2130837861;
		public static final int image_monitor_result_report_fail_tips = 2130837862;
		public static final int image_monitor_result_report_nodata_tips = 2130837863;
		public static final int image_monitor_result_report_remark = 2130837864;
		public static final int image_monitor_result_report_share = 2130837865;
		public static final int image_monitor_result_report_snore = 2130837866;
		public static final int image_monitor_result_report_snorecount = 2130837867;
		public static final int image_monitor_result_report_turnaround = 2130837868;
		public static final int image_monitor_result_report_wakeup_bad = 2130837869;
		public static final int image_monitor_result_report_wakeup_good = 2130837870;
		public static final int image_monitor_result_report_wakeup_soso = 2130837871;
		public static final int image_monitor_result_report_wakeup_verybad = 2130837872;
		public static final int image_monitor_result_report_wakeup_verygood = 2130837873;
		public static final int image_monitor_share = 2130837874;
		public static final int image_monitor_wakeup_bad = 2130837875;
		public static final int image_monitor_wakeup_good = 2130837876;
		public static final int image_monitor_wakeup_soso = 2130837877;
		public static final int image_monitor_wakeup_verybad = 2130837878;
		public static final int image_monitor_wakeup_verygood = 2130837879;
		public static final int image_phonetest_stepone = 2130837880;
		public static final int image_phonetest_steptwo = 2130837881;
		public static final int image_pillowtest_stepone = 2130837882;
		public static final int image_share_cancel = 2130837883;
		public static final int image_share_copy = 2130837884;
		public static final int image_share_delete = 2130837885;
		public static final int image_share_down = 2130837886;
		public static final int image_share_edit = 2130837887;
		public static final int image_share_local = 2130837888;
		public static final int image_share_qq = 2130837889;
		public static final int image_share_qzone = 2130837890;
		public static final int image_share_sina = 2130837891;
		public static final int image_share_wx = 2130837892;
		public static final int image_share_wxcircle = 2130837893;
		public static final int image_sleep_explain_test_nosignal = 2130837894;
		public static final int image_sleep_explain_test_signal = 2130837895;
		public static final int info_bt_bg = 2130837896;
		public static final int inverted_triangle = 2130837897;
		public static final int is_owner = 2130837898;
		public static final int jion_comm = 2130837899;
		public static final int kefu = 2130837900;
		public static final int kefu_wuliu_nomal = 2130837901;
		public static final int kefu_wuliu_press = 2130837902;
		/**
		 * As with common_loading, level_lv10 through level_lv12 sort between level_lv1 and
		 * level_lv2. So level_lvN is not level_lv0 plus N for N of 2 or more. For example,
		 * level_lv2 is 2130837908, not 2130837905.
		 */
		public static final int level_lv0 = 2130837903;
		public static final int level_lv1 = 2130837904;
		public static final int level_lv10 = 2130837905;
		public static final int level_lv11 = 2130837906;
		public static final int level_lv12 = 2130837907;
		public static final int level_lv2 = 2130837908;
		public static final int level_lv3 = 2130837909;
		public static final int level_lv4 = 2130837910;
		public static final int level_lv5 = 2130837911;
		public static final int level_lv6 = 2130837912;
		public static final int level_lv7 = 2130837913;
		public static final int level_lv8 = 2130837914;
		public static final int level_lv9 = 2130837915;
		public static final int level_master = 2130837916;
		public static final int level_official = 2130837917;
		public static final int level_progressbar = 2130837918;
		/**
		 * These four names are in the high block. Their ids run lightyellow 2130838331, lightblue
		 * 2130838332, lightgreen 2130838334 and lightgray 2130838336, not in name order.
		 */
		public static final int lightblue = 2130838332;
		public static final int lightgray = 2130838336;
		public static final int lightgreen = 2130838334;
		public static final int lightyellow = 2130838331;
		/**
		 * The alphabetical sequence continues from level_progressbar (2130837918) at 2130837919.
		 */
		public static final int lin_curtain_bg = 2130837919;
		public static final int lin_style_shape_statistics = 2130837920;
		public static final int list_bottom = 2130837921;
		public static final int list_item = 2130837922;
		public static final int list_top = 2130837923;
		public static final int ll_bg_d = 2130837924;
		public static final int loading = 2130837925;
		public static final int loading_photo_ome = 2130837926;
		public static final int localaudio_warning = 2130837927;
		public static final int lock_dark_bg = 2130837928;
		public static final int lock_day_bg = 2130837929;
		public static final int login_psw = 2130837930;
		public static final int login_qq = 2130837931;
		public static final int login_username = 2130837932;
		public static final int login_wx = 2130837933;
		public static final int lute = 2130837934;
		public static final int main = 2130837935;
		public static final int mall_gold_bg = 2130837936;
		public static final int mask_mainfragment = 2130837937;
		public static final int message = 2130837938;
		public static final int message_comment = 2130837939;
		public static final int message_mine = 2130837940;
		public static final int message_note = 2130837941;
		public static final int message_zan = 2130837942;
		public static final int meteor = 2130837943;
		public static final int midnight = 2130837944;
		public static final int midsummernight = 2130837945;
		public static final int minorwaves = 2130837946;
		public static final int mix_bone_item_tip = 2130837947;
		public static final int mix_lock = 2130837948;
		public static final int mix_scan_music_progress = 2130837949;
		public static final int mix_scan_music_progress_file = 2130837950;
		public static final int mix_scan_music_progress_rotate = 2130837951;
		public static final int mix_scan_music_progressbar = 2130837952;
		public static final int mix_seekbar_end = 2130837953;
		public static final int mix_seekbar_fill = 2130837954;
		public static final int mix_seekbar_start = 2130837955;
		public static final int mix_select = 2130837956;
		public static final int mix_thumb = 2130837957;
		public static final int moderatewaves = 2130837958;
		public static final int monitor_mask = 2130837959;
		public static final int moon2 = 2130837960;
		public static final int more_praise = 2130837961;
		public static final int music = 2130837962;
		public static final int musicbox = 2130837963;
		public static final int muyu = 2130837964;
		public static final int my_audio_deep_shape = 2130837965;
		public static final int my_audio_delete_normal = 2130837966;
		public static final int my_audio_delete_pressed = 2130837967;
		public static final int my_audio_delete_sel = 2130837968;
		public static final int my_audio_shallow_shape = 2130837969;
		public static final int my_audio_share = 2130837970;
		public static final int my_audio_status_downloading = 2130837971;
		public static final int my_audio_status_local = 2130837972;
		/**
		 * This is the last entry in this class at 2130837973, entry 0x1D5 (469). The high-block
		 * ids, up to 2130838337, are the largest values held here.
		 */
		public static final int my_audio_status_on_cloud = 2130837973;
	}
}
