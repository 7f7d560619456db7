package com.garberia.hypnotherapist;

/**
 * Each constant must equal the id the Android resource compiler gave the matching resource in the
 * packaged app, or lookups return the wrong resource or fail. Editing a value here never changes
 * the resource itself. The high byte 0x7f is the app package, and the next byte is the type.
 */
public final class ResourceIds {
	// 属性
	public static final class AttrIds {
		/**
		 * Attribute ids share type byte 0x01. Their order here does not follow their numeric
		 * order, so adding a new one means finding the highest value in use rather than taking the
		 * number after the last line.
		 */
		public static final int progress = 0x7f01000a;
		public static final int max = 0x7f01000b;
		public static final int progress_reached_color = 0x7f01000d;
		/**
		 * The unreached color sits one below the reached color (0x0c against 0x0d), the reverse of
		 * the line order. Keep the pair as it is and don't swap it to make it look tidy.
		 */
		public static final int progress_unreached_color = 0x7f01000c;
		public static final int progress_reached_bar_height = 0x7f01000e;
		public static final int progress_unreached_bar_height = 0x7f01000f;
		public static final int progress_text_size = 0x7f010010;
		public static final int progress_text_color = 0x7f010011;
		public static final int progress_text_offset = 0x7f010012;
		public static final int progress_text_visibility = 0x7f010013;
		/**
		 * The suffix-2 set takes the lowest attribute numbers. Here progress2 (0x00) comes before
		 * max2 (0x01), the reverse of the unsuffixed pair at 0x0a and 0x0b.
		 */
		public static final int max2 = 0x7f010001;
		public static final int progress2 = 0x7f010000;
		public static final int progress_reached_color2 = 0x7f010003;
		/**
		 * The unreached color is again one below the reached color, as in the unsuffixed set.
		 */
		public static final int progress_unreached_color2 = 0x7f010002;
		public static final int progress_reached_bar_height2 = 0x7f010004;
		public static final int progress_unreached_bar_height2 = 0x7f010005;
		public static final int progress_text_size2 = 0x7f010006;
		public static final int progress_text_color2 = 0x7f010007;
		public static final int progress_text_offset2 = 0x7f010008;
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
		 * These run one after another from pstsIndicatorColor at 0x1d up to pstsTextAllCaps at
		 * 0x27.
		 */
		public static final int pstsUnderlineColor = 0x7f01001e;
		public static final int pstsDividerColor = 0x7f01001f;
		public static final int pstsIndicatorHeight = 0x7f010020;
		public static final int pstsUnderlineHeight = 0x7f010021;
		public static final int pstsDividerPadding = 0x7f010022;
		public static final int pstsTabPaddingLeftRight = 0x7f010023;
		public static final int pstsScrollOffset = 0x7f010024;
		public static final int pstsTabBackground = 0x7f010025;
		public static final int pstsShouldExpand = 0x7f010026;
		public static final int pstsTextAllCaps = 0x7f010027;

		// sidebuffer
		public static final int sidebuffer = 0x7f010028;
		/**
		 * Ids run on from sidebuffer at 0x28.
		 */
		public static final int activeColor = 0x7f010029;
		public static final int inactiveColor = 0x7f01002a;
		public static final int radius = 0x7f01002b;
		public static final int centered = 0x7f01002c;
		/**
		 * The uppercase 0X prefix is the same hexadecimal literal as 0x in Java.
		 */
		public static final int fadeOut = 0X7f01002d;
		/**
		 * activeType (0x2f) is numbered above inactiveType (0x2e), the reverse of the line order.
		 * The gap after fadeOut (0x2d) belongs to inactiveType.
		 */
		public static final int activeType = 0X7f01002f;
		public static final int inactiveType = 0X7f01002e;
		public static final int circleSeparation = 0X7f010030;
		public static final int activeRadius = 0X7f010031;

		/**
		 * The set attributes take 0x32 to 0x35, right after activeRadius at 0x31.
		 */
		public static final int setBorder = 0X7f010032;
		public static final int setBorderColor = 0x7f010033;
		public static final int setdrawableLeft=0X7f010034;
		public static final int setdrawableLeftPadding=0X7f010035;
		
		/**
		 * These run from 0x36 to 0x3e. Spell the names exactly as shown, since code refers to them
		 * as written.
		 */
		public static final int StringToShow = 0x7f010036;
		public static final int TextSize = 0x7f010037;
		public static final int TextColor = 0x7f010038;
		public static final int SlideColor = 0x7f010039;
		public static final int MinVelocityXToUnlock = 0x7f01003a;
		public static final int MinDistanceToUnlock = 0x7f01003b;
		public static final int LeftAnimationDuratioin = 0x7f01003c;
		public static final int RightAnimationDuratioin = 0x7f01003d;
		public static final int IsShowPercent = 0x7f01003e;
		
		//gif
		public static final int gifSource=0x7f01003f;
		/**
		 * isOpaque is 0x40, between gifSource at 0x3f and freezesAnimation at 0x41, the highest
		 * attribute id here.
		 */
		public static final int isOpaque=0x7f010040; 
		public static final int freezesAnimation=0x7f010041;
		
	}

	// 动画
	public static final class AnimIds {
		// R.anim
		public static final int bottomitem_in = 0x7f040000;
		/**
		 * Animation ids share type byte 0x04 and count up by one, from 0x00 to 0x32, following the
		 * line order.
		 */
		public static final int budong = 0x7f040001;
		public static final int calendarselect_enter = 0x7f040002;
		public static final int calendarselect_exit = 0x7f040003;
		public static final int corner_bg = 0x7f040004;
		public static final int cycle_7 = 0x7f040005;
		public static final int enteralpha = 0x7f040006;
		public static final int enteralpha_in_toptobottom = 0x7f040007;
		public static final int exitalpha = 0x7f040008;
		public static final int exitalpha_out_toptobottom = 0x7f040009;

		/**
		 * The numbers carry on from exitalpha_out_toptobottom at 0x09 with no gap.
		 */
		public static final int go_in = 0x7f04000a;
		public static final int go_out = 0x7f04000b;
		public static final int imgs = 0x7f04000c;
		public static final int in_bottomtotop = 0x7f04000d;
		public static final int in_bottomtotop1 = 0x7f04000e;
		public static final int in_lefttoright = 0x7f04000f;
		public static final int in_righttoleft = 0x7f040010;
		public static final int layout_down = 0x7f040011;
		public static final int layout_down2 = 0x7f040012;
		public static final int layout_up = 0x7f040013;
		public static final int layout_up_style2 = 0x7f040014;
		public static final int garberia_in_lefttoright = 0x7f040015;
		public static final int garberia_in_righttoleft = 0x7f040016;
		public static final int garberia_out_lefttoright = 0x7f040017;
		public static final int garberia_out_righttoleft = 0x7f040018;
		public static final int out_lefttoright = 0x7f040019;
		public static final int out_righttoleft = 0x7f04001a;
		public static final int out_scale_right_top = 0x7f04001b;
		public static final int out_toptobottom = 0x7f04001c;
		public static final int out_toptobottom1 = 0x7f04001d;
		public static final int popup_remark_in = 0x7f04001e;
		public static final int popup_remark_in2 = 0x7f04001f;
		public static final int popup_remark_out = 0x7f040020;
		public static final int push_bottom_in = 0x7f040021;
		public static final int push_bottom_out = 0x7f040022;
		public static final int savedialog_bg = 0x7f040023;
		public static final int shake = 0x7f040024;
		public static final int topitem_in = 0x7f040025;

		/**
		 * These entries sit in the middle of the same sequence, so removing one leaves a hole and
		 * does not renumber the others.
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
		public static final int view_rotate = 0x7f040030;
		public static final int zoomin = 0x7f040031;
		public static final int zoomout = 0x7f040032;

	}

	// id
	public static final class IdResources {

		/**
		 * View ids use type byte 0x0b and run from 0x00 to 0x0f in line order.
		 */
		public static final int SleepTime = 0x7f0b0000;
		public static final int ToSleepTime = 0x7f0b0001;
		public static final int ActualSleepTime = 0x7f0b0002;
		public static final int SleepTrouble = 0x7f0b0003;
		public static final int SleepQuality = 0x7f0b0004;
		public static final int NoEnoughEnergy = 0x7f0b0005;
		public static final int sleepremark_listitem = 0x7f0b0006;
		public static final int wakeupmood_listitem = 0x7f0b0007;

		public static final int bbt_explain_title = 0x7f0b0008;
		public static final int bbt_explain_text = 0x7f0b0009;

		public static final int alarm_music = 0x7f0b000a;
		public static final int timing = 0x7f0b000b;

		public static final int test_step = 0x7f0b000c;
		public static final int mission_list = 0x7f0b000d;

		public static final int condition_name = 0x7f0b000e;
		public static final int message_name = 0x7f0b000f;

	}

}
