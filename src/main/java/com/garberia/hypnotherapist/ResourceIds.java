/*
 * Holds Android resource ID constants as compile-time ints, grouped into nested classes by kind:
 * attributes, animations, ids, drawables, views, layouts, strings and styles, plus Styleable
 * arrays that collect attribute IDs for reading custom view attributes. Every value follows the
 * platform's 0xPPTTEEEE layout, with a package byte (0x7f for app resources, 0x01 for the
 * framework), a type byte and a 16-bit entry index; for example AnimIds.zoomout 0x7f040032 is
 * package 0x7f, type 0x04, entry 0x32. Nothing here runs: other code passes these ints to
 * framework calls that expect a resource ID. As static final primitives they are copied into each
 * caller at compile time, so a changed value reaches a caller only once that caller is recompiled.
 * Each Styleable index constant is a position inside its matching int[] and must move whenever
 * that array changes.
 */
package com.garberia.hypnotherapist;

/**
 * Callers reach values through two levels, such as ResourceIds.AttrIds.progress. The nested
 * classes keep same-named constants apart: cloud, about_email, alarm_music and several others
 * appear in more than one class with unrelated values. Each such name therefore has to be taken
 * from the class that matches the call it is passed to.
 */
public final class ResourceIds {
	// 属性
	public static final class AttrIds {
		/**
		 * Entry 0x0a of attribute type 0x01, placed at index 0 of Styleable.NumberProgressBar,
		 * which is why NumberProgressBar_progress is 0. Across AttrIds the values use every entry
		 * from 0x00 to 0x41 exactly once, so the next unused entry among them is 0x42.
		 */
		public static final int progress = 0x7f01000a;
		/**
		 * Entry 0x0b, the second value in Styleable.NumberProgressBar, so NumberProgressBar_max is
		 * 1.
		 */
		public static final int max = 0x7f01000b;
		/**
		 * Declared before the unreached colour but numbered one higher (0x0d against 0x0c).
		 * Styleable.NumberProgressBar lists values in ascending order, so this attribute lands at
		 * index 3, not 2. NumberProgressBar_progress_reached_color = 3 follows the numbering, not
		 * the declaration order here.
		 */
		public static final int progress_reached_color = 0x7f01000d;
		/**
		 * Entry 0x0c sits one below the reached colour, so it takes index 2 of
		 * Styleable.NumberProgressBar; NumberProgressBar_progress_unreached_color must stay 2 to
		 * read this value.
		 */
		public static final int progress_unreached_color = 0x7f01000c;
		/**
		 * Entry 0x0e is index 4 of Styleable.NumberProgressBar, because that array starts at 0x0a
		 * and index = entry − 0x0a (0x0e − 0x0a = 4).
		 */
		public static final int progress_reached_bar_height = 0x7f01000e;
		/**
		 * Entry 0x0f gives index 5 by the same rule (0x0f − 0x0a).
		 */
		public static final int progress_unreached_bar_height = 0x7f01000f;
		/**
		 * Entry 0x10 gives index 6 (0x10 − 0x0a), matching NumberProgressBar_progress_text_size.
		 */
		public static final int progress_text_size = 0x7f010010;
		/**
		 * Entry 0x11 gives index 7, matching NumberProgressBar_progress_text_color.
		 */
		public static final int progress_text_color = 0x7f010011;
		/**
		 * Entry 0x12 gives index 8, matching NumberProgressBar_progress_text_offset.
		 */
		public static final int progress_text_offset = 0x7f010012;
		/**
		 * Entry 0x13 is the tenth and last value of Styleable.NumberProgressBar, index 9.
		 */
		public static final int progress_text_visibility = 0x7f010013;
		/**
		 * Each suffix-2 attribute sits exactly 0x0a below its unsuffixed twin: max is 0x0b and
		 * max2 is 0x01. The two sets keep the same order among themselves, so index 1 names max2
		 * in Styleable.Bologicalradar_NumberProgressBar just as index 1 names max in
		 * Styleable.NumberProgressBar.
		 */
		public static final int max2 = 0x7f010001;
		/**
		 * Entry 0x00, the lowest attribute value in AttrIds; it opens
		 * Styleable.Bologicalradar_NumberProgressBar at index 0.
		 */
		public static final int progress2 = 0x7f010000;
		/**
		 * Entry 0x03 (twin 0x0d). As in the unsuffixed set, the reached colour is numbered above
		 * the unreached one (0x02), giving index 3 against 2.
		 */
		public static final int progress_reached_color2 = 0x7f010003;
		/**
		 * Entry 0x02 (twin 0x0c), index 2 of Styleable.Bologicalradar_NumberProgressBar.
		 */
		public static final int progress_unreached_color2 = 0x7f010002;
		/**
		 * Entry 0x04 (twin 0x0e). That array runs 0x00 to 0x09 with no gap, so index equals entry:
		 * 4.
		 */
		public static final int progress_reached_bar_height2 = 0x7f010004;
		/**
		 * Entry 0x05 (twin 0x0f), index 5.
		 */
		public static final int progress_unreached_bar_height2 = 0x7f010005;
		/**
		 * Entry 0x06 (twin 0x10), index 6.
		 */
		public static final int progress_text_size2 = 0x7f010006;
		/**
		 * Entry 0x07 (twin 0x11), index 7.
		 */
		public static final int progress_text_color2 = 0x7f010007;
		/**
		 * Entry 0x08 (twin 0x12), index 8.
		 */
		public static final int progress_text_offset2 = 0x7f010008;
		/**
		 * Entry 0x09 (twin 0x13), the last of the ten suffix-2 values, index 9.
		 */
		public static final int progress_text_visibility2 = 0x7f010009;

		// ptr
		public static final int ptr_content = 0x7f010015;
		// ptr
		public static final int ptr_header = 0x7f010014;
		// ptr
		public static final int ptr_resistance = 0x7f010016;
		// ptr
		public static final int ptr_ratio_of_header_height_to_refresh = 0x7f010017;
		// ptr
		public static final int ptr_duration_to_close = 0x7f010018;
		// ptr
		public static final int ptr_duration_to_close_header = 0x7f010019;
		// ptr
		public static final int ptr_pull_to_fresh = 0x7f01001a;
		// ptr
		public static final int ptr_keep_header_when_refresh = 0x7f01001b;
		// ptr
		public static final int ptr_rotate_ani_time = 0x7f01001c;

		// PagerSlidingTabStrip
		public static final int pstsIndicatorColor = 0x7f01001d;
		/**
		 * The eleven psts values run 0x1d to 0x27 in declared order with no gap, so their index in
		 * Styleable.PagerSlidingTabStrip is entry − 0x1d. Here 0x1e − 0x1d = 1, matching
		 * PagerSlidingTabStrip_pstsUnderlineColor.
		 */
		public static final int pstsUnderlineColor = 0x7f01001e;
		/**
		 * 0x1f − 0x1d = 2, the divider colour index.
		 */
		public static final int pstsDividerColor = 0x7f01001f;
		/**
		 * 0x20 − 0x1d = 3, the indicator height index.
		 */
		public static final int pstsIndicatorHeight = 0x7f010020;
		/**
		 * 0x21 − 0x1d = 4, the underline height index.
		 */
		public static final int pstsUnderlineHeight = 0x7f010021;
		/**
		 * 0x22 − 0x1d = 5.
		 */
		public static final int pstsDividerPadding = 0x7f010022;
		/**
		 * 0x23 − 0x1d = 6.
		 */
		public static final int pstsTabPaddingLeftRight = 0x7f010023;
		/**
		 * 0x24 − 0x1d = 7.
		 */
		public static final int pstsScrollOffset = 0x7f010024;
		/**
		 * 0x25 − 0x1d = 8.
		 */
		public static final int pstsTabBackground = 0x7f010025;
		/**
		 * 0x26 − 0x1d = 9.
		 */
		public static final int pstsShouldExpand = 0x7f010026;
		/**
		 * 0x27 − 0x1d = 10, the highest index of that eleven-element array.
		 */
		public static final int pstsTextAllCaps = 0x7f010027;

		// sidebuffer
		public static final int sidebuffer = 0x7f010028;
		/**
		 * The nine values read through Styleable.CircleFlowIndicator span 0x29 to 0x31, so index =
		 * entry − 0x29; activeColor is 0x29, index 0.
		 */
		public static final int activeColor = 0x7f010029;
		/**
		 * 0x2a − 0x29 = 1, the index CircleFlowIndicator_inactiveColor holds.
		 */
		public static final int inactiveColor = 0x7f01002a;
		/**
		 * 0x2b − 0x29 = 2.
		 */
		public static final int radius = 0x7f01002b;
		/**
		 * 0x2c − 0x29 = 3.
		 */
		public static final int centered = 0x7f01002c;
		/**
		 * Java reads the uppercase 0X prefix the same as 0x, so this is entry 0x2d and index 4 of
		 * Styleable.CircleFlowIndicator.
		 */
		public static final int fadeOut = 0X7f01002d;
		/**
		 * Declared before inactiveType yet numbered one higher (0x2f against 0x2e), so
		 * CircleFlowIndicator_activeType is 6 and CircleFlowIndicator_inactiveType is 5. Swapping
		 * those two index constants would read each type attribute in place of the other.
		 */
		public static final int activeType = 0X7f01002f;
		/**
		 * Entry 0x2e, index 5 of Styleable.CircleFlowIndicator, one below activeType despite being
		 * declared after it.
		 */
		public static final int inactiveType = 0X7f01002e;
		/**
		 * 0x30 − 0x29 = 7.
		 */
		public static final int circleSeparation = 0X7f010030;
		/**
		 * 0x31 − 0x29 = 8, the last of the CircleFlowIndicator nine.
		 */
		public static final int activeRadius = 0X7f010031;

		/**
		 * Entry 0x32, index 0 of the two-element Styleable.OvalHollow_ImageView.
		 */
		public static final int setBorder = 0X7f010032;
		/**
		 * Entry 0x33, index 1 of Styleable.OvalHollow_ImageView.
		 */
		public static final int setBorderColor = 0x7f010033;
		/**
		 * Entry 0x34, index 0 of Styleable.Icon_TextView; the two values 0x34 and 0x35 make up
		 * that whole array.
		 */
		public static final int setdrawableLeft=0X7f010034;
		/**
		 * Entry 0x35, index 1 of Styleable.Icon_TextView.
		 */
		public static final int setdrawableLeftPadding=0X7f010035;
		
		/**
		 * The four values 0x36 to 0x39 make up Styleable.GradientView in declared order, so
		 * StringToShow is index 0.
		 */
		public static final int StringToShow = 0x7f010036;
		/**
		 * 0x37, index 1 of Styleable.GradientView.
		 */
		public static final int TextSize = 0x7f010037;
		/**
		 * 0x38, index 2 of Styleable.GradientView.
		 */
		public static final int TextColor = 0x7f010038;
		/**
		 * 0x39, index 3, the last of Styleable.GradientView.
		 */
		public static final int SlideColor = 0x7f010039;
		/**
		 * The four values 0x3a to 0x3d make up Styleable.SlideBar in declared order, so
		 * MinVelocityXToUnlock is index 0.
		 */
		public static final int MinVelocityXToUnlock = 0x7f01003a;
		/**
		 * 0x3b, index 1 of Styleable.SlideBar.
		 */
		public static final int MinDistanceToUnlock = 0x7f01003b;
		/**
		 * 0x3c, index 2 of Styleable.SlideBar; the index constant there keeps the same spelling,
		 * SlideBar_LeftAnimationDuratioin.
		 */
		public static final int LeftAnimationDuratioin = 0x7f01003c;
		/**
		 * 0x3d, index 3, the last of Styleable.SlideBar.
		 */
		public static final int RightAnimationDuratioin = 0x7f01003d;
		/**
		 * 0x3e is the only value in Styleable.PieChart, so PieChart_IsShowPercent is 0.
		 */
		public static final int IsShowPercent = 0x7f01003e;
		
		//gif
		public static final int gifSource=0x7f01003f;
		/**
		 * 0x40 follows gifSource (0x3f) and is index 1 of Styleable.GifTextureView.
		 */
		public static final int isOpaque=0x7f010040; 
		/**
		 * 0x41 is the highest attribute entry here. It forms Styleable.GifView alone at index 0,
		 * although it sits right after the two GifTextureView values.
		 */
		public static final int freezesAnimation=0x7f010041;
		
	}

	// 动画
	public static final class AnimIds {
		// R.anim
		public static final int bottomitem_in = 0x7f040000;
		/**
		 * Anim values climb by one per declaration from 0x7f040000 (bottomitem_in) to 0x7f040032
		 * (zoomout), 51 entries with no gap. Each entry therefore equals its position in this
		 * list; budong is position 1.
		 */
		public static final int budong = 0x7f040001;
		/**
		 * The enter and exit pair take adjacent entries, 0x02 and 0x03.
		 */
		public static final int calendarselect_enter = 0x7f040002;
		public static final int calendarselect_exit = 0x7f040003;
		public static final int corner_bg = 0x7f040004;
		public static final int cycle_7 = 0x7f040005;
		/**
		 * enteralpha (0x06) and exitalpha (0x08) have enteralpha_in_toptobottom (0x07) between
		 * them, so the exit ID is not the enter ID plus one.
		 */
		public static final int enteralpha = 0x7f040006;
		public static final int enteralpha_in_toptobottom = 0x7f040007;
		public static final int exitalpha = 0x7f040008;
		public static final int exitalpha_out_toptobottom = 0x7f040009;

		/**
		 * go_in 0x0a and go_out 0x0b are adjacent.
		 */
		public static final int go_in = 0x7f04000a;
		public static final int go_out = 0x7f04000b;
		public static final int imgs = 0x7f04000c;
		/**
		 * in_bottomtotop 0x0d and in_bottomtotop1 0x0e are separate adjacent entries; the 1 suffix
		 * gives a different animation ID, not an alias.
		 */
		public static final int in_bottomtotop = 0x7f04000d;
		public static final int in_bottomtotop1 = 0x7f04000e;
		public static final int in_lefttoright = 0x7f04000f;
		public static final int in_righttoleft = 0x7f040010;
		public static final int layout_down = 0x7f040011;
		public static final int layout_down2 = 0x7f040012;
		public static final int layout_up = 0x7f040013;
		public static final int layout_up_style2 = 0x7f040014;
		/**
		 * The four garberia entries take 0x15 to 0x18, between layout_up_style2 (0x14) and
		 * out_lefttoright (0x19). The in and out entries with the same direction are two apart:
		 * in_lefttoright 0x15, out_lefttoright 0x17.
		 */
		public static final int garberia_in_lefttoright = 0x7f040015;
		public static final int garberia_in_righttoleft = 0x7f040016;
		public static final int garberia_out_lefttoright = 0x7f040017;
		public static final int garberia_out_righttoleft = 0x7f040018;
		/**
		 * out_lefttoright (0x19) is 0x0a above in_lefttoright (0x0f), and out_righttoleft (0x1a)
		 * is 0x0a above in_righttoleft (0x10).
		 */
		public static final int out_lefttoright = 0x7f040019;
		public static final int out_righttoleft = 0x7f04001a;
		public static final int out_scale_right_top = 0x7f04001b;
		public static final int out_toptobottom = 0x7f04001c;
		public static final int out_toptobottom1 = 0x7f04001d;
		/**
		 * popup_remark_in 0x1e, popup_remark_in2 0x1f and popup_remark_out 0x20 are consecutive.
		 */
		public static final int popup_remark_in = 0x7f04001e;
		public static final int popup_remark_in2 = 0x7f04001f;
		public static final int popup_remark_out = 0x7f040020;
		/**
		 * push_bottom_in 0x21 and push_bottom_out 0x22 are adjacent.
		 */
		public static final int push_bottom_in = 0x7f040021;
		public static final int push_bottom_out = 0x7f040022;
		public static final int savedialog_bg = 0x7f040023;
		public static final int shake = 0x7f040024;
		public static final int topitem_in = 0x7f040025;

		/**
		 * The umeng_fb entries take 0x26 to 0x29 and the umeng_socialize entries 0x2a to 0x2f, ten
		 * consecutive values in declared order.
		 */
		public static final int umeng_fb_slide_in_from_left = 0x7f040026;
		public static final int umeng_fb_slide_in_from_right = 0x7f040027;
		public static final int umeng_fb_slide_out_from_left = 0x7f040028;
		public static final int umeng_fb_slide_out_from_right = 0x7f040029;
		public static final int umeng_socialize_fade_in = 0x7f04002a;
		public static final int umeng_socialize_fade_out = 0x7f04002b;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f04002c;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04002d;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04002e;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04002f;
		/**
		 * Entry 0x30, directly after the last umeng entry.
		 */
		public static final int view_rotate = 0x7f040030;
		public static final int zoomin = 0x7f040031;
		/**
		 * Entry 0x32, the highest anim value; zoomin is 0x31, one below it.
		 */
		public static final int zoomout = 0x7f040032;

	}

	// id
	public static final class IdResources {

		/**
		 * Entry 0 of type 0x0b. The sixteen values in IdResources run 0x7f0b0000 to 0x7f0b000f in
		 * declared order. ViewIds uses type 0x07 (2131165184 is 0x7f070000), so no constant here
		 * equals any ViewIds constant.
		 */
		public static final int SleepTime = 0x7f0b0000;
		public static final int ToSleepTime = 0x7f0b0001;
		public static final int ActualSleepTime = 0x7f0b0002;
		public static final int SleepTrouble = 0x7f0b0003;
		public static final int SleepQuality = 0x7f0b0004;
		public static final int NoEnoughEnergy = 0x7f0b0005;
		/**
		 * Entry 0x06; wakeupmood_listitem follows at 0x07.
		 */
		public static final int sleepremark_listitem = 0x7f0b0006;
		public static final int wakeupmood_listitem = 0x7f0b0007;

		/**
		 * bbt_explain_title 0x08 and bbt_explain_text 0x09 are adjacent.
		 */
		public static final int bbt_explain_title = 0x7f0b0008;
		public static final int bbt_explain_text = 0x7f0b0009;

		/**
		 * Entry 0x0a, a type-0x0b value unrelated to StringIds.alarm_music (2131100017, type 0x06)
		 * despite the shared name.
		 */
		public static final int alarm_music = 0x7f0b000a;
		public static final int timing = 0x7f0b000b;

		/**
		 * test_step 0x0c and mission_list 0x0d are adjacent.
		 */
		public static final int test_step = 0x7f0b000c;
		public static final int mission_list = 0x7f0b000d;

		public static final int condition_name = 0x7f0b000e;
		/**
		 * Entry 0x0f, the last of the sixteen IdResources values.
		 */
		public static final int message_name = 0x7f0b000f;

	}

	/**
	 * Drawable values are written in decimal; subtracting 2130837504 (0x7f020000) gives the entry.
	 * For example, btn_explain_choose_phone_sytle 2130837560 is entry 56 (0x38), the lowest in
	 * this class.
	 */
	public static final class Drawable2 {
		public static final int btn_explain_choose_phone_sytle = 2130837560;
		public static final int btn_findpsw_disable = 2130837561;
		/**
		 * The disable, enable and style variants take 2130837561, 2130837562 and 2130837563 in
		 * that order.
		 */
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
		/**
		 * normal, press and select take 2130837592 to 2130837594, one apart.
		 */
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
		/**
		 * selected_normal 2130837644 and unselected_normal 2130837645 are adjacent.
		 */
		public static final int btn_sleepremark_selected_normal = 2130837644;
		public static final int btn_sleepremark_unselected_normal = 2130837645;
		/**
		 * normal, press, select and unselect take 2130837646 to 2130837649 in that order.
		 */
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
		/**
		 * Each button shape comes as a base, _nol, _sel triple three apart: button_bg_shape 661,
		 * button_down_bg_shape 664 and button_up_bg_shape 667 (all after 2130837000), each
		 * followed by its _nol at +1 and _sel at +2.
		 */
		public static final int button_bg_shape = 2130837661;
		public static final int button_bg_shape_nol = 2130837662;
		public static final int button_bg_shape_sel = 2130837663;
		/**
		 * 2130837664, three above button_bg_shape; its _nol and _sel are 665 and 666.
		 */
		public static final int button_down_bg_shape = 2130837664;
		public static final int button_down_bg_shape_nol = 2130837665;
		public static final int button_down_bg_shape_sel = 2130837666;
		/**
		 * 2130837667, three above button_down_bg_shape.
		 */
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
		 * The twelve common_loading frames take 2130837693 to 2130837704, but in the string order
		 * of their names, not the numeric order of their suffixes.
		 */
		public static final int common_loading_0 = 2130837693;
		public static final int common_loading_1 = 2130837694;
		/**
		 * common_loading_10 (2130837695) directly follows common_loading_1 (2130837694). Computing
		 * frame n as common_loading_0 + n therefore gives the wrong frame: n = 2 yields
		 * 2130837695, which is _10, not _2.
		 */
		public static final int common_loading_10 = 2130837695;
		public static final int common_loading_11 = 2130837696;
		/**
		 * common_loading_2 is 2130837697; for n from 2 to 9 the frame ID is 2130837695 + n.
		 */
		public static final int common_loading_2 = 2130837697;
		public static final int common_loading_3 = 2130837698;
		public static final int common_loading_4 = 2130837699;
		public static final int common_loading_5 = 2130837700;
		public static final int common_loading_6 = 2130837701;
		public static final int common_loading_7 = 2130837702;
		public static final int common_loading_8 = 2130837703;
		/**
		 * common_loading_9, 2130837704 = 2130837695 + 9, the last of the twelve frames.
		 */
		public static final int common_loading_9 = 2130837704;
		public static final int control_seekbar_style = 2130837705;
		public static final int control_seekbar_style1 = 2130837706;
		public static final int controlblistcenter = 2130837707;
		public static final int controlmusic = 2130837708;
		/**
		 * 2130838337 is entry 833 (0x341), the largest value in Drawable2. It sits far above its
		 * alphabetical neighbour default_good (2130837709, entry 205), so values here do not
		 * follow declaration order.
		 */
		public static final int darkgray = 2130838337;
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
		/**
		 * The six dialog_sure_btn values take 2130837721 to 2130837726: left_sel, left_sl,
		 * left_unsel, right_sel, right_sl, right_unsel.
		 */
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
		 * explain_1 to explain_8 take 2130837745 to 2130837752 one apart, so explain_1 + (n − 1)
		 * gives explain_n for n from 1 to 8.
		 */
		public static final int explain_1 = 2130837745;
		public static final int explain_2 = 2130837746;
		public static final int explain_3 = 2130837747;
		public static final int explain_4 = 2130837748;
		public static final int explain_5 = 2130837749;
		public static final int explain_6 = 2130837750;
		public static final int explain_7 = 2130837751;
		/**
		 * explain_8 is 2130837752 = explain_1 + 7, the last of the run.
		 */
		public static final int explain_8 = 2130837752;
		public static final int fifteenminutes = 2130837753;
		public static final int forum_ad = 2130837754;
		public static final int forum_arrows = 2130837755;
		public static final int forum_comment = 2130837756;
		public static final int forum_down = 2130837757;
		/**
		 * forum_front_1 to forum_front_3 take 2130837758 to 2130837760.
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
		/**
		 * 2130837774, a separate drawable from forum_front_1 (2130837758); the names differ in
		 * spelling and so do the values.
		 */
		public static final int fourm_front_1 = 2130837774;
		public static final int fourm_msg = 2130837775;
		public static final int fourm_newtopic = 2130837776;
		public static final int fourm_not_current_point = 2130837777;
		/**
		 * fourm_section_1 to fourm_section_3 take 2130837778 to 2130837780, one apart.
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
		 * 2130838335 is entry 831, among the colour-named values that sit above zheng.
		 */
		public static final int grassgreen = 2130838335;
		/**
		 * 2130838322 is entry 818, the lowest of the colour-named values grouped above zheng
		 * (entry 817).
		 */
		public static final int gray = 2130838322;
		/**
		 * 2130838330 is entry 826.
		 */
		public static final int green = 2130838330;
		public static final int guide_swipeleft = 2130837786;
		public static final int haiou = 2130837787;
		public static final int have_recommend = 2130837788;
		public static final int have_ssence = 2130837789;
		public static final int have_top = 2130837790;
		public static final int home = 2130837791;
		public static final int home_choose_re_bg_nomal = 2130837792;
		public static final int home_choose_re_bg_press = 2130837793;
		/**
		 * 2130837794 is entry 290; garberia_ic_launcher (2130838005, entry 501) is a different
		 * drawable.
		 */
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
		/**
		 * image_guide_active 2130837817 and image_guide_normal 2130837818 are adjacent.
		 */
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
		/**
		 * The five result-report wakeup images take 2130837869 to 2130837873 in alphabetical
		 * order: bad, good, soso, verybad, verygood. Code that picks one by a rating has to map
		 * the rating to a name; the order is not best to worst.
		 */
		public static final int image_monitor_result_report_wakeup_bad = 2130837869;
		public static final int image_monitor_result_report_wakeup_good = 2130837870;
		public static final int image_monitor_result_report_wakeup_soso = 2130837871;
		public static final int image_monitor_result_report_wakeup_verybad = 2130837872;
		/**
		 * verygood is 2130837873, the last of the five, placed after verybad by alphabetical
		 * order.
		 */
		public static final int image_monitor_result_report_wakeup_verygood = 2130837873;
		public static final int image_monitor_share = 2130837874;
		/**
		 * image_monitor_wakeup_bad (2130837875) is exactly 6 above
		 * image_monitor_result_report_wakeup_bad (2130837869). The same gap holds for good, soso,
		 * verybad and verygood, which run 2130837876 to 2130837879.
		 */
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
		 * The level images take 2130837903 to 2130837917 in string order: lv0, lv1, lv10, lv11,
		 * lv12, lv2 … lv9, then master and official.
		 */
		public static final int level_lv0 = 2130837903;
		public static final int level_lv1 = 2130837904;
		/**
		 * level_lv10 (2130837905) sits right after lv1, so level_lv0 + 2 gives lv10, not lv2. For
		 * n from 2 to 9 the ID is 2130837906 + n.
		 */
		public static final int level_lv10 = 2130837905;
		public static final int level_lv11 = 2130837906;
		public static final int level_lv12 = 2130837907;
		/**
		 * level_lv2 = 2130837906 + 2 = 2130837908.
		 */
		public static final int level_lv2 = 2130837908;
		public static final int level_lv3 = 2130837909;
		public static final int level_lv4 = 2130837910;
		public static final int level_lv5 = 2130837911;
		public static final int level_lv6 = 2130837912;
		public static final int level_lv7 = 2130837913;
		public static final int level_lv8 = 2130837914;
		/**
		 * level_lv9 = 2130837906 + 9 = 2130837915; level_master follows at 2130837916.
		 */
		public static final int level_lv9 = 2130837915;
		/**
		 * 2130837916, between lv9 and level_official (2130837917).
		 */
		public static final int level_master = 2130837916;
		public static final int level_official = 2130837917;
		public static final int level_progressbar = 2130837918;
		/**
		 * 2130838332 is entry 828, placed with the colour-named group rather than among its
		 * alphabetical neighbours.
		 */
		public static final int lightblue = 2130838332;
		/**
		 * 2130838336 is entry 832, one below darkgray.
		 */
		public static final int lightgray = 2130838336;
		/**
		 * 2130838334 is entry 830.
		 */
		public static final int lightgreen = 2130838334;
		/**
		 * 2130838331 is entry 827.
		 */
		public static final int lightyellow = 2130838331;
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
		public static final int my_audio_status_on_cloud = 2130837973;


        public static final int my_audio_status_sycn_upload_complete = 2130837974;
        public static final int my_audio_status_upload_failed = 2130837975;
        public static final int my_gold_image = 2130837976;
        /**
         * 混音模式播放状态
         */
        public static final int mymix_dialog_playing_anim_item = 2130837977;
        /**
         * MyMix下载图片选择器
         */
        public static final int mymix_listitem_download_selector = 2130837978;
        /**
         * MyMix更多图片选择器
         */
        public static final int mymix_listview_item_more_selector = 2130837979;
        /**
         * MyMix播放状态动画
         */
        public static final int mymix_playing1 = 2130837980;
        /**
         * mymix_playing10 (2130837981) directly follows mymix_playing1 (2130837980). Frame n is
         * therefore not mymix_playing1 + (n − 1): n = 2 would give playing10.
         */
        public static final int mymix_playing10 = 2130837981;
        /**
         * mymix_playing2 is 2130837982; for n from 2 to 9 the ID is 2130837980 + n.
         */
        public static final int mymix_playing2 = 2130837982;
        public static final int mymix_playing3 = 2130837983;
        public static final int mymix_playing4 = 2130837984;
        public static final int mymix_playing5 = 2130837985;
        public static final int mymix_playing6 = 2130837986;
        public static final int mymix_playing7 = 2130837987;
        public static final int mymix_playing8 = 2130837988;
        /**
         * mymix_playing9 = 2130837980 + 9 = 2130837989, the last frame.
         */
        public static final int mymix_playing9 = 2130837989;
        /**
         * 音乐
         */
        public static final int nativemusic = 2130837990;
        public static final int new_custom_tab_indicator = 2130837991;
        public static final int newbackground = 2130837992;
        public static final int no_historical_records = 2130837993;
        public static final int nore = 2130837994;
        /**
         * 通知
         */
        public static final int notification = 2130837995;
        /**
         * 2130838333 is entry 829.
         */
        public static final int oceanblue = 2130838333;
        public static final int garberia_bar_dn = 2130837996;
        /**
         * 2130837997 is 280 above dialog_shape_mydialog_bg (2130837717);
         * garberia_dialog_shape_pbdialog (2130837998) is likewise 280 above dialog_shape_pbdialog
         * (2130837718).
         */
        public static final int garberia_dialog_shape_mydialog_bg = 2130837997;
        public static final int garberia_dialog_shape_pbdialog = 2130837998;
        /**
         * 确定left选择
         */
        public static final int garberia_dialog_sure_btn_left_sel = 2130837999;
        /**
         * 确定left选择
         */
        public static final int garberia_dialog_sure_btn_left_sl = 2130838000;
        /**
         * 确定left未选择
         */
        public static final int garberia_dialog_sure_btn_left_unsel = 2130838001;
        /**
         * 确定right选择
         */
        public static final int garberia_dialog_sure_btn_right_sel = 2130838002;
        /**
         * 2130838003 is 278 above dialog_sure_btn_right_sl (2130837725). Each of the six
         * garberia_dialog_sure_btn values sits 278 above its plain counterpart, e.g. left_sel
         * 2130837999 against 2130837721.
         */
        public static final int garberia_dialog_sure_btn_right_sl = 2130838003;
        public static final int garberia_dialog_sure_btn_right_unsel = 2130838004;
        /**
         * 启动图标
         */
        public static final int garberia_ic_launcher = 2130838005;
        /**
         * The garberia drawables take 2130837996 to 2130838013 in declared order.
         */
        public static final int garberia_image_button_back = 2130838006;
        public static final int garberia_numberseekbar_background = 2130838007;
        public static final int garberia_popup = 2130838008;
        public static final int garberia_popwindow_bg1 = 2130838009;
        public static final int garberia_sl_ib = 2130838010;
        public static final int garberia_thumb_bar = 2130838011;
        public static final int garberia_thumb_dn = 2130838012;
        public static final int garberia_thumb_up = 2130838013;
        /**
         * 2130838328 is entry 824.
         */
        public static final int orange = 2130838328;
        /**
         * 订单确认
         */
        public static final int order_statues_ok = 2130838014;
        public static final int owl_smile = 2130838015;
        public static final int owls_cry = 2130838016;
        public static final int p1 = 2130838017;
        public static final int p_00002 = 2130838018;
        public static final int page_indicator_bg = 2130838019;
        public static final int page_indicator_focused = 2130838020;
        public static final int page_indicator_unfocused = 2130838021;
        public static final int panel_background = 2130838022;
        public static final int photo_mask = 2130838023;
        /**
         * 钢琴
         */
        public static final int piano = 2130838024;
        /**
         * 图片删除
         */
        public static final int pic_delete = 2130838025;

        public static final int picture_window = 2130838026;
        public static final int pictures_no = 2130838027;
        public static final int pig = 2130838028;
        /**
         * 2130838326 is entry 822.
         */
        public static final int pink = 2130838326;
        /**
         * 噪音
         */
        public static final int pinknoise = 2130838029;

        public static final int play = 2130838030;
        public static final int playing = 2130838031;
        public static final int plugin_camera_album_back = 2130838032;
        /**
         * 返回
         */
        public static final int plugin_camera_choose_back = 2130838033;
        public static final int plugin_camera_filenum = 2130838034;
        public static final int plugin_camera_no_pictures = 2130838035;
        public static final int plugin_camera_pic_choose_selector = 2130838036;
        public static final int point = 2130838037;
        public static final int popup_bg = 2130838038;
        public static final int positive_sequence = 2130838039;
        public static final int post_comm = 2130838040;
        public static final int preport_delete_bg = 2130838041;
        public static final int preport_delete_tv_color = 2130838042;
        public static final int previous_loading = 2130838043;
        public static final int private_letter = 2130838044;
        public static final int private_letter_bg = 2130838045;
        public static final int progress = 2130838046;
        public static final int progress_exp = 2130838047;
        public static final int progress_exp_bg = 2130838048;
        public static final int progressbar_style = 2130838049;
        public static final int ptr_rotate_arrow = 2130838050;
        public static final int rain = 2130838051;
        public static final int read_num = 2130838052;
        public static final int recom_essence = 2130838053;
        public static final int recommend_mini = 2130838054;
        /**
         * 2130838327 is entry 823.
         */
        public static final int red = 2130838327;
        public static final int red_oval = 2130838055;
        public static final int reddot_charge = 2130838056;
        public static final int reddot_s = 2130838057;
        public static final int refresh = 2130838058;
        public static final int refresh_button = 2130838059;
        /**
         * 刷新
         */
        public static final int refresh_push = 2130838060;
        public static final int reply_picture = 2130838061;
        public static final int resultxml = 2130838062;
        /**
         * 逆序
         */
        public static final int reverse_view = 2130838063;
        public static final int right_bottom_frame = 2130838064;
        public static final int ring = 2130838065;
        public static final int robin = 2130838066;
        public static final int roofrain = 2130838067;
        public static final int sachs = 2130838068;
        public static final int savedialog_edittextbg = 2130838069;
        public static final int seekbar11 = 2130838070;
        public static final int seekbar_mixing = 2130838071;
        public static final int sel_kefu_wuliu = 2130838072;
        public static final int sel_louzhu_bg = 2130838073;
        public static final int sel_praise_bg = 2130838074;
        public static final int sel_praise_tv = 2130838075;
        public static final int sel_title_center_left = 2130838076;
        public static final int sel_title_center_right = 2130838077;
        public static final int sel_title_center_tv_bg = 2130838078;
        public static final int select_how_make_gold = 2130838079;
        public static final int select_main = 2130838080;
        public static final int selected = 2130838081;
        public static final int selector_btn_home_choose = 2130838082;
        public static final int selector_home_choose_tv_color = 2130838083;
        public static final int setting_iv_bg = 2130838084;
        public static final int setting_iv_bg_nol = 2130838085;
        public static final int setting_iv_bg_sel = 2130838086;
        public static final int shape_dialog = 2130838087;
        public static final int share_icon = 2130838088;
        public static final int share_long = 2130838089;

        /**
         * sharp_bg_red_solid, solid2 and solid3 take 2130838090 to 2130838092.
         */
        public static final int sharp_bg_red_solid = 2130838090;
        public static final int sharp_bg_red_solid2 = 2130838091;
        public static final int sharp_bg_red_solid3 = 2130838092;
        public static final int shop = 2130838093;
        public static final int silencecoast = 2130838094;
        public static final int sl_addphoto = 2130838095;
        /**
         * 订单刷新
         */
        public static final int sl_btn_order_refsh = 2130838096;
        public static final int sl_el_child = 2130838097;
        public static final int sl_el_group = 2130838098;
        public static final int sl_general_item = 2130838099;
        public static final int sl_general_item2 = 2130838100;
        public static final int sl_general_item3 = 2130838101;
        public static final int sl_ib_tr_a1 = 2130838102;
        public static final int sl_jion_exit_comm_bg = 2130838103;
        public static final int sl_jion_exit_comm_tv = 2130838104;
        public static final int sl_list_comm_tv = 2130838105;
        public static final int sl_listview_item = 2130838106;
        public static final int sl_monitor_item = 2130838107;
        public static final int sl_photo_choose = 2130838108;
        public static final int sl_sound_item = 2130838109;
        public static final int sl_sp_type = 2130838110;
        public static final int sleep_monitor_clock = 2130838111;
        public static final int sleep_monitor_explain_bed = 2130838112;
        public static final int sleep_monitor_lock_arrow = 2130838113;
        public static final int sleep_start = 2130838114;
        public static final int sleep_statistics_efficiency = 2130838115;
        public static final int sleep_statistics_in_bed_time = 2130838116;
        public static final int sleep_statistics_landscape = 2130838117;
        public static final int sleep_statistics_mood_down = 2130838118;
        public static final int sleep_statistics_mood_good = 2130838119;
        public static final int sleep_statistics_mood_soso = 2130838120;
        public static final int sleep_statistics_mood_too_bad = 2130838121;
        public static final int sleep_statistics_mood_very_good = 2130838122;
        public static final int sleep_statistics_remark = 2130838123;
        public static final int sleepmode_alarm = 2130838124;
        public static final int sleepmode_mix = 2130838125;
        public static final int sleepmode_monitor = 2130838126;
        public static final int sleepmode_timing = 2130838127;
        public static final int sofa = 2130838128;
        public static final int spring = 2130838129;
        public static final int start = 2130838130;
        public static final int stick = 2130838131;
        public static final int stream = 2130838132;
        public static final int style2 = 2130838133;
        public static final int sure_order_bg = 2130838134;
        /**
         * switch_off 2130838135 and switch_on 2130838136 are adjacent, off first.
         */
        public static final int switch_off = 2130838135;
        public static final int switch_on = 2130838136;
        public static final int task = 2130838137;
        public static final int test_clickstyle = 2130838138;
        public static final int text_bone_activate = 2130838139;
        public static final int textview_findpsw = 2130838140;
        public static final int textview_login = 2130838141;
        public static final int thirtyminutes = 2130838142;
        public static final int thumb = 2130838143;
        public static final int thumb1 = 2130838144;
        /**
         * 贴子
         */
        public static final int tie_msg = 2130838145;
        public static final int tip_bg = 2130838146;
        public static final int title = 2130838147;
        public static final int title_add = 2130838148;
        public static final int title_back = 2130838149;
        public static final int title_background = 2130838150;
        public static final int title_center_left_bg_press = 2130838151;
        public static final int title_center_right_bg_nomal = 2130838152;
        public static final int title_center_right_bg_press = 2130838153;
        public static final int title_ceter_left_bg_nomal = 2130838154;
        public static final int title_share = 2130838155;
        public static final int title_share_normal = 2130838156;
        public static final int title_share_pressed = 2130838157;
        /**
         * toggle_sleepmode_off 2130838158 and toggle_sleepmode_on 2130838159 are adjacent, off
         * first.
         */
        public static final int toggle_sleepmode_off = 2130838158;
        public static final int toggle_sleepmode_on = 2130838159;
        public static final int top_mini = 2130838160;
        public static final int topic_bg_detials = 2130838161;
        /**
         * From here the umeng-prefixed drawables run 2130838162 to 2130838294 one apart in
         * declared order, 133 values (entries 658 to 790).
         */
        public static final int umeng_common_gradient_green = 2130838162;
        public static final int umeng_common_gradient_orange = 2130838163;
        public static final int umeng_common_gradient_red = 2130838164;
        public static final int umeng_fb_arrow_right = 2130838165;
        public static final int umeng_fb_back_normal = 2130838166;
        public static final int umeng_fb_back_selected = 2130838167;
        public static final int umeng_fb_back_selector = 2130838168;
        public static final int umeng_fb_bar_bg = 2130838169;
        public static final int umeng_fb_btn_bg_selector = 2130838170;
        public static final int umeng_fb_conversation_bg = 2130838171;
        public static final int umeng_fb_gradient_green = 2130838172;
        public static final int umeng_fb_gradient_orange = 2130838173;
        public static final int umeng_fb_gray_frame = 2130838174;
        public static final int umeng_fb_list_item = 2130838175;
        public static final int umeng_fb_list_item_pressed = 2130838176;
        public static final int umeng_fb_list_item_selector = 2130838177;
        public static final int umeng_fb_logo = 2130838178;
        public static final int umeng_fb_point_new = 2130838179;
        public static final int umeng_fb_point_normal = 2130838180;
        public static final int umeng_fb_reply_left_bg = 2130838181;
        public static final int umeng_fb_reply_right_bg = 2130838182;
        public static final int umeng_fb_see_list_normal = 2130838183;
        public static final int umeng_fb_see_list_pressed = 2130838184;
        public static final int umeng_fb_see_list_selector = 2130838185;
        public static final int umeng_fb_statusbar_icon = 2130838186;
        public static final int umeng_fb_submit_selector = 2130838187;
        public static final int umeng_fb_tick_normal = 2130838188;
        public static final int umeng_fb_tick_selected = 2130838189;
        public static final int umeng_fb_tick_selector = 2130838190;
        public static final int umeng_fb_top_banner = 2130838191;
        public static final int umeng_fb_user_bubble = 2130838192;
        public static final int umeng_fb_write_normal = 2130838193;
        public static final int umeng_fb_write_pressed = 2130838194;
        public static final int umeng_fb_write_selector = 2130838195;
        public static final int umeng_socialize_action_back = 2130838196;
        public static final int umeng_socialize_action_back_normal = 2130838197;
        public static final int umeng_socialize_action_back_selected = 2130838198;
        public static final int umeng_socialize_at_button = 2130838199;
        public static final int umeng_socialize_at_normal = 2130838200;
        public static final int umeng_socialize_at_selected = 2130838201;
        public static final int umeng_socialize_bind_bg = 2130838202;
        public static final int umeng_socialize_button_blue = 2130838203;
        public static final int umeng_socialize_button_grey = 2130838204;
        public static final int umeng_socialize_button_grey_blue = 2130838205;
        public static final int umeng_socialize_button_login = 2130838206;
        public static final int umeng_socialize_button_login_normal = 2130838207;
        public static final int umeng_socialize_button_login_pressed = 2130838208;
        public static final int umeng_socialize_button_red = 2130838209;
        public static final int umeng_socialize_button_red_blue = 2130838210;
        public static final int umeng_socialize_button_white = 2130838211;
        public static final int umeng_socialize_button_white_blue = 2130838212;
        public static final int umeng_socialize_default_avatar = 2130838213;
        public static final int umeng_socialize_douban_off = 2130838214;
        public static final int umeng_socialize_douban_on = 2130838215;
        public static final int umeng_socialize_facebook = 2130838216;
        public static final int umeng_socialize_fetch_image = 2130838217;
        public static final int umeng_socialize_follow_check = 2130838218;
        public static final int umeng_socialize_follow_off = 2130838219;
        public static final int umeng_socialize_follow_on = 2130838220;
        public static final int umeng_socialize_google = 2130838221;
        public static final int umeng_socialize_light_bar_bg = 2130838222;
        public static final int umeng_socialize_light_bar_bg_pad = 2130838223;
        public static final int umeng_socialize_location_ic = 2130838224;
        public static final int umeng_socialize_location_off = 2130838225;
        public static final int umeng_socialize_location_on = 2130838226;
        public static final int umeng_socialize_nav_bar_bg = 2130838227;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130838228;
        public static final int umeng_socialize_oauth_check = 2130838229;
        public static final int umeng_socialize_oauth_check_off = 2130838230;
        public static final int umeng_socialize_oauth_check_on = 2130838231;
        public static final int umeng_socialize_qq_off = 2130838232;
        public static final int umeng_socialize_qq_on = 2130838233;
        public static final int umeng_socialize_qzone_off = 2130838234;
        public static final int umeng_socialize_qzone_on = 2130838235;
        public static final int umeng_socialize_refersh = 2130838236;
        public static final int umeng_socialize_renren_off = 2130838237;
        public static final int umeng_socialize_renren_on = 2130838238;
        public static final int umeng_socialize_search_icon = 2130838239;
        public static final int umeng_socialize_shape_solid_black = 2130838240;
        public static final int umeng_socialize_shape_solid_grey = 2130838241;
        public static final int umeng_socialize_share_music = 2130838242;
        public static final int umeng_socialize_share_pic = 2130838243;
        public static final int umeng_socialize_share_to_button = 2130838244;
        public static final int umeng_socialize_share_transparent_corner = 2130838245;
        public static final int umeng_socialize_share_video = 2130838246;
        public static final int umeng_socialize_shareboard_item_background = 2130838247;
        public static final int umeng_socialize_sidebar_normal = 2130838248;
        public static final int umeng_socialize_sidebar_selected = 2130838249;
        public static final int umeng_socialize_sidebar_selector = 2130838250;
        public static final int umeng_socialize_sina_off = 2130838251;
        public static final int umeng_socialize_sina_on = 2130838252;
        public static final int umeng_socialize_title_back_bt = 2130838253;
        public static final int umeng_socialize_title_back_bt_normal = 2130838254;
        public static final int umeng_socialize_title_back_bt_selected = 2130838255;
        public static final int umeng_socialize_title_right_bt = 2130838256;
        public static final int umeng_socialize_title_right_bt_normal = 2130838257;
        public static final int umeng_socialize_title_right_bt_selected = 2130838258;
        public static final int umeng_socialize_title_tab_button_left = 2130838259;
        public static final int umeng_socialize_title_tab_button_right = 2130838260;
        public static final int umeng_socialize_title_tab_left_normal = 2130838261;
        public static final int umeng_socialize_title_tab_left_pressed = 2130838262;
        public static final int umeng_socialize_title_tab_right_normal = 2130838263;
        public static final int umeng_socialize_title_tab_right_pressed = 2130838264;
        public static final int umeng_socialize_twitter = 2130838265;
        public static final int umeng_socialize_tx_off = 2130838266;
        public static final int umeng_socialize_tx_on = 2130838267;
        public static final int umeng_socialize_wechat = 2130838268;
        public static final int umeng_socialize_wechat_gray = 2130838269;
        public static final int umeng_socialize_window_shadow_pad = 2130838270;
        public static final int umeng_socialize_wxcircle = 2130838271;
        public static final int umeng_socialize_wxcircle_gray = 2130838272;
        public static final int umeng_socialize_x_button = 2130838273;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130838274;
        public static final int umeng_update_btn_check_off_holo_light = 2130838275;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130838276;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130838277;
        public static final int umeng_update_btn_check_on_holo_light = 2130838278;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130838279;
        public static final int umeng_update_button_cancel_bg_focused = 2130838280;
        public static final int umeng_update_button_cancel_bg_normal = 2130838281;
        public static final int umeng_update_button_cancel_bg_selector = 2130838282;
        public static final int umeng_update_button_cancel_bg_tap = 2130838283;
        public static final int umeng_update_button_check_selector = 2130838284;
        public static final int umeng_update_button_close_bg_selector = 2130838285;
        public static final int umeng_update_button_ok_bg_focused = 2130838286;
        public static final int umeng_update_button_ok_bg_normal = 2130838287;
        public static final int umeng_update_button_ok_bg_selector = 2130838288;
        public static final int umeng_update_button_ok_bg_tap = 2130838289;
        public static final int umeng_update_close_bg_normal = 2130838290;
        public static final int umeng_update_close_bg_tap = 2130838291;
        public static final int umeng_update_dialog_bg = 2130838292;
        public static final int umeng_update_title_bg = 2130838293;
        /**
         * 2130838294 is entry 790, the last of the umeng run.
         */
        public static final int umeng_update_wifi_disable = 2130838294;
        public static final int unlimitedreverie = 2130838295;
        public static final int unload = 2130838296;
        public static final int unload_bg = 2130838297;
        public static final int user = 2130838298;
        public static final int user_cet_btn_cancel = 2130838299;
        public static final int user_cet_btn_cancle_normal = 2130838300;
        public static final int user_cet_btn_cancle_pressed = 2130838301;
        public static final int user_default_avatar = 2130838302;
        public static final int user_register_arrow = 2130838303;
        public static final int useredit_brithday = 2130838304;
        public static final int useredit_height = 2130838305;
        public static final int useredit_nickname = 2130838306;
        public static final int useredit_sex = 2130838307;
        public static final int useredit_weight = 2130838308;
        public static final int viewpager_bg = 2130838309;
        public static final int violin = 2130838310;
        public static final int wait_build = 2130838311;
        public static final int weixin = 2130838312;
        public static final int wheel_bg = 2130838313;
        public static final int wheel_full = 2130838314;
        public static final int wheel_layout_bg = 2130838315;
        public static final int wheel_val = 2130838316;
        /**
         * 2130838323 is entry 819; although declared among the w names it belongs to the
         * colour-named group above zheng.
         */
        public static final int white = 2130838323;
        /**
         * 白噪音
         */
        public static final int whitenoise = 2130838317;
        public static final int woodpecker = 2130838318;
        public static final int wuliu = 2130838319;
        public static final int xlistview_arrow = 2130838320;
        /**
         * 2130838329 is entry 825.
         */
        public static final int yellow = 2130838329;
        /**
         * 2130838321 is entry 817. The colour-named values such as gray (818), white (819) and
         * darkgray (833) sit above it despite being declared among earlier names.
         */
        public static final int zheng = 2130838321;
	}

    /**
     * View IDs are written in decimal with type byte 0x07; 2131165184 is 0x7f070000. The
     * package-0x7f values here reach from entry 0 (visible) to entry 1436 (llRoot, 2131166620).
     * They are declared in loose groups, not numeric order, so neighbouring lines are often not
     * neighbouring values.
     */
    public static final class ViewIds {

        /**
         * 2131165818 is entry 634 (0x27a), between webView (2131165817) and btn_refresh
         * (2131165819).
         */
        public static final int AlipayTitle = 2131165818;

        /**
         * 16842752 is 0x01010000, package byte 0x01, not the app's 0x7f; it is the only such value
         * in ViewIds.
         */
        public static final int SecondaryProgress = 16842752;
        /**
         * 关于的email
         */
        public static final int about_email = 2131166197;
        /**
         * 关于的web
         */
        public static final int about_web = 2131166198;
        /**
         * 关于的weibo
         */
        public static final int about_weibo = 2131166199;
        /**
         * 关于的weixin
         */
        public static final int about_weixin = 2131166200;
        /**
         * 提示激活界面
         */
        public static final int activate_view = 2131165188;
        /**
         * 提示激活界面激活按钮
         */
        public static final int activation_bygold_button = 2131165196;
        /**
         * 提示激活界面激活按钮
         */
        public static final int activation_main_button = 2131165197;
        /**
         * 提示激活界面GO SHOP
         */
        public static final int activation_main_goshop = 2131165198;
        /**
         * 2131165591, between how_make_gold (2131165590) and include_title (2131165592).
         */
        public static final int active_record_list = 2131165591;
        /**
         * The five calendar IDs take 2131165412 to 2131165416, in numeric order title, pre, next,
         * close, viewpager; they are declared in a different order here.
         */
        public static final int activity_monitor_calendar_close = 2131165415;
        public static final int activity_monitor_calendar_next = 2131165414;
        public static final int activity_monitor_calendar_pre = 2131165413;
        public static final int activity_monitor_calendar_title = 2131165412;
        /**
         * 2131165416, the highest of the calendar group.
         */
        public static final int activity_monitor_calendar_viewpager = 2131165416;
        /**
         * 电池警示
         */
        public static final int activity_monitor_charge_tips_close = 2131165417;
        /**
         * 2131165418 directly follows the tips close button at 2131165417.
         */
        public static final int activity_monitor_charge_tips_switch = 2131165418;
        /**
         * content2 (2131165420) is one above the guide title (2131165419);
         * monitor_guide_pillow_button follows at 2131165421.
         */
        public static final int activity_monitor_guide_pillow_content2 = 2131165420;
        public static final int activity_monitor_guide_pillow_title = 2131165419;
        /**
         * 锁屏拍照
         */
        public static final int activity_monitor_lock_button_snap = 2131165560;
        /**
         * The fourteen monitor_lock IDs cover 2131165560 (button_snap) to 2131165573
         * (image_alarmmode) with no gap; monitor_mask_layout follows at 2131165574.
         */
        public static final int activity_monitor_lock_image_alarmmode = 2131165573;
        public static final int activity_monitor_lock_image_equiement = 2131165572;
        public static final int activity_monitor_lock_linear_equiement = 2131165571;
        /**
         * 2131165566, between mix_time_text (2131165565) and unlock_countdown (2131165567).
         */
        public static final int activity_monitor_lock_mask = 2131165566;
        public static final int activity_monitor_lock_mix_button = 2131165564;
        public static final int activity_monitor_lock_mix_image = 2131165561;
        public static final int activity_monitor_lock_mix_time_layout = 2131165563;
        public static final int activity_monitor_lock_mix_time_text = 2131165565;
        public static final int activity_monitor_lock_mix_title = 2131165562;
        /**
         * 2131165569; in numeric order the unlock group is countdown 567, relative 568, button
         * 569, text 570 (all after 2131165000).
         */
        public static final int activity_monitor_lock_unlock_button = 2131165569;
        public static final int activity_monitor_lock_unlock_countdown = 2131165567;
        public static final int activity_monitor_lock_unlock_relative = 2131165568;
        public static final int activity_monitor_lock_unlock_text = 2131165570;
        /**
         * bar_chart is 2131165472 and its no-data loading view is the next value, 2131165473.
         */
        public static final int activity_monitor_result_report_bar_chart = 2131165472;
        public static final int activity_monitor_result_report_bar_chart_no_data_loading = 2131165473;
        public static final int activity_monitor_result_report_beat_equitment_iamge = 2131165480;
        public static final int activity_monitor_result_report_beat_layout = 2131165479;
        public static final int activity_monitor_result_report_beat_percent = 2131165482;
        public static final int activity_monitor_result_report_beat_percent_content1 = 2131165481;
        public static final int activity_monitor_result_report_beat_percent_content2 = 2131165483;
        /**
         * 2131165515 is the highest of the result_report group, which spans 2131165452 to
         * 2131165515; monitor_setting_smartalarm follows at 2131165516.
         */
        public static final int activity_monitor_result_report_bottom_image = 2131165515;

        /**
         * alarm_img (2131165558) and alarm_time (2131165559) follow my_clock (2131165557) and come
         * right before the lock IDs at 2131165560.
         */
        public static final int alarm_img =                2131165558;
        public static final int alarm_time =                2131165559;
        /**
         * 2131165603, between myinfo_ll_logout (2131165602) and newpsw_psw (2131165604).
         */
        public static final int el_my_mission =                2131165603;
        /**
         * 2131165589, between how_much_gold (2131165588) and how_make_gold (2131165590).
         */
        public static final int go_to_recharge =                2131165589;

        /**
         * 2131165556, directly after the five mood rows.
         */
        public static final int activity_monitor_wakeup_switch =             2131165556;
        /**
         * The five mood rows take 2131165551 to 2131165555 in the order verygood, good, soso, bad,
         * verybad. verygood + k reaches row k, e.g. k = 3 gives 2131165554, the bad row.
         */
        public static final int activity_monitor_wakeup_linear_verygood =    2131165551;
        public static final int activity_monitor_wakeup_linear_good =        2131165552;
        public static final int activity_monitor_wakeup_linear_soso =        2131165553;
        public static final int activity_monitor_wakeup_linear_bad =         2131165554;
        public static final int activity_monitor_wakeup_linear_verybad =     2131165555;
        /**
         * 2131165550, one below the verygood row.
         */
        public static final int activity_monitor_wakeup_close =              2131165550;

        /**
         * 2131165452, the lowest result_report ID, right after monitor_main_image_setting
         * (2131165451).
         */
        public static final int activity_monitor_result_report_root_layout =                    2131165452;
        /**
         * 2131165453; the loading-failure views follow at 2131165454 to 2131165457.
         */
        public static final int activity_monitor_result_report_loading_image =                  2131165453;
        public static final int activity_monitor_result_report_loading_fail_layout =            2131165454;
        public static final int activity_monitor_result_report_loading_fail_tips1 =             2131165455;
        public static final int activity_monitor_result_report_loading_fail_image =             2131165456;
        public static final int activity_monitor_result_report_loading_fail_tips2 =             2131165457;
        /**
         * The date row takes 2131165458 to 2131165462 in numeric order layout, left, text,
         * calendar, right.
         */
        public static final int activity_monitor_result_report_date_layout =                    2131165458;
        public static final int activity_monitor_result_report_date_text =                      2131165460;
        public static final int activity_monitor_result_report_date_right =                     2131165462;
        public static final int activity_monitor_result_report_ring_layout =                    2131165463;
        public static final int activity_monitor_result_report_relative_ring =                  2131165464;
        /**
         * 2131165488; the sleep text and time views follow in pairs with the time one above its
         * text, so deep_time (490) = deeptext (489) + 1.
         */
        public static final int activity_monitor_result_report_sleep_progressbar =              2131165488;
        public static final int activity_monitor_result_report_sleep_deeptext =                 2131165489;
        /**
         * shallowtext 2131165491, with shallow_time at 2131165492.
         */
        public static final int activity_monitor_result_report_sleep_shallowtext =              2131165491;
        /**
         * wakeuptext 2131165493, followed by wakeuptime_layout 494 and wakeup_time 495 (after
         * 2131165000).
         */
        public static final int activity_monitor_result_report_sleep_wakeuptext =               2131165493;
        public static final int activity_monitor_result_report_sleep_wakeuptime_layout =        2131165494;
        /**
         * 2131165495, the end of the deep, shallow and wakeup text-and-time block that starts at
         * 2131165489.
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
         * Each count view is followed by its content view: turnaround 498→499, breathrate 501→502,
         * snorecount 505→506, snore 508→509 (all after 2131165000).
         */
        public static final int activity_monitor_result_report_breathrate_count =              2131165501;
        /**
         * 2131165498, one below turnaround_count_content (2131165499).
         */
        public static final int activity_monitor_result_report_turnaround_count  =             2131165498;
        public static final int activity_monitor_result_report_snorecount_count =              2131165505;
        /**
         * 2131165508, one below snore_count_content (2131165509).
         */
        public static final int activity_monitor_result_report_snore_count  =                  2131165508;
        public static final int activity_monitor_result_report_snore_count_content =           2131165509;
        public static final int activity_monitor_result_report_sleep_shallow_time  =           2131165492;
        public static final int activity_monitor_result_report_sleep_deep_time =               2131165490;
        /**
         * 2131165478, directly after end_time (2131165477).
         */
        public static final int activity_monitor_result_report_change  =                       2131165478;
        /**
         * The last/next row takes 474 to 477 (after 2131165000) in the order last_lin, start_time,
         * next_lin, end_time.
         */
        public static final int activity_monitor_result_report_last_lin =                      2131165474;
        public static final int activity_monitor_result_report_next_lin  =                     2131165476;
        /**
         * end_view (2131165471) is one above start_view (2131165470).
         */
        public static final int activity_monitor_result_report_end_view  =                     2131165471;
        public static final int activity_monitor_result_report_relative_histogram =            2131165468;
        public static final int activity_monitor_result_report_wakeup_layout  =                2131165512;
        public static final int activity_monitor_result_report_wakeup_image =                  2131165513;
        public static final int activity_monitor_result_report_wakeup_text =                   2131165514;
        public static final int activity_monitor_result_report_turnaround_snore_layout =       2131165500;
        /**
         * sleep_hour 2131165486 and sleep_minute 2131165487 follow sleepdata_layout (484) and
         * sleeptime_layout (485).
         */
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
         * 2131165353 shares its name with Drawable2.cloud (2130837691). The type bytes differ
         * (0x07 against 0x02), so the two are not interchangeable.
         */
        public static final int cloud=2131165353;
        /**
         * 2131165746, part of the four-view deep-sleep group 2131165744 to 2131165747.
         */
        public static final int deep_sleep_state_min= 2131165746;

        /**
         * all (2131166489) sits between all_hot_essence (2131166488) and hot (2131166490).
         */
        public static final int all = 2131166489;
        /**
         * image, title and content take 2131166038 to 2131166040, inside the thread-error run
         * 2131166036 to 2131166045.
         */
        public static final int forum_thread_error_basefourm_image=2131166038;
        public static final int forum_thread_error_basefourm_title=2131166039;
        public static final int forum_thread_error_basefourm_content=2131166040;

        /**
         * forum_thread_parent 2131165290 and forum_title_bar 2131165291 are adjacent.
         */
        public static final int forum_thread_parent = 2131165290;
        public static final int forum_title_bar = 2131165291;

        /**
         * The five bottom-bar IDs take 2131165293 to 2131165297 in the order layout, like,
         * comment, download, share.
         */
        public static final int forum_thread_detail_bar_ll_layout = 2131165293;
        public static final int forum_thread_detail_bar_tv_like = 2131165294;
        public static final int forum_thread_detail_bar_tv_comment = 2131165295;
        public static final int forum_thread_detail_bar_tv_download =2131165296;
        public static final int forum_thread_detail_bar_tv_share = 2131165297;

        /**
         * 2131165275, between the header cover (2131165274) and rl_sleep (2131165276).
         */
        public static final int forum_thread_detail_header_v_previous_loading = 2131165275;

        /**
         * The comment input row takes 2131165244 to 2131165246 (layout, edit text, send button);
         * comment_reply_rl_parent 242 and list_reply_view 243 come just before it.
         */
        public static final int forum_thread_detail_ll_comment_layout = 2131165244;
        public static final int forum_thread_detail_et_comment = 2131165245;
        public static final int forum_thread_detail_btn_sendComment = 2131165246;

        /**
         * 2131165263 starts the header run that ends with iv_cover at 2131165274, twelve values in
         * declared order.
         */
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

        /**
         * rl_sleep to gv_photo take 2131165276 to 2131165281 in declared order.
         */
        public static final int forum_thread_detail_rl_sleep = 2131165276;
        public static final int forum_thread_detail_ll_sleep = 2131165277;
        public static final int forum_thread_detail_rl_sleep_tv_title = 2131165278;
        public static final int forum_thread_detail_rl_sleep_tv_content = 2131165279;
        public static final int forum_thread_detail_rl_sleep_tv_score = 2131165280;
        public static final int forum_thread_detail_gv_photo = 2131165281;

        /**
         * review_count 2131165283 and like_count 2131165284 are adjacent.
         */
        public static final int forum_thread_detail_tv_review_count = 2131165283;
        public static final int forum_thread_detail_tv_like_count = 2131165284;

        /**
         * 2131166036 starts the thread-error run, which ends with footer_baseforum_iv_empty at
         * 2131166045.
         */
        public static final int forum_thread_error_ll_parent = 2131166036;
        public static final int forum_thread_error_basefourm_bg = 2131166037;
        public static final int forum_thread_error_ll_network_error = 2131166042;
        public static final int forum_thread_error_v_loading = 2131166041;
        public static final int forum_thread_error_ll_no_thread = 2131166044;
        /**
         * 2131166043 sits inside the thread-error run, between ll_network_error (042) and
         * ll_no_thread (044) after 2131166000.
         */
        public static final int footer_baseforum_iv_error = 2131166043;
        public static final int footer_baseforum_iv_empty = 2131166045;
        /**
         * 2131166027; the sleep_well views run 2131166026 to 2131166035 and reach the thread-error
         * run at 036.
         */
        public static final int forum_sleep_well_item_iv_recommend_type = 2131166027;
        public static final int forum_sleep_well_secret_tv_title = 2131166028;
        public static final int forum_sleep_well_secret_tv_content = 2131166029;
        public static final int forum_sleep_well_secret_tv_nickname = 2131166031;
        public static final int forum_sleep_well_secret_tv_time = 2131166033;
        public static final int forum_sleep_well_secret_iv_level = 2131166032;
        public static final int forum_sleep_well_secret_tv_like = 2131166034;
        public static final int forum_sleep_well_secret_tv_comments = 2131166035;
        public static final int forum_sleep_well_secret_gv_photo = 2131166030;

        /**
         * 2131166026, the lowest of the sleep_well group.
         */
        public static final int forum_sleep_well_secret_ll_main=2131166026;

        /**
         * The activation dialog takes bt_cancel 192, bt_activate 193, success_view 194 and bt_ok
         * 195 (after 2131165000).
         */
        public static final int bt_ok = 2131165195;
        public static final int bt_activate = 2131165193;
        public static final int bt_cancel = 2131165192;

        /**
         * 2131165631; essence (2131166400) belongs to a different block, between delete (399) and
         * recommend (401).
         */
        public static final int all_threads = 2131165631;
        public static final int essence = 2131166400;

        /**
         * 2131165626, directly after gold_now_arrived (2131165625).
         */
        public static final int actually_paid = 2131165626;
        public static final int ad_close = 2131166140;
        public static final int add_comment_pic = 2131165662;
        public static final int add_photo = 2131165685;
        public static final int add_pic_re = 2131165661;
        /**
         * add_province, city and district take 2131165986 to 2131165988.
         */
        public static final int add_province = 2131165986;
        public static final int add_province_city = 2131165987;
        public static final int add_province_district = 2131165988;
        public static final int address = 2131165204;
        public static final int address_relativelayout = 2131165777;
        public static final int address_text_view = 2131165779;
        public static final int address_tv = 2131165778;
        /**
         * age_one 824, age_two 825, age_three 826 (after 2131165000) are in numeric order, though
         * declared one, three, two.
         */
        public static final int age_one = 2131165824;
        public static final int age_three = 2131165826;
        public static final int age_two = 2131165825;
        public static final int album = 2131165915;
        public static final int all_hot_essence = 2131166488;
        public static final int all_show = 2131165875;
        public static final int alterpsw_button = 2131165212;
        /**
         * The password-change views run old 206, old_line 207, new 208, new_line 209, sure_new
         * 210, sure_line 211, button 212 (after 2131165000); each line view is its field + 1.
         */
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
         * bar_chart (725) and bar_chart2 (732) are each followed by their no-data loading view:
         * 726 and 733.
         */
        public static final int bar_chart = 2131165725;
        public static final int bar_chart2 = 2131165732;
        public static final int bar_chart_no_data_loading = 2131165726;
        public static final int bar_chart_no_data_loading2 = 2131165733;
        public static final int basefourm_listview = 2131165214;
        public static final int basefourm_ptrlayout = 2131165213;
        public static final int bbtexplain_listview = 2131165215;
        /**
         * The qqhealth binding screen takes 2131165217 to 2131165221: titlebar, title_ib,
         * title_tv, bind_status (spelled bindqqhelath), bind.
         */
        public static final int bindqqhealth_bind = 2131165221;
        public static final int bindqqhealth_title_ib = 2131165218;
        public static final int bindqqhealth_title_tv = 2131165219;
        public static final int bindqqhealth_titlebar = 2131165217;
        public static final int bindqqhelath_bind_status = 2131165220;
        public static final int bottom_layout = 2131166326;
        /**
         * btn1 347, btn2 348, btn4 349, btn5 350 (after 2131165000): btn1 + 2 is btn4.
         */
        public static final int btn1 = 2131165347;
        public static final int btn2 = 2131165348;
        public static final int btn4 = 2131165349;
        public static final int btn5 = 2131165350;
        /**
         * In numeric order the popup buttons are download 354, upload 355, delete 356, cancel 357
         * (after 2131166000).
         */
        public static final int btn_cancel = 2131166357;
        public static final int btn_delete = 2131166356;
        public static final int btn_download = 2131166354;
        public static final int btn_go2mall = 2131165985;
        public static final int btn_order_pay = 2131165619;
        public static final int btn_order_pay_wx = 2131165620;
        /**
         * btn_start (2131166615) is one below btn_pause (2131166616).
         */
        public static final int btn_pause = 2131166616;
        public static final int btn_refresh = 2131165819;
        public static final int btn_start = 2131166615;
        public static final int btn_upload = 2131166355;
        public static final int buffer = 2131165633;
        public static final int call_phone = 2131165616;
        public static final int cancelsave = 2131166428;
        public static final int cancle = 2131166404;
        public static final int cha_lin = 2131165879;
        /**
         * The avatar dialog takes title 924, takePhoto 925, album 926 (after 2131165000).
         */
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
        /**
         * 2131165239 follows the mattess select image (238); choose_monitor_text_about follows at
         * 240.
         */
        public static final int choose_monitor_button_test = 2131165239;
        public static final int choose_monitor_image_headpad = 2131165228;
        public static final int choose_monitor_image_headpad_select = 2131165230;
        public static final int choose_monitor_image_mattess = 2131165236;
        public static final int choose_monitor_image_mattess_select = 2131165238;
        public static final int choose_monitor_image_phone = 2131165224;
        public static final int choose_monitor_image_phone_select = 2131165226;
        public static final int choose_monitor_image_pillow = 2131165232;
        public static final int choose_monitor_image_pillow_select = 2131165234;
        /**
         * The device rows come in groups of four one apart (relative, image, text, select): phone
         * 223, headpad 227, pillow 231, mattess 235 (after 2131165000). relative_pillow =
         * relative_headpad + 4.
         */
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
        /**
         * The custom mix screen runs title 247, name layout 248, name edit 249, cover layout 250,
         * cover image 251 (after 2131165000).
         */
        public static final int custom_mix_audio_name_edit = 2131165249;
        public static final int custom_mix_audio_name_layout = 2131165248;
        public static final int custom_mix_cover_img = 2131165251;
        public static final int custom_mix_cover_layout = 2131165250;
        public static final int custom_title = 2131166221;
        public static final int data_loading = 2131165287;
        /**
         * sleep_state_h is 2131165740 and each of the deep, shallow and wake_up groups is 4
         * higher: deep 744, shallow 748, wake_up 752 (after 2131165000).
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
        /**
         * The style4 text view (2131166166) is one below its image view (2131166167).
         */
        public static final int dialog_item_style4_image = 2131166167;
        public static final int dialog_item_style4_text = 2131166166;
        public static final int dialog_message = 2131165918;
        public static final int dialog_more_wheel_relative_layout = 2131165927;
        public static final int dialog_split_v = 2131165922;
        public static final int dialog_text_content = 2131166228;
        public static final int dialog_text_title = 2131166227;
        public static final int dialog_time_listview = 2131165929;
        /**
         * The dialog views run title 916, divider 917, message 918, content 919, button group 920,
         * left button 921, split 922, right button 923 (after 2131165000).
         */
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
        /**
         * The footer views run layout 989, pb 990, loading 991, failed 992, last 993 (after
         * 2131165000).
         */
        public static final int footer_basefourm_failed = 2131165992;
        public static final int footer_basefourm_last = 2131165993;
        public static final int footer_basefourm_layout = 2131165989;
        public static final int footer_basefourm_loading = 2131165991;
        public static final int footer_basefourm_pb = 2131165990;
        public static final int forum = 2131165857;
        public static final int forum_fragment_ll_dot_container = 2131166056;
        /**
         * The hua_shan item views take 2131165994 to 2131166006 in numeric order, starting with
         * ll_main.
         */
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
        /**
         * The mix_island item views take 2131166007 to 2131166018, one past the hua_shan run.
         */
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
        /**
         * 2131166019. Top row n has its layout at 2131166018 + 2n and its title at that + 1: row 1
         * is 020 and 021, row 3 is 024 and 025.
         */
        public static final int forum_post_listview_header_ll_area = 2131166019;
        public static final int forum_post_listview_header_ll_top1 = 2131166020;
        public static final int forum_post_listview_header_ll_top2 = 2131166022;
        public static final int forum_post_listview_header_ll_top3 = 2131166024;
        public static final int forum_post_listview_header_tv_title_top1 = 2131166021;
        public static final int forum_post_listview_header_tv_title_top2 = 2131166023;
        public static final int forum_post_listview_header_tv_title_top3 = 2131166025;
        /**
         * 2131166046, directly after the thread-error run.
         */
        public static final int fragment_calendar_select_girdview = 2131166046;
        public static final int fragment_forum_banner_title = 2131166055;
        /**
         * The forum fragment views run 2131166048 to 2131166057; communtiy_listview takes 047
         * before them.
         */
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
        /**
         * The mix fragment views run 2131166058 to 2131166066 in the order layout, title, addmix,
         * ad_line, ad, ad_image, ad_close, recovery_btn, listview.
         */
        public static final int fragment_mix_layout = 2131166058;
        public static final int fragment_mix_listview = 2131166066;
        public static final int fragment_mix_recovery_btn = 2131166065;
        public static final int fragment_mix_title = 2131166059;
        /**
         * 2131166463, between sleep_monitor_start (460) and the view at 464 after 2131166000.
         */
        public static final int fragment_monitor_start_btn = 2131166463;
        public static final int fragment_remark_edit_edittext = 2131166101;
        public static final int fragment_remark_listview = 2131166099;
        public static final int fragment_remark_switch = 2131166100;
        public static final int fragment_sleep_monitor = 2131166458;
        public static final int fragment_timer_pickerview = 2131166102;
        /**
         * fragmentmain (2131166249) is one above main (2131166248).
         */
        public static final int fragmentmain = 2131166249;
        public static final int fullname = 2131165200;
        public static final int gallery01 = 2131166332;
        public static final int gold_charge_qfa = 2131165301;
        public static final int gold_img = 2131166081;
        public static final int gold_now_arrived = 2131165625;
        public static final int gold_value = 2131166313;
        public static final int good_tv = 2131166315;

        public static final int goods_list_webview=2131165299;
        public static final int goods_photo=2131166236;
        public static final int goods_price=2131166238;
        public static final int goods_rmb=2131166240;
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
         * The headpad step-one views run title 312, content1 313, content2 314, image 315, next
         * 316 (after 2131165000).
         */
        public static final int headpadtest_stepone_content1=2131165313;
        public static final int headpadtest_stepone_content2=2131165314;
        public static final int headpadtest_stepone_image=2131165315;
        public static final int headpadtest_stepone_next=2131165316;
        public static final int headpadtest_stepone_title=2131165312;
        public static final int headpadtest_stepthree_button=2131165327;
        public static final int headpadtest_stepthree_image=2131165322;
        public static final int headpadtest_stepthree_image_2=2131165323;
        /**
         * sign1 to sign3 take 2131165324 to 2131165326, so sign1 + k gives sign k + 1.
         */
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
        public static final int his_act_ture=2131166302;
        public static final int his_btn_back=2131166310;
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
         * image_guide_1 to image_guide_4 take 2131165303 to 2131165306, one apart.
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
         * ex_01 to ex_10 take 2131165953 to 2131165962 (ex_n = 2131165952 + n).
         * ll_my_mission_ex_icon_bot takes 963, so ex_11 to ex_20 are 2131165953 + n.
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
         * 2131165964 = 2131165953 + 11, one further than the ex_01 + 10 that plain arithmetic
         * would give.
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
         * gold_01 to gold_10 take 2131165942 to 2131165951 (gold_n = 2131165941 + n);
         * ll_my_mission_ex_icon_top sits at 952 before the ex icons.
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
         * The nine photo slots are not evenly spaced: 433, 435, 436, 437, 439, 440, 441, 442, 444
         * (after 2131166000). tv_post_select_photo (434), ll_select_photo_5_8 (438) and
         * ll_select_photo_9 (443) sit in the gaps, so slot n cannot be computed from slot 1.
         */
        public static final int iv_post_select_photo=2131166433;
        public static final int iv_post_select_photo2=2131166435;
        public static final int iv_post_select_photo3=2131166436;
        public static final int iv_post_select_photo4=2131166437;
        public static final int iv_post_select_photo5=2131166439;
        public static final int iv_post_select_photo6=2131166440;
        public static final int iv_post_select_photo7=2131166441;
        public static final int iv_post_select_photo8=2131166442;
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
        public static final int kownledge_content=2131166130;
        public static final int kuaidi=2131165617;
        public static final int last_lin=2131165727;
        public static final int left_button=2131165921;
        public static final int left_line=2131165933;
        public static final int lin_gif_nodata=2131165286;
        public static final int line=2131165877;
        /**
         * line1 2131166119 and line2 2131166120 are adjacent.
         */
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
        /**
         * The remark list item runs delete 150, text 151, select 152, edit 153, add 154 (after
         * 2131166000).
         */
        public static final int listview_fragment_remark_image_add=2131166154;
        public static final int listview_fragment_remark_image_delete=2131166150;
        public static final int listview_fragment_remark_image_edit=2131166153;
        public static final int listview_fragment_remark_image_select=2131166152;
        public static final int listview_fragment_remark_text=2131166151;
        public static final int listview_layout=2131166135;

        public static final int llRoot=2131166620;


        /**
         * The daily mission row runs ll_mission_daily 935, name 936, award 937, gold 938, gold
         * unit 939, ex 940, ll_mission_times 941 (after 2131165000).
         */
        public static final int ll_mission_award=2131165937;
        public static final int ll_mission_daily=2131165935;
        public static final int ll_mission_info_image=2131166173;
        public static final int ll_mission_times=2131165941;
        public static final int ll_my_mission_ex_icon_bot=2131165963;
        public static final int ll_my_mission_ex_icon_top=2131165952;
        public static final int ll_my_mission_info_head=2131166170;
        public static final int ll_post_mix_amount=2131165696;
        public static final int ll_post_pop=2131165687;
        public static final int ll_running=2131165357;
        public static final int ll_select_monitor=2131166430;

        public static final int ll_select_photo=2131165681;
        public static final int ll_select_photo_5_8=2131166438;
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
        /**
         * 2131165329 starts the login run, which ends with login_qqlogin at 2131165342, fourteen
         * values.
         */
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
        /**
         * 2131166280, directly after main_ll_title (278) and main_btn_delete (279) after
         * 2131166000.
         */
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
        /**
         * mbtn1 to mbtn4 take 2131166184 to 2131166187, one apart.
         */
        public static final int mbtn1=2131166184;
        public static final int mbtn2=2131166185;
        public static final int mbtn3=2131166186;


        /**
         * 2131166187 = mbtn1 + 3.
         */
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
        /**
         * 2131166179; choose_all, name and info follow at 180 to 182, then llayoutmix at 183
         * (after 2131166000).
         */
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
        public static final int mix_scan_music_progressbar=2131165385;
        public static final int mix_scan_music_progressbar_stop=2131165384;
        public static final int mix_scan_music_scan_num_txt=2131165391;
        public static final int mix_scan_music_title=2131165382;
        public static final int mix_seekbar_end=2131165405;
        public static final int mix_seekbar_start=2131165403;
        public static final int mix_song_title=2131166396;
        public static final int mix_song_type=2131166397;
        /**
         * The mixing screen runs title 392 to selected_layout 407 (after 2131165000), with the
         * random group at 394 to 397 and the seekbar row at 403 to 405.
         */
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


        /**
         * The pillow activation views run card 408, psw 409, button 410, text 411 (after
         * 2131165000).
         */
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
        /**
         * hour 423, point 424, minute 425 (after 2131165000) are consecutive, point between the
         * two.
         */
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
        /**
         * The setting rows run smartalarm 516, text 517, image_1 518, alarmring 519, text 520,
         * image_2 521, vibrate 522, text 523, image_3 524 (after 2131165000).
         */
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
         * 2131165532. In the vibrate options each relative layout sits one below its item: spare
         * 527/528, only 529/530, never 531/532.
         */
        public static final int monitor_setting_vibrate_never=2131165532;
        public static final int monitor_setting_vibrate_only=2131165530;
        public static final int monitor_setting_vibrate_spare=2131165528;
        public static final int monitor_startsleep=2131165433;
        /**
         * The test rows come in groups of four one apart: phone from 534, headpad from 538, pillow
         * from 542, mattess from 546 (after 2131165000). relative_mattess = relative_pillow + 4.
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

		
		/**
		 * 2131165531, one below monitor_setting_vibrate_never.
		 */
		public static final int monitor_vibrate_relative_never = 2131165531;
		
		/**
		 * 2131165533, directly after the vibrate options.
		 */
		public static final int monitor_test_equitment_text_title = 2131165533;
		
		/**
		 * The more_login views run layout 141, avatar 142, status 143, nickname 144, username 145,
		 * arrow 146 (after 2131166000).
		 */
		public static final int more_login_avatar_iv = 2131166142;
		public static final int more_login_status_tv = 2131166143;
		public static final int more_login_nickname_tv = 2131166144;
		public static final int more_login_username_tv = 2131166145;
		public static final int more_login_arrow_iv = 2131166146;

		/**
		 * The my_audio item views run 2131166209 to 2131166216 in declared order.
		 */
		public static final int my_audio_cover_img = 2131166209;
		public static final int my_audio_share_layout = 2131166210;
		public static final int my_audio_name_tv = 2131166211;
		public static final int my_audio_status_layout = 2131166212;
		public static final int my_audio_status_img = 2131166213;
		public static final int my_audio_status_tv = 2131166214;
		public static final int my_audio_share_img = 2131166215;
		public static final int my_audio_linels = 2131166216;

		/**
		 * my_order_number_tx (241), my_order_number (242) and order_state_pay (243) are
		 * consecutive after 2131166000.
		 */
		public static final int my_order_number = 2131166242;
		public static final int order_state_pay = 2131166243;
		
		/**
		 * my_group 121, my_group_tv_date 122, page_text 123 (after 2131166000) are consecutive.
		 */
		public static final int my_group = 2131166121;

		public static final int my_group_tv_date = 2131166122;
		
		public static final int never_mind_result = 2131166456;
		
		/**
		 * 2131165529, one below monitor_setting_vibrate_only.
		 */
		public static final int monitor_vibrate_relative_only = 2131165529;
		
		/**
		 * 2131165527, one below monitor_setting_vibrate_spare.
		 */
		public static final int monitor_vibrate_relative_spare = 2131165527;

		public static final int more_faqname = 2131166202;
		
		public static final int showallphoto_preview = 2131166345;
		public static final int page_tab_listview = 2131166320;
		/**
		 * The title bar views run titlebar_ly1 189, title_ib_left1 190, title_ib_center 191, save
		 * 192, more_activity 193, title_id 194 (after 2131166000).
		 */
		public static final int title_ib_center = 2131166191;
		public static final int title_ib_left1 = 2131166190;
		
		public static final int title_id = 2131166194;
		
		public static final int titlebar_ly1 = 2131166189;

		public static final int save = 2131166192;

		public static final int setting_ll_shop = 2131166078;
		public static final int setting_ll_shopandtask = 2131166077;
		public static final int setting_ll_info = 2131166071;
		public static final int setting_tv_unlogin = 2131166070;
		public static final int setting_ll_profile = 2131166067;
		public static final int setting_iv_avatar = 2131166068;
		public static final int setting_tv_nickname = 2131166072;
		public static final int setting_tv_exp = 2131166075;
		/**
		 * 2131165557, directly below alarm_img.
		 */
		public static final int my_clock = 2131165557;

		public static final int no_recored_lin = 2131166459;
		public static final int page_text = 2131166123;
		public static final int setting_ll_havetobuy = 2131166093;
		public static final int setting_ll_myorder = 2131166091;
		public static final int setting_ll_qqhealth = 2131166094;
		public static final int setting_textview_qqhealth = 2131166095;
		public static final int setting_ll_testraider = 2131166098;
		public static final int setting_ll_testsnore = 2131166097;
		/**
		 * preport_delete_and_black (407) is one below preport_delete (408) after 2131166000.
		 */
		public static final int preport_delete = 2131166408;
		public static final int preport_delete_and_black = 2131166407;
		/**
		 * The remark popup runs text_edit 386, image_close 387, title 388, number 389, finish 390,
		 * viewpager 391 (after 2131166000).
		 */
		public static final int popup_remark_image_close = 2131166387;
		public static final int popup_remark_text_title = 2131166388;
		public static final int popup_remark_text_edit = 2131166386;
		public static final int popup_remark_text_number = 2131166389;
		public static final int popup_remark_image_finish = 2131166390;
		public static final int popup_remark_viewpager = 2131166391;
		/**
		 * playing 2131166253 and pause 2131166254 are adjacent.
		 */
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

		public static final int more_gold = 2131165298;

		/**
		 * The more rows take 575 to 584 (after 2131165000): messageAlarm, assessment, FAQ,
		 * inviteFriends, recommendedApp, setting_second_ll, feedback, rating, aboutUs, partners.
		 */
		public static final int more_ll_aboutUs = 2131165583;

		public static final int more_ll_FAQ = 2131165577;

		public static final int more_ll_feedback = 2131165581;

		public static final int more_ll_inviteFriends = 2131165578;

		/**
		 * 2131165575, the lowest of the more rows.
		 */
		public static final int more_ll_messageAlarm = 2131165575;

		public static final int more_ll_partners = 2131165584;

		public static final int more_ll_rating = 2131165582;

		public static final int more_ll_recommendedApp = 2131165579;

		public static final int more_ll_assessment = 2131165576;

		public static final int moreImageView = 2131166157;

		public static final int more_login_layout = 2131166141;

		public static final int more_login_arrow_iv_moresetting = 2131166069;

		public static final int more_activity = 2131166193;

		public static final int mydialog = 2131166309;

		public static final int mygold = 2131165587;

		/**
		 * The myinfo views alternate row and text: ll_avatar 595, iv_avatar 596, ll_nickname 597,
		 * tv_nickname 598, ll_memberid 599, tv_memberid 600 (after 2131165000).
		 */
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

		/**
		 * The new-password views run psw 604, psw_line 605, insure 606, insure_line 607 (after
		 * 2131165000), each line one above its field.
		 */
		public static final int newpsw_insure = 2131165606;

		public static final int newpsw_insure_line = 2131165607;

		public static final int newpsw_psw = 2131165604;

		public static final int newpsw_psw_line = 2131165605;

		public static final int next_lin = 2131165729;

		public static final int noScrollgridview = 2131166445;

		public static final int no_circle_lin = 2131165863;

		public static final int no_web = 2131165288;

		/**
		 * 2131166328, directly after bottom_layout (326) and preview (327).
		 */
		public static final int ok_button = 2131166328;

		/**
		 * 2131165609, between the order status text (608) and order_number_id_tv (610).
		 */
		public static final int order_conditor = 2131165609;

		/**
		 * 2131165608, the lowest of the order detail views.
		 */
		public static final int order_detail_tv_order_statue = 2131165608;

		public static final int order_list = 2131165594;

		/**
		 * Each order value sits one above its label: order_number_id 611 and _tv 610, order_state
		 * 613 and _tv 612, order_time 615 and _tv 614 (after 2131165000).
		 */
		public static final int order_number_id = 2131165611;

		public static final int order_number_id_tv = 2131165610;

		/**
		 * 2131165613 = order_state_tv + 1.
		 */
		public static final int order_state = 2131165613;
		public static final int order_state_tv = 2131165612;
		/**
		 * 2131165615 = order_time_tv + 1.
		 */
		public static final int order_time = 2131165615;
		public static final int order_time_tv = 2131165614;
		/**
		 * The chat row takes chat_other_re 835, other_icon 836, other_tv 837, then chat_mine_re
		 * 838, mine_icon 839, mine_tv 840 (after 2131165000).
		 */
		public static final int other_icon = 2131165836;
		public static final int other_tv = 2131165837;
		/**
		 * 2131165635 shares its name with Drawable2.owls_cry (2130838016); the type bytes differ
		 * (0x07 against 0x02).
		 */
		public static final int owls_cry = 2131165635;
		public static final int result_pull_refresh_view = 2131166422;
		public static final int right_button = 2131165923;
		public static final int topic = 2131165891;
		public static final int sleep_state_h_unit = 2131165741;
		/**
		 * Each recommended group is four values: quanzi, icon, title, describe. Group one starts
		 * at 409, two at 413, three at 417 (after 2131166000), so icon_two = icon_one + 4.
		 */
		public static final int recommend_quanzi_one = 2131166409;
		public static final int recommend_quanzi_two = 2131166413;
		public static final int recommend_quanzi_three = 2131166417;
		public static final int praise_re = 2131165905;
		public static final int parat = 2131165684;
		public static final int price_sum_text = 2131165784;
		public static final int right_line = 2131165934;
		public static final int sleep_quality = 2131165757;
		public static final int private_letter_lin = 2131165639;
		/**
		 * In numeric order the results are tvResult1 423, tvResult 424, tvResult3 425 (after
		 * 2131166000).
		 */
		public static final int tvResult3 = 2131166425;
		public static final int suresave = 2131166429;
		public static final int progress_bar_parent = 2131166570;
		/**
		 * 2131165358, unrelated to progress (2131166618) and progress_bar_parent (2131166570).
		 */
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
		/**
		 * 2131166358 starts the share popup run, which ends with share_cancle at 2131166385.
		 */
		public static final int share_popup = 2131166358;

		public static final int music = 2131166205;
		public static final int musiclistL = 2131166204;
		public static final int myText = 2131166330;
		public static final int my_order_number_tx = 2131166241;
		public static final int pager = 2131165355;
		/**
		 * The personal data views run scrollview 640 to weight_line 660 (after 2131165000) with no
		 * gap, each field's layout first.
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
		/**
		 * 2131165738, directly after sleep_statistics_pie_chart_layout (737).
		 */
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
		 * The classic header views run text 883, title 884, last_update 885, rotate_view 886,
		 * progressbar 887 (after 2131165000).
		 */
		public static final int ptr_classic_header_rotate_view = 2131165886;
		public static final int ptr_classic_header_rotate_view_header_last_update = 2131165885;
		public static final int ptr_classic_header_rotate_view_header_text = 2131165883;
		public static final int ptr_classic_header_rotate_view_header_title = 2131165884;
		public static final int ptr_classic_header_rotate_view_progressbar = 2131165887;
		public static final int pull_to_refresh_header = 2131166421;
		public static final int question_length = 2131165932;
		public static final int radio = 2131165346;
		/**
		 * rb_answer_yes (450) and rb_answer_no (452) after 2131166000 have linelss (451) between
		 * them.
		 */
		public static final int rb_answer_no = 2131166452;
		public static final int rb_answer_yes = 2131166450;
		public static final int read = 2131166402;
		/**
		 * 2131165622 = receiving_address_tv + 1; receiving_people (624) likewise follows its _tv
		 * at 623.
		 */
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
		/**
		 * The set-password views run psw 700, psw_line 701, insure 702, insure_line 703 (after
		 * 2131165000), the same shape as the newpsw group.
		 */
		public static final int setpsw_insure = 2131165702;
		public static final int setpsw_insure_line = 2131165703;
		public static final int setpsw_psw = 2131165700;
		public static final int setpsw_psw_line = 2131165701;
		public static final int setting_ll_more = 2131166096;
		public static final int setting_ll_task = 2131166082;
		public static final int setting_second_ll = 2131165580;
		/**
		 * 2131165748, the start of the shallow-sleep group of four.
		 */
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
		/**
		 * 2131166371; its label share_local_text is 372.
		 */
		public static final int share_local = 2131166371;
		/**
		 * 2131166365; its label share_qq_text is 366.
		 */
		public static final int share_qq = 2131166365;
		public static final int share_qq_text = 2131166366;
		public static final int share_qzone = 2131166367;
		public static final int share_qzone_text = 2131166368;
		public static final int share_sina_text = 2131166370;
		public static final int share_title = 2131166360;
		public static final int share_up_view = 2131166359;
		/**
		 * Each share target's label is its button + 1: wx 361→362, wxcircle 363→364, qq 365→366,
		 * qzone 367→368, sina 369→370 (after 2131166000).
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
		/**
		 * sleep_depth 2131166350 and sleep_depth_time 2131166351 are adjacent.
		 */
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
		 * signal_1 to signal_6 take 2131165707 to 2131165712, so signal_1 + k gives signal k + 1.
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
		/**
		 * The sleep_state group takes h 740, h_unit 741, min 742, min_unit 743 (after 2131165000);
		 * each later group repeats this shape 4 higher.
		 */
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
		/**
		 * The sleepmode views run title_upline 767, title_layout 768, title 769, toggle 770,
		 * title_downline 771, listview_line 772, listview 773, content 774 (after 2131165000).
		 */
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
		/**
		 * 2131165734, between bar_chart_no_data_loading2 (733) and start_time2 (735).
		 */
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
		/**
		 * stroke (186) and fill (187) after 2131165000 follow visible (184) and invisible (185),
		 * the four lowest app IDs here.
		 */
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
		/**
		 * tie_ding 2131166245 and tie_msg 2131166246 are adjacent.
		 */
		public static final int tie_ding = 2131166245;
		public static final int tie_msg = 2131166246;
		/**
		 * In numeric order the post row runs tie_time_bankuai 229, tie_title 230, tie_time 231
		 * (after 2131166000).
		 */
		public static final int tie_time = 2131166231;
		public static final int tie_time_bankuai = 2131166229;
		public static final int tie_title = 2131166230;
		public static final int tips = 2131166251;
		public static final int title = 2131165254;
		public static final int title_activate_view = 2131165189;
		public static final int title_back = 2131165812;
		/**
		 * The title bar buttons run center_lin 495, center1 496, center2 497, btn_left 498,
		 * btn_right 499, btn_right2 500 (after 2131166000).
		 */
		public static final int title_btn_left = 2131166498;
		public static final int title_btn_right = 2131166499;
		public static final int title_btn_right2 = 2131166500;
		public static final int title_button_center1 = 2131166496;
		public static final int title_button_center2 = 2131166497;
		public static final int title_center_lin = 2131166495;
		public static final int title_data = 2131166222;
		public static final int title_home_right = 2131166503;
		public static final int title_ib_left = 2131165637;
		/**
		 * 2131166491; the right buttons are numbered right 491, right4 492, right2 493, right3
		 * 494, so title_ib_right + 1 is right4, not right2.
		 */
		public static final int title_ib_right = 2131166491;
		public static final int title_ib_right2 = 2131166493;
		public static final int title_ib_right3 = 2131166494;
		/**
		 * 2131166492, one above title_ib_right and below right2.
		 */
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
		/**
		 * 2131165940, the last value of the daily mission row before ll_mission_times.
		 */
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
		/**
		 * The normal mission row runs name 974, glod_times 975, ex_times 976 (after 2131165000).
		 */
		public static final int tv_normal_mission_ex_times = 2131165976;
		public static final int tv_normal_mission_glod_times = 2131165975;
		public static final int tv_normal_mission_name = 2131165974;
		public static final int tv_ordercount = 2131166092;
		public static final int tv_post_select_photo = 2131166434;
		public static final int tv_resouce_name = 2131166617;
		/**
		 * The monitor selection row runs time 977, period_h 978, period_m 979, percentage 980,
		 * tv_speed_test_record_end_time 981, month 982 (after 2131165000).
		 */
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
		 * The umeng_common views take 2131166521 to 2131166528.
		 */
		public static final int umeng_common_icon_view = 2131166521;
		public static final int umeng_common_notification = 2131166525;
		public static final int umeng_common_notification_controller = 2131166522;
		public static final int umeng_common_progress_bar = 2131166528;
		public static final int umeng_common_progress_text = 2131166527;
		public static final int umeng_common_rich_notification_cancel = 2131166524;
		public static final int umeng_common_rich_notification_continue = 2131166523;

        public static final int umeng_common_title = 2131166526;
        /**
         * The umeng_fb views take 2131166529 to 2131166543.
         */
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
        /**
         * The umeng_socialize views are spread over 2131166507 to 2131166595 and are declared
         * alphabetically, not numerically.
         */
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
        /**
         * The umeng_update views run wifi_indicator 596, close 597, content 598, check 599, ok
         * 600, cancel 601, ignore 602 (after 2131166000).
         */
        public static final int umeng_update_content = 2131166598;
        public static final int umeng_update_id_cancel = 2131166601;
        public static final int umeng_update_id_check = 2131166599;
        public static final int umeng_update_id_close = 2131166597;
        public static final int umeng_update_id_ignore = 2131166602;
        public static final int umeng_update_id_ok = 2131166600;
        public static final int umeng_update_wifi_indicator = 2131166596;
        public static final int umeng_xp_ScrollView = 2131166561;
        public static final int user_avatar = 2131166474;
        public static final int user_photos = 2131165907;
        /**
         * The useredit views run scrollview 788 to weight_line 810 (after 2131165000) with no gap;
         * the birthday image uses the name useredit_brithday_photo.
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
        /**
         * The guide views take root 603, image 604, viewbutton 605 (after 2131166000).
         */
        public static final int view_guide_image = 2131166604;
        public static final int view_guide_root = 2131166603;
        public static final int view_guide_viewbutton = 2131166605;
        public static final int view_pager = 2131165705;
        /**
         * 2131165184 is entry 0 of type 0x07, the lowest app value in ViewIds.
         */
        public static final int visible = 2131165184;
        /**
         * 2131165752, the start of the wake_up group of four; in_bed follows at 756.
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
        /**
         * The list footer takes content 841, progressbar 842, hint 843 (after 2131165000).
         */
        public static final int xlistview_footer_content = 2131165841;
        public static final int xlistview_footer_hint_textview = 2131165843;
        public static final int xlistview_footer_progressbar = 2131165842;
        /**
         * The list header takes content 844, text 845, hint 846, time 847, arrow 848, progressbar
         * 849 (after 2131165000).
         */
        public static final int xlistview_header_arrow = 2131165848;
        public static final int xlistview_header_content = 2131165844;
        public static final int xlistview_header_hint_textview = 2131165846;
        public static final int xlistview_header_progressbar = 2131165849;
        public static final int xlistview_header_text = 2131165845;
        public static final int xlistview_header_time = 2131165847;
        /**
         * 2131166614, followed by btn_start (615) through llRoot (620), the top of the class.
         */
        public static final int zoom_image_view = 2131166614;
	}

    /**
     * This class is used to provide access to layout XML files without using
     * "Resource ID" int numbers.
     */
    public static final class LayoutRes {
        /**
         * 2130903040 is 0x7f030000, entry 0 of the layouts. Values climb by one per declaration to
         * zoom_image_layout (2130903310, entry 270), 271 layouts.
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
        /**
         * 2130903065 is entry 25.
         */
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
        /**
         * activity_monitor_main (075) and activity_monitor_main_new (076) after 2130903000 are
         * separate adjacent layouts.
         */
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
        /**
         * 2130903141, entry 101.
         */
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
        /**
         * 2130903152 shares its name with Drawable2.dotted_line (2130837730); a layout-loading
         * call needs this one.
         */
        public static final int dotted_line = 2130903152;
        public static final int elistview_mymission_child_layout = 2130903153;
        public static final int elistview_mymission_child_layout2 = 2130903154;
        public static final int elistview_mymission_group_layout = 2130903155;
        public static final int elistview_mymission_group_layout2 = 2130903156;
        public static final int elv_post_monitor_child_item_layout = 2130903157;
        public static final int elv_post_monitor_group_item_layout = 2130903158;
        /**
         * 2130903159 shares its name with ViewIds.empty_json_error (2131165983). Inflating takes
         * this layout value, while finding the view inside it takes the ViewIds one.
         */
        public static final int empty_json_error = 2130903159;
        public static final int fake_header = 2130903160;
        /**
         * 2130903161; ViewIds.first_add_list3 (2131165205) is the view ID of the same name.
         */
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
        /**
         * 2130903190; ViewIds.listview (2131165632) is the view ID of the same name.
         */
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
        /**
         * 2130903206; ViewIds.more_activity (2131166193) is the view ID of the same name.
         */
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
        /**
         * 2130903218 is a separate layout from my_dialog (212) and garberia_my_dialog (228) after
         * 2130903000; ViewIds.mydialog (2131166309) is the view ID of the same name.
         */
        public static final int mydialog = 2130903218;
        public static final int mymain = 2130903219;
        public static final int mymix_listview_item = 2130903220;
        public static final int new_error_page = 2130903221;
        /**
         * 2130903222 is entry 182; the nine garberia layouts run 222 to 230 after 2130903000.
         */
        public static final int garberia_activity_bologicalradar_view = 2130903222;
        public static final int garberia_activity_bologicalradarmain = 2130903223;
        public static final int garberia_activity_historicalrecode = 2130903224;
        public static final int garberia_activity_historicalrecode_item = 2130903225;
        public static final int garberia_activity_snore_view = 2130903226;
        public static final int garberia_activity_snoremain = 2130903227;
        public static final int garberia_my_dialog = 2130903228;
        /**
         * 2130903229 shares its name with Drawable2.garberia_numberseekbar_background (2130838007)
         * but is a layout ID.
         */
        public static final int garberia_numberseekbar_background = 2130903229;
        /**
         * 2130903230, entry 190, the last garberia layout; titlebar (2130903270) is a different
         * layout.
         */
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
        /**
         * 2130903270, entry 230; ViewIds.titlebar (2131165199) is the view ID of the same name.
         */
        public static final int titlebar = 2130903270;
        public static final int toast_mixing = 2130903271;
        public static final int top_post_item = 2130903272;
        public static final int transparent_float = 2130903273;
        /**
         * The umeng layouts run 2130903274 to 2130903300 in declared order.
         */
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
         * 2130903310 is entry 270, the last layout.
         */
        public static final int zoom_image_layout = 2130903310;
    }
    /**
     * Resource ids of a further resource type.
     */
    public static final class StringRes {
        /**
         * 2131034112 is 0x7f050000, type 0x05, entry 0. StringIds uses type 0x06, so this value
         * cannot be confused with any StringIds value.
         */
        public static final int testplacement = 2131034112;
    }
	
	/**
	 * IDs de strings
	 */
	public static final class StringIds {
		/**
		 * FragmentA_title to FragmentF_title take 2131101063 to 2131101068, so FragmentA_title + k
		 * gives the k-th letter for k from 0 to 5. 2131101063 is entry 1415 of type 0x06.
		 */
		public final static int FragmentA_title = 2131101063;
		public final static int FragmentB_title = 2131101064;
		public final static int FragmentC_title = 2131101065;
		public final static int FragmentD_title = 2131101066;
		public final static int FragmentE_title = 2131101067;
		public final static int FragmentF_title = 2131101068;
		/**
		 * The UM strings take 2131101272 to 2131101285 in an order unrelated to their names:
		 * UMBreak_Network 272, UMUpdateTitle 273, UMNewVersion 274 … UMUpdateCheck 285 (after
		 * 2131101000).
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
		public final static int about_by = 2131100977;
		/**
		 * The about strings run email 974, phone 975, web 976, by 977, version 978, weibo 979,
		 * weixin 980 (after 2131100000). The view IDs of the same names in ViewIds are type 0x07
		 * and unrelated.
		 */
		public final static int about_email = 2131100974;
		public final static int about_phone = 2131100975;
		public final static int about_version = 2131100978;
		public final static int about_web = 2131100976;
		public final static int about_weibo = 2131100979;
		public final static int about_weixin = 2131100980;
		/**
		 * activation_main is 2131100546 and content1 to content8 follow at 547 to 554, so content
		 * n = activation_main + n.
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
		 * baby_age (105) is followed by age_one 106, age_two 107, age_three 108 (after
		 * 2131101000).
		 */
		public final static int age_one = 2131101106;
		public final static int age_three = 2131101108;
		public final static int age_two = 2131101107;
		/**
		 * The alert strings run wake 033, close 034, snooze 035, smart 036 (after 2131100000).
		 */
		public final static int alarm_alert_close = 2131100034;
		public final static int alarm_alert_smart = 2131100036;
		public final static int alarm_alert_snooze = 2131100035;
		public final static int alarm_alert_wake = 2131100033;
		public final static int alarm_cancel = 2131100037;
		/**
		 * 2131100017, unrelated to IdResources.alarm_music (0x7f0b000a) despite the shared name.
		 */
		public final static int alarm_music = 2131100017;
		public final static int alarm_musicname = 2131100028;
		public final static int alarm_save = 2131100038;
		public final static int alarm_selectVBName = 2131100029;
		public final static int alarm_snoozeName = 2131100031;
		/**
		 * alarm_snooze_sleep is 2131099997 and snooze_a to snooze_h follow at 998 to 2131100005,
		 * so alarm_snooze_sleep + n gives letter n (1 is a, 8 is h).
		 */
		public final static int alarm_snooze_a = 2131099998;
		public final static int alarm_snooze_b = 2131099999;
		public final static int alarm_snooze_c = 2131100000;
		public final static int alarm_snooze_d = 2131100001;
		public final static int alarm_snooze_e = 2131100002;
		public final static int alarm_snooze_f = 2131100003;
		public final static int alarm_snooze_g = 2131100004;
		public final static int alarm_snooze_h = 2131100005;
		/**
		 * 2131099997, one below alarm_snooze_a and one above alarm_wakeup_h.
		 */
		public final static int alarm_snooze_sleep = 2131099997;
		/**
		 * The sleep-mode strings continue the snooze run: Mode 006, smart 007, timer 008,
		 * introduce 009, introduce_1 010 (after 2131100000).
		 */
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
		/**
		 * Each vibration introduce string is 3 above its plain one: standby 011→014, istrue
		 * 012→015, never 013→016 (after 2131100000).
		 */
		public final static int alarm_vibration_introduce_istrue = 2131100015;
		public final static int alarm_vibration_introduce_never = 2131100016;
		public final static int alarm_vibration_introduce_standby = 2131100014;
		public final static int alarm_vibration_istrue = 2131100012;
		public final static int alarm_vibration_never = 2131100013;
		public final static int alarm_vibration_standby = 2131100011;
		public final static int alarm_wakeName = 2131100030;
		/**
		 * alarm_wakeup_the_rang is 2131099988 and wakeup_a to wakeup_h follow at 989 to 996.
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
		 * Friday is 2131099985. The weekday strings run Monday 981 to Sunday 987, so Monday + k
		 * gives the day k after Monday.
		 */
		public final static int alarm_weekend_Friday = 2131099985;
		/**
		 * 2131099981, the first weekday; Saturday = Monday + 5 = 2131099986.
		 */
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
		/**
		 * 2131100224, unrelated to bologicalradar_app_name (2131099648).
		 */
		public final static int app_name = 2131100224;
		public final static int average_time_in_bed = 2131099945;
		public final static int baby_age = 2131101105;
		public final static int baby_test = 2131101092;
		/**
		 * The explain strings pair up as explain_n at 2131101095 + 2n and explain_n_n one above
		 * it: explain_1 097, explain_1_1 098, explain_4 103, explain_4_4 104.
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
		 * 2131099648 is 0x7f060000, entry 0 of the strings, the lowest value in StringIds.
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
		/**
		 * calc 677; the calendar strings run year 671, month 672, day 673 (after 2131099000).
		 */
		public final static int bologicalradar_history_calc = 2131099677;
		public final static int bologicalradar_history_calendar_day = 2131099673;
		public final static int bologicalradar_history_calendar_month = 2131099672;
		public final static int bologicalradar_history_calendar_year = 2131099671;
		public final static int bologicalradar_history_fast = 2131099678;
		public final static int bologicalradar_history_go_on = 2131099676;
		public final static int bologicalradar_history_puse = 2131099675;
		public final static int bologicalradar_history_saving = 2131099674;
		/**
		 * The snore twin snore_main_ble_connected is 2131099696, 47 higher, and the offset holds
		 * through exit_titler. Cancel and sure are 48 apart (666→714, 665→713) because
		 * snore_main_btn_stop_titler takes 712 first.
		 */
		public final static int bologicalradar_main_ble_connected = 2131099649;
		public final static int bologicalradar_main_ble_dis = 2131099650;
		public final static int bologicalradar_main_ble_no_support = 2131099653;
		public final static int bologicalradar_main_ble_notopen = 2131099652;
		public final static int bologicalradar_main_ble_search = 2131099651;
		public final static int bologicalradar_main_btn_add_mark = 2131099662;
		public final static int bologicalradar_main_btn_back = 2131099655;
		/**
		 * 2131099666; its snore twin is 2131099714, 48 higher.
		 */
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
		 * The bone strings take 275 to 280 after 2131100000: area title, has_bone, activate_btn,
		 * introduce, success title, success text.
		 */
		public final static int bone_activate_btn = 2131100277;
		public final static int bone_activate_success_title = 2131100279;
		public final static int bone_activate_success_tv = 2131100280;
		public final static int bone_bone_introduce_tv = 2131100278;
		public final static int bone_has_bone_tv = 2131100276;
		public final static int bone_titile_bone_area = 2131100275;
		/**
		 * 2131100233; the btn strings are spread over 229 to 254 after 2131100000 and declared
		 * alphabetically.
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
		/**
		 * 2131100229, the lowest btn string.
		 */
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
		/**
		 * footer hint normal (815) and ready (817) after 2131099000 have listview_loading (816)
		 * between them.
		 */
		public final static int chat_xlistview_footer_hint_normal = 2131099815;
		public final static int chat_xlistview_footer_hint_ready = 2131099817;
		public final static int check_my_circle = 2131099835;
		/**
		 * 2131100270, the last of the checknet run that starts at net_error 255 (after
		 * 2131100000).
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
		/**
		 * The cause strings are numbered cause 257, one 258, two 259, three 260 (after
		 * 2131100000), though declared one, three, two.
		 */
		public final static int checknet_nonet_cause = 2131100257;
		/**
		 * 2131100258 = checknet_nonet_cause + 1.
		 */
		public final static int checknet_nonet_cause_one = 2131100258;
		/**
		 * 2131100260 = checknet_nonet_cause + 3.
		 */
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
		 * The pull-to-refresh strings run pull_down 744, pull_down_to_refresh 745, release 746,
		 * refreshing 747, complete 748, last_update 749, seconds 750, minutes 751, hours 752
		 * (after 2131099000).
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
		 * Audio names follow the numeric suffix, not string order: name_n = 2131099752 + n for n
		 * from 1 to 32, and name_n = 2131099750 + n for n from 35 to 45.
		 */
		public final static int db_4_audio_name_1 = 2131099753;
		/**
		 * name_10 = 2131099752 + 10 = 2131099762, though declared right after name_1.
		 */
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
		/**
		 * name_35 = 2131099750 + 35 = 2131099785, directly after name_32 (784).
		 */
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
		 * mix_name_1 is 2131099796, one above audio name_45; mix_name_n = 2131099795 + n for n
		 * from 1 to 7.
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
		/**
		 * The dialog message strings run sure_delete 319, is_covery 320, is_share 321, is_delete
		 * 322 (after 2131100000).
		 */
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
		 * The error strings ascend with their numeric suffix but the suffixes have gaps, so the ID
		 * is not error_0 + suffix: error_14 is 2131101034, not 2131101038. error_01 (1023) sits
		 * one below error_0.
		 */
		public final static int error_0 = 2131101024;
		/**
		 * 2131101023, the lowest error string, one below error_0.
		 */
		public final static int error_01 = 2131101023;
		public final static int error_1 = 2131101025;
		public final static int error_14 = 2131101034;
		public final static int error_18 = 2131101035;
		public final static int error_19 = 2131101036;
		public final static int error_2 = 2131101026;
		public final static int error_20 = 2131101037;
		/**
		 * 2131101059, the highest error string, directly after error_46 (1058).
		 */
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
		public final static int error_empty = 2131100377;
		public final static int exit = 2131101112;
		public final static int exiting_comm = 2131099847;
		public final static int explain_bbt_title = 2131100363;
		public final static int faq_aboutbbt = 2131100431;
		public final static int faq_aboutsleep = 2131100430;
		public final static int find_community = 2131099821;
		public final static int find_more_comm = 2131099829;
		public final static int findpsw_error_empty_identify = 2131100184;
		public final static int findpsw_error_empty_phone = 2131100183;

		public static final int findpsw_error_get_identify = 2131100188;
		public static final int findpsw_error_length_phone = 2131100185;
		public static final int findpsw_error_unknow_identify = 2131100186;
		public static final int findpsw_findpsw = 2131100182;
		public static final int findpsw_get_identify = 2131100181;
		public static final int findpsw_identify_hint = 2131100180;
		public static final int findpsw_phone_hint = 2131100179;
		public static final int findpsw_sending_identify = 2131100187;
		public static final int finish_ok = 2131099857;
		public static final int forum_thread_detail_buy_mix_success = 2131100388;
		public static final int forum_thread_detail_get_mix_success = 2131100389;
		public static final int forum_thread_detail_please_check_in_the_mix_land = 2131100390;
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
		public static final int gold_rechargeing = 2131101182;
		public static final int gold_record = 2131101176;
		public static final int goldcharge_QFA = 2131100560;
		public static final int have_symptoms = 2131101083;
		public static final int head_protrait_setting = 2131100523;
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
		public static final int json_err_str_ = 2131100933;
		/**
		 * 2131100672 is entry 1024 (0x400). The json_error strings follow their numeric suffix
		 * with gaps, so json_error_16 is 683, not 672 + 15 (after 2131100000).
		 */
		public static final int json_error_1 = 2131100672;
		public static final int json_error_10 = 2131100681;
		public static final int json_error_100 = 2131100763;
		/**
		 * json_error_10001 to _10036 take 2131100795 to 2131100830, so json_error_100nn =
		 * 2131100794 + nn for nn from 1 to 36.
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
		 * 2131100831 follows json_error_10036 directly; json_error_10041 is 832.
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
		public static final int json_fail_cancel_appointment = 2131100939;
		public static final int json_null_information = 2131100941;
		public static final int json_server_error = 2131100940;
		/**
		 * The json status strings run suc_ 932, err_str_ 933, regist_delete_successd 934,
		 * nonet_to_reload 935, nonet 936, no_return_value_error 937, suc_cancel 938, fail_cancel
		 * 939, server_error 940, null_information 941, no_return_value_net_error 942 (after
		 * 2131100000).
		 */
		public static final int json_suc_ = 2131100932;
		public static final int json_suc_cancel_appointment = 2131100938;
		public static final int keep_adown = 2131100044;
		public static final int keep_charge = 2131100043;
		public static final int keep_no_press = 2131100045;
		public static final int kefu_phone = 2131101174;
		public static final int lack_of_sleep_time = 2131099940;
		public static final int listview_loading = 2131099816;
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
		/**
		 * The login strings run 2131100164 to 2131100178 in declared-meaning groups: login, hints,
		 * register, forget, errors, success, failed, error, logining, status, qq, wx.
		 */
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
		 * mattesstest_stepthree_title (653) is stepone_title (650) + 3, while
		 * headpadtest_stepthree_title (628) is headpadtest_stepone_title (623) + 5 because headpad
		 * also has step-two strings.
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
		/**
		 * 2131100534, separate from the mix_activate strings at 524 to 527.
		 */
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
		/**
		 * The mix_nounce strings take bbt 460, bg 461, nochoose 462, import_failed 463, samename
		 * 464 (after 2131100000).
		 */
		public static final int mix_nounce_bbt = 2131100460;
		public static final int mix_nounce_bg = 2131100461;
		public static final int mix_nounce_import_failed = 2131100463;
		public static final int mix_nounce_nochoose = 2131100462;
		public static final int mix_nounce_samename = 2131100464;

        public static final int snore_his_have_name = 2131099716;
        public static final int snore_his_hour = 2131099738;
        public static final int snore_his_isnothave_name = 2131099717;
        public static final int snore_his_mills = 2131099741;
        public static final int snore_his_minute = 2131099739;
        public static final int snore_his_nodata = 2131099715;
        public static final int snore_his_second = 2131099740;
        public static final int snore_his_temp_name = 2131099727;
        public static final int snore_his_test = 2131099718;
        public static final int snore_history_calc = 2131099723;
        public static final int snore_history_calendar_day = 2131099721;
        public static final int snore_history_calendar_month = 2131099720;
        public static final int snore_history_calendar_year = 2131099719;
        public static final int snore_history_fast = 2131099724;
        public static final int snore_history_go_on = 2131099726;
        public static final int snore_history_puse = 2131099725;
        public static final int snore_history_saving = 2131099722;
        /**
         * 2131099696 = bologicalradar_main_ble_connected + 47.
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
        /**
         * 2131099712 has no bologicalradar counterpart, which shifts the later snore button
         * strings one further from their twins.
         */
        public static final int snore_main_btn_stop_titler = 2131099712;
        public static final int snore_main_btn_sure = 2131099713;
        public static final int submit = 2131101078;
        public static final int submit_message = 2131101080;
        /**
         * The weekday strings run tuesday 954, wednesday 955, thursday 956, friday 957 and sunday
         * 959 (after 2131099000).
         */
        public static final int sunday = 2131099959;
        public static final int sure_order = 2131101142;
        public static final int sure_to_delete = 2131099965;
        public static final int test_nounce_no = 2131100474;
        public static final int test_nounce_yes = 2131100473;
        /**
         * test_result (069) precedes test_title (070), and test_title1 to test_title5 follow at
         * 071 to 075, so test_titleN = test_title + N (after 2131101000).
         */
        public static final int test_result = 2131101069;
        public static final int test_result_sleep_quanlity_normal = 2131101123;
        public static final int test_result_sleep_quanlity_socre = 2131101122;
        public static final int test_result_sleep_quanlity_tip = 2131101125;
        public static final int test_result_sleep_quanlity_unnormal = 2131101124;
        public static final int test_result_socre = 2131101120;
        public static final int test_result_socre_point = 2131101121;
        /**
         * The four sleep-disorder titles take 2131101126 to 2131101129.
         */
        public static final int test_sleep_disorders_title1 = 2131101126;
        public static final int test_sleep_disorders_title2 = 2131101127;
        public static final int test_sleep_disorders_title3 = 2131101128;
        public static final int test_sleep_disorders_title4 = 2131101129;
        public static final int test_testing = 2131100372;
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
        /**
         * Each failure toast is its success toast + 1: delete 281/282, save 283/284, covery
         * 285/286, send 293/294, commit 298/299, collect 300/301 (after 2131100000).
         */
        public static final int toast_msg_collect_failed = 2131100301;
        public static final int toast_msg_collect_succeed = 2131100300;
        public static final int toast_msg_commit_failed = 2131100299;
        public static final int toast_msg_commit_succeed = 2131100298;
        public static final int toast_msg_content_null = 2131100297;
        public static final int toast_msg_covery_failed = 2131100286;
        public static final int toast_msg_covery_succeed = 2131100285;
        public static final int toast_msg_delete_failed = 2131100282;
        /**
         * 2131100281, the lowest toast_msg string.
         */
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
         * The umeng_common strings take 2131101183 to 2131101197.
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
        public static final int umeng_example_home_btn_plus = 2131101264;
        /**
         * The umeng_fb strings take 2131101198 to 2131101211.
         */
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
         * The umeng_socialize strings are spread over 2131101216 to 2131101270.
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
        public static final int umeng_xp_action_browse = 2131101288;
        public static final int umeng_xp_action_download = 2131101289;
        public static final int umeng_xp_action_open = 2131101287;
        public static final int umeng_xp_back = 2131101293;
        public static final int umeng_xp_back_to_top = 2131101291;
        public static final int umeng_xp_dowloadOrNot = 2131101297;
        public static final int umeng_xp_dowload_dialog_cinfo = 2131101296;
        public static final int umeng_xp_dowload_dialog_dinfo = 2131101295;
        public static final int umeng_xp_failed_loading = 2131101298;
        /**
         * 2131101300 is entry 1652 (0x674), the largest value in StringIds.
         */
        public static final int umeng_xp_info_banner_deprecated = 2131101300;
        public static final int umeng_xp_more = 2131101292;
        public static final int umeng_xp_network_break_alert = 2131101290;
        public static final int umeng_xp_size = 2131101286;
        public static final int umeng_xp_tip_download_pre = 2131101299;
        public static final int umeng_xp_title_info = 2131101294;
        public static final int unlimit = 2131100250;
        public static final int up = 2131101076;
        public static final int url = 2131101060;
        public static final int userName = 2131101114;
        public static final int userNameError = 2131101116;
        public static final int userNameLenghError = 2131101117;
        /**
         * The user_error strings are spread over 2131100138 to 2131100163 in an order unrelated to
         * their names.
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
        public static final int user_verify_code_lenght = 2131100118;
        public static final int user_verify_code_null = 2131100117;
        public static final int user_verify_et_code_hint = 2131100113;
        public static final int user_verify_tv_title = 2131100111;
        public static final int user_verify_tv_tx1 = 2131100112;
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
         * The wake-up strings ascend from very_good 048 through better 049 and the_general 050 to
         * very_poor 052 (after 2131100000).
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
        public static final int webview_error2 = 2131099819;
        public static final int webview_error_empty = 2131100376;
        public static final int wednesday = 2131099955;
        public static final int weiixn_text = 2131100973;
        public static final int weixin_guanzhu = 2131100972;
        public static final int xlistview_footer_hint_load_more = 2131100971;
        /**
         * The list strings run header normal 965, ready 966, loading 967, last_time 968, footer
         * normal 969, ready 970, load_more 971 (after 2131100000).
         */
        public static final int xlistview_footer_hint_normal = 2131100969;
        public static final int xlistview_footer_hint_ready = 2131100970;
        /**
         * 2131100967, between header_hint_ready and header_last_time.
         */
        public static final int xlistview_header_hint_loading = 2131100967;
        public static final int xlistview_header_hint_normal = 2131100965;
        public static final int xlistview_header_hint_ready = 2131100966;
        public static final int xlistview_header_last_time = 2131100968;
        public static final int your_comments = 2131099842;
        public static final int your_comments2 = 2131099843;
        public static final int your_topic = 2131099841;
	}

	/**
	 * Style values use type 0x0a and cover every entry from 0x7f0a0000 to 0x7f0a005f exactly once,
	 * 96 styles. The mixed 0x7F0a spelling is the same number as 0x7f0a.
	 */
	public static final class Style {

		/**
		 * Entry 0x4c, between MyAudioDownButtonStyle (0x4b) and SleepExplainSignalStyle (0x4d).
		 */
		public static final int ActivityTransparent = 0x7F0a004c;

		/**
		 * Entry 0x0c, directly before TitleIB (0x0d).
		 */
		public static final int AlertDialog = 0x7F0a000c;

		/**
		 * Entry 0x00, the lowest style value.
		 */
		public static final int AppBaseTheme = 0x7F0a0000;

		/**
		 * Entry 0x01, directly after AppBaseTheme.
		 */
		public static final int AppTheme = 0x7F0a0001;

		/**
		 * Entry 0x24; DialogText_Title is 0x25, one above.
		 */
		public static final int DialogText = 0x7F0a0024;

		public static final int DialogText_Title = 0x7F0a0025;

		public static final int ListViewStyle = 0x7F0a0020;

		public static final int MixChooseMusicCheckBoxStyle = 0x7F0a0031;

		public static final int MixLineStyle = 0x7F0a001f;

		public static final int MixScanMusicTextStyle = 0x7F0a0030;

		public static final int MoreAboutImageViewStyle = 0x7F0a0018;

		public static final int MoreAboutImageViewStyle2 = 0x7F0a0019;

		public static final int MoreImageViewStyle = 0x7F0a0017;

		public static final int MoreInfoTextViewStyle = 0x7F0a0046;

		public static final int MoreLineStyle = 0x7F0a001c;

		public static final int MoreLineStyle2 = 0x7F0a001d;

		public static final int MoreLineStyle3 = 0x7F0a001e;

		public static final int MoreLinearLayoutStyle = 0x7F0a0043;

		public static final int MoreLinearLayoutStyles = 0x7F0a0044;

		public static final int MoreSettingLoginStatusStyle = 0x7F0a0029;

		public static final int MoreTextLineStyle = 0x7F0a002a;

		public static final int MoreTextViewStyle = 0x7F0a0045;

		/**
		 * Entry 0x16, directly after Transparent2 (0x15).
		 */
		public static final int MyAnimation = 0x7F0a0016;

		/**
		 * Entry 0x49; Up is 0x4a and Down 0x4b, so the declaration order Button, Down, Up does not
		 * match the numbers.
		 */
		public static final int MyAudioButtonStyle = 0x7F0a0049;

		public static final int MyAudioDownButtonStyle = 0x7F0a004b;

		public static final int MyAudioUpButtonStyle = 0x7F0a004a;

		/**
		 * Entry 0x22. Java names are case-sensitive, so MyDialog, myDialog (0x02), myDialog2
		 * (0x21) and dialog (0x23) are four distinct styles.
		 */
		public static final int MyDialog = 0x7F0a0022;

		public static final int MyMixViewStyles = 0x7F0a001b;

		public static final int NavPage = 0x7F0a0008;

		/**
		 * Entry 0x05, directly after myDialogMsgTvStyle (0x04).
		 */
		public static final int NumberProgressBar_Default = 0x7F0a0005;

		public static final int PopupAnimation = 0x7F0a002e;

		public static final int SleepExplainSignalStyle = 0x7F0a004d;

		/**
		 * Entry 0x5c; Theme_UMDialog is 0x5b, one below.
		 */
		public static final int Theme_UMDefault = 0x7F0a005c;

		public static final int Theme_UMDialog = 0x7F0a005b;

		/**
		 * Entry 0x0e; TitleIB is 0x0d and TitleTV 0x0f, so the three title styles are IB, BTN, TV
		 * in numeric order.
		 */
		public static final int TitleBTN = 0x7F0a000e;

		public static final int TitleIB = 0x7F0a000d;

		public static final int TitleTV = 0x7F0a000f;

		/**
		 * Transparent, Transparent1 and Transparent2 take 0x13 to 0x15 in that order.
		 */
		public static final int Transparent = 0x7F0a0013;

		public static final int Transparent1 = 0x7F0a0014;

		public static final int Transparent2 = 0x7F0a0015;

		/**
		 * Entry 0x09; the translucent variant is 0x0a and activity_theme2 is 0x0b.
		 */
		public static final int activity_theme = 0x7F0a0009;

		public static final int activity_theme2 = 0x7F0a000b;

		public static final int activity_theme_translucent = 0x7F0a000a;

		public static final int changeAvatarDialogStyle = 0x7F0a0047;

		public static final int dialog = 0x7F0a0023;

		public static final int loading_dialog = 0x7F0a0026;

		public static final int main_tab_bottom = 0x7F0a0048;

		public static final int mixing_selected_image = 0x7F0a002f;

		/**
		 * The sleepmode styles take btn 0x32, title 0x33, content 0x34, image 0x35.
		 */
		public static final int monitor_btn_sleepmode_style = 0x7F0a0032;

		public static final int monitor_text_sleepmode_content_style = 0x7F0a0034;

		public static final int monitor_text_sleepmode_image_style = 0x7F0a0035;

		public static final int monitor_text_sleepmode_title_style = 0x7F0a0033;

		public static final int myDialog = 0x7F0a0002;

		public static final int myDialog2 = 0x7F0a0021;

		public static final int myDialogMsgTvStyle = 0x7F0a0004;

		public static final int myDialogTitleTvStyle = 0x7F0a0003;

		/**
		 * Entry 0x07; my_line_left is 0x06, one below.
		 */
		public static final int my_line = 0x7F0a0007;

		public static final int my_line_left = 0x7F0a0006;

		public static final int newtopic = 0x7F0a0028;

		public static final int newtopic_top = 0x7F0a0027;

		public static final int popup_more_image = 0x7F0a002c;

		public static final int popup_more_linearStyle = 0x7F0a002b;

		public static final int popup_more_text = 0x7F0a002d;

		public static final int popup_remark_style = 0x7F0a004e;

		public static final int radioButton = 0x7F0a0010;

		public static final int radioButton1 = 0x7F0a0011;

		public static final int savedialog = 0x7F0a0012;

		public static final int selectImageViewStyles = 0x7F0a001a;

		public static final int setting_view_lines = 0x7F0a0041;

		public static final int setting_view_lines_mp = 0x7F0a0042;

		/**
		 * The statice styles take 0x36 to 0x40.
		 */
		public static final int statice_center_lin_horizontal = 0x7F0a0039;

		public static final int statice_center_lin_vertical = 0x7F0a0038;

		public static final int statice_img_style = 0x7F0a003a;

		public static final int statice_left_textview = 0x7F0a0036;

		public static final int statice_right_textview = 0x7F0a0037;

		public static final int statice_sleep_data_layout = 0x7F0a003d;

		public static final int statice_sleep_layout = 0x7F0a003c;

		public static final int statice_sleep_line_style = 0x7F0a0040;

		public static final int statice_sleep_textview = 0x7F0a003e;

		public static final int statice_sleep_textview_unit_style = 0x7F0a003f;

		public static final int statice_square = 0x7F0a003b;

		public static final int textview_one = 0x7F0a004f;

		public static final int textview_two = 0x7F0a0050;

		/**
		 * Entry 0x54; the umeng_socialize styles take 0x53 to 0x5f, with the Theme_UM pair at 0x5b
		 * and 0x5c among them.
		 */
		public static final int umeng_socialize_action_bar_item_im = 0x7F0a0054;

		public static final int umeng_socialize_action_bar_item_tv = 0x7F0a0055;

		public static final int umeng_socialize_action_bar_itemlayout = 0x7F0a0053;

		public static final int umeng_socialize_dialog_anim_fade = 0x7F0a0059;

		public static final int umeng_socialize_dialog_animations = 0x7F0a0058;

		public static final int umeng_socialize_divider = 0x7F0a005d;

		/**
		 * Entry 0x5f, the highest style value.
		 */
		public static final int umeng_socialize_edit_padding = 0x7F0a005f;

		public static final int umeng_socialize_list_item = 0x7F0a005e;

		public static final int umeng_socialize_popup_dialog = 0x7F0a0057;

		public static final int umeng_socialize_popup_dialog_anim = 0x7F0a0056;

		public static final int umeng_socialize_shareboard_animation = 0x7F0a005a;

		/**
		 * vip_line_ho 0x51 and vip_line_ve 0x52 are adjacent.
		 */
		public static final int vip_line_ho = 0x7F0a0051;

		public static final int vip_line_ve = 0x7F0a0052;
	}

	/**
	 * Each int[] lists attribute IDs in ascending order, and each companion int gives one
	 * attribute's position in that array. Code that reads a TypedArray built from Array reads
	 * attribute X at index Array_X. Adding an attribute to an array shifts the positions after it,
	 * and every later index constant has to move with it.
	 */
	public static final class Styleable {

		/**
		 * Ten consecutive attribute IDs 0x7f010000 to 0x7f010009, so each index equals the
		 * attribute's entry number.
		 */
		public static final int[] Bologicalradar_NumberProgressBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };

		/**
		 * Index 0 holds 0x7f010000, AttrIds.progress2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress2 = 0;

		/**
		 * Index 1 holds 0x7f010001, AttrIds.max2.
		 */
		public static final int Bologicalradar_NumberProgressBar_max2 = 1;

		/**
		 * Index 2 holds 0x7f010002, AttrIds.progress_unreached_color2; the unreached colour comes
		 * before the reached one because its ID is lower.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_unreached_color2 = 2;

		/**
		 * Index 3 holds 0x7f010003, AttrIds.progress_reached_color2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_reached_color2 = 3;

		/**
		 * Index 4 holds 0x7f010004, AttrIds.progress_reached_bar_height2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_reached_bar_height2 = 4;

		/**
		 * Index 5 holds 0x7f010005, AttrIds.progress_unreached_bar_height2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_unreached_bar_height2 = 5;

		/**
		 * Index 6 holds 0x7f010006, AttrIds.progress_text_size2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_text_size2 = 6;

		/**
		 * Index 7 holds 0x7f010007, AttrIds.progress_text_color2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_text_color2 = 7;

		/**
		 * Index 8 holds 0x7f010008, AttrIds.progress_text_offset2.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_text_offset2 = 8;

		/**
		 * Index 9 holds 0x7f010009, AttrIds.progress_text_visibility2, the last element.
		 */
		public static final int Bologicalradar_NumberProgressBar_progress_text_visibility2 = 9;

		/**
		 * Nine consecutive IDs 0x7f010029 to 0x7f010031, so index = entry − 0x29.
		 */
		public static final int[] CircleFlowIndicator = { 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031 };

		/**
		 * Index 0 holds 0x7f010029, AttrIds.activeColor.
		 */
		public static final int CircleFlowIndicator_activeColor = 0;

		/**
		 * Index 1 holds 0x7f01002a, AttrIds.inactiveColor.
		 */
		public static final int CircleFlowIndicator_inactiveColor = 1;

		/**
		 * Index 2 holds 0x7f01002b, AttrIds.radius.
		 */
		public static final int CircleFlowIndicator_radius = 2;

		/**
		 * Index 3 holds 0x7f01002c, AttrIds.centered.
		 */
		public static final int CircleFlowIndicator_centered = 3;

		/**
		 * Index 4 holds 0x7f01002d, AttrIds.fadeOut.
		 */
		public static final int CircleFlowIndicator_fadeOut = 4;

		/**
		 * Index 5 holds 0x7f01002e, AttrIds.inactiveType, which is numbered below activeType.
		 */
		public static final int CircleFlowIndicator_inactiveType = 5;

		/**
		 * Index 6 holds 0x7f01002f, AttrIds.activeType.
		 */
		public static final int CircleFlowIndicator_activeType = 6;

		/**
		 * Index 7 holds 0x7f010030, AttrIds.circleSeparation.
		 */
		public static final int CircleFlowIndicator_circleSeparation = 7;

		/**
		 * Index 8 holds 0x7f010031, AttrIds.activeRadius, the last element.
		 */
		public static final int CircleFlowIndicator_activeRadius = 8;

		/**
		 * Two IDs, 0x7f01003f and 0x7f010040.
		 */
		public static final int[] GifTextureView = { 0x7f01003f, 0x7f010040 };

		/**
		 * Index 0 holds 0x7f01003f, the gifSource attribute.
		 */
		public static final int GifTextureView_gifSource = 0;

		/**
		 * Index 1 holds 0x7f010040, AttrIds.isOpaque.
		 */
		public static final int GifTextureView_isOpaque = 1;

		/**
		 * A single ID, 0x7f010041, kept apart from GifTextureView although it follows that array's
		 * last value.
		 */
		public static final int[] GifView = { 0x7f010041 };

		/**
		 * Index 0 holds 0x7f010041, AttrIds.freezesAnimation.
		 */
		public static final int GifView_freezesAnimation = 0;

		/**
		 * Four consecutive IDs, 0x7f010036 to 0x7f010039.
		 */
		public static final int[] GradientView = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039 };

		/**
		 * Index 0 holds 0x7f010036, AttrIds.StringToShow.
		 */
		public static final int GradientView_StringToShow = 0;

		/**
		 * Index 1 holds 0x7f010037, AttrIds.TextSize.
		 */
		public static final int GradientView_TextSize = 1;

		/**
		 * Index 2 holds 0x7f010038, AttrIds.TextColor.
		 */
		public static final int GradientView_TextColor = 2;

		/**
		 * Index 3 holds 0x7f010039, AttrIds.SlideColor.
		 */
		public static final int GradientView_SlideColor = 3;

		/**
		 * Two IDs, 0x7f010034 and 0x7f010035.
		 */
		public static final int[] Icon_TextView = { 0x7f010034, 0x7f010035 };

		/**
		 * Index 0 holds 0x7f010034, AttrIds.setdrawableLeft.
		 */
		public static final int Icon_TextView_setdrawableLeft = 0;

		/**
		 * Index 1 holds 0x7f010035, AttrIds.setdrawableLeftPadding.
		 */
		public static final int Icon_TextView_setdrawableLeftPadding = 1;

		/**
		 * Seven framework attribute IDs, all with package byte 0x01, in ascending order; the index
		 * names carry an android_ prefix to mark them as framework attributes.
		 */
		public static final int[] ListView = { 0x010100b2, 0x01010129, 0x0101012a, 0x0101022e, 0x0101022f, 0x010102c2, 0x010102c3 };

		/**
		 * Index 0 holds 0x010100b2, the lowest of the seven.
		 */
		public static final int ListView_android_entries = 0;

		/**
		 * Index 1 holds 0x01010129.
		 */
		public static final int ListView_android_divider = 1;

		/**
		 * Index 2 holds 0x0101012a, one above the divider ID.
		 */
		public static final int ListView_android_dividerHeight = 2;

		/**
		 * Index 3 holds 0x0101022e.
		 */
		public static final int ListView_android_headerDividersEnabled = 3;

		/**
		 * Index 4 holds 0x0101022f, one above the header flag.
		 */
		public static final int ListView_android_footerDividersEnabled = 4;

		/**
		 * Index 5 holds 0x010102c2.
		 */
		public static final int ListView_android_overScrollHeader = 5;

		/**
		 * Index 6 holds 0x010102c3, the last element.
		 */
		public static final int ListView_android_overScrollFooter = 6;

		/**
		 * Ten consecutive IDs 0x7f01000a to 0x7f010013, so index = entry − 0x0a: the unreached
		 * colour (0x0c) is 2 and the reached colour (0x0d) is 3.
		 */
		public static final int[] NumberProgressBar = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };

		/**
		 * Index 0 holds 0x7f01000a, AttrIds.progress.
		 */
		public static final int NumberProgressBar_progress = 0;

		/**
		 * Index 1 holds 0x7f01000b, AttrIds.max.
		 */
		public static final int NumberProgressBar_max = 1;

		/**
		 * Index 2 holds 0x7f01000c, AttrIds.progress_unreached_color.
		 */
		public static final int NumberProgressBar_progress_unreached_color = 2;

		/**
		 * Index 3 holds 0x7f01000d, AttrIds.progress_reached_color.
		 */
		public static final int NumberProgressBar_progress_reached_color = 3;

		/**
		 * Index 4 holds 0x7f01000e, AttrIds.progress_reached_bar_height.
		 */
		public static final int NumberProgressBar_progress_reached_bar_height = 4;

		/**
		 * Index 5 holds 0x7f01000f, AttrIds.progress_unreached_bar_height.
		 */
		public static final int NumberProgressBar_progress_unreached_bar_height = 5;

		/**
		 * Index 6 holds 0x7f010010, AttrIds.progress_text_size.
		 */
		public static final int NumberProgressBar_progress_text_size = 6;

		/**
		 * Index 7 holds 0x7f010011, AttrIds.progress_text_color.
		 */
		public static final int NumberProgressBar_progress_text_color = 7;

		/**
		 * Index 8 holds 0x7f010012, AttrIds.progress_text_offset.
		 */
		public static final int NumberProgressBar_progress_text_offset = 8;

		/**
		 * Index 9 holds 0x7f010013, AttrIds.progress_text_visibility, the last element.
		 */
		public static final int NumberProgressBar_progress_text_visibility = 9;

		/**
		 * Two IDs, 0x7f010032 and 0x7f010033.
		 */
		public static final int[] OvalHollow_ImageView = { 0x7f010032, 0x7f010033 };

		/**
		 * Index 0 holds 0x7f010032, AttrIds.setBorder.
		 */
		public static final int OvalHollow_ImageView_setBorder = 0;

		/**
		 * Index 1 holds 0x7f010033, AttrIds.setBorderColor.
		 */
		public static final int OvalHollow_ImageView_setBorderColor = 1;

		/**
		 * Eleven consecutive IDs 0x7f01001d to 0x7f010027, so index = entry − 0x1d.
		 */
		public static final int[] PagerSlidingTabStrip = { 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };

		/**
		 * Index 0 holds 0x7f01001d, the pstsIndicatorColor attribute.
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;

		/**
		 * Index 1 holds 0x7f01001e, AttrIds.pstsUnderlineColor.
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;

		/**
		 * Index 2 holds 0x7f01001f, AttrIds.pstsDividerColor.
		 */
		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;

		/**
		 * Index 3 holds 0x7f010020, AttrIds.pstsIndicatorHeight.
		 */
		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

		/**
		 * Index 4 holds 0x7f010021, AttrIds.pstsUnderlineHeight.
		 */
		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;

		/**
		 * Index 5 holds 0x7f010022, AttrIds.pstsDividerPadding.
		 */
		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;

		/**
		 * Index 6 holds 0x7f010023, AttrIds.pstsTabPaddingLeftRight.
		 */
		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;

		/**
		 * Index 7 holds 0x7f010024, AttrIds.pstsScrollOffset.
		 */
		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;

		/**
		 * Index 8 holds 0x7f010025, AttrIds.pstsTabBackground.
		 */
		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;

		/**
		 * Index 9 holds 0x7f010026, AttrIds.pstsShouldExpand.
		 */
		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;

		/**
		 * Index 10 holds 0x7f010027, AttrIds.pstsTextAllCaps, the last element.
		 */
		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;

		/**
		 * A single ID, 0x7f01003e.
		 */
		public static final int[] PieChart = { 0x7f01003e };

		/**
		 * Index 0 holds 0x7f01003e, AttrIds.IsShowPercent.
		 */
		public static final int PieChart_IsShowPercent = 0;

		/**
		 * A single ID, 0x7f01001c, kept apart from the PtrFrameLayout array that ends at
		 * 0x7f01001b.
		 */
		public static final int[] PtrClassicHeader = { 0x7f01001c };

		/**
		 * Index 0 holds 0x7f01001c, the ptr_rotate_ani_time attribute.
		 */
		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;

		/**
		 * Eight consecutive IDs 0x7f010014 to 0x7f01001b, so index = entry − 0x14. AttrIds
		 * declares ptr_content before ptr_header, but the array follows the numbers, which puts
		 * header first.
		 */
		public static final int[] PtrFrameLayout = { 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };

		/**
		 * Index 0 holds 0x7f010014, the ptr_header attribute.
		 */
		public static final int PtrFrameLayout_ptr_header = 0;

		/**
		 * Index 1 holds 0x7f010015, the ptr_content attribute.
		 */
		public static final int PtrFrameLayout_ptr_content = 1;

		/**
		 * Index 2 holds 0x7f010016, the ptr_resistance attribute.
		 */
		public static final int PtrFrameLayout_ptr_resistance = 2;

		/**
		 * Index 3 holds 0x7f010017, the ptr_ratio_of_header_height_to_refresh attribute.
		 */
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;

		/**
		 * Index 4 holds 0x7f010018, the ptr_duration_to_close attribute.
		 */
		public static final int PtrFrameLayout_ptr_duration_to_close = 4;

		/**
		 * Index 5 holds 0x7f010019, the ptr_duration_to_close_header attribute.
		 */
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;

		/**
		 * Index 6 holds 0x7f01001a, the ptr_pull_to_fresh attribute.
		 */
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;

		/**
		 * Index 7 holds 0x7f01001b, the ptr_keep_header_when_refresh attribute, the last element.
		 */
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;

		/**
		 * Four consecutive IDs, 0x7f01003a to 0x7f01003d.
		 */
		public static final int[] SlideBar = { 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d };

		/**
		 * Index 0 holds 0x7f01003a, AttrIds.MinVelocityXToUnlock.
		 */
		public static final int SlideBar_MinVelocityXToUnlock = 0;

		/**
		 * Index 1 holds 0x7f01003b, AttrIds.MinDistanceToUnlock.
		 */
		public static final int SlideBar_MinDistanceToUnlock = 1;

		/**
		 * Index 2 holds 0x7f01003c, AttrIds.LeftAnimationDuratioin.
		 */
		public static final int SlideBar_LeftAnimationDuratioin = 2;

		/**
		 * Index 3 holds 0x7f01003d, AttrIds.RightAnimationDuratioin.
		 */
		public static final int SlideBar_RightAnimationDuratioin = 3;

		/**
		 * A single ID, 0x7f010028.
		 */
		public static final int[] ViewFlow = { 0x7f010028 };

		/**
		 * Index 0 holds 0x7f010028, the sidebuffer attribute.
		 */
		public static final int ViewFlow_sidebuffer = 0;

		/**
		 * Eight framework attribute IDs with package byte 0x01 in ascending order; 0x010100fe is
		 * followed by 0x01010100, so the positions cannot be derived by subtracting a base.
		 */
		public static final int[] ZrcAbsListView = { 0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x0101012b, 0x01010231 };

		/**
		 * Index 0 holds 0x010100fb, the lowest of the eight.
		 */
		public static final int ZrcAbsListView_android_listSelector = 0;

		/**
		 * Index 1 holds 0x010100fc.
		 */
		public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;

		/**
		 * Index 2 holds 0x010100fd.
		 */
		public static final int ZrcAbsListView_android_stackFromBottom = 2;

		/**
		 * Index 3 holds 0x010100fe.
		 */
		public static final int ZrcAbsListView_android_scrollingCache = 3;

		/**
		 * Index 4 holds 0x01010100.
		 */
		public static final int ZrcAbsListView_android_transcriptMode = 4;

		/**
		 * Index 5 holds 0x01010101.
		 */
		public static final int ZrcAbsListView_android_cacheColorHint = 5;

		/**
		 * Index 6 holds 0x0101012b.
		 */
		public static final int ZrcAbsListView_android_choiceMode = 6;

		/**
		 * Index 7 holds 0x01010231, the last element.
		 */
		public static final int ZrcAbsListView_android_smoothScrollbar = 7;
	}

}
