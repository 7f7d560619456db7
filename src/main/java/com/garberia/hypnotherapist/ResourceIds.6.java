package com.garberia.hypnotherapist;

/**
 * Resource identifiers.
 */

public final class ResourceIds {

	/** View ids. */
	public static final class ViewIds {
		
		/**
		 * Each value here is a compile-time constant, so Java copies it into every class that
		 * reads it. After changing a value, recompile all users, or they keep the old number.
		 */
		public static final int monitor_vibrate_relative_never = 2131165531;
		
		/**
		 * Each value must equal the id the matching view gets in its layout. A lookup by a stale
		 * number finds no view, or the wrong one.
		 */
		public static final int monitor_test_equitment_text_title = 2131165533;
		
		/**
		 * These five ids run one after another, from 2131166142 to 2131166146. Keep them distinct:
		 * if two names share a value, a lookup cannot tell the two views apart.
		 */
		public static final int more_login_avatar_iv = 2131166142;
		public static final int more_login_status_tv = 2131166143;
		public static final int more_login_nickname_tv = 2131166144;
		public static final int more_login_username_tv = 2131166145;
		public static final int more_login_arrow_iv = 2131166146;

		/**
		 * The my_audio ids also run one after another, from 2131166209 to 2131166216. A gap or
		 * repeat here would not match a contiguous block of ids.
		 */
		public static final int my_audio_cover_img = 2131166209;
		public static final int my_audio_share_layout = 2131166210;
		public static final int my_audio_name_tv = 2131166211;
		public static final int my_audio_status_layout = 2131166212;
		public static final int my_audio_status_img = 2131166213;
		public static final int my_audio_status_tv = 2131166214;
		public static final int my_audio_share_img = 2131166215;
		public static final int my_audio_linels = 2131166216;

		public static final int my_order_number = 2131166242;
		public static final int order_state_pay = 2131166243;
		
		/**
		 * my_group and my_group_tv_date are adjacent, 2131166121 and 2131166122. page_text follows
		 * them at 2131166123.
		 */
		public static final int my_group = 2131166121;

		public static final int my_group_tv_date = 2131166122;
		
		public static final int never_mind_result = 2131166456;
		
		/**
		 * The monitor_vibrate_relative ids are odd numbers two apart: 2131165527, 2131165529 and
		 * 2131165531. Do not fill the even values in between without checking they are free.
		 */
		public static final int monitor_vibrate_relative_only = 2131165529;
		
		public static final int monitor_vibrate_relative_spare = 2131165527;

		public static final int more_faqname = 2131166202;
		
		/**
		 * The entries from here on are not sorted by value. Search by value before adding an id,
		 * since a duplicate would compile without any error.
		 */
		public static final int showallphoto_preview = 2131166345;
		public static final int page_tab_listview = 2131166320;
		public static final int title_ib_center = 2131166191;
		public static final int title_ib_left1 = 2131166190;
		
		public static final int title_id = 2131166194;
		
		public static final int titlebar_ly1 = 2131166189;

		public static final int save = 2131166192;

		/**
		 * setting_ll_shopandtask (2131166077) comes right before setting_ll_shop (2131166078),
		 * although they are listed the other way round.
		 */
		public static final int setting_ll_shop = 2131166078;
		public static final int setting_ll_shopandtask = 2131166077;
		public static final int setting_ll_info = 2131166071;
		public static final int setting_tv_unlogin = 2131166070;
		public static final int setting_ll_profile = 2131166067;
		public static final int setting_iv_avatar = 2131166068;
		public static final int setting_tv_nickname = 2131166072;
		public static final int setting_tv_exp = 2131166075;
		public static final int my_clock = 2131165557;

		public static final int no_recored_lin = 2131166459;
		public static final int page_text = 2131166123;
		public static final int setting_ll_havetobuy = 2131166093;
		public static final int setting_ll_myorder = 2131166091;
		public static final int setting_ll_qqhealth = 2131166094;
		public static final int setting_textview_qqhealth = 2131166095;
		public static final int setting_ll_testraider = 2131166098;
		public static final int setting_ll_testsnore = 2131166097;
		public static final int preport_delete = 2131166408;
		public static final int preport_delete_and_black = 2131166407;
		public static final int popup_remark_image_close = 2131166387;
		public static final int popup_remark_text_title = 2131166388;
		public static final int popup_remark_text_edit = 2131166386;
		public static final int popup_remark_text_number = 2131166389;
		public static final int popup_remark_image_finish = 2131166390;
		public static final int popup_remark_viewpager = 2131166391;
		public static final int playing = 2131166253;
		public static final int pause = 2131166254;
		public static final int page_error = 2131166321;
		public static final int setting_ll_goldcharge = 2131166089;
		public static final int setting_ll_coins = 2131166086;
		public static final int sleep_disorders_test_title = 2131166449;
		public static final int person_textview = 2131165780;
		public static final int order_alipay_title_view = 2131165785;
		public static final int order_wxpay_title_view = 2131165786;
		public static final int sleepmode_item_text = 2131166162;
		public static final int sleepmode_item_image = 2131166163;
		public static final int personal_page = 2131165889;
		public static final int subcomment_linearlayout_head_id = 2131166465;
		public static final int share_cancle = 2131166385;
		public static final int my_post = 2131165856;
		public static final int my_item = 2131166244;
		public static final int my_forums = 2131165866;
		public static final int my_re = 2131165367;
		public static final int share_local_text = 2131166372;
		public static final int time = 2131165255;

		/**
		 * Several more_ll entries sit in one range, 2131165575 to 2131165584, though they are not
		 * listed in numeric order.
		 */
		public static final int more_gold = 2131165298;

		public static final int more_ll_aboutUs = 2131165583;

		public static final int more_ll_FAQ = 2131165577;

		public static final int more_ll_feedback = 2131165581;

		public static final int more_ll_inviteFriends = 2131165578;

		public static final int more_ll_messageAlarm = 2131165575;

		public static final int more_ll_partners = 2131165584;

		public static final int more_ll_rating = 2131165582;

		public static final int more_ll_recommendedApp = 2131165579;

		public static final int more_ll_assessment = 2131165576;

		public static final int moreImageView = 2131166157;

		public static final int more_login_layout = 2131166141;

		/**
		 * This name starts with more_login, but its value (2131166069) lies among the setting_
		 * ids, not the more_login block at 2131166141 to 2131166146.
		 */
		public static final int more_login_arrow_iv_moresetting = 2131166069;

		public static final int more_activity = 2131166193;

		public static final int mydialog = 2131166309;

		public static final int mygold = 2131165587;

		public static final int myinfo_iv_avatar = 2131165596;

		public static final int myinfo_ll_avatar = 2131165595;

		public static final int myinfo_ll_changePSW = 2131165601;

		public static final int myinfo_ll_logout = 2131165602;

		public static final int myinfo_ll_memberid = 2131165599;

		public static final int myinfo_ll_nickname = 2131165597;

		public static final int myinfo_tv_memberid = 2131165600;

		public static final int myinfo_tv_nickname = 2131165598;

		public static final int mylinel = 2131166472;

		public static final int myloginbg = 2131166610;

		public static final int mytoast = 2131166349;

		public static final int name = 2131166250;

		public static final int nav_footer = 2131165854;

		public static final int negativeButton = 2131166225;

		public static final int neutralButton = 2131166247;

		public static final int newpsw_insure = 2131165606;

		public static final int newpsw_insure_line = 2131165607;

		public static final int newpsw_psw = 2131165604;

		public static final int newpsw_psw_line = 2131165605;

		public static final int next_lin = 2131165729;

		public static final int noScrollgridview = 2131166445;

		public static final int no_circle_lin = 2131165863;

		public static final int no_web = 2131165288;

		public static final int ok_button = 2131166328;

		public static final int order_conditor = 2131165609;

		public static final int order_detail_tv_order_statue = 2131165608;

		public static final int order_list = 2131165594;

		public static final int order_number_id = 2131165611;

		public static final int order_number_id_tv = 2131165610;

		/**
		 * The order detail ids pair a label and a value, with the _tv entry always one lower. For
		 * example, order_state_tv is 2131165612 and order_state is 2131165613.
		 */
		public static final int order_state = 2131165613;
		public static final int order_state_tv = 2131165612;
		public static final int order_time = 2131165615;
		public static final int order_time_tv = 2131165614;
		public static final int other_icon = 2131165836;
		public static final int other_tv = 2131165837;
		public static final int owls_cry = 2131165635;
		public static final int result_pull_refresh_view = 2131166422;
		public static final int right_button = 2131165923;
		public static final int topic = 2131165891;
		public static final int sleep_state_h_unit = 2131165741;
		public static final int recommend_quanzi_one = 2131166409;
		public static final int recommend_quanzi_two = 2131166413;
		public static final int recommend_quanzi_three = 2131166417;
		public static final int praise_re = 2131165905;
		public static final int parat = 2131165684;
		public static final int price_sum_text = 2131165784;
		public static final int right_line = 2131165934;
		public static final int sleep_quality = 2131165757;
		public static final int private_letter_lin = 2131165639;
		public static final int tvResult3 = 2131166425;
		public static final int suresave = 2131166429;
		public static final int progress_bar_parent = 2131166570;
		public static final int progressBar = 2131165358;
		public static final int tvResult1 = 2131166423;
		public static final int shallow_sleep_state_min = 2131165750;
		public static final int my_title = 2131165345;
		public static final int photo_mask = 2131166340;
		public static final int sleep_monitor_start = 2131166460;
		public static final int tv_gold_amount = 2131165697;
		public static final int myGrid = 2131166329;
		public static final int share_sina = 2131166369;
		public static final int my_webview = 2131165241;
		public static final int my_audio_list = 2131165586;
		public static final int sleep_monitor_layout = 2131166461;
		public static final int share_popup = 2131166358;

		public static final int music = 2131166205;
		public static final int musiclistL = 2131166204;
		public static final int myText = 2131166330;
		public static final int my_order_number_tx = 2131166241;
		public static final int pager = 2131165355;
		/**
		 * Each personaldata group runs layout, then text or name, then unit if present, then line,
		 * in rising values. For example, height is 2131165653 to 2131165656.
		 */
		public static final int personaldata_birthday_layout = 2131165650;
		public static final int personaldata_birthday_line = 2131165652;
		public static final int personaldata_birthday_text = 2131165651;
		public static final int personaldata_height_layout = 2131165653;
		public static final int personaldata_height_line = 2131165656;
		public static final int personaldata_height_text = 2131165654;
		public static final int personaldata_height_unit = 2131165655;
		public static final int personaldata_nickname = 2131165645;
		public static final int personaldata_nickname_layout = 2131165644;
		public static final int personaldata_nickname_line = 2131165646;
		public static final int personaldata_photo = 2131165642;
		public static final int personaldata_photo_layout = 2131165641;
		public static final int personaldata_photo_line = 2131165643;
		public static final int personaldata_scrollview = 2131165640;
		public static final int personaldata_sex_layout = 2131165647;
		public static final int personaldata_sex_line = 2131165649;
		public static final int personaldata_sex_text = 2131165648;
		public static final int personaldata_weight_layout = 2131165657;
		public static final int personaldata_weight_line = 2131165660;
		public static final int personaldata_weight_text = 2131165658;
		public static final int personaldata_weight_unit = 2131165659;
		public static final int phone = 2131165201;
		public static final int photo = 2131166324;
		public static final int photo_gridview_item_tv_total = 2131166325;
		public static final int pie_chart = 2131165738;
		public static final int play_button = 2131165363;
		public static final int positiveButton = 2131166226;
		public static final int post_photos = 2131166394;
		public static final int postcode = 2131165202;
		public static final int praise = 2131165906;
		public static final int press = 2131166619;
		public static final int preview = 2131166327;
		public static final int private_letter_line = 2131165638;
		public static final int product_detail_webview = 2131165678;
		public static final int progress = 2131166618;
		public static final int progress_exp = 2131166076;
		/**
		 * The ptr_classic_header ids span 2131165883 to 2131165887 and must stay distinct. Each
		 * one names a separate child view of the header.
		 */
		public static final int ptr_classic_header_rotate_view = 2131165886;
		public static final int ptr_classic_header_rotate_view_header_last_update = 2131165885;
		public static final int ptr_classic_header_rotate_view_header_text = 2131165883;
		public static final int ptr_classic_header_rotate_view_header_title = 2131165884;
		public static final int ptr_classic_header_rotate_view_progressbar = 2131165887;
		public static final int pull_to_refresh_header = 2131166421;
		public static final int question_length = 2131165932;
		public static final int radio = 2131165346;
		public static final int rb_answer_no = 2131166452;
		public static final int rb_answer_yes = 2131166450;
		public static final int read = 2131166402;
		public static final int receiving_address = 2131165622;
		public static final int receiving_address_tv = 2131165621;
		public static final int receiving_people = 2131165624;
		public static final int receiving_people_tv = 2131165623;
		public static final int recharge = 2131165300;
		public static final int recommend = 2131166401;
		public static final int recommend_forums = 2131165870;
		public static final int recommend_forums_line = 2131165868;
		public static final int recommend_forums_tv = 2131165869;
		public static final int recommend_webview = 2131165820;
		public static final int recovery = 2131166256;
		public static final int refresh_button = 2131165618;
		public static final int remark = 2131166317;
		public static final int repley = 2131165858;
		public static final int reply_picture = 2131165666;
		public static final int report = 2131166476;
		public static final int resizelayout_parent = 2131165674;
		public static final int reverse_view = 2131165909;
		public static final int review_loding = 2131165912;
		public static final int rl_comment = 2131166467;
		public static final int rl_exp = 2131166073;
		public static final int rl_forum = 2131166054;
		public static final int rl_icon = 2131165252;
		public static final int rl_main = 2131165343;
		public static final int rl_tabforum = 2131165282;
		public static final int savell = 2131166426;
		public static final int savename = 2131166427;
		public static final int search_text = 2131166546;
		public static final int section = 2131166544;
		public static final int send_button = 2131166331;
		public static final int setpsw_insure = 2131165702;
		public static final int setpsw_insure_line = 2131165703;
		public static final int setpsw_psw = 2131165700;
		public static final int setpsw_psw_line = 2131165701;
		public static final int setting_ll_more = 2131166096;
		public static final int setting_ll_task = 2131166082;
		public static final int setting_second_ll = 2131165580;
		public static final int shallow_sleep_state_h = 2131165748;
		public static final int shallow_sleep_state_h_unit = 2131165749;
		public static final int shallow_sleep_state_unit_min = 2131165751;
		public static final int share = 2131166255;
		public static final int share_control = 2131166373;
		public static final int share_control_line = 2131166384;
		public static final int share_copy = 2131166382;
		public static final int share_copy_text = 2131166383;
		public static final int share_delete = 2131166380;
		public static final int share_delete_text = 2131166381;
		public static final int share_download = 2131166378;
		public static final int share_download_layout = 2131166377;
		public static final int share_download_text = 2131166379;
		public static final int share_edit = 2131166375;
		public static final int share_edit_layout = 2131166374;
		public static final int share_edit_text = 2131166376;
		public static final int share_local = 2131166371;
		public static final int share_qq = 2131166365;
		public static final int share_qq_text = 2131166366;
		public static final int share_qzone = 2131166367;
		public static final int share_qzone_text = 2131166368;
		public static final int share_sina_text = 2131166370;
		public static final int share_title = 2131166360;
		public static final int share_up_view = 2131166359;
		/**
		 * The share targets come in icon and text pairs, with the text one higher. For example,
		 * share_wx is 2131166361 and share_wx_text is 2131166362.
		 */
		public static final int share_wx = 2131166361;
		public static final int share_wx_text = 2131166362;
		public static final int share_wxcircle = 2131166363;
		public static final int share_wxcircle_text = 2131166364;
		public static final int showPhoto_title = 2131165704;
		public static final int showallphoto_bottom_layout = 2131166344;
		public static final int showallphoto_myGrid = 2131166347;
		public static final int showallphoto_ok_button = 2131166346;
		public static final int showallphoto_progressbar = 2131166348;
		public static final int showline = 2131166224;
		public static final int shuliang_tv = 2131166319;
		public static final int sleep_depth = 2131166350;
		public static final int sleep_depth_time = 2131166351;
		public static final int sleep_explain_choose_headpad = 2131165765;
		public static final int sleep_explain_choose_phone = 2131165762;
		public static final int sleep_explain_choose_relative = 2131165764;
		public static final int sleep_explain_choose_text1 = 2131165766;
		public static final int sleep_explain_choose_text2 = 2131165763;
		public static final int sleep_explain_content1 = 2131165714;
		public static final int sleep_explain_content2 = 2131165716;
		public static final int sleep_explain_content3 = 2131165717;
		public static final int sleep_explain_content4 = 2131165718;
		/**
		 * The six signal ids are consecutive, 2131165707 to 2131165712. Code that indexes them by
		 * position depends on this order.
		 */
		public static final int sleep_explain_signal_1 = 2131165707;
		public static final int sleep_explain_signal_2 = 2131165708;
		public static final int sleep_explain_signal_3 = 2131165709;
		public static final int sleep_explain_signal_4 = 2131165710;
		public static final int sleep_explain_signal_5 = 2131165711;
		public static final int sleep_explain_signal_6 = 2131165712;
		public static final int sleep_explain_test = 2131165706;
		public static final int sleep_explain_title1 = 2131165713;
		public static final int sleep_explain_title2 = 2131165715;
		public static final int sleep_monitor_title_tv = 2131166462;
		public static final int sleep_state_h = 2131165740;
		public static final int sleep_state_min = 2131165742;
		public static final int sleep_state_min_unit = 2131165743;
		public static final int sleep_statistics_landscape = 2131165761;
		public static final int sleep_statistics_pie_chart_layout = 2131165737;
		public static final int sleep_statistics_root = 2131165720;
		public static final int sleep_statistics_show_data_layout = 2131165739;
		public static final int sleep_statistics_title = 2131165721;
		public static final int sleep_tv_content = 2131165903;
		public static final int sleep_tv_score = 2131165904;
		public static final int sleep_tv_title = 2131165902;
		public static final int sleepefficiency = 2131166117;
		public static final int sleepefficiency_unit_precent = 2131166118;
		public static final int sleepmode_content = 2131165774;
		public static final int sleepmode_item_style3_content = 2131166164;
		public static final int sleepmode_item_style3_text = 2131166165;
		public static final int sleepmode_listview = 2131165773;
		public static final int sleepmode_listview_line = 2131165772;
		public static final int sleepmode_title = 2131165769;
		public static final int sleepmode_title_downline = 2131165771;
		public static final int sleepmode_title_layout = 2131165768;
		public static final int sleepmode_title_upline = 2131165767;
		public static final int sleepmode_toggle = 2131165770;
		public static final int sleepremark_button = 2131165776;
		public static final int sleepremark_item_image = 2131166159;
		public static final int sleepremark_item_line = 2131166161;
		public static final int sleepremark_item_text = 2131166160;
		public static final int sleepremark_list = 2131165775;
		public static final int slideBar = 2131166548;
		public static final int snore_time_layout = 2131165734;
		public static final int sofa = 2131165910;
		public static final int sofa_tv = 2131165911;
		public static final int soundseekBar = 2131166206;
		public static final int soundtext = 2131166207;
		public static final int start_time = 2131165728;
		public static final int start_time2 = 2131165735;
		public static final int start_view = 2131165723;
		public static final int state_bar = 2131166486;
		public static final int state_bar_view = 2131165216;
		public static final int state_instruction = 2131165759;
		public static final int stroke = 2131165186;
		public static final int success_view = 2131165194;
		public static final int sureOrder_tv_ownCoins = 2131165782;
		public static final int sure_order_gold_exchange = 2131165781;
		public static final int sure_order_toggle = 2131165783;
		public static final int sv = 2131166303;
		public static final int sv1 = 2131166282;
		public static final int sv2 = 2131166284;
		public static final int takePhoto = 2131165914;
		public static final int task_img = 2131166085;
		public static final int test_answer = 2131166473;
		public static final int test_question = 2131166471;
		public static final int test_xlist = 2131165787;
		public static final int text = 2131165256;
		public static final int thread_btn_sendComment = 2131165668;
		public static final int thread_comment = 2131165671;
		public static final int thread_comment_layout = 2131165665;
		public static final int thread_detail_comment = 2131165667;
		public static final int thread_detail_mix_cover = 2131165899;
		public static final int thread_detail_mix_download = 2131165898;
		public static final int thread_detail_mix_loading = 2131165900;
		public static final int thread_detail_mix_rl = 2131165895;
		public static final int thread_detail_mix_title = 2131165896;
		public static final int thread_detail_mix_type = 2131165897;
		public static final int thread_download = 2131165672;
		public static final int thread_like = 2131165670;
		public static final int thread_like_layout = 2131165669;
		public static final int thread_line = 2131165664;
		public static final int thread_share = 2131165673;
		public static final int thread_sleep = 2131165901;
		public static final int tie_ding = 2131166245;
		public static final int tie_msg = 2131166246;
		public static final int tie_time = 2131166231;
		public static final int tie_time_bankuai = 2131166229;
		public static final int tie_title = 2131166230;
		public static final int tips = 2131166251;
		public static final int title = 2131165254;
		public static final int title_activate_view = 2131165189;
		public static final int title_back = 2131165812;
		public static final int title_btn_left = 2131166498;
		public static final int title_btn_right = 2131166499;
		public static final int title_btn_right2 = 2131166500;
		public static final int title_button_center1 = 2131166496;
		public static final int title_button_center2 = 2131166497;
		public static final int title_center_lin = 2131166495;
		public static final int title_data = 2131166222;
		public static final int title_home_right = 2131166503;
		/**
		 * title_ib_left (2131165637) is far from title_ib_left1 (2131166190), so the two are
		 * different views.
		 */
		public static final int title_ib_left = 2131165637;
		public static final int title_ib_right = 2131166491;
		public static final int title_ib_right2 = 2131166493;
		public static final int title_ib_right3 = 2131166494;
		public static final int title_ib_right4 = 2131166492;
		public static final int title_iv = 2131166502;
		public static final int title_line = 2131166504;
		public static final int title_one = 2131166411;
		public static final int title_select_monitor = 2131165679;
		public static final int title_three = 2131166419;
		public static final int title_tv = 2131165881;
		public static final int title_tv2 = 2131166501;
		public static final int title_two = 2131166415;
		public static final int titlebar = 2131165199;
		public static final int titlebar_ly = 2131166487;
		public static final int toast_mixing_layout = 2131166505;
		public static final int toast_mixing_text = 2131166506;
		public static final int today_remark = 2131165758;
		public static final int today_wake_up_state = 2131165760;
		public static final int toggle = 2131166341;
		public static final int toggle_button = 2131166342;
		public static final int topPanel = 2131166217;
		public static final int top_posts = 2131166403;
		public static final int tvResult = 2131166424;
		public static final int tv_address_province_city_district = 2131165203;
		public static final int tv_daily_mission_ex = 2131165940;
		public static final int tv_daily_mission_gold = 2131165938;
		public static final int tv_daily_mission_gold_unit = 2131165939;
		public static final int tv_daily_mission_name = 2131165936;
		public static final int tv_exp = 2131166074;
		public static final int tv_gold = 2131166088;
		public static final int tv_gold_content = 2131166080;
		public static final int tv_gold_title = 2131166079;
		public static final int tv_goldtext = 2131166087;
		public static final int tv_head_my_mission_ex = 2131166176;
		public static final int tv_head_my_mission_icon = 2131166177;
		public static final int tv_head_my_mission_rank = 2131166175;
		public static final int tv_my_mission_info_ex = 2131166172;
		public static final int tv_my_mission_info_rank = 2131166171;
		public static final int tv_normal_mission_ex_times = 2131165976;
		public static final int tv_normal_mission_glod_times = 2131165975;
		public static final int tv_normal_mission_name = 2131165974;
		public static final int tv_ordercount = 2131166092;
		public static final int tv_post_select_photo = 2131166434;
		public static final int tv_resouce_name = 2131166617;
		public static final int tv_select_monitor_month = 2131165982;
		public static final int tv_select_monitor_name = 2131166432;
		public static final int tv_select_monitor_percentage = 2131165980;
		public static final int tv_select_monitor_period_h = 2131165978;
		public static final int tv_select_monitor_period_m = 2131165979;
		public static final int tv_select_monitor_time = 2131165977;
		public static final int tv_select_sound = 2131165815;
		public static final int tv_select_sound_name = 2131166448;
		public static final int tv_speed_test_record_end_time = 2131165981;
		public static final int tv_task_content = 2131166084;
		public static final int tv_task_title = 2131166083;
		public static final int txtDes = 2131165930;
		public static final int txt_title = 2131166155;
		/**
		 * The umeng_common ids follow the names used by the Umeng library's layouts. They must
		 * keep those names for that library to find its views.
		 */
		public static final int umeng_common_icon_view = 2131166521;
		public static final int umeng_common_notification = 2131166525;
		public static final int umeng_common_notification_controller = 2131166522;
		public static final int umeng_common_progress_bar = 2131166528;
		public static final int umeng_common_progress_text = 2131166527;
		public static final int umeng_common_rich_notification_cancel = 2131166524;
		public static final int umeng_common_rich_notification_continue = 2131166523;
		
	}

	
}
