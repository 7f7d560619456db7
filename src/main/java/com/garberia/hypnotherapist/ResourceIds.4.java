package com.garberia.hypnotherapist;

/**
 * Holds view ids as plain int constants. Each value has to equal the id that the resource build
 * assigns to the view of the same name. If a value drifts, findViewById gets a different view or
 * null, and the compiler cannot notice.
 */
public final class ResourceIds {

    /**
     * Every field here is static final with a literal value, so javac copies the number into each
     * class that reads it. After changing a value, rebuild every user of that field, or old copies
     * of the number stay in use.
     */
    public static final class ViewIds {
        /**
         * The values follow the Android resource id layout 0xPPTTEEEE. PP is the package, TT is
         * the resource type and EEEE is the entry index. For example, 2131165558 is 0x7F070176:
         * package 0x7F, type 0x07, entry 0x0176 (374). Every id in this class shares the 0x7F07
         * prefix.
         */
        public static final int alarm_img =                2131165558;
        public static final int alarm_time =                2131165559;
        public static final int el_my_mission =                2131165603;
        public static final int go_to_recharge =                2131165589;

        /**
         * These constants are not declared in numeric order, because the ids come from the
         * resource build and not from this file. Look up a view by its name; do not assume that
         * nearby lines hold nearby ids.
         */
        public static final int activity_monitor_wakeup_switch =             2131165556;
        public static final int activity_monitor_wakeup_linear_verygood =    2131165551;
        public static final int activity_monitor_wakeup_linear_good =        2131165552;
        public static final int activity_monitor_wakeup_linear_soso =        2131165553;
        public static final int activity_monitor_wakeup_linear_bad =         2131165554;
        public static final int activity_monitor_wakeup_linear_verybad =     2131165555;
        public static final int activity_monitor_wakeup_close =              2131165550;

        /**
         * Most of the result-report ids fall in a narrow block, 2131165452 to 2131165514. Their
         * order inside that block does not match the order of the fields below.
         */
        public static final int activity_monitor_result_report_root_layout =                    2131165452;
        public static final int activity_monitor_result_report_loading_image =                  2131165453;
        public static final int activity_monitor_result_report_loading_fail_layout =            2131165454;
        public static final int activity_monitor_result_report_loading_fail_tips1 =             2131165455;
        public static final int activity_monitor_result_report_loading_fail_image =             2131165456;
        public static final int activity_monitor_result_report_loading_fail_tips2 =             2131165457;
        public static final int activity_monitor_result_report_date_layout =                    2131165458;
        /**
         * The gap here is intentional: 2131165459 belongs to date_left and 2131165461 to calendar,
         * both declared further down. Before reusing an id that looks unused, check the whole
         * class.
         */
        public static final int activity_monitor_result_report_date_text =                      2131165460;
        public static final int activity_monitor_result_report_date_right =                     2131165462;
        public static final int activity_monitor_result_report_ring_layout =                    2131165463;
        public static final int activity_monitor_result_report_relative_ring =                  2131165464;
        public static final int activity_monitor_result_report_sleep_progressbar =              2131165488;
        public static final int activity_monitor_result_report_sleep_deeptext =                 2131165489;
        public static final int activity_monitor_result_report_sleep_shallowtext =              2131165491;
        public static final int activity_monitor_result_report_sleep_wakeuptext =               2131165493;
        public static final int activity_monitor_result_report_sleep_wakeuptime_layout =        2131165494;
        /**
         * Some declarations have extra spaces before the "=". The constant still has the value of
         * its literal.
         */
        public static final int activity_monitor_result_report_sleep_wakeup_time  =             2131165495;
        public static final int activity_monitor_result_report_count_layout  =                  2131165496;
        public static final int activity_monitor_result_report_breathrate_count_layout  =       2131165504;
        public static final int activity_monitor_result_report_icon_lin  =                      2131165469;
        public static final int activity_monitor_result_report_ring_sleepquility  =             2131165466;
        public static final int activity_monitor_result_report_ring_evaluate  =                 2131165467;
        public static final int activity_monitor_result_report_remark_layout  =                 2131165510;
        public static final int activity_monitor_result_report_remark_text  =                   2131165511;
        public static final int activity_monitor_result_report_ring  =                          2131165465;

        /**
         * This group repeats the result-report prefix but was declared separately from the group
         * above. Its ids, 2131165470 to 2131165512, interleave with the first group's ids. The two
         * groups together must not give two names the same value unless both names really refer to
         * one view.
         */
        public static final int activity_monitor_result_report_breathrate_count =              2131165501;
        public static final int activity_monitor_result_report_turnaround_count  =             2131165498;
        public static final int activity_monitor_result_report_snorecount_count =              2131165505;
        public static final int activity_monitor_result_report_snore_count  =                  2131165508;
        public static final int activity_monitor_result_report_snore_count_content =           2131165509;
        public static final int activity_monitor_result_report_sleep_shallow_time  =           2131165492;
        public static final int activity_monitor_result_report_sleep_deep_time =               2131165490;
        public static final int activity_monitor_result_report_change  =                       2131165478;
        public static final int activity_monitor_result_report_last_lin =                      2131165474;
        public static final int activity_monitor_result_report_next_lin  =                     2131165476;
        public static final int activity_monitor_result_report_end_view  =                     2131165471;
        public static final int activity_monitor_result_report_relative_histogram =            2131165468;
        public static final int activity_monitor_result_report_wakeup_layout  =                2131165512;
        public static final int activity_monitor_result_report_wakeup_image =                  2131165513;
        public static final int activity_monitor_result_report_wakeup_text =                   2131165514;
        public static final int activity_monitor_result_report_turnaround_snore_layout =       2131165500;
        public static final int activity_monitor_result_report_sleep_hour =                    2131165486;
        public static final int activity_monitor_result_report_sleepdata_layout  =             2131165484;
        public static final int activity_monitor_result_report_sleep_minute =                  2131165487;
        public static final int activity_monitor_result_report_breathrate_count_content =      2131165502;
        public static final int activity_monitor_result_report_turnaround_count_layout =       2131165497;
        public static final int activity_monitor_result_report_count_snore_layout =            2131165503;
        public static final int activity_monitor_result_report_date_left =                     2131165459;
        public static final int activity_monitor_result_report_start_view   =                  2131165470;
        public static final int activity_monitor_result_report_turnaround_count_content =      2131165499;
        public static final int activity_monitor_result_report_snorecount_count_layout  =      2131165507;
        public static final int activity_monitor_result_report_end_time  =                     2131165477;
        public static final int activity_monitor_result_report_snorecount_count_content =      2131165506;
        public static final int activity_monitor_result_report_start_time =                    2131165475;
        public static final int activity_monitor_result_report_sleeptime_layout =              2131165485;
        public static final int activity_monitor_result_report_calendar =                      2131165461;

        /**
         * Spacing around "=" differs from line to line here. Only the literal counts, so keep each
         * literal exactly as it is when reformatting.
         */
        public static final int cloud=2131165353;
        public static final int deep_sleep_state_min= 2131165746;

        /**
         * The value of all is one greater than all_hot_essence, 2131166488, declared further down.
         * A consecutive value does not mean the two views are related.
         */
        public static final int all = 2131166489;
        /**
         * The misspelling basefourm is part of the field name. Code that reads these fields uses
         * this exact spelling, so renaming the field means renaming every user in the same change.
         */
        public static final int forum_thread_error_basefourm_image=2131166038;
        public static final int forum_thread_error_basefourm_title=2131166039;
        public static final int forum_thread_error_basefourm_content=2131166040;

        public static final int forum_thread_parent = 2131165290;
        public static final int forum_title_bar = 2131165291;

        /**
         * The detail bar ids run from 2131165293 to 2131165297 in the same order as the fields.
         * Any code that steps through them by arithmetic depends on that order; looking each one
         * up by name does not.
         */
        public static final int forum_thread_detail_bar_ll_layout = 2131165293;
        public static final int forum_thread_detail_bar_tv_like = 2131165294;
        public static final int forum_thread_detail_bar_tv_comment = 2131165295;
        public static final int forum_thread_detail_bar_tv_download =2131165296;
        public static final int forum_thread_detail_bar_tv_share = 2131165297;

        /**
         * This id, 2131165275, lies between the header cover (2131165274) and the sleep block
         * (2131165276). It belongs to the same detail screen even though it is declared apart from
         * them.
         */
        public static final int forum_thread_detail_header_v_previous_loading = 2131165275;

        public static final int forum_thread_detail_ll_comment_layout = 2131165244;
        public static final int forum_thread_detail_et_comment = 2131165245;
        public static final int forum_thread_detail_btn_sendComment = 2131165246;

        public static final int forum_thread_detail_header_ll_main = 2131165263;
        public static final int forum_thread_detail_title = 2131165264;
        public static final int forum_thread_detail_header_iv_avatar = 2131165265;
        public static final int forum_thread_detail_header_tv_nickname = 2131165266;
        public static final int forum_thread_detail_header_iv_level = 2131165267;
        public static final int forum_thread_detail_header_tv_time = 2131165268;
        public static final int forum_thread_detail_header_tv_content = 2131165269;
        public static final int forum_thread_detail_rl_mix_audio = 2131165270;
        public static final int forum_thread_detail_header_tv_song_title = 2131165271;
        public static final int forum_thread_detail_header_tv_song_type = 2131165272;
        public static final int forum_thread_detail_header_bt_download = 2131165273;
        public static final int forum_thread_detail_header_iv_cover = 2131165274;

        public static final int forum_thread_detail_rl_sleep = 2131165276;
        public static final int forum_thread_detail_ll_sleep = 2131165277;
        public static final int forum_thread_detail_rl_sleep_tv_title = 2131165278;
        public static final int forum_thread_detail_rl_sleep_tv_content = 2131165279;
        public static final int forum_thread_detail_rl_sleep_tv_score = 2131165280;
        public static final int forum_thread_detail_gv_photo = 2131165281;

        public static final int forum_thread_detail_tv_review_count = 2131165283;
        public static final int forum_thread_detail_tv_like_count = 2131165284;

        /**
         * These error and empty-state ids are grouped by screen, not by id.
         * footer_baseforum_iv_error and footer_baseforum_iv_empty use the spelling baseforum,
         * unlike the forum_thread_error fields. Keep both spellings as they are.
         */
        public static final int forum_thread_error_ll_parent = 2131166036;
        public static final int forum_thread_error_basefourm_bg = 2131166037;
        public static final int forum_thread_error_ll_network_error = 2131166042;
        public static final int forum_thread_error_v_loading = 2131166041;
        public static final int forum_thread_error_ll_no_thread = 2131166044;
        public static final int footer_baseforum_iv_error = 2131166043;
        public static final int footer_baseforum_iv_empty = 2131166045;
        public static final int forum_sleep_well_item_iv_recommend_type = 2131166027;
        public static final int forum_sleep_well_secret_tv_title = 2131166028;
        public static final int forum_sleep_well_secret_tv_content = 2131166029;
        public static final int forum_sleep_well_secret_tv_nickname = 2131166031;
        public static final int forum_sleep_well_secret_tv_time = 2131166033;
        public static final int forum_sleep_well_secret_iv_level = 2131166032;
        public static final int forum_sleep_well_secret_tv_like = 2131166034;
        public static final int forum_sleep_well_secret_tv_comments = 2131166035;
        public static final int forum_sleep_well_secret_gv_photo = 2131166030;

        public static final int forum_sleep_well_secret_ll_main=2131166026;

        /**
         * bt_cancel, bt_activate and bt_ok are 2131165192, 2131165193 and 2131165195. The gap
         * holds no field in this class, so do not put a new constant in it unless the resource
         * table really assigns that id.
         */
        public static final int bt_ok = 2131165195;
        public static final int bt_activate = 2131165193;
        public static final int bt_cancel = 2131165192;

        public static final int all_threads = 2131165631;
        public static final int essence = 2131166400;

        /**
         * From this point on, the fields are listed roughly alphabetically by name. Add new ids in
         * name order to keep it that way. The numeric values will not follow that order.
         */
        public static final int actually_paid = 2131165626;
        public static final int ad_close = 2131166140;
        public static final int add_comment_pic = 2131165662;
        public static final int add_photo = 2131165685;
        public static final int add_pic_re = 2131165661;
        public static final int add_province = 2131165986;
        public static final int add_province_city = 2131165987;
        public static final int add_province_district = 2131165988;
        public static final int address = 2131165204;
        public static final int address_relativelayout = 2131165777;
        public static final int address_text_view = 2131165779;
        public static final int address_tv = 2131165778;
        public static final int age_one = 2131165824;
        public static final int age_three = 2131165826;
        public static final int age_two = 2131165825;
        public static final int album = 2131165915;
        public static final int all_hot_essence = 2131166488;
        public static final int all_show = 2131165875;
        public static final int alterpsw_button = 2131165212;
        public static final int alterpsw_new = 2131165208;
        public static final int alterpsw_new_line = 2131165209;
        public static final int alterpsw_old = 2131165206;
        public static final int alterpsw_old_line = 2131165207;
        public static final int alterpsw_sure_line = 2131165211;
        public static final int alterpsw_sure_new = 2131165210;
        public static final int answer_group = 2131165823;
        public static final int baby_age_vote = 2131165822;
        public static final int baby_test = 2131165829;
        public static final int baby_test_explain = 2131165828;
        public static final int baby_test_result_pull_refresh_view = 2131165827;
        /**
         * bar_chart and bar_chart2 are separate views with separate ids, 2131165725 and
         * 2131165732. The same holds for each *_loading and *_loading2 pair. Do not merge them.
         */
        public static final int bar_chart = 2131165725;
        public static final int bar_chart2 = 2131165732;
        public static final int bar_chart_no_data_loading = 2131165726;
        public static final int bar_chart_no_data_loading2 = 2131165733;
        public static final int basefourm_listview = 2131165214;
        public static final int basefourm_ptrlayout = 2131165213;
        public static final int bbtexplain_listview = 2131165215;
        public static final int bindqqhealth_bind = 2131165221;
        public static final int bindqqhealth_title_ib = 2131165218;
        public static final int bindqqhealth_title_tv = 2131165219;
        public static final int bindqqhealth_titlebar = 2131165217;
        /**
         * The transposed spelling helath is part of this field's name. It is a different
         * identifier from the bindqqhealth fields around it.
         */
        public static final int bindqqhelath_bind_status = 2131165220;
        public static final int bottom_layout = 2131166326;
        /**
         * There is no btn3 constant; the ids go from btn2 (2131165348) directly to btn4
         * (2131165349). Code that builds these names by counting must skip 3.
         */
        public static final int btn1 = 2131165347;
        public static final int btn2 = 2131165348;
        public static final int btn4 = 2131165349;
        public static final int btn5 = 2131165350;
        public static final int btn_cancel = 2131166357;
        public static final int btn_delete = 2131166356;
        public static final int btn_download = 2131166354;
        public static final int btn_go2mall = 2131165985;
        public static final int btn_order_pay = 2131165619;
        public static final int btn_order_pay_wx = 2131165620;
        public static final int btn_pause = 2131166616;
        public static final int btn_refresh = 2131165819;
        public static final int btn_start = 2131166615;
        public static final int btn_upload = 2131166355;
        public static final int buffer = 2131165633;
        public static final int call_phone = 2131165616;
        public static final int cancelsave = 2131166428;
        /**
         * cancle and cancelsave are separate ids, 2131166404 and 2131166428. Neither one stands in
         * for the other.
         */
        public static final int cancle = 2131166404;
        public static final int cha_lin = 2131165879;
        public static final int changeAvatarDialog_album = 2131165926;
        public static final int changeAvatarDialog_takePhoto = 2131165925;
        public static final int changeAvatarDialog_title = 2131165924;
        public static final int changeNickname_et_nickname = 2131165222;
        public static final int chart2_title = 2131165731;
        public static final int chat_mine_re = 2131165838;
        public static final int chat_other_re = 2131165835;
        public static final int chat_send = 2131165676;
        public static final int chat_time = 2131165834;
        public static final int chatting_bg_ll = 2131165850;
        public static final int chatting_content = 2131165851;
        public static final int chatting_content_et = 2131165833;
        public static final int chatting_history_lv = 2131165853;
        public static final int chatting_load_progress = 2131166178;
        public static final int chatting_mode_btn = 2131165831;
        public static final int chatting_pull_down_view = 2131165852;
        public static final int chatting_send_btn = 2131165832;
        public static final int choose_back = 2131166337;
        public static final int choose_monitor_button_test = 2131165239;
        public static final int choose_monitor_image_headpad = 2131165228;
        public static final int choose_monitor_image_headpad_select = 2131165230;
        public static final int choose_monitor_image_mattess = 2131165236;
        public static final int choose_monitor_image_mattess_select = 2131165238;
        public static final int choose_monitor_image_phone = 2131165224;
        public static final int choose_monitor_image_phone_select = 2131165226;
        public static final int choose_monitor_image_pillow = 2131165232;
        public static final int choose_monitor_image_pillow_select = 2131165234;
        public static final int choose_monitor_relative_headpad = 2131165227;
        public static final int choose_monitor_relative_mattess = 2131165235;
        public static final int choose_monitor_relative_phone = 2131165223;
        public static final int choose_monitor_relative_pillow = 2131165231;
        public static final int choose_monitor_text_about = 2131165240;
        public static final int choose_monitor_text_headpad = 2131165229;
        public static final int choose_monitor_text_mattess = 2131165237;
        public static final int choose_monitor_text_phone = 2131165225;
        public static final int choose_monitor_text_pillow = 2131165233;
        public static final int choosedbt = 2131166343;
        public static final int click_description = 2131165865;
        public static final int click_to_login = 2131165864;
        public static final int color_tv = 2131166316;
        /**
         * commect (2131166393) and comment (2131165677) are separate ids. A lookup by the wrong
         * one of these two names gets a different view.
         */
        public static final int commect = 2131166393;
        public static final int comment = 2131165677;
        public static final int comment_content = 2131166477;
        public static final int comment_item_image = 2131166478;
        public static final int comment_list_item_iv_avatar = 2131166466;
        public static final int comment_list_item_iv_level = 2131166481;
        public static final int comment_list_item_iv_owner = 2131166482;
        public static final int comment_list_item_lv_subcomment = 2131166484;
        public static final int comment_list_item_tv_content = 2131166470;
        public static final int comment_list_item_tv_floor = 2131166483;
        public static final int comment_list_item_tv_show_all_text = 2131166485;
        public static final int comment_list_item_tv_time = 2131166469;
        public static final int comment_list_item_tv_username = 2131166468;
        public static final int comment_num = 2131165908;
        public static final int comment_reply_rl_parent = 2131165242;
        public static final int comment_show_all_text = 2131166480;
        public static final int comment_subcomment = 2131166479;
        public static final int comment_time = 2131166475;
        public static final int comments_reply_item_text = 2131165860;
        public static final int communtiy_listview = 2131166047;
        public static final int content = 2131165893;
        public static final int could_not_account_result = 2131166455;
        public static final int counter_attack_viewflow = 2131165862;
        public static final int createtime = 2131165892;
        public static final int criterion_explain = 2131166457;
        public static final int custom = 2131166223;
        public static final int customPanel = 2131166220;
        public static final int custom_mix_audio_name_edit = 2131165249;
        public static final int custom_mix_audio_name_layout = 2131165248;
        public static final int custom_mix_cover_img = 2131165251;
        public static final int custom_mix_cover_layout = 2131165250;
        public static final int custom_title = 2131166221;
        public static final int data_loading = 2131165287;
        /**
         * deep_sleep_state_min is declared near the top of the class, not with these fields. Its
         * id, 2131165746, sits between deep_sleep_state_h_unit and deep_sleep_state_unit.
         */
        public static final int deep_sleep_state_h = 2131165744;
        public static final int deep_sleep_state_h_unit = 2131165745;
        public static final int deep_sleep_state_unit = 2131165747;
        public static final int delete = 2131166399;
        public static final int delete_comment_pic = 2131165663;
        public static final int describe = 2131165855;
        public static final int describe_one = 2131166412;
        public static final int describe_three = 2131166420;
        public static final int describe_two = 2131166416;
        public static final int details_picture = 2131165894;
        public static final int dialog_button_group = 2131165920;
        public static final int dialog_content_view = 2131165919;
        public static final int dialog_divider = 2131165917;
        public static final int dialog_item_style4_image = 2131166167;
        public static final int dialog_item_style4_text = 2131166166;
        public static final int dialog_message = 2131165918;
        public static final int dialog_more_wheel_relative_layout = 2131165927;
        public static final int dialog_split_v = 2131165922;
        public static final int dialog_text_content = 2131166228;
        public static final int dialog_text_title = 2131166227;
        public static final int dialog_time_listview = 2131165929;
        public static final int dialog_title = 2131165916;
        public static final int download = 2131166258;
        public static final int download_progressbar = 2131166257;
        public static final int dynamic_item_image = 2131165913;
        public static final int elv_select_monitor = 2131165680;
        public static final int empty_json_error = 2131165983;
        public static final int end_time = 2131165730;
        public static final int end_time2 = 2131165736;
        public static final int end_view = 2131165724;
        public static final int error_describe = 2131165636;
        public static final int error_describe2 = 2131166261;
        public static final int error_image = 2131165984;
        public static final int error_page_text = 2131166322;
        public static final int et_activateid = 2131165190;
        public static final int et_input_amout = 2131165698;
        public static final int et_password = 2131165191;
        public static final int et_post_main_content = 2131165695;
        public static final int et_post_main_title = 2131165694;
        public static final int experience_value = 2131166314;
        public static final int explain_headpad_image = 2131165719;
        public static final int file = 2131166334;
        public static final int fileGridView = 2131166333;
        public static final int file_back = 2131166335;
        public static final int file_image = 2131166336;
        public static final int filenum = 2131166338;
        /**
         * fill is 2131165187, the smallest value in this class.
         */
        public static final int fill = 2131165187;
        public static final int find_more = 2131165871;
        public static final int findpsw_get_indentify = 2131165258;
        public static final int findpsw_identify = 2131165261;
        public static final int findpsw_identify_line = 2131165262;
        public static final int findpsw_linear = 2131165257;
        public static final int findpsw_phone = 2131165259;
        public static final int findpsw_phone_line = 2131165260;
        public static final int first_add_list3 = 2131165205;
        public static final int firstblank = 2131166392;
        public static final int footer_basefourm_failed = 2131165992;
        public static final int footer_basefourm_last = 2131165993;
        public static final int footer_basefourm_layout = 2131165989;
        public static final int footer_basefourm_loading = 2131165991;
        public static final int footer_basefourm_pb = 2131165990;
        public static final int forum = 2131165857;
        public static final int forum_fragment_ll_dot_container = 2131166056;
        public static final int forum_hua_shan_item_iv_recommend_type = 2131165995;
        public static final int forum_hua_shan_iv_level = 2131166003;
        public static final int forum_hua_shan_ll_main = 2131165994;
        public static final int forum_hua_shan_ll_sleep = 2131165998;
        public static final int forum_hua_shan_tv_comments = 2131166006;
        public static final int forum_hua_shan_tv_content = 2131165997;
        public static final int forum_hua_shan_tv_cover = 2131166001;
        public static final int forum_hua_shan_tv_like = 2131166005;
        public static final int forum_hua_shan_tv_nickname = 2131166002;
        public static final int forum_hua_shan_tv_song_title = 2131165999;
        public static final int forum_hua_shan_tv_song_type = 2131166000;
        public static final int forum_hua_shan_tv_time = 2131166004;
        public static final int forum_hua_shan_tv_title = 2131165996;
        public static final int forum_mix_island_item_iv_recommend_type = 2131166008;
        public static final int forum_mix_island_iv_cover = 2131166013;
        public static final int forum_mix_island_iv_level = 2131166015;
        public static final int forum_mix_island_ll_main = 2131166007;
        public static final int forum_mix_island_tv_comments = 2131166018;
        public static final int forum_mix_island_tv_content = 2131166010;
        public static final int forum_mix_island_tv_like = 2131166017;
        public static final int forum_mix_island_tv_nickname = 2131166014;
        public static final int forum_mix_island_tv_song_title = 2131166011;
        public static final int forum_mix_island_tv_song_type = 2131166012;
        public static final int forum_mix_island_tv_time = 2131166016;
        public static final int forum_mix_island_tv_title = 2131166009;
        public static final int forum_post_listview_header_ll_area = 2131166019;
        public static final int forum_post_listview_header_ll_top1 = 2131166020;
        public static final int forum_post_listview_header_ll_top2 = 2131166022;
        public static final int forum_post_listview_header_ll_top3 = 2131166024;
        public static final int forum_post_listview_header_tv_title_top1 = 2131166021;
        public static final int forum_post_listview_header_tv_title_top2 = 2131166023;
        public static final int forum_post_listview_header_tv_title_top3 = 2131166025;
        public static final int fragment_calendar_select_girdview = 2131166046;
        public static final int fragment_forum_banner_title = 2131166055;
        public static final int fragment_forum_layout = 2131166048;
        public static final int fragment_forum_line = 2131166052;
        public static final int fragment_forum_listview = 2131166057;
        public static final int fragment_forum_msg = 2131166050;
        public static final int fragment_forum_msg_reddot = 2131166051;
        public static final int fragment_forum_title = 2131166049;
        public static final int fragment_forum_viewpager = 2131166053;
        public static final int fragment_list_id = 2131165882;
        public static final int fragment_mix_ad = 2131166062;
        public static final int fragment_mix_ad_close = 2131166064;
        public static final int fragment_mix_ad_image = 2131166063;
        public static final int fragment_mix_ad_line = 2131166061;
        public static final int fragment_mix_addmix = 2131166060;
        public static final int fragment_mix_layout = 2131166058;
        public static final int fragment_mix_listview = 2131166066;
        public static final int fragment_mix_recovery_btn = 2131166065;
        public static final int fragment_mix_title = 2131166059;
        public static final int fragment_monitor_start_btn = 2131166463;
        public static final int fragment_remark_edit_edittext = 2131166101;
        public static final int fragment_remark_listview = 2131166099;
        public static final int fragment_remark_switch = 2131166100;
        public static final int fragment_sleep_monitor = 2131166458;
        public static final int fragment_timer_pickerview = 2131166102;
        public static final int fragmentmain = 2131166249;
        public static final int fullname = 2131165200;
        public static final int gallery01 = 2131166332;
        public static final int gold_charge_qfa = 2131165301;
        public static final int gold_img = 2131166081;
        public static final int gold_now_arrived = 2131165625;
        public static final int gold_value = 2131166313;
        /**
         * No comments apply to the rest of this block beyond the rules above: one literal per
         * name, the literal must match the resource table, and every user must be recompiled after
         * a change.
         */
        public static final int good_tv = 2131166315;
    }

}
