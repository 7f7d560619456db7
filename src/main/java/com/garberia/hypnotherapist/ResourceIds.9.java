package com.garberia.hypnotherapist;

// String resource ID constants for the app's text messages.
public final class ResourceIds {
	/**
	 * Each field is a compile-time constant, so javac copies the number into every class that
	 * reads it. Changing a value here does not reach a caller that is not recompiled, and that
	 * caller keeps the old number.
	 */
	public static final class StringIds {
		/**
		 * Fields are sorted by name as text, not by value. Values run out of order from one line
		 * to the next, so the list order says nothing about which string has the lower ID.
		 */
		public static final int findpsw_error_get_identify = 2131100188;
		public static final int findpsw_error_length_phone = 2131100185;
		public static final int findpsw_error_unknow_identify = 2131100186;
		public static final int findpsw_findpsw = 2131100182;
		public static final int findpsw_get_identify = 2131100181;
		public static final int findpsw_identify_hint = 2131100180;
		public static final int findpsw_phone_hint = 2131100179;
		public static final int findpsw_sending_identify = 2131100187;
		/**
		 * finish_ok, friday and the other unprefixed names sit in the same flat namespace as the
		 * prefixed groups. A new field must not reuse an existing name, or the class will not
		 * compile.
		 */
		public static final int finish_ok = 2131099857;
		public static final int forum_thread_detail_buy_mix_success = 2131100388;
		public static final int forum_thread_detail_get_mix_success = 2131100389;
		public static final int forum_thread_detail_please_check_in_the_mix_land = 2131100390;
		/**
		 * The fourm prefix is spelled this way in every field name of this group, while
		 * forum_thread_detail uses the other spelling. A lookup by name has to use the spelling
		 * written here.
		 */
		public static final int fourm_details = 2131100393;
		public static final int fourm_section_1 = 2131100382;
		public static final int fourm_section_1_content = 2131100385;
		public static final int fourm_section_2 = 2131100383;
		public static final int fourm_section_2_content = 2131100386;
		public static final int fourm_section_3 = 2131100384;
		public static final int fourm_section_3_content = 2131100387;
		public static final int friday = 2131099957;
		public static final int genderFemale = 2131100245;
		public static final int genderMale = 2131100244;
		public static final int gif = 2131101119;
		public static final int go2mall = 2131100381;
		public static final int gold_mall_shop = 2131100374;
		public static final int gold_recharge = 2131101178;
		public static final int gold_recharge2 = 2131101179;
		public static final int gold_recharge_success = 2131101180;
		public static final int gold_recharge_success2 = 2131101181;
		/**
		 * gold_rechargeing is spelled this way in the field name. Callers refer to it exactly as
		 * written.
		 */
		public static final int gold_rechargeing = 2131101182;
		public static final int gold_record = 2131101176;
		public static final int goldcharge_QFA = 2131100560;
		public static final int have_symptoms = 2131101083;
		public static final int head_protrait_setting = 2131100523;
		/**
		 * In each headpadtest step group, the title has the lowest value and the content entries
		 * come after it. Step three's error and success texts fill 2131100629 to 2131100633.
		 */
		public static final int headpadtest_stepone_content1 = 2131100624;
		public static final int headpadtest_stepone_content2 = 2131100625;
		public static final int headpadtest_stepone_title = 2131100623;
		public static final int headpadtest_stepthree_content = 2131100630;
		public static final int headpadtest_stepthree_content_success = 2131100633;
		public static final int headpadtest_stepthree_error_content1 = 2131100631;
		public static final int headpadtest_stepthree_error_content2 = 2131100632;
		public static final int headpadtest_stepthree_error_title = 2131100629;
		public static final int headpadtest_stepthree_title = 2131100628;
		public static final int headpadtest_steptwo_content = 2131100627;
		public static final int headpadtest_steptwo_title = 2131100626;
		public static final int hello_world = 2131101061;
		public static final int how_to_earn_more_gold = 2131101175;
		public static final int ignore_message = 2131099825;
		public static final int image_content = 2131099891;
		public static final int in_bed_time = 2131099938;
		public static final int info_logout = 2131100216;
		public static final int info_title = 2131100217;
		public static final int insomnia_scale_info = 2131101090;
		public static final int insomnia_scale_result_explain = 2131101094;
		public static final int install_alipay = 2131099814;
		public static final int install_msp = 2131099813;
		public static final int intimate_tips = 2131101096;
		public static final int is_first = 2131101079;
		public static final int jia_cancel = 2131099893;
		public static final int jia_send = 2131099894;
		public static final int jia_title = 2131099892;
		public static final int jianyue = 2131100053;
		public static final int joining_comm = 2131099844;
		public static final int joining_comm2 = 2131099845;
		public static final int json_checknet_nonet = 2131100936;
		public static final int json_checknet_nonet_to_reload = 2131100935;
		/**
		 * The trailing underscore is part of the name and must stay. json_suc_ follows the same
		 * pattern.
		 */
		public static final int json_err_str_ = 2131100933;
		/**
		 * The numeric suffixes are sorted as text, not as numbers. json_error_100 comes between
		 * json_error_10 and json_error_10001, and json_error_11 comes after json_error_109.
		 */
		public static final int json_error_1 = 2131100672;
		public static final int json_error_10 = 2131100681;
		public static final int json_error_100 = 2131100763;
		/**
		 * The five-digit series takes consecutive values, one per suffix: 10001 maps to 2131100795
		 * and 10036 maps to 2131100830. After the gap, 10040 continues at 2131100831.
		 */
		public static final int json_error_10001 = 2131100795;
		public static final int json_error_10002 = 2131100796;
		public static final int json_error_10003 = 2131100797;
		public static final int json_error_10004 = 2131100798;
		public static final int json_error_10005 = 2131100799;
		public static final int json_error_10006 = 2131100800;
		public static final int json_error_10007 = 2131100801;
		public static final int json_error_10008 = 2131100802;
		public static final int json_error_10009 = 2131100803;
		public static final int json_error_10010 = 2131100804;
		public static final int json_error_10011 = 2131100805;
		public static final int json_error_10012 = 2131100806;
		public static final int json_error_10013 = 2131100807;
		public static final int json_error_10014 = 2131100808;
		public static final int json_error_10015 = 2131100809;
		public static final int json_error_10016 = 2131100810;
		public static final int json_error_10017 = 2131100811;
		public static final int json_error_10018 = 2131100812;
		public static final int json_error_10019 = 2131100813;
		public static final int json_error_10020 = 2131100814;
		public static final int json_error_10021 = 2131100815;
		public static final int json_error_10022 = 2131100816;
		public static final int json_error_10023 = 2131100817;
		public static final int json_error_10024 = 2131100818;
		public static final int json_error_10025 = 2131100819;
		public static final int json_error_10026 = 2131100820;
		public static final int json_error_10027 = 2131100821;
		public static final int json_error_10028 = 2131100822;
		public static final int json_error_10029 = 2131100823;
		public static final int json_error_10030 = 2131100824;
		public static final int json_error_10031 = 2131100825;
		public static final int json_error_10032 = 2131100826;
		public static final int json_error_10033 = 2131100827;
		public static final int json_error_10034 = 2131100828;
		public static final int json_error_10035 = 2131100829;
		public static final int json_error_10036 = 2131100830;
		/**
		 * 10040 follows 10036 with the next value in sequence, so the value does not show that
		 * suffixes are missing between them.
		 */
		public static final int json_error_10040 = 2131100831;
		public static final int json_error_10041 = 2131100832;
		public static final int json_error_101 = 2131100764;
		public static final int json_error_102 = 2131100765;
		public static final int json_error_103 = 2131100766;
		public static final int json_error_104 = 2131100767;
		public static final int json_error_105 = 2131100768;
		public static final int json_error_106 = 2131100769;
		public static final int json_error_107 = 2131100770;
		public static final int json_error_108 = 2131100771;
		public static final int json_error_109 = 2131100772;
		public static final int json_error_11 = 2131100682;
		public static final int json_error_110 = 2131100773;
		public static final int json_error_111 = 2131100774;
		public static final int json_error_112 = 2131100775;
		public static final int json_error_113 = 2131100776;
		public static final int json_error_114 = 2131100777;
		public static final int json_error_115 = 2131100778;
		public static final int json_error_116 = 2131100779;
		public static final int json_error_117 = 2131100780;
		public static final int json_error_118 = 2131100781;
		public static final int json_error_119 = 2131100782;
		public static final int json_error_120 = 2131100783;
		public static final int json_error_121 = 2131100784;
		public static final int json_error_122 = 2131100785;
		public static final int json_error_123 = 2131100786;
		public static final int json_error_124 = 2131100787;
		/**
		 * 141 to 146 and 178 continue the value sequence straight after 124, even though the
		 * suffixes jump.
		 */
		public static final int json_error_141 = 2131100788;
		public static final int json_error_142 = 2131100789;
		public static final int json_error_143 = 2131100790;
		public static final int json_error_144 = 2131100791;
		public static final int json_error_145 = 2131100792;
		public static final int json_error_146 = 2131100793;
		public static final int json_error_16 = 2131100683;
		public static final int json_error_17 = 2131100684;
		public static final int json_error_178 = 2131100794;
		public static final int json_error_18 = 2131100685;
		public static final int json_error_19 = 2131100686;
		public static final int json_error_2 = 2131100673;
		public static final int json_error_20 = 2131100687;
		public static final int json_error_22 = 2131100688;
		public static final int json_error_23 = 2131100689;
		public static final int json_error_24 = 2131100690;
		public static final int json_error_25 = 2131100691;
		public static final int json_error_26 = 2131100692;
		public static final int json_error_27 = 2131100693;
		public static final int json_error_28 = 2131100694;
		public static final int json_error_29 = 2131100695;
		public static final int json_error_3 = 2131100674;
		public static final int json_error_30 = 2131100696;
		public static final int json_error_31 = 2131100697;
		public static final int json_error_32 = 2131100698;
		public static final int json_error_33 = 2131100699;
		public static final int json_error_34 = 2131100700;
		public static final int json_error_35 = 2131100701;
		public static final int json_error_36 = 2131100702;
		public static final int json_error_37 = 2131100703;
		public static final int json_error_38 = 2131100704;
		public static final int json_error_39 = 2131100705;
		public static final int json_error_4 = 2131100675;
		public static final int json_error_40 = 2131100706;
		public static final int json_error_41 = 2131100707;
		public static final int json_error_42 = 2131100708;
		public static final int json_error_43 = 2131100709;
		public static final int json_error_44 = 2131100710;
		public static final int json_error_45 = 2131100711;
		public static final int json_error_46 = 2131100712;
		public static final int json_error_47 = 2131100713;
		public static final int json_error_48 = 2131100714;
		public static final int json_error_49 = 2131100715;
		public static final int json_error_5 = 2131100676;
		public static final int json_error_50 = 2131100716;
		public static final int json_error_51 = 2131100717;
		public static final int json_error_52 = 2131100718;
		public static final int json_error_53 = 2131100719;
		public static final int json_error_54 = 2131100720;
		public static final int json_error_55 = 2131100721;
		public static final int json_error_56 = 2131100722;
		public static final int json_error_57 = 2131100723;
		public static final int json_error_58 = 2131100724;
		public static final int json_error_59 = 2131100725;
		public static final int json_error_6 = 2131100677;
		public static final int json_error_60 = 2131100726;
		public static final int json_error_61 = 2131100727;
		public static final int json_error_62 = 2131100728;
		public static final int json_error_63 = 2131100729;
		public static final int json_error_64 = 2131100730;
		public static final int json_error_65 = 2131100731;
		public static final int json_error_66 = 2131100732;
		public static final int json_error_67 = 2131100733;
		public static final int json_error_68 = 2131100734;
		public static final int json_error_69 = 2131100735;
		public static final int json_error_7 = 2131100678;
		public static final int json_error_70 = 2131100736;
		public static final int json_error_71 = 2131100737;
		public static final int json_error_72 = 2131100738;
		public static final int json_error_73 = 2131100739;
		public static final int json_error_74 = 2131100740;
		public static final int json_error_75 = 2131100741;
		public static final int json_error_76 = 2131100742;
		public static final int json_error_77 = 2131100743;
		public static final int json_error_78 = 2131100744;
		public static final int json_error_79 = 2131100745;
		public static final int json_error_8 = 2131100679;
		public static final int json_error_80 = 2131100746;
		public static final int json_error_81 = 2131100747;
		public static final int json_error_82 = 2131100748;
		public static final int json_error_83 = 2131100749;
		public static final int json_error_84 = 2131100750;
		public static final int json_error_85 = 2131100751;
		public static final int json_error_89 = 2131100752;
		public static final int json_error_9 = 2131100680;
		public static final int json_error_90 = 2131100753;
		public static final int json_error_91 = 2131100754;
		public static final int json_error_92 = 2131100755;
		public static final int json_error_93 = 2131100756;
		public static final int json_error_94 = 2131100757;
		public static final int json_error_95 = 2131100758;
		public static final int json_error_96 = 2131100759;
		public static final int json_error_97 = 2131100760;
		public static final int json_error_98 = 2131100761;
		public static final int json_error_99 = 2131100762;
		public static final int json_error_accessories_incorrect_format = 2131100842;
		public static final int json_error_add_member_failed = 2131100874;
		public static final int json_error_age_does_not_meet_the_standard = 2131100837;
		public static final int json_error_asked_by_age_does_not_meet_the_standards = 2131100836;
		public static final int json_error_asked_by_gender_does_not_meet_the_criteria = 2131100835;
		public static final int json_error_attachment_exceeds_the_maximum_limit = 2131100840;
		public static final int json_error_attachment_size_exceeds_limit = 2131100841;
		public static final int json_error_be_captcha_failed = 2131100873;
		public static final int json_error_but_the_names_are_not_the_same = 2131100913;
		public static final int json_error_call_zhuhai_second_people_hospital_of_service_rong = 2131100898;
		public static final int json_error_captcha_overtime = 2131100918;
		public static final int json_error_count_error = 2131100907;
		public static final int json_error_data_no_exist = 2131100865;
		public static final int json_error_database_exception = 2131100869;
		public static final int json_error_description_of_the_problem_can_not_be_more_than_3000_characters = 2131100839;
		public static final int json_error_document_type_can_not_be_empty = 2131100850;
		public static final int json_error_documents_can_not_be_empty = 2131100852;
		public static final int json_error_does_not_exist_founder = 2131100834;
		public static final int json_error_email_error = 2131100910;
		public static final int json_error_enter_the_name_does_not_match_the_cardholder_name = 2131100909;
		public static final int json_error_expiration_time_can_not_be_empty = 2131100855;
		public static final int json_error_fail_cancel_appointment = 2131100878;
		public static final int json_error_failed_to_read_the_attachment_file = 2131100843;
		public static final int json_error_haved_presentation = 2131100895;
		public static final int json_error_hospital_card_null = 2131100904;
		public static final int json_error_id_password_error = 2131100862;
		public static final int json_error_invalid_card = 2131100899;
		public static final int json_error_invalid_citizen_card = 2131100930;
		public static final int json_error_invalid_idcard = 2131100928;
		public static final int json_error_invalid_social_card = 2131100929;
		public static final int json_error_ip_captcha = 2131100916;
		public static final int json_error_ip_error = 2131100911;
		public static final int json_error_json_error_number_exist = 2131100860;
		public static final int json_error_login_id_error = 2131100906;
		public static final int json_error_memberid_failed = 2131100876;
		public static final int json_error_message_no_exist = 2131100890;
		public static final int json_error_no_captcha = 2131100917;
		public static final int json_error_no_captcha_type = 2131100920;
		public static final int json_error_no_clientKey_failed = 2131100931;
		public static final int json_error_no_connect_hospital = 2131100897;
		public static final int json_error_no_hospital_id = 2131100922;
		public static final int json_error_no_order = 2131100894;
		public static final int json_error_no_order_regist = 2131100923;
		public static final int json_error_no_paperwork = 2131100925;
		public static final int json_error_no_paperwork_message = 2131100921;
		public static final int json_error_no_password_type = 2131100919;
		public static final int json_error_no_procession = 2131100863;
		public static final int json_error_no_realname = 2131100926;
		public static final int json_error_no_reservation_message = 2131100883;
		public static final int json_error_no_return_value_error = 2131100937;
		public static final int json_error_no_return_value_net_error = 2131100942;
		public static final int json_error_no_scheduling_id = 2131100924;
		public static final int json_error_no_tel_number_registration = 2131100877;
		public static final int json_error_no_telnumber = 2131100914;
		public static final int json_error_no_user_family = 2131100868;
		public static final int json_error_no_user_member = 2131100875;
		public static final int json_error_no_user_telnumber = 2131100927;
		public static final int json_error_not_allowed_to_cancel_an_appointment = 2131100892;
		public static final int json_error_over_hospitalid = 2131100896;
		public static final int json_error_over_time = 2131100880;
		public static final int json_error_page_error = 2131100908;
		public static final int json_error_parser_error = 2131100864;
		public static final int json_error_patient_age_type_does_not_meet_the_standards = 2131100859;
		public static final int json_error_phone_number_can_not_be_empty = 2131100853;
		public static final int json_error_problem_can_not_be_empty = 2131100858;
		public static final int json_error_problems_can_not_be_more_than_800_characters = 2131100838;
		public static final int json_error_push_can_not_be_empty = 2131100857;
		public static final int json_error_pwd_Incorrect = 2131100861;
		public static final int json_error_pwd_same = 2131100870;
		public static final int json_error_read_attachment_problems = 2131100844;
		public static final int json_error_regist_delete_successd = 2131100934;
		public static final int json_error_regist_no_null = 2131100912;
		public static final int json_error_registered_pool_connection_failed = 2131100879;
		public static final int json_error_registration_be_full = 2131100886;
		/**
		 * Both json_error_registration_number_is_null and json_error_registration_number_is_null_1
		 * exist, with separate values, so choosing one does not give the other's text.
		 */
		public static final int json_error_registration_number_is_null = 2131100887;
		public static final int json_error_registration_number_is_null_1 = 2131100888;
		public static final int json_error_registration_sign_failed = 2131100885;
		public static final int json_error_registration_time_failed = 2131100889;
		public static final int json_error_registration_unknow_exception = 2131100893;
		public static final int json_error_request_no_exist = 2131100884;
		public static final int json_error_reservation_can_not_be_repeated = 2131100900;
		public static final int json_error_reservation_failed = 2131100882;
		public static final int json_error_reservation_time_failed = 2131100881;
		public static final int json_error_scheduling_over = 2131100905;
		public static final int json_error_send_captcha_failed = 2131100872;
		public static final int json_error_service_of_people_hospital = 2131100903;
		public static final int json_error_service_provider_does_not_recognize_the_error_response = 2131100847;
		public static final int json_error_start_Time_can_not_be_empty = 2131100854;
		public static final int json_error_status_is_cancel = 2131100891;
		public static final int json_error_status_is_false = 2131100901;
		public static final int json_error_synchronous_lock = 2131100866;
		public static final int json_error_tel_number_registration = 2131100871;
		public static final int json_error_telnumber_captcha = 2131100915;
		public static final int json_error_the_state_can_not_be_empty = 2131100856;
		public static final int json_error_the_user_has_not_opened_package_services = 2131100845;
		public static final int json_error_the_user_name_can_not_be_empty = 2131100851;
		public static final int json_error_today_the_number_has_exceeded_the_upper_limit_of_five_questions = 2131100846;
		public static final int json_error_unknow_exception = 2131100833;
		public static final int json_error_update_exception = 2131100867;
		public static final int json_error_vip_unknown_exception = 2131100902;
		public static final int json_error_when_submitting_packages_to_the_service_provider = 2131100848;
		public static final int json_error_when_submitting_packages_to_the_service_provider_parameter_error = 2131100849;
		/**
		 * json_fail_cancel_appointment and json_error_fail_cancel_appointment are separate
		 * constants with separate values.
		 */
		public static final int json_fail_cancel_appointment = 2131100939;
		public static final int json_null_information = 2131100941;
		public static final int json_server_error = 2131100940;
		public static final int json_suc_ = 2131100932;
		public static final int json_suc_cancel_appointment = 2131100938;
		public static final int keep_adown = 2131100044;
		public static final int keep_charge = 2131100043;
		public static final int keep_no_press = 2131100045;
		public static final int kefu_phone = 2131101174;
		public static final int lack_of_sleep_time = 2131099940;
		/**
		 * listview_loading and lisview_loading are two different constants with different values.
		 * Renaming either one to match the other would make the two fields clash.
		 */
		public static final int listview_loading = 2131099816;
		/**
		 * This spelling is a separate field from listview_loading above, not a copy of it.
		 */
		public static final int lisview_loading = 2131099960;
		public static final int load_error = 2131100042;
		public static final int load_more = 2131100041;
		public static final int local_music_unexist = 2131100415;
		public static final int lockactivity_longpress_text = 2131100659;
		public static final int login_error = 2131100174;
		public static final int login_error_empty_psw = 2131100170;
		public static final int login_error_empty_username = 2131100169;
		public static final int login_error_length_username = 2131100171;
		public static final int login_failed = 2131100173;
		public static final int login_forget = 2131100168;
		public static final int login_login = 2131100164;
		public static final int login_login_status = 2131100176;
		public static final int login_logining = 2131100175;
		public static final int login_psw_hint = 2131100166;
		public static final int login_qqlogin = 2131100177;
		public static final int login_qqlogin_tips = 2131100536;
		public static final int login_register = 2131100167;
		public static final int login_success = 2131100172;
		public static final int login_username_hint = 2131100165;
		public static final int login_wxlogin = 2131100178;
		public static final int logining = 2131100271;
		public static final int main_select_monitor = 2131099910;
		public static final int main_select_photo = 2131099911;
		public static final int main_select_sound = 2131099909;
		public static final int main_select_type = 2131099912;
		public static final int main_send_content = 2131099904;
		public static final int main_send_content2 = 2131099905;
		public static final int main_send_title = 2131099903;
		public static final int main_title = 2131099900;
		public static final int main_title_cancel = 2131099901;
		public static final int main_title_sure = 2131099902;
		public static final int main_type_monitor = 2131099907;
		public static final int main_type_photo = 2131099908;
		public static final int main_type_sound = 2131099906;
		public static final int main_type_sound_amount = 2131099917;
		/**
		 * The mattesstest step fields form a contiguous block from 2131100650 to 2131100658. The
		 * title of each step comes before its contents in value order.
		 */
		public static final int mattesstest_stepone_content1 = 2131100651;
		public static final int mattesstest_stepone_content2 = 2131100652;
		public static final int mattesstest_stepone_title = 2131100650;
		public static final int mattesstest_stepthree_content = 2131100655;
		public static final int mattesstest_stepthree_content_success = 2131100658;
		public static final int mattesstest_stepthree_error_content1 = 2131100656;
		public static final int mattesstest_stepthree_error_content2 = 2131100657;
		public static final int mattesstest_stepthree_error_title = 2131100654;
		public static final int mattesstest_stepthree_title = 2131100653;
		public static final int menu_settings = 2131101062;
		public static final int message = 2131101110;
		public static final int message_downgoon = 2131100408;
		public static final int message_download_music_play_error = 2131100411;
		public static final int message_downpuse = 2131100409;
		public static final int message_downpuse_tips = 2131100410;
		public static final int message_file_exists = 2131100396;
		public static final int message_isdown = 2131100401;
		public static final int message_isdownload = 2131100402;
		public static final int message_isload = 2131100400;
		public static final int message_issync = 2131100403;
		public static final int message_isupload = 2131100399;
		public static final int message_isuploaderror = 2131100404;
		public static final int message_list = 2131099824;
		public static final int message_list_title = 2131100391;
		public static final int message_now_downloadmax = 2131100398;
		public static final int message_now_load = 2131100394;
		public static final int message_now_loadthis = 2131100397;
		public static final int message_now_uploadload = 2131100395;
		public static final int mid_snore = 2131099951;
		public static final int mix_activate = 2131100524;
		public static final int mix_activate_content = 2131100525;
		public static final int mix_activate_number = 2131100526;
		public static final int mix_activate_psw = 2131100527;
		public static final int mix_btn_recovery = 2131100534;
		public static final int mix_choose_music_import_txt = 2131100352;
		public static final int mix_download_failed = 2131100522;
		public static final int mix_download_success = 2131100521;
		public static final int mix_music_icon = 2131100529;
		public static final int mix_my_audio_cancel = 2131100356;
		public static final int mix_my_audio_delete = 2131100355;
		public static final int mix_my_audio_download = 2131100354;
		public static final int mix_my_audio_no_audio_tips = 2131100358;
		public static final int mix_my_audio_scan_audio_condition = 2131100357;
		public static final int mix_my_audio_upload = 2131100353;
		public static final int mix_nounce_bbt = 2131100460;
		public static final int mix_nounce_bg = 2131100461;
		public static final int mix_nounce_import_failed = 2131100463;
		public static final int mix_nounce_nochoose = 2131100462;
		public static final int mix_nounce_samename = 2131100464;
	}
}
