package com.garberia.hypnotherapist;

/**
 * Holds the app's compiled Android resource ids. Each value must match the id in the packaged
 * resource table, so the numbers cannot be changed here by hand without the lookups going to the
 * wrong resource or failing at run time.
 */
public final class ResourceIds {

	/**
	 * Style ids all share the 0x7F0a prefix. The high byte 0x7F marks an app-package resource and
	 * the next byte is the resource type, so only the low 16 bits tell these entries apart. For
	 * example, 0x7F0a004c and 0x7F0a000c differ only in the entry index 0x004c versus 0x000c.
	 */
	public static final class Style {

		public static final int ActivityTransparent = 0x7F0a004c;

		public static final int AlertDialog = 0x7F0a000c;

		public static final int AppBaseTheme = 0x7F0a0000;

		public static final int AppTheme = 0x7F0a0001;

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

		public static final int MyAnimation = 0x7F0a0016;

		public static final int MyAudioButtonStyle = 0x7F0a0049;

		public static final int MyAudioDownButtonStyle = 0x7F0a004b;

		public static final int MyAudioUpButtonStyle = 0x7F0a004a;

		public static final int MyDialog = 0x7F0a0022;

		public static final int MyMixViewStyles = 0x7F0a001b;

		public static final int NavPage = 0x7F0a0008;

		public static final int NumberProgressBar_Default = 0x7F0a0005;

		public static final int PopupAnimation = 0x7F0a002e;

		public static final int SleepExplainSignalStyle = 0x7F0a004d;

		public static final int Theme_UMDefault = 0x7F0a005c;

		public static final int Theme_UMDialog = 0x7F0a005b;

		public static final int TitleBTN = 0x7F0a000e;

		public static final int TitleIB = 0x7F0a000d;

		public static final int TitleTV = 0x7F0a000f;

		public static final int Transparent = 0x7F0a0013;

		public static final int Transparent1 = 0x7F0a0014;

		public static final int Transparent2 = 0x7F0a0015;

		public static final int activity_theme = 0x7F0a0009;

		public static final int activity_theme2 = 0x7F0a000b;

		public static final int activity_theme_translucent = 0x7F0a000a;

		public static final int changeAvatarDialogStyle = 0x7F0a0047;

		public static final int dialog = 0x7F0a0023;

		public static final int loading_dialog = 0x7F0a0026;

		public static final int main_tab_bottom = 0x7F0a0048;

		public static final int mixing_selected_image = 0x7F0a002f;

		public static final int monitor_btn_sleepmode_style = 0x7F0a0032;

		public static final int monitor_text_sleepmode_content_style = 0x7F0a0034;

		public static final int monitor_text_sleepmode_image_style = 0x7F0a0035;

		public static final int monitor_text_sleepmode_title_style = 0x7F0a0033;

		public static final int myDialog = 0x7F0a0002;

		public static final int myDialog2 = 0x7F0a0021;

		public static final int myDialogMsgTvStyle = 0x7F0a0004;

		public static final int myDialogTitleTvStyle = 0x7F0a0003;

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

		public static final int umeng_socialize_action_bar_item_im = 0x7F0a0054;

		public static final int umeng_socialize_action_bar_item_tv = 0x7F0a0055;

		public static final int umeng_socialize_action_bar_itemlayout = 0x7F0a0053;

		public static final int umeng_socialize_dialog_anim_fade = 0x7F0a0059;

		public static final int umeng_socialize_dialog_animations = 0x7F0a0058;

		public static final int umeng_socialize_divider = 0x7F0a005d;

		public static final int umeng_socialize_edit_padding = 0x7F0a005f;

		public static final int umeng_socialize_list_item = 0x7F0a005e;

		public static final int umeng_socialize_popup_dialog = 0x7F0a0057;

		public static final int umeng_socialize_popup_dialog_anim = 0x7F0a0056;

		public static final int umeng_socialize_shareboard_animation = 0x7F0a005a;

		public static final int vip_line_ho = 0x7F0a0051;

		public static final int vip_line_ve = 0x7F0a0052;
	}

	/**
	 * Each int array lists attribute ids in the order an obtainStyledAttributes call expects. The
	 * int constant named after it gives that attribute's position in the array. The index
	 * constants are only valid together with their own array: reordering, adding or removing an
	 * array element shifts the indices. TypedArray reads would then return another attribute's
	 * value.
	 */
	public static final class Styleable {

		/**
		 * Ten attribute ids with positions 0 to 9, so the ten index constants below must stay
		 * within that range. Its ids 0x7f010000 to 0x7f010009 differ from those of
		 * NumberProgressBar. That keeps the two attribute sets distinct even though their index
		 * layout is the same.
		 */
		public static final int[] Bologicalradar_NumberProgressBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };

		public static final int Bologicalradar_NumberProgressBar_progress2 = 0;

		public static final int Bologicalradar_NumberProgressBar_max2 = 1;

		public static final int Bologicalradar_NumberProgressBar_progress_unreached_color2 = 2;

		public static final int Bologicalradar_NumberProgressBar_progress_reached_color2 = 3;

		public static final int Bologicalradar_NumberProgressBar_progress_reached_bar_height2 = 4;

		public static final int Bologicalradar_NumberProgressBar_progress_unreached_bar_height2 = 5;

		public static final int Bologicalradar_NumberProgressBar_progress_text_size2 = 6;

		public static final int Bologicalradar_NumberProgressBar_progress_text_color2 = 7;

		public static final int Bologicalradar_NumberProgressBar_progress_text_offset2 = 8;

		public static final int Bologicalradar_NumberProgressBar_progress_text_visibility2 = 9;

		public static final int[] CircleFlowIndicator = { 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031 };

		public static final int CircleFlowIndicator_activeColor = 0;

		public static final int CircleFlowIndicator_inactiveColor = 1;

		public static final int CircleFlowIndicator_radius = 2;

		public static final int CircleFlowIndicator_centered = 3;

		public static final int CircleFlowIndicator_fadeOut = 4;

		public static final int CircleFlowIndicator_inactiveType = 5;

		public static final int CircleFlowIndicator_activeType = 6;

		public static final int CircleFlowIndicator_circleSeparation = 7;

		public static final int CircleFlowIndicator_activeRadius = 8;

		/**
		 * Two attributes, so only indices 0 and 1 are valid. GifTextureView_isOpaque = 1 reads the
		 * second element, 0x7f010040.
		 */
		public static final int[] GifTextureView = { 0x7f01003f, 0x7f010040 };

		public static final int GifTextureView_gifSource = 0;

		public static final int GifTextureView_isOpaque = 1;

		/**
		 * Holds a single attribute, so GifView_freezesAnimation = 0 is the only valid index.
		 */
		public static final int[] GifView = { 0x7f010041 };

		public static final int GifView_freezesAnimation = 0;

		public static final int[] GradientView = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039 };

		public static final int GradientView_StringToShow = 0;

		public static final int GradientView_TextSize = 1;

		public static final int GradientView_TextColor = 2;

		public static final int GradientView_SlideColor = 3;

		public static final int[] Icon_TextView = { 0x7f010034, 0x7f010035 };

		public static final int Icon_TextView_setdrawableLeft = 0;

		public static final int Icon_TextView_setdrawableLeftPadding = 1;

		/**
		 * These are framework attributes (package 0x01), not app attributes. The array holds them
		 * in ascending id order, and each index constant points to its position within that sorted
		 * order. For example, ListView_android_divider = 1 selects 0x01010129.
		 */
		public static final int[] ListView = { 0x010100b2, 0x01010129, 0x0101012a, 0x0101022e, 0x0101022f, 0x010102c2, 0x010102c3 };

		public static final int ListView_android_entries = 0;

		public static final int ListView_android_divider = 1;

		public static final int ListView_android_dividerHeight = 2;

		public static final int ListView_android_headerDividersEnabled = 3;

		public static final int ListView_android_footerDividersEnabled = 4;

		public static final int ListView_android_overScrollHeader = 5;

		public static final int ListView_android_overScrollFooter = 6;

		/**
		 * Uses the same indices 0 to 9 as Bologicalradar_NumberProgressBar, but over a different
		 * id range, 0x7f01000a to 0x7f010013. An index from one set applied to the other array's
		 * TypedArray would return the attribute at that same position, not the one the name says.
		 */
		public static final int[] NumberProgressBar = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };

		public static final int NumberProgressBar_progress = 0;

		public static final int NumberProgressBar_max = 1;

		public static final int NumberProgressBar_progress_unreached_color = 2;

		public static final int NumberProgressBar_progress_reached_color = 3;

		public static final int NumberProgressBar_progress_reached_bar_height = 4;

		public static final int NumberProgressBar_progress_unreached_bar_height = 5;

		public static final int NumberProgressBar_progress_text_size = 6;

		public static final int NumberProgressBar_progress_text_color = 7;

		public static final int NumberProgressBar_progress_text_offset = 8;

		public static final int NumberProgressBar_progress_text_visibility = 9;

		public static final int[] OvalHollow_ImageView = { 0x7f010032, 0x7f010033 };

		public static final int OvalHollow_ImageView_setBorder = 0;

		public static final int OvalHollow_ImageView_setBorderColor = 1;

		/**
		 * Eleven attributes, so the valid indices run from 0 to 10.
		 * PagerSlidingTabStrip_pstsTextAllCaps = 10 is the last valid index. Any index past it
		 * falls outside the TypedArray built from this array.
		 */
		public static final int[] PagerSlidingTabStrip = { 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027 };

		public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;

		public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;

		public static final int PagerSlidingTabStrip_pstsDividerColor = 2;

		public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

		public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;

		public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;

		public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;

		public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;

		public static final int PagerSlidingTabStrip_pstsTabBackground = 8;

		public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;

		public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;

		/**
		 * Holds a single attribute; PieChart_IsShowPercent = 0 is its only index.
		 */
		public static final int[] PieChart = { 0x7f01003e };

		public static final int PieChart_IsShowPercent = 0;

		/**
		 * Holds a single attribute at index 0.
		 */
		public static final int[] PtrClassicHeader = { 0x7f01001c };

		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;

		/**
		 * Eight attributes at indices 0 to 7. The ids run without gaps from 0x7f010014 to
		 * 0x7f01001b, so index n maps to 0x7f010014 + n. For example, index 3 maps to 0x7f010017.
		 */
		public static final int[] PtrFrameLayout = { 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b };

		public static final int PtrFrameLayout_ptr_header = 0;

		public static final int PtrFrameLayout_ptr_content = 1;

		public static final int PtrFrameLayout_ptr_resistance = 2;

		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;

		public static final int PtrFrameLayout_ptr_duration_to_close = 4;

		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;

		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;

		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;

		/**
		 * Four attributes at indices 0 to 3. The names ending in "Duratioin" are spelled as they
		 * stand because they must match the declared attribute names exactly.
		 */
		public static final int[] SlideBar = { 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d };

		public static final int SlideBar_MinVelocityXToUnlock = 0;

		public static final int SlideBar_MinDistanceToUnlock = 1;

		public static final int SlideBar_LeftAnimationDuratioin = 2;

		public static final int SlideBar_RightAnimationDuratioin = 3;

		/**
		 * Holds a single attribute at index 0.
		 */
		public static final int[] ViewFlow = { 0x7f010028 };

		public static final int ViewFlow_sidebuffer = 0;

		/**
		 * Another framework-attribute array, kept in ascending id order. 0x010100ff is absent, so
		 * the ids do not run without gaps. As a result an index cannot be worked out from the id
		 * offset; ZrcAbsListView_android_scrollingCache = 3 maps to 0x010100fe, but index 4 maps
		 * to 0x01010100.
		 */
		public static final int[] ZrcAbsListView = { 0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x0101012b, 0x01010231 };

		public static final int ZrcAbsListView_android_listSelector = 0;

		public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;

		public static final int ZrcAbsListView_android_stackFromBottom = 2;

		public static final int ZrcAbsListView_android_scrollingCache = 3;

		public static final int ZrcAbsListView_android_transcriptMode = 4;

		public static final int ZrcAbsListView_android_cacheColorHint = 5;

		public static final int ZrcAbsListView_android_choiceMode = 6;

		public static final int ZrcAbsListView_android_smoothScrollbar = 7;
	}
}
