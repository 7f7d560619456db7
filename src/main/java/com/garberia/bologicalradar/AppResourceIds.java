/*
 * Holds the integer resource ids the app passes to Android APIs, grouped into nested classes by
 * kind of resource: animations for overridePendingTransition, strings for getString, and also
 * layouts, drawables, attributes, colors, styles, dimensions, styleable data and view ids. Most
 * fields are compile-time constants, which javac copies into every class that reads them. The
 * fields assigned in static blocks are not constants, so readers load them from this class at run
 * time, and they cannot be used as switch case labels. StyleableIds pairs one attribute array with
 * index constants that must stay in step with it.
 */
package com.garberia.bologicalradar;

/**
 * The class holds only nested classes and is final, so it cannot be subclassed. Passing a value
 * that names no resource in the app to a call such as getString makes that call throw
 * Resources.NotFoundException.
 */
public final class AppResourceIds {

	/**
	 * Transition animation ids. After finishing the history screen, BackClickListener passes
	 * garberia_in_lefttoright as the enter animation and garberia_out_lefttoright as the exit
	 * animation.
	 */
	public static final class AnimationIds {
		public static final int garberia_in_lefttoright = 2130968597;
		public static final int garberia_in_righttoleft = 2130968598;
		public static final int garberia_out_lefttoright = 2130968599;
		public static final int garberia_out_righttoleft = 2130968600;
	}

	/**
	 * garberia_numberseekbar_background also appears in DrawableIds with a different value, so the
	 * nested class used decides which resource a lookup gets.
	 */
	public static final class LayoutIds {
		public static final int garberia_activity_bologicalradar_view = 2130903222;
		public static final int garberia_activity_bologicalradarmain = 2130903223;
		public static final int garberia_activity_historicalrecode = 2130903224;
		public static final int garberia_activity_historicalrecode_item = 2130903225;
		public static final int garberia_my_dialog = 2130903228;
		public static final int garberia_numberseekbar_background = 2130903229;
		public static final int garberia_title_bar = 2130903230;
	}

	public static final class DrawableIds {
		public static final int garberia_bar_dn = 2130837996;
		public static final int garberia_dialog_shape_mydialog_bg = 2130837997;
		public static final int garberia_dialog_shape_pbdialog = 2130837998;
		public static final int garberia_dialog_sure_btn_left_sel = 2130837999;
		public static final int garberia_dialog_sure_btn_left_sl = 2130838000;
		public static final int garberia_dialog_sure_btn_left_unsel = 2130838001;
		public static final int garberia_dialog_sure_btn_right_sel = 2130838002;
		public static final int garberia_dialog_sure_btn_right_sl = 2130838003;
		public static final int garberia_dialog_sure_btn_right_unsel = 2130838004;
		public static final int garberia_ic_launcher = 2130838005;
		public static final int garberia_image_button_back = 2130838006;
		public static final int garberia_numberseekbar_background = 2130838007;
		public static final int garberia_popup = 2130838008;
		public static final int garberia_popwindow_bg1 = 2130838009;
		public static final int garberia_sl_ib = 2130838010;
		public static final int garberia_thumb_bar = 2130838011;
		public static final int garberia_thumb_dn = 2130838012;
		public static final int garberia_thumb_up = 2130838013;
		/**
		 * bar_up has no garberia_ prefix and its value is not next to the other drawable ids.
		 * Values within a class need not be contiguous or ordered.
		 */
		public static final int bar_up = 2130837516;
	}

	/**
	 * Attribute ids of the NumberProgressBar styleable. Each value here also appears in
	 * StyleableIds.Bologicalradar_NumberProgressBar, so the two must be changed together. Example:
	 * progress2 = 2130771968 is attrs[0] there, and Bologicalradar_NumberProgressBar_progress2 = 0
	 * points at that slot.
	 */
	public static final class AttrIds {
		public static final int max2 = 2130771969;
		public static final int progress2 = 2130771968;
		public static final int progress_reached_bar_height2 = 2130771972;
		public static final int progress_reached_color2 = 2130771971;
		public static final int progress_text_color2 = 2130771975;
		public static final int progress_text_offset2 = 2130771976;
		public static final int progress_text_size2 = 2130771974;
		public static final int progress_text_visibility2 = 2130771977;
		public static final int progress_unreached_bar_height2 = 2130771973;
		public static final int progress_unreached_color2 = 2130771970;
	}

	/**
	 * Declaration order does not follow value order. For example, bologicalradar_dialog_solid is
	 * listed after dialog_gray but has a smaller value, so the order here means nothing.
	 */
	public static final class ColorIds {
		public static final int bologicalradar_bg_gray = 2131230720;
		public static final int bologicalradar_dialog_bg = 2131230725;
		public static final int bologicalradar_dialog_black = 2131230726;
		public static final int bologicalradar_dialog_blue = 2131230727;
		public static final int bologicalradar_dialog_gray = 2131230728;
		public static final int bologicalradar_dialog_solid = 2131230724;
		public static final int bologicalradar_pbdialog_bg = 2131230723;
		public static final int bologicalradar_transparent = 2131230721;
		public static final int bologicalradar_transparent_1 = 2131230722;
		public static final int bologicalradar_tv_black = 2131230729;
	}

	/**
	 * String ids are read through getString in MainHandler and SaveHistoryListener. For example,
	 * bologicalradar_main_ble_connected is shown when BluetoothLeService.connectionState is 2, and
	 * bologicalradar_his_have_name when a save name is already in the file list.
	 */
	public static final class StringIds {
		public static final int bologicalradar_app_name = 2131099648;
		public static final int bologicalradar_his_body_move = 2131099687;
		public static final int bologicalradar_his_body_wave = 2131099686;
		public static final int bologicalradar_his_breathing_hr = 2131099683;
		public static final int bologicalradar_his_breathing_secend = 2131099682;
		public static final int bologicalradar_his_nodata = 2131099667;
		public static final int bologicalradar_his_puse = 2131099694;
		public static final int bologicalradar_his_test = 2131099670;
		public static final int bologicalradar_history_calc = 2131099677;
		public static final int bologicalradar_history_calendar_year = 2131099671;
		public static final int bologicalradar_history_fast = 2131099678;
		public static final int bologicalradar_main_ble_connected = 2131099649;
		public static final int bologicalradar_main_ble_dis = 2131099650;
		public static final int bologicalradar_main_ble_search = 2131099651;
		public static final int bologicalradar_main_btn_add_mark = 2131099662;
		public static final int bologicalradar_main_btn_back = 2131099655;
		public static final int bologicalradar_main_btn_delete = 2131099661;
		public static final int bologicalradar_main_btn_his = 2131099654;
		public static final int bologicalradar_main_btn_save = 2131099659;

		/**
		 * These are blank finals assigned in the static block below, not at declaration. Java
		 * requires each one to be assigned exactly once there. Because they are not constant
		 * variables, their values are read at run time and cannot appear in switch case labels or
		 * other constant expressions.
		 */
		public static final int bologicalradar_his_bodywave_name;
		public static final int bologicalradar_his_breathing_name;
		public static final int bologicalradar_his_temp_name;
		public static final int bologicalradar_main_ble_notopen;
		public static final int bologicalradar_main_ble_no_support;
		public static final int bologicalradar_his_breathing_util1;
		public static final int bologicalradar_his_breathing_util2;
		public static final int bologicalradar_his_breathing_test_time;
		public static final int bologicalradar_his_date;
		public static final int bologicalradar_his_hour;
		public static final int bologicalradar_his_minute;
		public static final int bologicalradar_his_second;
		public static final int bologicalradar_his_mills;
		public static final int bologicalradar_his_isnothave_name;
		public static final int bologicalradar_his_have_name;
		public static final int bologicalradar_history_calendar_month;
		public static final int bologicalradar_history_calendar_day;
		public static final int bologicalradar_history_saving;
		public static final int bologicalradar_history_puse;
		public static final int bologicalradar_history_go_on;
		public static final int bologicalradar_main_btn_cancel;
		public static final int bologicalradar_main_btn_close;
		public static final int bologicalradar_main_btn_delete_titler;
		public static final int bologicalradar_main_btn_edit;
		public static final int bologicalradar_main_btn_exit_titler;
		public static final int bologicalradar_main_btn_finish;
		public static final int bologicalradar_main_btn_start;
		public static final int bologicalradar_main_btn_sure;
		static {
			// Assignment order inside the block does not matter, because no field reads another.
			// The block runs once, when StringIds is first initialized.
			bologicalradar_his_bodywave_name = 2131099680;
			bologicalradar_his_breathing_name = 2131099681;
			bologicalradar_his_temp_name = 2131099679;

			// MainHandler shows main_ble_notopen when connection state is 1, the service is not
			// ready and the adapter is off. It shows main_ble_no_support for connection state 4.
			bologicalradar_main_ble_notopen = 2131099652;
			bologicalradar_main_ble_no_support = 2131099653;

			// MainHandler appends util1 to the breathing number and util2 to the heart-rate
			// number, each after two spaces.
			bologicalradar_his_breathing_util1 = 2131099684;
			bologicalradar_his_breathing_util2 = 2131099685;

			bologicalradar_his_breathing_test_time = 2131099688;
			bologicalradar_his_date = 2131099689;
			bologicalradar_his_hour = 2131099690;
			bologicalradar_his_minute = 2131099691;
			bologicalradar_his_second = 2131099692;
			bologicalradar_his_mills = 2131099693;
			// SaveHistoryListener shows his_isnothave_name in a toast for an empty save name, and
			// his_have_name for a name whose .txt file is already listed.
			bologicalradar_his_isnothave_name = 2131099669;
			bologicalradar_his_have_name = 2131099668;
			bologicalradar_history_calendar_month = 2131099672;
			bologicalradar_history_calendar_day = 2131099673;
			// SaveHistoryListener sets history_saving as the message on its spinner dialog just
			// before starting RecordSaveTask.
			bologicalradar_history_saving = 2131099674;
			bologicalradar_history_puse = 2131099675;
			bologicalradar_history_go_on = 2131099676;
			bologicalradar_main_btn_cancel = 2131099666;
			bologicalradar_main_btn_close = 2131099660;
			bologicalradar_main_btn_delete_titler = 2131099663;
			bologicalradar_main_btn_edit = 2131099656;
			bologicalradar_main_btn_exit_titler = 2131099664;
			bologicalradar_main_btn_finish = 2131099657;
			bologicalradar_main_btn_start = 2131099658;
			bologicalradar_main_btn_sure = 2131099665;
		}
	}

	/**
	 * myDialog is the only field set in the static block, so it is the only style id loaded at run
	 * time. The other style ids are inlined into callers at compile time.
	 */
	public static final class StyleIds {
		public static final int AppBaseTheme = 2131361792;
		public static final int AppTheme = 2131361793;
		public static final int NumberProgressBar_Default = 2131361797;
		public static final int myDialog;
		public static final int myDialogMsgTvStyle = 2131361796;
		public static final int myDialogTitleTvStyle = 2131361795;
		static {
			myDialog = 2131361794;
		}

	}

	public static final class DimenIds {
		public static final int activity_horizontal_margin = 2131296256;
		public static final int activity_vertical_margin = 2131296257;
		public static final int bologicalradar_l_pad = 2131296264;
		public static final int bologicalradar_ll_height = 2131296263;
		public static final int bologicalradar_sv_height = 2131296260;
		public static final int bologicalradar_tv_height = 2131296261;
		public static final int bologicalradar_tv_height2 = 2131296262;
		public static final int bologicalradar_tv_size = 2131296258;
		public static final int bologicalradar_tv_size2 = 2131296259;
	}

	/**
	 * The array lists the attribute ids to request, and each index constant gives one attribute's
	 * position in that array. That position is also its index in a TypedArray obtained with the
	 * array.
	 */
	public static final class StyleableIds {
		/**
		 * final fixes only the array reference. Its elements can still be written, and every
		 * reader shares this single array.
		 */
		public static final int[] Bologicalradar_NumberProgressBar;
		/**
		 * These are index constants, not attribute ids. Example: max2 = 1 selects attrs[1] =
		 * 2130771969, which equals AttrIds.max2, so entry 1 of the TypedArray holds the max2
		 * value.
		 */
		public static final int Bologicalradar_NumberProgressBar_max2 = 1;
		public static final int Bologicalradar_NumberProgressBar_progress2 = 0;
		public static final int Bologicalradar_NumberProgressBar_progress_reached_bar_height2 = 4;
		public static final int Bologicalradar_NumberProgressBar_progress_reached_color2 = 3;
		public static final int Bologicalradar_NumberProgressBar_progress_text_color2 = 7;
		public static final int Bologicalradar_NumberProgressBar_progress_text_offset2 = 8;
		public static final int Bologicalradar_NumberProgressBar_progress_text_size2 = 6;
		public static final int Bologicalradar_NumberProgressBar_progress_text_visibility2 = 9;
		public static final int Bologicalradar_NumberProgressBar_progress_unreached_bar_height2 = 5;
		public static final int Bologicalradar_NumberProgressBar_progress_unreached_color2 = 2;
		static {
			// The array is filled in a local and stored with one assignment, so the blank final is
			// assigned exactly once. Slots are in ascending attribute-id order. Inserting a new
			// attribute shifts every slot after it, so the index constants above must be
			// renumbered to match.
			final int[] attrs = new int[10];
			attrs[0] = 2130771968;
			attrs[1] = 2130771969;
			attrs[2] = 2130771970;
			attrs[3] = 2130771971;
			attrs[4] = 2130771972;
			attrs[5] = 2130771973;
			attrs[6] = 2130771974;
			attrs[7] = 2130771975;
			attrs[8] = 2130771976;
			attrs[9] = 2130771977;
			Bologicalradar_NumberProgressBar = attrs;
		}
	}

	/**
	 * View ids. Seven are constants at declaration and the rest are blank finals set in the static
	 * block at the end.
	 */
	public static final class ViewIds {

		public static final int SecondaryProgress = 16842752;
		public static final int invisible = 2131165185;
		public static final int message = 2131166218;
		public static final int title = 2131165254;
		public static final int topPanel = 2131166217;
		public static final int visible = 2131165184;

		public static final int his_btn_back;
		public static final int his_dynamic_body_move;
		public static final int his_dynamic_body_wave;
		public static final int his_dynamic_breathing;
		public static final int his_dynamic_hr;
		public static final int his_dynamic_value;
		public static final int his_file_size;
		public static final int his_lis;
		public static final int his_ll_bodymove_value;
		public static final int his_ll_breathing_value;
		public static final int his_nodata;
		public static final int his_rl_breathing;
		public static final int his_rl_title;
		public static final int his_seekbar;
		public static final int his_sv;
		public static final int his_sv_breathing;
		public static final int his_title_edit;
		public static final int his_title_name;
		public static final int his_title_recordtime;
		public static final int his_title_s;
		public static final int his_tv_calc;
		public static final int his_tv_fast;
		public static final int his_tv_puse;
		public static final int his_tv_test_time;
		public static final int main_ble_state;
		public static final int main_btn_delete;
		public static final int main_btn_start_or_stop;
		public static final int main_dynamic_body_move;
		public static final int main_dynamic_body_wave;
		public static final int main_dynamic_breathing;
		public static final int main_dynamic_hr;
		public static final int main_dynamic_value;
		public static final int main_his;
		public static final int main_ll_bodymove_value;
		public static final int main_ll_bottom;
		public static final int main_ll_test_value;
		public static final int main_ll_title;
		public static final int main_tv_test_time;
		/**
		 * mydialog sits among the blank finals but is a constant at declaration, so it is inlined
		 * into readers while its neighbours are loaded at run time.
		 */
		public static final int mydialog = 2131166309;
		public static final int negativeButton;
		public static final int positiveButton;
		public static final int showline;
		public static final int sv1;
		public static final int sv2;
		static {
			// The block sets all 43 blank finals, in an order unrelated to their declaration
			// order. Leaving one unset or setting one twice is a compile error.
			main_dynamic_value = 2131166283;
			main_ll_test_value = 2131166285;
			main_dynamic_breathing = 2131166286;
			main_dynamic_hr = 2131166287;
			main_ll_bodymove_value = 2131166288;
			main_dynamic_body_wave = 2131166289;
			main_dynamic_body_move = 2131166290;
			main_tv_test_time = 2131166291;
			main_ll_bottom = 2131166292;
			positiveButton = 2131166226;
			negativeButton = 2131166225;
			showline = 2131166224;
			his_sv = 2131166263;
			his_ll_breathing_value = 2131166266;
			his_rl_breathing = 2131166272;
			his_tv_test_time = 2131166273;
			his_seekbar = 2131166274;
			his_tv_calc = 2131166277;
			his_title_s = 2131166311;
			his_lis = 2131166294;
			main_ll_title = 2131166278;
			his_nodata = 2131166295;
			his_title_edit = 2131166312;
			main_btn_delete = 2131166279;
			his_tv_fast = 2131166276;
			his_tv_puse = 2131166275;
			his_title_recordtime = 2131166297;
			his_rl_title = 2131166262;
			main_his = 2131166281;
			his_file_size = 2131166298;
			main_ble_state = 2131166280;
			his_title_name = 2131166296;
			main_btn_start_or_stop = 2131166293;
			sv1 = 2131166282;
			his_dynamic_breathing = 2131166267;
			his_dynamic_hr = 2131166268;
			sv2 = 2131166284;
			his_sv_breathing = 2131166265;
			his_dynamic_value = 2131166264;
			his_dynamic_body_wave = 2131166270;
			his_dynamic_body_move = 2131166271;
			his_ll_bodymove_value = 2131166269;
			his_btn_back = 2131166310;
		}

	}

}
