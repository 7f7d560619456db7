/*
 * Holds integer resource identifiers, grouped by kind into nested classes for animations,
 * attributes, colors, dimensions, drawables, view ids, layouts, strings, styles and styleables.
 * Other code reads them directly; for example, SnoreDataHandler passes
 * StringRes.snore_his_breathing_util1 to getResources().getString. Each int field is static final
 * with a constant initializer, so javac inlines its value into calling classes, and a number
 * changed here takes effect there only after those classes are recompiled. The Styleable array is
 * the one non-constant member, and its entries must stay in the order that the Styleable index
 * constants point to.
 */
package com.garberia.testsnore;

public final class SnoreResources {
    /**
     * Animation ids for entering and leaving from left to right or right to left. Their four
     * values are consecutive.
     */
    public static final class Anim {
        public static final int garberia_in_lefttoright   = 2130968597;
        public static final int garberia_in_righttoleft   = 2130968598;
        public static final int garberia_out_lefttoright  = 2130968599;
        public static final int garberia_out_righttoleft  = 2130968600;
    }

    /**
     * Custom attribute ids. Their ten values run consecutively from 2130771978 to 2130771987, and
     * each also appears in Styleable.NumberProgressBar, so changing one here means changing the
     * matching array entry too.
     */
    public static final class Attr {
        public static final int max                        = 2130771979;
        public static final int progress                   = 2130771978;
        public static final int progress_reached_bar_height= 2130771982;
        public static final int progress_reached_color     = 2130771981;
        public static final int progress_text_color        = 2130771985;
        public static final int progress_text_offset       = 2130771986;
        public static final int progress_text_size         = 2130771984;
        public static final int progress_text_visibility   = 2130771987;
        public static final int progress_unreached_bar_height= 2130771983;
        public static final int progress_unreached_color   = 2130771980;
    }

    /**
     * Color resource ids. The values do not follow name order; for example, snore_dialog_solid at
     * 2131230734 comes before snore_dialog_bg at 2131230735, so look entries up by name rather
     * than by position.
     */
    public static final class Color2 {
        public static final int snore_bg_gray        = 2131230730;
        public static final int snore_dialog_bg      = 2131230735;
        public static final int snore_dialog_black   = 2131230736;
        public static final int snore_dialog_blue    = 2131230737;
        public static final int snore_dialog_gray    = 2131230738;
        public static final int snore_dialog_solid   = 2131230734;
        public static final int snore_pbdialog_bg    = 2131230733;
        public static final int snore_transparent    = 2131230731;
        public static final int snore_transparent_1  = 2131230732;
        public static final int snore_tv_black       = 2131230739;
    }

    /**
     * Dimension resource ids for margins, padding, heights and text sizes.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin   = 2131296257;
        public static final int snore_l_pad                = 2131296271;
        public static final int snore_ll_height            = 2131296270;
        public static final int snore_sv_height            = 2131296267;
        public static final int snore_tv_height            = 2131296268;
        public static final int snore_tv_height2           = 2131296269;
        public static final int snore_tv_size              = 2131296265;
        public static final int snore_tv_size2             = 2131296266;
    }

    /**
     * Drawable resource ids. bar_up is the only entry without the garberia_ prefix, so a search on
     * that prefix misses it.
     */
    public static final class Drawable2 {
        public static final int bar_up                      = 2130837516;
        public static final int garberia_bar_dn              = 2130837996;
        public static final int garberia_dialog_shape_mydialog_bg= 2130837997;
        public static final int garberia_dialog_shape_pbdialog= 2130837998;
        public static final int garberia_dialog_sure_btn_left_sel= 2130837999;
        public static final int garberia_dialog_sure_btn_left_sl= 2130838000;
        public static final int garberia_dialog_sure_btn_left_unsel= 2130838001;
        public static final int garberia_dialog_sure_btn_right_sel= 2130838002;
        public static final int garberia_dialog_sure_btn_right_sl= 2130838003;
        public static final int garberia_dialog_sure_btn_right_unsel= 2130838004;
        public static final int garberia_ic_launcher         = 2130838005;
        public static final int garberia_image_button_back   = 2130838006;
        public static final int garberia_numberseekbar_background= 2130838007;
        public static final int garberia_popup               = 2130838008;
        public static final int garberia_popwindow_bg1       = 2130838009;
        public static final int garberia_sl_ib               = 2130838010;
        public static final int garberia_thumb_bar           = 2130838011;
        public static final int garberia_thumb_dn            = 2130838012;
        public static final int garberia_thumb_up            = 2130838013;
    }

    /**
     * View ids. The main_ and his_ groups repeat the same suffixes, such as dynamic_hr,
     * dynamic_hz, act and act_ture, so when renaming a view in one group, check its twin in the
     * other.
     */
    public static final class Id {
        public static final int SecondaryProgress        = 16842752;
        public static final int his_act                  = 2131166301;
        public static final int his_act_ture             = 2131166302;
        public static final int his_btn_back             = 2131166310;
        public static final int his_dynamic_breathing    = 2131166267;
        public static final int his_dynamic_hr           = 2131166268;
        public static final int his_dynamic_hz           = 2131166299;
        public static final int his_dynamic_value        = 2131166264;
        public static final int his_file_size            = 2131166298;
        public static final int his_lis                  = 2131166294;
        public static final int his_ll_act_value        = 2131166300;
        public static final int his_ll_breathing_value   = 2131166266;
        public static final int his_nodata               = 2131166295;
        public static final int his_rl_breathing         = 2131166272;
        public static final int his_rl_title             = 2131166262;
        public static final int his_seekbar              = 2131166274;
        public static final int his_sv                   = 2131166263;
        public static final int his_sv_breathing         = 2131166265;
        public static final int his_title_edit           = 2131166312;
        public static final int his_title_name           = 2131166296;
        public static final int his_title_recordtime     = 2131166297;
        public static final int his_title_s              = 2131166311;
        public static final int his_tv_calc              = 2131166277;
        public static final int his_tv_fast              = 2131166276;
        public static final int his_tv_puse              = 2131166275;
        public static final int his_tv_test_time         = 2131166273;
        public static final int invisible                = 2131165185;
        public static final int main_act                 = 2131166307;
        public static final int main_act_ture            = 2131166308;
        public static final int main_ble_state           = 2131166280;
        public static final int main_btn_start_or_stop   = 2131166293;
        public static final int main_dynamic_breathing   = 2131166286;
        public static final int main_dynamic_hr          = 2131166287;
        public static final int main_dynamic_hz          = 2131166305;
        public static final int main_dynamic_value       = 2131166283;
        public static final int main_his                 = 2131166281;
        public static final int main_ll_act_value        = 2131166306;
        public static final int main_ll_bottom           = 2131166292;
        public static final int main_ll_test_value       = 2131166285;
        public static final int main_ll_title            = 2131166278;
        public static final int main_sv_breathing        = 2131166304;
        public static final int main_tv_test_time        = 2131166291;
        public static final int message                  = 2131166218;
        public static final int mydialog                 = 2131166309;
        public static final int negativeButton           = 2131166225;
        public static final int positiveButton           = 2131166226;
        public static final int showline                 = 2131166224;
        public static final int sv                       = 2131166303;
        public static final int title                    = 2131165254;
        public static final int topPanel                 = 2131166217;
        public static final int visible                  = 2131165184;
    }

    /**
     * Layout ids. garberia_numberseekbar_background appears both here (2130903229) and in
     * Drawable2 (2130838007), so the class qualifier decides which of the two resources a
     * reference means.
     */
    public static final class Layout {
        public static final int garberia_activity_historicalrecode     = 2130903224;
        public static final int garberia_activity_historicalrecode_item= 2130903225;
        public static final int garberia_activity_snore_view           = 2130903226;
        public static final int garberia_activity_snoremain            = 2130903227;
        public static final int garberia_my_dialog                     = 2130903228;
        public static final int garberia_numberseekbar_background      = 2130903229;
        public static final int garberia_title_bar                     = 2130903230;
    }

    /**
     * String ids, used with Resources.getString. SnoreDataHandler appends the text of
     * snore_his_breathing_util1 after the frequency reading.
     */
    public static final class StringRes {
        public static final int snore_app_name                  = 2131099695;
        public static final int snore_his_act                   = 2131099728;
        public static final int snore_his_act_ture              = 2131099729;
        public static final int snore_his_breathing_hr          = 2131099732;
        public static final int snore_his_breathing_hz          = 2131099733;
        public static final int snore_his_breathing_name        = 2131099730;
        public static final int snore_his_breathing_secend      = 2131099731;
        public static final int snore_his_breathing_test_time   = 2131099736;
        public static final int snore_his_breathing_util1       = 2131099734;
        public static final int snore_his_breathing_util2       = 2131099735;
        public static final int snore_his_date                  = 2131099737;
        public static final int snore_his_file_date             = 2131099743;
        public static final int snore_his_file_name             = 2131099742;
        public static final int snore_his_have_name             = 2131099716;
        public static final int snore_his_hour                  = 2131099738;
        public static final int snore_his_isnothave_name        = 2131099717;
        public static final int snore_his_mills                 = 2131099741;
        public static final int snore_his_minute                = 2131099739;
        public static final int snore_his_nodata                = 2131099715;
        public static final int snore_his_second                = 2131099740;
        public static final int snore_his_temp_name             = 2131099727;
        public static final int snore_his_test                  = 2131099718;
        public static final int snore_history_calc              = 2131099723;
        public static final int snore_history_calendar_day      = 2131099721;
        public static final int snore_history_calendar_month    = 2131099720;
        public static final int snore_history_calendar_year     = 2131099719;
        public static final int snore_history_fast              = 2131099724;
        public static final int snore_history_go_on             = 2131099726;
        public static final int snore_history_puse              = 2131099725;
        public static final int snore_history_saving            = 2131099722;
        public static final int snore_main_ble_connected        = 2131099696;
        public static final int snore_main_ble_dis              = 2131099697;
        public static final int snore_main_ble_no_support       = 2131099700;
        public static final int snore_main_ble_notopen          = 2131099699;
        public static final int snore_main_ble_search           = 2131099698;
        public static final int snore_main_btn_add_mark         = 2131099709;
        public static final int snore_main_btn_back             = 2131099702;
        public static final int snore_main_btn_cancel           = 2131099714;
        public static final int snore_main_btn_close            = 2131099707;
        public static final int snore_main_btn_delete           = 2131099708;
        public static final int snore_main_btn_delete_titler    = 2131099710;
        public static final int snore_main_btn_edit             = 2131099703;
        public static final int snore_main_btn_exit_titler      = 2131099711;
        public static final int snore_main_btn_finish           = 2131099704;
        public static final int snore_main_btn_his              = 2131099701;
        public static final int snore_main_btn_save             = 2131099706;
        public static final int snore_main_btn_start            = 2131099705;
        public static final int snore_main_btn_stop_titler      = 2131099712;
        public static final int snore_main_btn_sure             = 2131099713;
    }

    /**
     * Style ids. NumberProgressBar_Default shares its name stem with Styleable.NumberProgressBar
     * but is a separate int, not an index into that array.
     */
    public static final class Style {
        public static final int AppBaseTheme       = 2131361792;
        public static final int AppTheme            = 2131361793;
        public static final int myDialog            = 2131361794;
        public static final int myDialogMsgTvStyle  = 2131361796;
        public static final int myDialogTitleTvStyle= 2131361795;
        public static final int NumberProgressBar_Default= 2131361797;
    }

    /**
     * Each NumberProgressBar_* int here is an index into the NumberProgressBar array below, not a
     * resource id. The entry at that index equals the Attr constant with the same suffix.
     */
    public static final class Styleable {
        /**
         * Worked example: index 1 selects 2130771979 from the array, which equals Attr.max.
         * Likewise index 0 selects 2130771978, which equals Attr.progress.
         */
        public static final int NumberProgressBar_max                      = 1;
        public static final int NumberProgressBar_progress                 = 0;
        public static final int NumberProgressBar_progress_reached_bar_height= 4;
        public static final int NumberProgressBar_progress_reached_color   = 3;
        public static final int NumberProgressBar_progress_text_color      = 7;
        public static final int NumberProgressBar_progress_text_offset     = 8;
        public static final int NumberProgressBar_progress_text_size       = 6;
        public static final int NumberProgressBar_progress_text_visibility  = 9;
        public static final int NumberProgressBar_progress_unreached_bar_height= 5;
        /**
         * Index 2 selects 2130771980, which is Attr.progress_unreached_color. This is why
         * unreached_color sits at 2 while reached_color sits at 3.
         */
        public static final int NumberProgressBar_progress_unreached_color  = 2;
        /**
         * Entries are in ascending value order, and position i holds the Attr value whose index
         * constant above equals i. Reordering, inserting or removing an entry shifts every later
         * index unless those constants are renumbered as well.
         */
        public static final int[] NumberProgressBar = {
                2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
                2130771983, 2130771984, 2130771985, 2130771986, 2130771987
        };
    }
}
