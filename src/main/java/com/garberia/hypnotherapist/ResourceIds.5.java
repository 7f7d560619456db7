package com.garberia.hypnotherapist;

// This file is an excerpt of a larger class. It holds the nested ViewIds class, which declares
// resource identifier constants for views in the layouts.
public final class ResourceIds {

    /**
     * Each constant must equal the identifier that the layout resources assign to the view of the
     * same name. A lookup by an edited value finds no view, or a different one, instead of failing
     * at compile time. Entries are sorted by name, not by value, so adjacent lines need not hold
     * adjacent numbers.
     */
    public static final class ViewIds {
        /**
         * These are static final int compile-time constants, so classes that reference them copy
         * the number into their own compiled code. After a value here changes, every referencing
         * class must be recompiled, or it keeps looking up the old number.
         */
        public static final int goods_list_webview=2131165299;
        public static final int goods_photo=2131166236;
        public static final int goods_price=2131166238;
        public static final int goods_rmb=2131166240;
        /**
         * Values do not follow name order. Here goods_price is 2131166238, goods_rmb_fuhao is
         * 2131166239 and goods_rmb is 2131166240. Look each one up by its name, never by its place
         * in the list.
         */
        public static final int goods_rmb_fuhao=2131166239;
        public static final int goods_title=2131166237;
        public static final int guide_viewpager=2131165302;
        public static final int have_symptoms_result=2131166454;
        public static final int havetobuy_all=2131165307;
        public static final int havetobuy_listview_all=2131165310;
        public static final int havetobuy_listview_layout=2131165309;
        public static final int havetobuy_listview_unexist=2131165311;
        public static final int havetobuy_unexist=2131165308;
        public static final int header=2131165627;
        public static final int header_basefourm_bg=2131166105;
        public static final int header_basefourm_content=2131166108;
        public static final int header_basefourm_image=2131166106;
        public static final int header_basefourm_line1=2131166109;
        public static final int header_basefourm_line2=2131166111;
        public static final int header_basefourm_stickarea=2131166110;
        public static final int header_basefourm_title=2131166107;
        public static final int header_not_have_title=2131165285;
        public static final int header_not_title_tv=2131165289;
        public static final int headerdes=2131165630;
        public static final int headertitle=2131165629;
        /**
         * The headpad test step constants are not numbered in step order. stepone is 2131165312 to
         * 2131165316, stepthree is 2131165317 to 2131165327, and steptwo_redo is 2131165328. Do
         * not infer a step from a numeric range.
         */
        public static final int headpadtest_stepone_content1=2131165313;
        public static final int headpadtest_stepone_content2=2131165314;
        public static final int headpadtest_stepone_image=2131165315;
        public static final int headpadtest_stepone_next=2131165316;
        public static final int headpadtest_stepone_title=2131165312;
        public static final int headpadtest_stepthree_button=2131165327;
        public static final int headpadtest_stepthree_image=2131165322;
        public static final int headpadtest_stepthree_image_2=2131165323;
        public static final int headpadtest_stepthree_image_sign1=2131165324;
        public static final int headpadtest_stepthree_image_sign2=2131165325;
        public static final int headpadtest_stepthree_image_sign3=2131165326;
        public static final int headpadtest_stepthree_image_success=2131165320;
        public static final int headpadtest_stepthree_text_content1=2131165318;
        public static final int headpadtest_stepthree_text_content2=2131165319;
        public static final int headpadtest_stepthree_text_success=2131165321;
        public static final int headpadtest_stepthree_text_title=2131165317;
        public static final int headpadtest_steptwo_redo=2131165328;
        public static final int his_act=2131166301;
        /**
         * The spelling ture is part of the identifier, as it is in main_act_ture, and must match
         * the layout.
         */
        public static final int his_act_ture=2131166302;
        public static final int his_btn_back=2131166310;
        /**
         * The his_ and main_ groups use parallel names, such as his_dynamic_hr and
         * main_dynamic_hr, but their values differ. Code shared between the two screens must take
         * the constant for its own screen.
         */
        public static final int his_dynamic_body_move=2131166271;
        public static final int his_dynamic_body_wave=2131166270;
        public static final int his_dynamic_breathing=2131166267;
        public static final int his_dynamic_hr=2131166268;
        public static final int his_dynamic_hz=2131166299;
        public static final int his_dynamic_value=2131166264;
        public static final int his_file_size=2131166298;
        public static final int his_lis=2131166294;
        public static final int his_ll_act_value=2131166300;
        public static final int his_ll_bodymove_value=2131166269;
        public static final int his_ll_breathing_value=2131166266;
        public static final int his_nodata=2131166295;
        public static final int his_rl_breathing=2131166272;
        public static final int his_rl_title=2131166262;
        public static final int his_seekbar=2131166274;
        public static final int his_sv=2131166263;
        public static final int his_sv_breathing=2131166265;
        public static final int his_title_edit=2131166312;
        public static final int his_title_name=2131166296;
        public static final int his_title_recordtime=2131166297;
        public static final int his_title_s=2131166311;
        public static final int his_tv_calc=2131166277;
        public static final int his_tv_fast=2131166276;
        public static final int his_tv_puse=2131166275;
        public static final int his_tv_test_time=2131166273;
        public static final int history_details_linearlayout=2131166112;
        public static final int hot=2131166490;
        public static final int how_make_gold=2131165590;
        public static final int how_much_gold=2131165588;
        public static final int ib_image=2131166611;
        public static final int icon=2131165253;
        public static final int icon_lin=2131165722;
        public static final int icon_one=2131166410;
        public static final int icon_three=2131166418;
        public static final int icon_two=2131166414;
        public static final int id_gridView=2131165682;
        public static final int id_item_image=2131166103;
        public static final int id_item_select=2131166104;
        public static final int id_stickynavlayout_indicator=2131165873;
        public static final int id_stickynavlayout_topview=2131165861;
        public static final int image=2131166127;
        public static final int image_detail_loading=2131166613;
        /**
         * The guide images run from 2131165303 to 2131165306 without gaps. Even so, refer to each
         * one by name, because contiguity is not guaranteed elsewhere in this class.
         */
        public static final int image_guide_1=2131165303;
        public static final int image_guide_2=2131165304;
        public static final int image_guide_3=2131165305;
        public static final int image_guide_4=2131165306;
        public static final int image_mygold_charge=2131166090;
        public static final int image_view=2131166339;
        public static final int img1=2131165352;
        public static final int img_curtain_ad=2131165888;
        public static final int in_bed=2131165756;
        public static final int inbedtime_num_h=2131166113;
        public static final int inbedtime_num_min=2131166115;
        public static final int inbedtime_unit_h=2131166114;
        public static final int inbedtime_unit_min=2131166116;
        public static final int include_title=2131165592;
        public static final int information=2131166323;
        public static final int intimate_tips=2131165830;
        public static final int introduction=2131166208;
        public static final int inverted_triangle=2131166352;
        public static final int invis=2131165872;
        /**
         * This value lies far below the range used by the other view constants here. Keep it as it
         * is rather than moving it into line with its neighbours.
         */
        public static final int invisible=2131165185;
        public static final int is_anonymous=2131165686;
        public static final int item_calendar_select_image=2131166124;
        public static final int item_calendar_select_text=2131166125;
        public static final int item_calendar_select_weektext=2131166126;
        public static final int item_detail=2131166233;
        public static final int item_gold=2131166235;
        public static final int item_grida_image=2131166128;
        public static final int item_ll_layout=2131166232;
        public static final int item_time=2131166234;
        public static final int iv=2131165344;
        public static final int iv_avatar=2131165628;
        /**
         * The ex_ series is not contiguous. ex_10 is 2131165962, but ex_11 is 2131165964, because
         * 2131165963 belongs to ll_my_mission_ex_icon_bot. Computing ex_N as ex_01 plus N minus 1
         * is wrong from ex_11 on. For example, ex_11 would give 2131165963, the bottom layout
         * rather than the icon.
         */
        public static final int iv_daily_mission_icon_ex_01=2131165953;
        public static final int iv_daily_mission_icon_ex_02=2131165954;
        public static final int iv_daily_mission_icon_ex_03=2131165955;
        public static final int iv_daily_mission_icon_ex_04=2131165956;
        public static final int iv_daily_mission_icon_ex_05=2131165957;
        public static final int iv_daily_mission_icon_ex_06=2131165958;
        public static final int iv_daily_mission_icon_ex_07=2131165959;
        public static final int iv_daily_mission_icon_ex_08=2131165960;
        public static final int iv_daily_mission_icon_ex_09=2131165961;
        public static final int iv_daily_mission_icon_ex_10=2131165962;
        /**
         * 2131165963 is skipped here; it is the value of ll_my_mission_ex_icon_bot.
         */
        public static final int iv_daily_mission_icon_ex_11=2131165964;
        public static final int iv_daily_mission_icon_ex_12=2131165965;
        public static final int iv_daily_mission_icon_ex_13=2131165966;
        public static final int iv_daily_mission_icon_ex_14=2131165967;
        public static final int iv_daily_mission_icon_ex_15=2131165968;
        public static final int iv_daily_mission_icon_ex_16=2131165969;
        public static final int iv_daily_mission_icon_ex_17=2131165970;
        public static final int iv_daily_mission_icon_ex_18=2131165971;
        public static final int iv_daily_mission_icon_ex_19=2131165972;
        public static final int iv_daily_mission_icon_ex_20=2131165973;
        /**
         * The gold_ series runs from 2131165942 to 2131165951 with no gap, and
         * ll_my_mission_ex_icon_top takes the next value, 2131165952. Adding an icon here cannot
         * reuse that number.
         */
        public static final int iv_daily_mission_icon_gold_01=2131165942;
        public static final int iv_daily_mission_icon_gold_02=2131165943;
        public static final int iv_daily_mission_icon_gold_03=2131165944;
        public static final int iv_daily_mission_icon_gold_04=2131165945;
        public static final int iv_daily_mission_icon_gold_05=2131165946;
        public static final int iv_daily_mission_icon_gold_06=2131165947;
        public static final int iv_daily_mission_icon_gold_07=2131165948;
        public static final int iv_daily_mission_icon_gold_08=2131165949;
        public static final int iv_daily_mission_icon_gold_09=2131165950;
        public static final int iv_daily_mission_icon_gold_10=2131165951;
        public static final int iv_my_mission_info_icon=2131166174;
        /**
         * The post photo slots are not contiguous either. photo is 2131166433, and photo2 is
         * 2131166435. photo5 is 2131166439 because 2131166438 is ll_select_photo_5_8. photo9 is
         * 2131166444 because 2131166443 is ll_select_photo_9. Code that walks the nine slots needs
         * an explicit table of these constants, not a base value plus an offset.
         */
        public static final int iv_post_select_photo=2131166433;
        public static final int iv_post_select_photo2=2131166435;
        public static final int iv_post_select_photo3=2131166436;
        public static final int iv_post_select_photo4=2131166437;
        /**
         * The step from photo4 (2131166437) to photo5 (2131166439) skips ll_select_photo_5_8.
         */
        public static final int iv_post_select_photo5=2131166439;
        public static final int iv_post_select_photo6=2131166440;
        public static final int iv_post_select_photo7=2131166441;
        public static final int iv_post_select_photo8=2131166442;
        /**
         * The step from photo8 (2131166442) to photo9 (2131166444) skips ll_select_photo_9.
         */
        public static final int iv_post_select_photo9=2131166444;
        public static final int iv_select_monitor_icon=2131166431;
        public static final int iv_select_sound=2131165814;
        public static final int iv_select_sound_icon=2131166447;
        public static final int iv_type_monitor=2131165691;
        public static final int iv_type_photo=2131165693;
        public static final int iv_type_sound=2131165689;
        public static final int jiage_tv=2131166318;
        public static final int jion_exit=2131165876;
        public static final int key_or_expression=2131165675;
        /**
         * The spelling kownledge is part of the identifier and must stay in step with the layout
         * view name.
         */
        public static final int kownledge_content=2131166130;
        public static final int kuaidi=2131165617;
        public static final int last_lin=2131165727;
        public static final int left_button=2131165921;
        public static final int left_line=2131165933;
        public static final int lin_gif_nodata=2131165286;
        public static final int line=2131165877;
        public static final int line1=2131166119;
        public static final int line2=2131166120;
        public static final int line_essence=2131166405;
        public static final int line_left=2131165859;
        public static final int line_recommend=2131166406;
        public static final int linearbutton=2131166203;
        public static final int linel=2131166158;
        public static final int linels=2131166259;
        public static final int linels2=2131166260;
        public static final int linelss=2131166451;
        /**
         * list, lists, listView and listview are four distinct constants with four different
         * values. Picking the wrong one of these near-identical names finds a different view or
         * none at all.
         */
        public static final int list=2131166464;
        public static final int listView=2131166547;
        public static final int list_forumlistall=2131165292;
        public static final int list_reply_view=2131165243;
        public static final int listitem_bbtexplain_bg=2131166131;
        public static final int listitem_bbtexplain_image=2131166132;
        public static final int listitem_bbtexplain_text=2131166134;
        public static final int listitem_bbtexplain_title=2131166133;
        public static final int listitem_style5_image=2131166168;
        public static final int listitem_style5_text=2131166169;
        public static final int lists=2131165931;
        public static final int listview=2131165632;
        public static final int listview_fourm_index_content=2131166149;
        public static final int listview_fourm_index_image=2131166147;
        public static final int listview_fourm_index_title=2131166148;
        public static final int listview_fragment_remark_image_add=2131166154;
        public static final int listview_fragment_remark_image_delete=2131166150;
        public static final int listview_fragment_remark_image_edit=2131166153;
        public static final int listview_fragment_remark_image_select=2131166152;
        public static final int listview_fragment_remark_text=2131166151;
        public static final int listview_layout=2131166135;

        /**
         * Constant names are case-sensitive. llRoot, mainLL and mainView differ from any
         * lower-case form, and each must match its layout name exactly.
         */
        public static final int llRoot=2131166620;


        public static final int ll_mission_award=2131165937;
        public static final int ll_mission_daily=2131165935;
        public static final int ll_mission_info_image=2131166173;
        public static final int ll_mission_times=2131165941;
        /**
         * This value is 2131165963, which falls between iv_daily_mission_icon_ex_10 and ex_11.
         */
        public static final int ll_my_mission_ex_icon_bot=2131165963;
        /**
         * This value is 2131165952, directly after iv_daily_mission_icon_gold_10.
         */
        public static final int ll_my_mission_ex_icon_top=2131165952;
        public static final int ll_my_mission_info_head=2131166170;
        public static final int ll_post_mix_amount=2131165696;
        public static final int ll_post_pop=2131165687;
        public static final int ll_running=2131165357;
        public static final int ll_select_monitor=2131166430;

        public static final int ll_select_photo=2131165681;
        /**
         * This container holds the value 2131166438, which sits inside the numeric run of the
         * iv_post_select_photo constants.
         */
        public static final int ll_select_photo_5_8=2131166438;
        /**
         * This container holds the value 2131166443, which sits inside the numeric run of the
         * iv_post_select_photo constants.
         */
        public static final int ll_select_photo_9=2131166443;
        public static final int ll_select_sound=2131166446;


        public static final int ll_send_post_main=2131165699;
        public static final int ll_type_monitor=2131165690;
        public static final int ll_type_photo=2131165692;
        public static final int ll_type_sound=2131165688;
        public static final int llayoutmix=2131166183;
        public static final int load_all_myforums=2131165867;
        public static final int loading=2131165634;
        public static final int loading_progressbar=2131165874;
        public static final int login_bottom=2131165337;
        public static final int login_button=2131165335;
        public static final int login_forget=2131165339;
        public static final int login_or=2131165340;
        public static final int login_psw=2131165333;
        public static final int login_psw_line=2131165334;
        public static final int login_qqlogin=2131165342;
        public static final int login_qqlogin_linear=2131165336;
        public static final int login_register=2131165338;
        public static final int login_root=2131165329;
        public static final int login_scrollview=2131165330;
        public static final int login_username=2131165331;
        public static final int login_username_line=2131165332;
        public static final int login_wxlogin=2131165341;
        public static final int lv_select_sound=2131165683;
        public static final int main=2131166248;
        public static final int mainLL=2131165821;
        public static final int mainView=2131165816;
        public static final int main_act=2131166307;
        public static final int main_act_ture=2131166308;
        public static final int main_ble_state=2131166280;
        public static final int main_btn_delete=2131166279;
        public static final int main_btn_start_or_stop=2131166293;
        public static final int main_dynamic_body_move=2131166290;
        public static final int main_dynamic_body_wave=2131166289;
        public static final int main_dynamic_breathing=2131166286;
        public static final int main_dynamic_hr=2131166287;
        public static final int main_dynamic_hz=2131166305;
        public static final int main_dynamic_value=2131166283;
        public static final int main_his=2131166281;
        public static final int main_image_next=2131166156;
        public static final int main_ll_act_value=2131166306;
        public static final int main_ll_bodymove_value=2131166288;
        public static final int main_ll_bottom=2131166292;
        public static final int main_ll_test_value=2131166285;
        public static final int main_ll_title=2131166278;
        public static final int main_mix_image=2131165359;
        public static final int main_mix_time_layout=2131165362;
        public static final int main_mix_time_text=2131165364;
        public static final int main_mix_title=2131165360;
        public static final int main_mix_view=2131165361;
        public static final int main_monitor_image=2131165356;
        public static final int main_pull_refresh_view=2131166453;
        public static final int main_sv_breathing=2131166304;
        public static final int main_textline=2131165354;
        public static final int main_tv_test_time=2131166291;
        public static final int mainfragment_mask_layout=2131165365;
        public static final int mainfragment_mask_text=2131165366;
        public static final int mainfragment_reddot_goldcharge=2131165351;
        public static final int mbtn1=2131166184;
        public static final int mbtn2=2131166185;
        public static final int mbtn3=2131166186;


        public static final int mbtn4=2131166187;
        public static final int measure_wheel_food_name=2131165928;
        public static final int message=2131166218;
        public static final int message_faq_exlv=2131166201;
        public static final int message_lv=2131165368;
        public static final int message_lv2=2131165369;
        public static final int message_num=2131165880;
        public static final int message_top=2131165878;
        public static final int mine_icon=2131165839;
        public static final int mine_tv=2131165840;
        public static final int mix_ad=2131166138;
        public static final int mix_ad_image=2131166139;
        public static final int mix_ad_line=2131166137;
        public static final int mix_add_image=2131166136;
        public static final int mix_choose_music_check=2131166179;
        public static final int mix_choose_music_check_choose_all=2131165373;
        public static final int mix_choose_music_choose_all=2131166180;
        public static final int mix_choose_music_choose_layout=2131165371;
        public static final int mix_choose_music_data_ll=2131165380;
        public static final int mix_choose_music_import_btn=2131165381;
        public static final int mix_choose_music_import_layout=2131165379;
        public static final int mix_choose_music_info=2131166182;
        public static final int mix_choose_music_line=2131165375;
        public static final int mix_choose_music_list=2131165377;
        public static final int mix_choose_music_ll=2131165374;
        public static final int mix_choose_music_name=2131166181;
        public static final int mix_choose_music_no_audio_tips_tv=2131165378;
        public static final int mix_choose_music_scan_audio_condition_tv=2131165372;
        public static final int mix_choose_music_title=2131165370;
        public static final int mix_custom_mix_title=2131165247;
        public static final int mix_handle_popup=2131166353;
        public static final int mix_island=2131166398;
        public static final int mix_my_audio_title=2131165585;
        public static final int mix_re=2131166395;
        public static final int mix_scan_music_complete_txt=2131165388;
        public static final int mix_scan_music_data_ll1=2131165387;
        public static final int mix_scan_music_data_ll2=2131165390;
        public static final int mix_scan_music_fl=2131165376;
        public static final int mix_scan_music_img=2131165383;
        public static final int mix_scan_music_path_txt=2131165389;
        public static final int mix_scan_music_progressBar1=2131165386;
        /**
         * The two names differ only in letter case. progressbar is 2131165385 and progressBar1 is
         * 2131165386, so they are not interchangeable.
         */
        public static final int mix_scan_music_progressbar=2131165385;
        public static final int mix_scan_music_progressbar_stop=2131165384;
        public static final int mix_scan_music_scan_num_txt=2131165391;
        public static final int mix_scan_music_title=2131165382;
        public static final int mix_seekbar_end=2131165405;
        public static final int mix_seekbar_start=2131165403;
        public static final int mix_song_title=2131166396;
        public static final int mix_song_type=2131166397;
        public static final int mixing_bbt=2131165398;
        public static final int mixing_bottom_layout=2131165402;
        public static final int mixing_item_button=2131166606;
        public static final int mixing_item_lock=2131166608;
        public static final int mixing_item_text=2131166609;
        public static final int mixing_item_view=2131166607;
        public static final int mixing_local=2131165399;
        public static final int mixing_other=2131165400;
        public static final int mixing_random_image=2131165396;
        public static final int mixing_random_relative=2131165394;
        public static final int mixing_random_text=2131165395;
        public static final int mixing_random_view=2131165397;
        public static final int mixing_save=2131165406;
        public static final int mixing_save_edit=2131166219;
        public static final int mixing_scrollview=2131165393;
        public static final int mixing_seekbar=2131165404;
        public static final int mixing_selected_layout=2131165407;
        public static final int mixing_title=2131165392;
        public static final int mixing_volume_layout=2131165401;


        public static final int monitor_activate_pillow_button=2131165410;
        public static final int monitor_activate_pillow_edittext_card=2131165408;
        public static final int monitor_activate_pillow_edittext_psw=2131165409;
        public static final int monitor_activate_pillow_text=2131165411;
        public static final int monitor_alarm_layout=2131165429;
        public static final int monitor_alarm_sound_layout=2131165431;
        public static final int monitor_alarm_sound_text=2131165432;
        public static final int monitor_alarm_text=2131165430;
        public static final int monitor_alarm_timeinterval=2131165428;
        public static final int monitor_alarm_timetitle=2131165427;
        public static final int monitor_alarmtime_layout=2131165426;
        public static final int monitor_guide_pillow_button=2131165421;
        public static final int monitor_main_hour=2131165423;
        public static final int monitor_main_image_clock_close=2131165443;
        public static final int monitor_main_image_clock_open=2131165444;
        public static final int monitor_main_image_clock_timer=2131165445;
        public static final int monitor_main_image_equitment=2131165447;
        public static final int monitor_main_image_history=2131165450;
        public static final int monitor_main_image_setting=2131165451;
        public static final int monitor_main_minute=2131165425;
        public static final int monitor_main_point=2131165424;
        public static final int monitor_main_relative_1=2131165436;
        public static final int monitor_main_relative_2=2131165442;
        public static final int monitor_main_relative_clocktime=2131165438;
        public static final int monitor_main_relative_select_equitment=2131165446;
        public static final int monitor_main_relative_start=2131165449;
        public static final int monitor_main_rootview=2131165434;
        public static final int monitor_main_scroll=2131165435;
        public static final int monitor_main_text1=2131165439;
        public static final int monitor_main_text_clock=2131165441;
        public static final int monitor_main_text_equiement=2131165448;
        public static final int monitor_main_text_time=2131165440;
        public static final int monitor_main_viewpager=2131165437;
        public static final int monitor_mask_layout=2131165574;
        public static final int monitor_scroll=2131165422;
        public static final int monitor_setting_alarmring=2131165519;
        public static final int monitor_setting_feeling_switch=2131165526;
        public static final int monitor_setting_image_1=2131165518;
        public static final int monitor_setting_image_2=2131165521;
        public static final int monitor_setting_image_3=2131165524;
        public static final int monitor_setting_remark_switch=2131165525;
        public static final int monitor_setting_smartalarm=2131165516;
        public static final int monitor_setting_text_alarmring=2131165520;
        public static final int monitor_setting_text_smartalarm=2131165517;
        public static final int monitor_setting_text_vibrate=2131165523;
        public static final int monitor_setting_vibrate=2131165522;
        /**
         * The three vibrate options hold 2131165528, 2131165530 and 2131165532, spaced by two.
         * Code that tells the options apart must compare against these constants, not against
         * consecutive values.
         */
        public static final int monitor_setting_vibrate_never=2131165532;
        public static final int monitor_setting_vibrate_only=2131165530;
        public static final int monitor_setting_vibrate_spare=2131165528;
        public static final int monitor_startsleep=2131165433;
        /**
         * These constants keep the spellings equiement and mattess as they stand. The names must
         * match the view names in the layouts, so correcting a spelling here alone breaks every
         * reference to it.
         */
        public static final int monitor_test_equiement_image_headpad=2131165539;
        public static final int monitor_test_equiement_image_headpad_select=2131165541;
        public static final int monitor_test_equiement_image_mattess=2131165547;
        public static final int monitor_test_equiement_image_mattess_select=2131165549;
        public static final int monitor_test_equiement_image_phone_select=2131165537;
        public static final int monitor_test_equiement_image_pillow=2131165543;
        public static final int monitor_test_equiement_image_pillow_select=2131165545;
        public static final int monitor_test_equiement_phone=2131165535;
        public static final int monitor_test_equiement_relative_headpad=2131165538;
        public static final int monitor_test_equiement_relative_mattess=2131165546;
        public static final int monitor_test_equiement_relative_phone=2131165534;
        public static final int monitor_test_equiement_relative_pillow=2131165542;
        public static final int monitor_test_equiement_text_headpad=2131165540;
        public static final int monitor_test_equiement_text_mattess=2131165548;
        public static final int monitor_test_equiement_text_phone=2131165536;
        public static final int monitor_test_equiement_text_pillow=2131165544;
    }
}
