package com.fenraria.streetsport;

/**
 * 自动生成代码， 请勿编辑！
 * 
 */
public final class R {

	public static final class anim {
		public static final int bottom_gone1=0x7f040000;
		public static final int fade_in=0x7f040001;
		public static final int fade_out=0x7f040002;
		public static final int head_in=0x7f040003;
		public static final int head_out=0x7f040004;
		public static final int hold=0x7f040005;
		public static final int push_bottom_in=0x7f040006;
		public static final int push_bottom_in_1=0x7f040007;
		public static final int push_bottom_out=0x7f040008;
		public static final int push_left_in=0x7f040009;
		public static final int push_left_out=0x7f04000a;
		public static final int push_right_in=0x7f04000b;
		public static final int push_right_out=0x7f04000c;
		public static final int push_top_in=0x7f04000d;
		public static final int push_top_in2=0x7f04000e;
		public static final int push_top_out=0x7f04000f;
		public static final int push_top_out2=0x7f040010;
		public static final int slide_in=0x7f040011;
		public static final int slide_in_from_left=0x7f040012;
		public static final int slide_in_from_right=0x7f040013;
		public static final int slide_out=0x7f040014;
		public static final int slide_out_to_left=0x7f040015;
		public static final int slide_out_to_right=0x7f040016;
		public static final int voice_from_icon=0x7f040017;
		public static final int voice_to_icon=0x7f040018;
	}

	public static final class attr {
		/**
		 * 边框颜色
		 */
		public static final int border_color=0x7f010001;
		/**
		 * 边框宽度
		 */
		public static final int border_width=0x7f010000;
		/**
		 * 可视item右边的padding，pixel
		 */
		public static final int rightPadding=0x7f010002;
		/**
		 * 文字颜色
		 */
		public static final int sidebarTextColor=0x7f010003;
		/**
		 * 背景
		 */
		public static final int sidebarBackgroundColor=0x7f010004;
		/**
		 * 文字选中颜色
		 */
		public static final int sidebarTextColorChoose=0x7f010005;
		/**
		 * 文字大小
		 */
		public static final int sidebarTextSize=0x7f010006;
		/**
		 * 文字选中大小
		 */
		public static final int sidebarTextSizeChoose=0x7f010007;
		/**
		 * 气泡背景
		 */
		public static final int msgListMyBubbleBackground=0x7f010008;
		/**
		 * 对方气泡背景
		 */
		public static final int msgListOtherBubbleBackground=0x7f010009;
		/**
		 * 是否显示头像
		 */
		public static final int msgListShowUserAvatar=0x7f01000a;
		/**
		 * 是否显示用户昵称
		 */
		public static final int msgListShowUserNick=0x7f01000b;
		/**
		 * 文字颜色
		 */
		public static final int cvsListPrimaryTextColor=0x7f01000c;
		/**
		 * 文字颜色
		 */
		public static final int cvsListSecondaryTextColor=0x7f01000d;
		/**
		 * 文字颜色
		 */
		public static final int cvsListTimeTextColor=0x7f01000e;
		/**
		 * 文字尺寸
		 */
		public static final int cvsListPrimaryTextSize=0x7f01000f;
		/**
		 * 文字尺寸
		 */
		public static final int cvsListSecondaryTextSize=0x7f010010;
		/**
		 * 文字尺寸
		 */
		public static final int cvsListTimeTextSize=0x7f010011;
		/**
		 * 文字颜色
		 */
		public static final int ctsListPrimaryTextColor=0x7f010012;
		/**
		 * 文字尺寸
		 */
		public static final int ctsListPrimaryTextSize=0x7f010013;
		/**
		 * 展示右侧的sidebar
		 */
		public static final int ctsListShowSiderBar=0x7f010014;
		/**
		 * 小标签背景
		 */
		public static final int ctsListInitialLetterBg=0x7f010015;
		/**
		 * 标签颜色
		 */
		public static final int ctsListInitialLetterColor=0x7f010016;
		/**
		 * 大表情view char length
		 */
		public static final int bigEmojiconRows=0x7f010017;
		/**
		 * 小表情view column count
		 */
		public static final int emojiconColumns=0x7f010018;
		/**
		 * column count
		 */
		public static final int numColumns=0x7f010019;
		/**
		 * title
		 */
		public static final int titleBarTitle=0x7f01001a;
		/**
		 * left image
		 */
		public static final int titleBarLeftImage=0x7f01001b;
		/**
		 * right image
		 */
		public static final int titleBarRightImage=0x7f01001c;
		/**
		 * background
		 */
		public static final int titleBarBackground=0x7f01001d;
		/**
		 * opened status image
		 */
		public static final int switchOpenImage=0x7f01001e;
		/**
		 * closed status image
		 */
		public static final int switchCloseImage=0x7f01001f;
		/**
		 * status
		 */
		public static final int switchStatus=0x7f010020;
		/**
		 * image
		 */
		public static final int contactItemImage=0x7f010021;
		/**
		 * name
		 */
		public static final int contactItemName=0x7f010022;
	}

	public static final class color {
		public static final int black_4a4a4a=0x7f06000c;
		public static final int black_all=0x7f060001;
		public static final int black_deep=0x7f060040;
		public static final int black_half=0x7f06000d;
		public static final int black_item=0x7f06000b;
		public static final int bottom_bar_bg=0x7f060015;
		public static final int bottom_bar_normal_bg=0x7f06002f;
		public static final int bottom_text_color_normal=0x7f060030;
		public static final int btn_answer_normal=0x7f060042;
		public static final int btn_answer_pressed=0x7f060041;
		public static final int btn_blue_normal=0x7f060038;
		public static final int btn_blue_pressed=0x7f060039;
		public static final int btn_gray_normal=0x7f060035;
		public static final int btn_gray_pressed=0x7f060037;
		public static final int btn_gray_pressed_status=0x7f060036;
		public static final int btn_green_noraml=0x7f060033;
		public static final int btn_green_pressed=0x7f060034;
		public static final int btn_login_normal=0x7f060021;
		public static final int btn_login_pressed=0x7f060022;
		public static final int btn_logout_normal=0x7f060023;
		public static final int btn_logout_pressed=0x7f060024;
		public static final int btn_pressed_green_solid=0x7f06002b;
		public static final int btn_register_normal=0x7f060025;
		public static final int btn_register_pressed=0x7f060026;
		public static final int btn_white_normal=0x7f060031;
		public static final int btn_white_pressed=0x7f060032;
		public static final int common_bg=0x7f06002a;
		public static final int common_bottom_bar_normal_bg=0x7f060027;
		public static final int common_bottom_bar_selected_bg=0x7f060028;
		public static final int common_botton_bar_blue=0x7f060029;
		public static final int common_top_bar_blue=0x7f060020;
		public static final int diver_line=0x7f06000a;
		public static final int dblue=0x7f06000f;
		public static final int hint_txt_color=0x7f060010;
		public static final int line_E7E7E7=0x7f060012;
		public static final int line_c8c7cc=0x7f060011;
		public static final int line_E3E3E3=0x7f060013;
		public static final int main_bg=0x7f06000e;
		public static final int news_blue=0x7f060008;
		public static final int news_greed=0x7f060007;
		public static final int news_yellow=0x7f060006;
		public static final int red_txt_color=0x7f060005;
		public static final int select_on=0x7f060009;
		public static final int subtitle_color=0x7f060004;
		public static final int transparent=0x7f060002;
		public static final int transparent_30=0x7f060003;
		public static final int white=0x7f060000;
		public static final int txt_color_393836=0x7f06001f;
		public static final int organ_F5A623=0x7f06001e;
		public static final int grad_9B9B9B=0x7f06001b;
		public static final int grad_d1d1d1=0x7f06001c;
		public static final int grad_cccccc_time_bg=0x7f06001d;
		public static final int greed_7ED321=0x7f06001a;
		public static final int point_red=0x7f060019;
		public static final int ring_bg_red=0x7f060018;
		public static final int tab_bar_red=0x7f060016;
		public static final int tab_bar_grad=0x7f060017;
		public static final int top_bar_bg=0x7f060014;
		public static final int top_bar_normal_bg=0x7f06002d;
		public static final int error_item_color=0x7f06002e;
		public static final int divider_list=0x7f06002c;
		public static final int orange=0x7f06003a;
		public static final int gray_pressed=0x7f06003b;
		public static final int gray_normal=0x7f06003c;
		public static final int grid_state_pressed=0x7f06003d;
		public static final int grid_state_focused=0x7f06003e;
		public static final int voip_interface_text_color=0x7f06003f;
		/**
		 * easeui
		 */
		public static final int list_itease_secondary_color=0x7f060043;
		public static final int list_itease_primary_color=0x7f060044;
		public static final int holo_blue_bright=0x7f060045;
		public static final int holo_green_light=0x7f060046;
		public static final int holo_orange_light=0x7f060047;
		public static final int holo_red_light=0x7f060048;
		public static final int emojicon_tab_selected=0x7f060049;
		public static final int emojicon_tab_nomal=0x7f06004a;
	}

	public static final  class dimen {
		public static final int activity_horizontal_margin=0x7f070000;
		public static final int activity_vertical_margin=0x7f070001;
		public static final int state_bar_height=0x7f070002;
		public static final int top_bar_height=0x7f070003;
		public static final int base_txt_size=0x7f070004;
		public static final int top_title_txt_size=0x7f070005;
		public static final int top_title_height=0x7f070006;
		public static final int padding_search_bar=0x7f070008;
		public static final int height_top_bar=0x7f070007;
		public static final int height_row_weixin=0x7f070009;
		public static final int size_avatar=0x7f07000a;
		public static final int margin_chat_activity=0x7f07000b;
		public static final int field_textsize=0x7f07000c;
		public static final int field_margin_right=0x7f07000d;
		public static final int call_button_padding_vertical=0x7f07000e;
		public static final int call_button_padding_left=0x7f07000f;
		public static final int call_button_padding_right=0x7f070010;
		public static final int sidebar_text_size=0x7f070011;
		public static final int image_thumbnail_size=0x7f070012;
		public static final int image_thumbnail_spacing=0x7f070013;
		public static final int chat_nick_margin_left=0x7f070014;
		public static final int chat_nick_text_size=0x7f070015;
	}

	public static final  class drawable {
		public static final int add_icon=0x7f020000;
		public static final int album_pic_no=0x7f020001;
		public static final int alipay=0x7f020002;
		public static final int bg_black_3=0x7f020003;
		public static final int bg_black_5=0x7f020004;
		public static final int bg_create_team=0x7f020005;
		public static final int bg_grad_13=0x7f020006;
		public static final int bg_grad_5=0x7f020007;
		public static final int bg_grad_5_for_report=0x7f020008;
		public static final int bg_grad_for_dialog=0x7f020009;
		public static final int bg_greed_5=0x7f02000a;
		public static final int bg_login_5=0x7f02000b;
		public static final int bg_login_5_deep=0x7f02000c;
		public static final int bg_mask=0x7f02000d;
		public static final int bg_news_line_white=0x7f02000e;
		public static final int bg_news_line_yellow=0x7f02000f;
		public static final int bg_organ_5=0x7f020010;
		public static final int bg_owner=0x7f020011;
		public static final int bg_qiudui=0x7f020012;
		public static final int bg_red_15=0x7f020013;
		public static final int bg_red_5=0x7f020014;
		public static final int bg_red_ok_button=0x7f020015;
		public static final int bg_register=0x7f020016;
		public static final int bg_ring_black_blue_3=0x7f020017;
		public static final int bg_ring_grad_3=0x7f020018;
		public static final int bg_ring_grad_3_tra=0x7f020019;
		public static final int bg_ring_grad_6=0x7f02001a;
		public static final int bg_ring_grad_num_choose=0x7f02001b;
		public static final int bg_ring_grad_num_choose_bg=0x7f02001c;
		public static final int bg_ring_login_5=0x7f02001d;
		public static final int bg_ring_red_13=0x7f02001e;
		public static final int bg_ring_red_3=0x7f02001f;
		public static final int bg_ring_white_5=0x7f020020;
		public static final int bg_ring_white_5_trans=0x7f020021;
		public static final int bg_ring_yellow_13=0x7f020022;
		public static final int bg_search_bg=0x7f020023;
		public static final int bg_time_code_bg=0x7f020024;
		public static final int bg_white_3=0x7f020025;
		public static final int bg_white_5=0x7f020026;
		public static final int bg_yellow_13=0x7f020027;
		public static final int bg_yellow_5=0x7f020028;
		public static final int bottom_roat_red=0x7f020029;
		public static final int bottom_roat_yellow=0x7f02002a;
		public static final int btn_add_new_post_select_pic_n=0x7f02002b;
		public static final int btn_add_new_post_select_pic_p=0x7f02002c;
		public static final int btn_intro_dot_n=0x7f02002d;
		public static final int btn_intro_dot_p=0x7f02002e;
		public static final int btn_navibar_back=0x7f02002f;
		public static final int btn_select_checkbox=0x7f020030;
		public static final int btn_select_radio=0x7f020031;
		public static final int btn_select_radio2=0x7f020032;
		public static final int chk_intro_dot_uncheck=0x7f020033;
		public static final int choujiang_icon=0x7f020034;
		public static final int circle_all_red=0x7f020035;
		public static final int circle_bg=0x7f020036;
		public static final int circle_red=0x7f020037;
		public static final int circle_ring_bg=0x7f020038;
		public static final int circle_white=0x7f020039;
		public static final int circle_yellow=0x7f02003a;
		public static final int cloun=0x7f02003b;
		public static final int comment_icon=0x7f02003c;
		public static final int commoent_icon=0x7f02003d;
		public static final int delete_expression=0x7f02003e;
		public static final int dir_choose=0x7f02003f;
		public static final int ease_app_panel_video_icon=0x7f020040;
		public static final int ease_appitem_del_btn_normal=0x7f020041;
		public static final int ease_appitem_del_btn_pressed=0x7f020042;
		public static final int ease_back=0x7f020043;
		public static final int ease_blue_add=0x7f020044;
		public static final int ease_btn_blue_normal_shape=0x7f020045;
		public static final int ease_btn_blue_pressed_shape=0x7f020046;
		public static final int ease_btn_blue_selector=0x7f020047;
		public static final int ease_btn_cancel_bj=0x7f020048;
		public static final int ease_btn_cancel_normal_shape=0x7f020049;
		public static final int ease_btn_cancel_pressed_shape=0x7f02004a;
		public static final int ease_chat_edit_normal=0x7f02004b;
		public static final int ease_chat_face_normal=0x7f02004c;
		public static final int ease_chat_face_pressed=0x7f02004d;
		public static final int ease_chat_image_normal=0x7f02004e;
		public static final int ease_chat_image_pressed=0x7f02004f;
		public static final int ease_chat_image_selector=0x7f020050;
		public static final int ease_chat_item_file=0x7f020051;
		public static final int ease_chat_location_normal=0x7f020052;
		public static final int ease_chat_location_pressed=0x7f020053;
		public static final int ease_chat_location_selector=0x7f020054;
		public static final int ease_chat_press_speak_btn=0x7f020055;
		public static final int ease_chat_press_speak_btn_normal=0x7f020056;
		public static final int ease_chat_press_speak_btn_pressed=0x7f020057;
		public static final int ease_chat_send_btn_normal=0x7f020058;
		public static final int ease_chat_send_btn_pressed=0x7f020059;
		public static final int ease_chat_send_btn_selector=0x7f02005a;
		public static final int ease_chat_takepic_normal=0x7f02005b;
		public static final int ease_chat_takepic_pressed=0x7f02005c;
		public static final int ease_chat_takepic_selector=0x7f02005d;
		public static final int ease_chat_video_call_receive=0x7f02005e;
		public static final int ease_chat_video_call_self=0x7f02005f;
		public static final int ease_chat_video_mask_to=0x7f020060;
		public static final int ease_chat_voice_call_receive=0x7f020061;
		public static final int ease_chat_voice_call_self=0x7f020062;
		public static final int ease_chatfrom_bg=0x7f020063;
		public static final int ease_chatfrom_bg_focused=0x7f020064;
		public static final int ease_chatfrom_bg_normal=0x7f020065;
		public static final int ease_chatfrom_voice_playing=0x7f020066;
		public static final int ease_chatfrom_voice_playing_f1=0x7f020067;
		public static final int ease_chatfrom_voice_playing_f2=0x7f020068;
		public static final int ease_chatfrom_voice_playing_f3=0x7f020069;
		public static final int ease_chatting_biaoqing_btn_enable=0x7f02006a;
		public static final int ease_chatting_biaoqing_btn_normal=0x7f02006b;
		public static final int ease_chatting_setmode_keyboard_btn=0x7f02006c;
		public static final int ease_chatting_setmode_keyboard_btn_normal=0x7f02006d;
		public static final int ease_chatting_setmode_keyboard_btn_pressed=0x7f02006e;
		public static final int ease_chatting_setmode_voice_btn=0x7f02006f;
		public static final int ease_chatting_setmode_voice_btn_normal=0x7f020070;
		public static final int ease_chatting_setmode_voice_btn_pressed=0x7f020071;
		public static final int ease_chatto_bg=0x7f020072;
		public static final int ease_chatto_bg_focused=0x7f020073;
		public static final int ease_chatto_bg_normal=0x7f020074;
		public static final int ease_chatto_voice_playing=0x7f020075;
		public static final int ease_chatto_voice_playing_f1=0x7f020076;
		public static final int ease_chatto_voice_playing_f2=0x7f020077;
		public static final int ease_chatto_voice_playing_f3=0x7f020078;
		public static final int ease_close_icon=0x7f020079;
		public static final int ease_common_tab_bg=0x7f02007a;
		public static final int ease_contact_list_normal=0x7f02007b;
		public static final int ease_contact_list_selected=0x7f02007c;
		public static final int ease_conversation_normal=0x7f02007d;
		public static final int ease_conversation_selected=0x7f02007e;
		public static final int ease_default_avatar=0x7f02007f;
		public static final int ease_default_expression=0x7f020080;
		public static final int ease_default_image=0x7f020081;
		public static final int ease_delete_expression=0x7f020082;
		public static final int ease_dot_emojicon_selected=0x7f020083;
		public static final int ease_dot_emojicon_unselected=0x7f020084;
		public static final int ease_dx_checkbox_gray_on=0x7f020085;
		public static final int ease_dx_checkbox_off=0x7f020086;
		public static final int ease_dx_checkbox_on=0x7f020087;
		public static final int ease_edit_text_bg=0x7f020088;
		public static final int ease_group_icon=0x7f020089;
		public static final int ease_groups_icon=0x7f02008a;
		public static final int ease_ic_launcher=0x7f02008b;
		public static final int ease_icon_marka=0x7f02008c;
		public static final int ease_input_bar_bg_active=0x7f02008d;
		public static final int ease_input_bar_bg_normal=0x7f02008e;
		public static final int ease_location_msg=0x7f02008f;
		public static final int ease_login_error_icon=0x7f020090;
		public static final int ease_mm_listitem=0x7f020091;
		public static final int ease_mm_listitem_disable=0x7f020092;
		public static final int ease_mm_listitem_grey=0x7f020093;
		public static final int ease_mm_listitem_grey_normal=0x7f020094;
		public static final int ease_mm_listitem_pressed=0x7f020095;
		public static final int ease_mm_listitem_simple=0x7f020096;
		public static final int ease_mm_title_back=0x7f020097;
		public static final int ease_mm_title_remove=0x7f020098;
		public static final int ease_msg_state_fail_resend=0x7f020099;
		public static final int ease_msg_state_fail_resend_pressed=0x7f02009a;
		public static final int ease_msg_state_failed_resend=0x7f02009b;
		public static final int ease_new_friends_icon=0x7f02009c;
		public static final int ease_open_icon=0x7f02009d;
		public static final int ease_record_animate_01=0x7f02009e;
		public static final int ease_record_animate_02=0x7f02009f;
		public static final int ease_record_animate_03=0x7f0200a0;
		public static final int ease_record_animate_04=0x7f0200a1;
		public static final int ease_record_animate_05=0x7f0200a2;
		public static final int ease_record_animate_06=0x7f0200a3;
		public static final int ease_record_animate_07=0x7f0200a4;
		public static final int ease_record_animate_08=0x7f0200a5;
		public static final int ease_record_animate_09=0x7f0200a6;
		public static final int ease_record_animate_10=0x7f0200a7;
		public static final int ease_record_animate_11=0x7f0200a8;
		public static final int ease_record_animate_12=0x7f0200a9;
		public static final int ease_record_animate_13=0x7f0200aa;
		public static final int ease_record_animate_14=0x7f0200ab;
		public static final int ease_recording_hint_bg=0x7f0200ac;
		public static final int ease_recording_text_hint_bg=0x7f0200ad;
		public static final int ease_seabar_input=0x7f0200ae;
		public static final int ease_search_bar_icon_normal=0x7f0200af;
		public static final int ease_search_clear=0x7f0200b0;
		public static final int ease_search_clear_normal=0x7f0200b1;
		public static final int ease_search_clear_pressed=0x7f0200b2;
		public static final int ease_settings_normal=0x7f0200b3;
		public static final int ease_settings_selected=0x7f0200b4;
		public static final int ease_show_head_toast_bg=0x7f0200b5;
		public static final int ease_sidebar_background_pressed=0x7f0200b6;
		public static final int ease_slidetab_bg_press=0x7f0200b7;
		public static final int ease_timestampe_bg=0x7f0200b8;
		public static final int ease_to_group_details_normal=0x7f0200b9;
		public static final int ease_type_select_btn=0x7f0200ba;
		public static final int ease_type_select_btn_nor=0x7f0200bb;
		public static final int ease_type_select_btn_pressed=0x7f0200bc;
		public static final int ease_unread_count_bg=0x7f0200bd;
		public static final int ease_unread_dot=0x7f0200be;
		public static final int ease_video_download_btn_nor=0x7f0200bf;
		public static final int ease_video_play_btn_small_nor=0x7f0200c0;
		public static final int ease_video_recorder_start_btn=0x7f0200c1;
		public static final int ease_video_recorder_stop_btn=0x7f0200c2;
		public static final int ease_voice_unread=0x7f0200c3;
		public static final int edit_close=0x7f0200c4;
		public static final int ee_1=0x7f0200c5;
		public static final int ee_10=0x7f0200c6;
		public static final int ee_11=0x7f0200c7;
		public static final int ee_12=0x7f0200c8;
		public static final int ee_13=0x7f0200c9;
		public static final int ee_14=0x7f0200ca;
		public static final int ee_15=0x7f0200cb;
		public static final int ee_16=0x7f0200cc;
		public static final int ee_17=0x7f0200cd;
		public static final int ee_18=0x7f0200ce;
		public static final int ee_19=0x7f0200cf;
		public static final int ee_2=0x7f0200d0;
		public static final int ee_20=0x7f0200d1;
		public static final int ee_21=0x7f0200d2;
		public static final int ee_22=0x7f0200d3;
		public static final int ee_23=0x7f0200d4;
		public static final int ee_24=0x7f0200d5;
		public static final int ee_25=0x7f0200d6;
		public static final int ee_26=0x7f0200d7;
		public static final int ee_27=0x7f0200d8;
		public static final int ee_28=0x7f0200d9;
		public static final int ee_29=0x7f0200da;
		public static final int ee_3=0x7f0200db;
		public static final int ee_30=0x7f0200dc;
		public static final int ee_31=0x7f0200dd;
		public static final int ee_32=0x7f0200de;
		public static final int ee_33=0x7f0200df;
		public static final int ee_34=0x7f0200e0;
		public static final int ee_35=0x7f0200e1;
		public static final int ee_4=0x7f0200e2;
		public static final int ee_5=0x7f0200e3;
		public static final int ee_6=0x7f0200e4;
		public static final int ee_7=0x7f0200e5;
		public static final int ee_8=0x7f0200e6;
		public static final int ee_9=0x7f0200e7;
		public static final int em_actionbar_camera_icon=0x7f0200e8;
		public static final int em_chat_file_normal=0x7f0200e9;
		public static final int em_chat_file_pressed=0x7f0200ea;
		public static final int em_chat_file_selector=0x7f0200eb;
		public static final int em_chat_video_call_normal=0x7f0200ec;
		public static final int em_chat_video_call_pressed=0x7f0200ed;
		public static final int em_chat_video_call_selector=0x7f0200ee;
		public static final int em_chat_video_normal=0x7f0200ef;
		public static final int em_chat_video_pressed=0x7f0200f0;
		public static final int em_chat_video_selector=0x7f0200f1;
		public static final int em_chat_voice_call_normal=0x7f0200f2;
		public static final int em_chat_voice_call_pressed=0x7f0200f3;
		public static final int em_chat_voice_call_selector=0x7f0200f4;
		public static final int em_context_menu_item_bg=0x7f0200f5;
		public static final int em_login_error_icon=0x7f0200f6;
		public static final int em_photogrid_list_selector=0x7f0200f7;
		public static final int em_show_head_toast_bg=0x7f0200f8;
		public static final int fankui_icon=0x7f0200f9;
		public static final int filter_bg=0x7f0200fa;
		public static final int hd_address_icon=0x7f0200fb;
		public static final int hd_money_icon=0x7f0200fc;
		public static final int hd_post_icon=0x7f0200fd;
		public static final int hd_set_icon=0x7f0200fe;
		public static final int hd_time_icon=0x7f0200ff;
		public static final int hd_type_icon=0x7f020100;
		public static final int hd_user_icon=0x7f020101;
		public static final int hot_bg=0x7f020102;
		public static final int hot_ring_bg=0x7f020103;
		public static final int ic_launcher=0x7f020104;
		public static final int icon_add_new_post_add_plus=0x7f020105;
		public static final int icon_add_new_post_navibar_arrow=0x7f020106;
		public static final int icon_add_new_post_navibar_camera=0x7f020107;
		public static final int icon_cup=0x7f020108;
		public static final int icon_home_27=0x7f020109;
		public static final int icon_home_28=0x7f02010a;
		public static final int icon_me_arrow_right=0x7f02010b;
		public static final int icon_me_logout_avatar=0x7f02010c;
		public static final int icon_me_mark=0x7f02010d;
		public static final int intro_bg=0x7f02010e;
		public static final int intro_logo_icon=0x7f02010f;
		public static final int leader1=0x7f020110;
		public static final int leader2=0x7f020111;
		public static final int leader3=0x7f020112;
		public static final int leader4=0x7f020113;
		public static final int list_bug_icon=0x7f020114;
		public static final int list_camara_icon=0x7f020115;
		public static final int list_comare_icon=0x7f020116;
		public static final int list_cotact_icon=0x7f020117;
		public static final int list_down_icon=0x7f020118;
		public static final int list_edit_icon=0x7f020119;
		public static final int list_location_icon=0x7f02011a;
		public static final int list_order_icon=0x7f02011b;
		public static final int list_phone_icon=0x7f02011c;
		public static final int list_qiudui_icon=0x7f02011d;
		public static final int list_radio_icon=0x7f02011e;
		public static final int list_right_icon=0x7f02011f;
		public static final int list_small_right_icon=0x7f020120;
		public static final int loading=0x7f020121;
		public static final int loading_icon=0x7f020122;
		public static final int login_logo_icon=0x7f020123;
		public static final int login_password_icon=0x7f020124;
		public static final int login_user_icon=0x7f020125;
		public static final int login_wechat_icon=0x7f020126;
		public static final int login_weibo_icon=0x7f020127;
		public static final int loginbg=0x7f020128;
		public static final int logo=0x7f020129;
		public static final int low_icon=0x7f02012a;
		public static final int m_qq=0x7f02012b;
		public static final int m_qzone=0x7f02012c;
		public static final int m_sina=0x7f02012d;
		public static final int m_wechat=0x7f02012e;
		public static final int m_wefriend=0x7f02012f;
		public static final int mark_icon=0x7f020130;
		public static final int my_user_icon=0x7f020131;
		public static final int nav_edit_icon=0x7f020132;
		public static final int nav_filter_icon=0x7f020133;
		public static final int nav_left_icon=0x7f020134;
		public static final int nav_mark_active_icon_ok=0x7f020135;
		public static final int nav_mark_icon=0x7f020136;
		public static final int nav_radio_icon=0x7f020137;
		public static final int nav_search=0x7f020138;
		public static final int nav_share_icon=0x7f020139;
		public static final int new_active_icon=0x7f02013a;
		public static final int order_icon=0x7f02013b;
		public static final int person_info_icon=0x7f02013c;
		public static final int pic_dir=0x7f02013d;
		public static final int pic_loading_circle=0x7f02013e;
		public static final int pictures_no=0x7f02013f;
		public static final int progress_bar_drawable=0x7f020140;
		public static final int progress_wait=0x7f020141;
		public static final int progressbar=0x7f020142;
		public static final int project_icon=0x7f020143;
		public static final int qiudui_faq_icon=0x7f020144;
		public static final int qiudui_icon=0x7f020145;
		public static final int quanzi_comment_black_icon=0x7f020146;
		public static final int quanzi_comment_icon=0x7f020147;
		public static final int quanzi_link_icon=0x7f020148;
		public static final int quanzi_zan_icon=0x7f020149;
		public static final int radio_icon2=0x7f02014a;
		public static final int radio_normal_icon=0x7f02014b;
		public static final int radio_select_icon=0x7f02014c;
		public static final int selector_bg_circle=0x7f02014d;
		public static final int selector_bg_hot=0x7f02014e;
		public static final int selector_bg_login=0x7f02014f;
		public static final int selector_common_bg=0x7f020150;
		public static final int selector_menu_bg=0x7f020151;
		public static final int selector_menu_color=0x7f020152;
		public static final int selector_menu_color2=0x7f020153;
		public static final int selector_menu_color3=0x7f020154;
		public static final int selector_menu_color_discover=0x7f020155;
		public static final int selector_menu_game=0x7f020156;
		public static final int selector_menu_news=0x7f020157;
		public static final int selector_news_yellow=0x7f020158;
		public static final int selector_project_manger=0x7f020159;
		public static final int selector_tab1=0x7f02015a;
		public static final int selector_tab2=0x7f02015b;
		public static final int selector_tab3=0x7f02015c;
		public static final int selector_tab4=0x7f02015d;
		public static final int selector_tab5=0x7f02015e;
		public static final int serch_bg_white_5=0x7f02015f;
		public static final int server_wifi_icon=0x7f020160;
		public static final int shape=0x7f020161;
		public static final int slider_hover_icon=0x7f020162;
		public static final int slider_normal_icon=0x7f020163;
		public static final int star_hover_icon=0x7f020164;
		public static final int star_normal_icon=0x7f020165;
		public static final int switch_normal_icon=0x7f020166;
		public static final int switch_select_icon=0x7f020167;
		public static final int tab_down_icon=0x7f020168;
		public static final int tab_five=0x7f020169;
		public static final int tab_five_hover=0x7f02016a;
		public static final int tab_four=0x7f02016b;
		public static final int tab_four_hover=0x7f02016c;
		public static final int tab_memu_down=0x7f02016d;
		public static final int tab_one=0x7f02016e;
		public static final int tab_one_hover=0x7f02016f;
		public static final int tab_three=0x7f020170;
		public static final int tab_three_hover=0x7f020171;
		public static final int tab_two=0x7f020172;
		public static final int tab_two_hover=0x7f020173;
		public static final int tab_up_icon=0x7f020174;
		public static final int team_icon=0x7f020175;
		public static final int tel_icon=0x7f020176;
		public static final int tell=0x7f020177;
		public static final int tiaozhan_icon=0x7f020178;
		public static final int tips_icon=0x7f020179;
		public static final int tips_icon_white=0x7f02017a;
		public static final int top_roat_black=0x7f02017b;
		public static final int top_roat_grad=0x7f02017c;
		public static final int vip=0x7f02017d;
		public static final int wechat_pay=0x7f02017e;
		public static final int yd_list_changdi_icon=0x7f02017f;
		public static final int yd_list_time_icon=0x7f020180;
		public static final int yd_list_type_icon=0x7f020181;
		public static final int zan_icon=0x7f020182;
	}

	public static final class id {
		public static final int MyLetterListView01=0x7f08006c;
		public static final int action_settings=0x7f080238;
		public static final int alert_message=0x7f080141;
		public static final int alpha=0x7f0801cd;
		public static final int avatar=0x7f080158;
		public static final int avatar_container=0x7f080157;
		public static final int bmapView=0x7f08013a;
		public static final int bottom=0x7f080009;
		public static final int bottom_bar=0x7f0800d6;
		public static final int btn_cancel=0x7f080142;
		public static final int btn_city=0x7f080131;
		public static final int btn_county=0x7f080133;
		public static final int btn_groupw=0x7f0800c7;
		public static final int btn_location_send=0x7f080139;
		public static final int btn_more=0x7f08018a;
		public static final int btn_ok=0x7f080143;
		public static final int btn_press_to_speak=0x7f080184;
		public static final int btn_province=0x7f08012f;
		public static final int btn_send=0x7f08018b;
		public static final int btn_set_mode_keyboard=0x7f080183;
		public static final int btn_set_mode_voice=0x7f080182;
		public static final int bubble=0x7f080162;
		public static final int chat_menu_container=0x7f08017c;
		public static final int chat_swipe_layout=0x7f080145;
		public static final int chatting_content_iv=0x7f08016c;
		public static final int chatting_length_iv=0x7f08016f;
		public static final int chatting_size_iv=0x7f08016e;
		public static final int chatting_status_btn=0x7f080170;
		public static final int chatting_video_data_area=0x7f08016d;
		public static final int checkBox1=0x7f08002d;
		public static final int checkBox1_money=0x7f0800a9;
		public static final int checkBox_msg=0x7f08010f;
		public static final int checkBox_other=0x7f080100;
		public static final int checkBox_safe=0x7f080105;
		public static final int checkBox_water=0x7f0800f8;
		public static final int close=0x7f080001;
		public static final int co_if_insurance=0x7f080106;
		public static final int co_if_service=0x7f080101;
		public static final int co_if_water=0x7f0800f9;
		public static final int comment_info=0x7f08021f;
		public static final int contact_list=0x7f080150;
		public static final int container=0x7f08005c;
		public static final int content_container=0x7f08014f;
		public static final int crop_back=0x7f08008a;
		public static final int crop_select=0x7f08008d;
		public static final int cropable_image_view=0x7f080089;
		public static final int delete=0x7f0800c1;
		public static final int delete_conversation=0x7f080239;
		public static final int delete_message=0x7f08023a;
		public static final int editText1=0x7f080076;
		public static final int edittext_layout=0x7f080185;
		public static final int edt_address=0x7f080127;
		public static final int edt_age=0x7f080120;
		public static final int edt_code=0x7f080034;
		public static final int edt_comment=0x7f08004f;
		public static final int edt_comment2=0x7f080057;
		public static final int edt_height=0x7f080121;
		public static final int edt_hobby=0x7f080123;
		public static final int edt_info=0x7f080072;
		public static final int edt_input=0x7f080223;
		public static final int edt_mobile=0x7f080033;
		public static final int edt_name=0x7f0800ac;
		public static final int edt_notice=0x7f080087;
		public static final int edt_project_address=0x7f0800f1;
		public static final int edt_project_people_sum=0x7f0800f0;
		public static final int edt_project_topic=0x7f0800ee;
		public static final int edt_pwd=0x7f080097;
		public static final int edt_pwd_sure=0x7f080098;
		public static final int edt_remark=0x7f0800f4;
		public static final int edt_score1=0x7f08004a;
		public static final int edt_score2=0x7f08004c;
		public static final int edt_search=0x7f0801cb;
		public static final int edt_search_name=0x7f080091;
		public static final int edt_search_team=0x7f08011e;
		public static final int edt_tel=0x7f0800b6;
		public static final int edt_team_name=0x7f08007f;
		public static final int edt_weight=0x7f080122;
		public static final int ee=0x7f08007e;
		public static final int emojicon=0x7f080153;
		public static final int emojicon_menu_container=0x7f080180;
		public static final int et_sendmessage=0x7f080186;
		public static final int extend_menu=0x7f08017f;
		public static final int extend_menu_container=0x7f08017e;
		public static final int fl_error_item=0x7f080151;
		public static final int floating_header=0x7f08018d;
		public static final int gridView=0x7f0801a3;
		public static final int gridview=0x7f080149;
		public static final int header=0x7f08015e;
		public static final int holder=0x7f0800bf;
		public static final int homeViewPage=0x7f0801a8;
		public static final int horizontalScrollView1=0x7f080026;
		public static final int horizontalScrollView1W=0x7f0801ec;
		public static final int horizontalScrollView2=0x7f080064;
		public static final int id_bottom_ly=0x7f08005d;
		public static final int id_choose_dir=0x7f08005f;
		public static final int id_dir_item_count=0x7f080218;
		public static final int id_dir_item_image=0x7f080216;
		public static final int id_dir_item_name=0x7f080217;
		public static final int id_gridView=0x7f080061;
		public static final int id_item_image=0x7f0801cf;
		public static final int id_item_select=0x7f0801d0;
		public static final int id_list_dir=0x7f080215;
		public static final int image=0x7f08013b;
		public static final int imageView=0x7f0801a0;
		public static final int imageView1=0x7f080039;
		public static final int imageView2=0x7f08004b;
		public static final int img_add=0x7f080074;
		public static final int img_add1=0x7f0800b1;
		public static final int img_add2=0x7f0800b4;
		public static final int img_add_artical=0x7f08021c;
		public static final int img_add_pic=0x7f080226;
		public static final int img_add_water=0x7f0800fd;
		public static final int img_back=0x7f080032;
		public static final int img_carmer=0x7f080060;
		public static final int img_check=0x7f080202;
		public static final int img_choose=0x7f080008;
		public static final int img_collect=0x7f080114;
		public static final int img_collect2=0x7f08021b;
		public static final int img_commentw=0x7f0801dd;
		public static final int img_cover=0x7f080203;
		public static final int img_cut1=0x7f0800af;
		public static final int img_cut2=0x7f0800b2;
		public static final int img_cut_water=0x7f0800fb;
		public static final int img_del=0x7f080227;
		public static final int img_edit=0x7f08020c;
		public static final int img_filter=0x7f0800b9;
		public static final int img_he=0x7f0801e4;
		public static final int img_head=0x7f080040;
		public static final int img_heead=0x7f0801ee;
		public static final int img_honor_photo=0x7f080086;
		public static final int img_icon=0x7f0801d8;
		public static final int img_logo=0x7f0800ab;
		public static final int img_low=0x7f080108;
		public static final int img_main=0x7f080230;
		public static final int img_message=0x7f0801b5;
		public static final int img_my_photo=0x7f0800f6;
		public static final int img_only=0x7f0800e4;
		public static final int img_point1=0x7f0801ad;
		public static final int img_point2=0x7f0801ae;
		public static final int img_point3=0x7f0801af;
		public static final int img_project_pic=0x7f0801d6;
		public static final int img_project_type=0x7f08007c;
		public static final int img_select=0x7f080206;
		public static final int img_setting=0x7f0801b7;
		public static final int img_share=0x7f080113;
		public static final int img_share_bg=0x7f08022d;
		public static final int img_share_pic=0x7f080111;
		public static final int img_she=0x7f0801e3;
		public static final int img_start1=0x7f08006d;
		public static final int img_start2=0x7f08006e;
		public static final int img_start3=0x7f08006f;
		public static final int img_start4=0x7f080070;
		public static final int img_start5=0x7f080071;
		public static final int img_team1=0x7f080052;
		public static final int img_team2=0x7f080056;
		public static final int img_team_photo=0x7f080084;
		public static final int img_teamhead1=0x7f080048;
		public static final int img_teamhead2=0x7f08004d;
		public static final int img_type=0x7f080019;
		public static final int include1=0x7f080002;
		public static final int indicator=0x7f0801ff;
		public static final int indicatorLayout=0x7f080117;
		public static final int indicator_view=0x7f08018f;
		public static final int input_menu=0x7f08014b;
		public static final int iv_call_icon=0x7f080171;
		public static final int iv_expression=0x7f080154;
		public static final int iv_face_checked=0x7f080189;
		public static final int iv_face_normal=0x7f080188;
		public static final int iv_icon=0x7f080179;
		public static final int iv_neterror=0x7f08019e;
		public static final int iv_switch_close=0x7f080194;
		public static final int iv_switch_open=0x7f080193;
		public static final int iv_unread_voice=0x7f080174;
		public static final int iv_userhead=0x7f080161;
		public static final int iv_voice=0x7f080172;
		public static final int layout_root=0x7f08008e;
		public static final int left_image=0x7f080197;
		public static final int left_layout=0x7f080196;
		public static final int linearLayout1=0x7f080003;
		public static final int list=0x7f080146;
		public static final int listView1=0x7f08003f;
		public static final int listView2=0x7f080135;
		public static final int listViewWithAutoLoad1=0x7f08000c;
		public static final int list_itease_layout=0x7f080156;
		public static final int list_view=0x7f08006b;
		public static final int ll_face_container=0x7f080147;
		public static final int ll_loading=0x7f08016a;
		public static final int lng_city=0x7f0801ce;
		public static final int loading=0x7f0801fd;
		public static final int loading_layout=0x7f08013e;
		public static final int ly_Starts=0x7f080212;
		public static final int ly_ac_management=0x7f0801b0;
		public static final int ly_add_score=0x7f080047;
		public static final int ly_all_time=0x7f080065;
		public static final int ly_banner=0x7f080115;
		public static final int ly_card_volume=0x7f0801bb;
		public static final int ly_choose_team=0x7f0800aa;
		public static final int ly_comment2=0x7f0801df;
		public static final int ly_comment_root=0x7f080207;
		public static final int ly_content=0x7f080004;
		public static final int ly_controler=0x7f0800e3;
		public static final int ly_coupons=0x7f0800e7;
		public static final int ly_create_ac=0x7f0801b1;
		public static final int ly_foot=0x7f0801dc;
		public static final int ly_head=0x7f080038;
		public static final int ly_honor=0x7f080222;
		public static final int ly_honor_photo=0x7f080085;
		public static final int ly_honor_root=0x7f0801f8;
		public static final int ly_img2=0x7f08022f;
		public static final int ly_img3=0x7f080232;
		public static final int ly_integra=0x7f0801b9;
		public static final int ly_level=0x7f0800bd;
		public static final int ly_line=0x7f08011a;
		public static final int ly_main=0x7f0801d4;
		public static final int ly_member=0x7f080027;
		public static final int ly_member_oncheck=0x7f080028;
		public static final int ly_my_photo=0x7f0800f5;
		public static final int ly_near_game=0x7f0801fa;
		public static final int ly_ok_root=0x7f080062;
		public static final int ly_oncheck=0x7f080029;
		public static final int ly_order_time=0x7f080063;
		public static final int ly_other_root=0x7f080102;
		public static final int ly_pic_list=0x7f080073;
		public static final int ly_price=0x7f0800de;
		public static final int ly_project=0x7f0801d5;
		public static final int ly_refesh=0x7f0800d8;
		public static final int ly_refresf=0x7f0800a7;
		public static final int ly_refresh=0x7f08000d;
		public static final int ly_root=0x7f0800d9;
		public static final int ly_s1=0x7f0800f7;
		public static final int ly_s2=0x7f0800ff;
		public static final int ly_s3=0x7f080104;
		public static final int ly_safe_root=0x7f080107;
		public static final int ly_score_sure=0x7f080051;
		public static final int ly_scroll_news_type=0x7f0801b4;
		public static final int ly_scroll_reservation=0x7f0801ea;
		public static final int ly_search=0x7f0801ca;
		public static final int ly_search_result=0x7f080096;
		public static final int ly_server=0x7f0801ed;
		public static final int ly_share_root=0x7f080079;
		public static final int ly_special_ticket=0x7f0801eb;
		public static final int ly_start=0x7f0801e9;
		public static final int ly_sum_root=0x7f0800e6;
		public static final int ly_team_controll=0x7f08011b;
		public static final int ly_team_flag=0x7f080080;
		public static final int ly_team_grade=0x7f0801f0;
		public static final int ly_team_honor=0x7f0801f9;
		public static final int ly_team_member=0x7f0801f6;
		public static final int ly_team_photo=0x7f080083;
		public static final int ly_temp=0x7f080112;
		public static final int ly_test=0x7f0801c9;
		public static final int ly_time_choose=0x7f080237;
		public static final int ly_time_item=0x7f080236;
		public static final int ly_top=0x7f08006a;
		public static final int ly_top_bar=0x7f0800a6;
		public static final int ly_top_discover=0x7f0801e2;
		public static final int ly_top_pic=0x7f08000f;
		public static final int ly_txt_load_end=0x7f080225;
		public static final int ly_water_root=0x7f0800fa;
		public static final int mProgress=0x7f080099;
		public static final int message=0x7f08015d;
		public static final int message_list=0x7f08014c;
		public static final int mic_image=0x7f08019a;
		public static final int msg_msg=0x7f080137;
		public static final int msg_state=0x7f08015c;
		public static final int msg_status=0x7f080175;
		public static final int myG1=0x7f080093;
		public static final int myG2=0x7f080094;
		public static final int myG3=0x7f080095;
		public static final int myGridView1=0x7f08003e;
		public static final int myGridView2=0x7f080092;
		public static final int name=0x7f08015a;
		public static final int np_date=0x7f080129;
		public static final int np_hour=0x7f08012a;
		public static final int np_minute=0x7f08012b;
		public static final int open=0x7f080000;
		public static final int pager=0x7f0801fe;
		public static final int pager2=0x7f080005;
		public static final int pager_view=0x7f08018e;
		public static final int pb_load_local=0x7f08013c;
		public static final int percentage=0x7f08016b;
		public static final int primary_menu=0x7f080152;
		public static final int primary_menu_container=0x7f08017d;
		public static final int progressBar=0x7f08013f;
		public static final int progressBar1=0x7f0800bc;
		public static final int progress_bar=0x7f080164;
		public static final int project_age=0x7f080022;
		public static final int project_level=0x7f080023;
		public static final int project_sex=0x7f080021;
		public static final int query=0x7f08017a;
		public static final int radio0=0x7f08003b;
		public static final int radio1=0x7f08003c;
		public static final int radio2=0x7f08003d;
		public static final int radio3=0x7f0800d7;
		public static final int radioGroup1=0x7f08003a;
		public static final int rb1=0x7f08012c;
		public static final int rb2=0x7f08012d;
		public static final int rd_activity=0x7f0801ac;
		public static final int rd_circlr=0x7f0800ca;
		public static final int rd_discover=0x7f0800cb;
		public static final int rd_he_me=0x7f0801b2;
		public static final int rd_me_he=0x7f0801b3;
		public static final int rd_my_ac=0x7f0801a5;
		public static final int rd_my_injoin_ac=0x7f0801a6;
		public static final int rd_near=0x7f0801ab;
		public static final int rd_own=0x7f0800cc;
		public static final int rd_stadium=0x7f0800c8;
		public static final int rd_team=0x7f0800c9;
		public static final int recording_hint=0x7f08019b;
		public static final int relativeLayout1=0x7f0800ba;
		public static final int right_image=0x7f080199;
		public static final int right_layout=0x7f080198;
		public static final int rl_bottom=0x7f080181;
		public static final int rl_face=0x7f080187;
		public static final int rl_picture=0x7f080178;
		public static final int rl_title_bar=0x7f08019c;
		public static final int root=0x7f080195;
		public static final int roundImageView1=0x7f0801f7;
		public static final int scrollView1=0x7f08000e;
		public static final int scroll_view=0x7f080191;
		public static final int search_bar_view=0x7f08014e;
		public static final int search_clear=0x7f08017b;
		public static final int sidebar=0x7f08018c;
		public static final int signature=0x7f08015f;
		public static final int smallRoundImageView1=0x7f0800d0;
		public static final int submit=0x7f080075;
		public static final int submit_war=0x7f080128;
		public static final int tab_bar=0x7f080190;
		public static final int tab_container=0x7f080192;
		public static final int team_bout_flat=0x7f0801f3;
		public static final int team_bout_lose=0x7f0801f4;
		public static final int team_bout_total=0x7f0801f1;
		public static final int team_bout_win=0x7f0801f2;
		public static final int team_integral=0x7f0801f5;
		public static final int team_notice=0x7f0801fb;
		public static final int text=0x7f080144;
		public static final int textView=0x7f080140;
		public static final int textView1=0x7f08002c;
		public static final int textView10=0x7f0800d3;
		public static final int textView11=0x7f0800d4;
		public static final int textView12=0x7f0800d5;
		public static final int textView13=0x7f08010b;
		public static final int textView2=0x7f08002e;
		public static final int textView3=0x7f080020;
		public static final int textView4=0x7f080024;
		public static final int textView5=0x7f080031;
		public static final int textView6=0x7f08002f;
		public static final int textView7=0x7f080030;
		public static final int textView8=0x7f0800d2;
		public static final int textView9=0x7f0800d1;
		public static final int time=0x7f08015b;
		public static final int timeButton1=0x7f080035;
		public static final int timestamp=0x7f080160;
		public static final int title=0x7f080138;
		public static final int title_bar=0x7f08014a;
		public static final int to_bar=0x7f080119;
		public static final int top=0x7f080006;
		public static final int topViewPage=0x7f080010;
		public static final int top_bar=0x7f08007d;
		public static final int tv_ack=0x7f080176;
		public static final int tv_chatcontent=0x7f080169;
		public static final int tv_connect_errormsg=0x7f08019f;
		public static final int tv_contact_details=0x7f08019d;
		public static final int tv_delivered=0x7f080177;
		public static final int tv_file_name=0x7f080165;
		public static final int tv_file_size=0x7f080166;
		public static final int tv_file_state=0x7f080167;
		public static final int tv_length=0x7f080173;
		public static final int tv_location=0x7f080168;
		public static final int tv_name=0x7f080155;
		public static final int tv_userid=0x7f080163;
		public static final int txr_pay_type=0x7f08020a;
		public static final int txt_add_comment=0x7f0801e1;
		public static final int txt_add_like=0x7f0801e0;
		public static final int txt_address=0x7f08001b;
		public static final int txt_address_price=0x7f0800df;
		public static final int txt_age=0x7f080013;
		public static final int txt_agree=0x7f080036;
		public static final int txt_agree_isplay=0x7f08005a;
		public static final int txt_al_pay=0x7f0800a5;
		public static final int txt_album=0x7f080220;
		public static final int txt_amount=0x7f0800b5;
		public static final int txt_amount2=0x7f0800b7;
		public static final int txt_amount_fre=0x7f08020e;
		public static final int txt_attend=0x7f080012;
		public static final int txt_back=0x7f080007;
		public static final int txt_balance=0x7f0801b8;
		public static final int txt_banner_title=0x7f080116;
		public static final int txt_beizhu=0x7f0800f3;
		public static final int txt_bug_type=0x7f0800dd;
		public static final int txt_call=0x7f0800a1;
		public static final int txt_calucute_amount=0x7f0800e9;
		public static final int txt_camer=0x7f080233;
		public static final int txt_cancle=0x7f08008c;
		public static final int txt_captain=0x7f0800c0;
		public static final int txt_card_volume=0x7f0801bc;
		public static final int txt_carmer=0x7f080221;
		public static final int txt_challenge=0x7f0801c2;
		public static final int txt_chat=0x7f080025;
		public static final int txt_choose_color=0x7f080125;
		public static final int txt_choose_default=0x7f080234;
		public static final int txt_choose_people_Sum=0x7f0800ef;
		public static final int txt_choose_price2=0x7f080066;
		public static final int txt_choose_stadium=0x7f080126;
		public static final int txt_choose_time=0x7f080067;
		public static final int txt_choose_time2=0x7f080068;
		public static final int txt_circle=0x7f080229;
		public static final int txt_clear=0x7f08010d;
		public static final int txt_close=0x7f08012e;
		public static final int txt_co_court_round=0x7f0800db;
		public static final int txt_comment=0x7f0800a0;
		public static final int txt_comment_indo=0x7f080045;
		public static final int txt_comment_indo_2=0x7f080046;
		public static final int txt_competition_price=0x7f08009b;
		public static final int txt_coupons=0x7f0800e8;
		public static final int txt_create_team=0x7f0801fc;
		public static final int txt_cut_price=0x7f08009e;
		public static final int txt_day=0x7f080205;
		public static final int txt_delete=0x7f0801db;
		public static final int txt_distance=0x7f080200;
		public static final int txt_dosearch=0x7f08011d;
		public static final int txt_edit=0x7f08021a;
		public static final int txt_end_time=0x7f0800f2;
		public static final int txt_exit=0x7f080110;
		public static final int txt_fail=0x7f080211;
		public static final int txt_feedback=0x7f08010c;
		public static final int txt_final_amount=0x7f0800ea;
		public static final int txt_final_point=0x7f080054;
		public static final int txt_finish=0x7f08005e;
		public static final int txt_forgot_pwd=0x7f0800c4;
		public static final int txt_game_name=0x7f0800a8;
		public static final int txt_go_project=0x7f080219;
		public static final int txt_goto=0x7f0801c8;
		public static final int txt_goto_pay=0x7f0800e2;
		public static final int txt_gotopay=0x7f0800eb;
		public static final int txt_group_name=0x7f0801bd;
		public static final int txt_height=0x7f080014;
		public static final int txt_hoby=0x7f080016;
		public static final int txt_info=0x7f0800cf;
		public static final int txt_info_he=0x7f0801e8;
		public static final int txt_info_she=0x7f0801e6;
		public static final int txt_injoin=0x7f08002b;
		public static final int txt_integral=0x7f0801ba;
		public static final int txt_integrasum=0x7f0800ae;
		public static final int txt_introduct=0x7f08001f;
		public static final int txt_jifen=0x7f080224;
		public static final int txt_level=0x7f080082;
		public static final int txt_like_name=0x7f0801de;
		public static final int txt_line=0x7f080078;
		public static final int txt_line1=0x7f080130;
		public static final int txt_line2=0x7f080132;
		public static final int txt_line3=0x7f080134;
		public static final int txt_lines=0x7f080204;
		public static final int txt_login=0x7f0800c2;
		public static final int txt_love=0x7f080214;
		public static final int txt_lucky=0x7f0801c4;
		public static final int txt_menban=0x7f0801cc;
		public static final int txt_message_sum=0x7f0800cd;
		public static final int txt_mobile=0x7f080069;
		public static final int txt_money=0x7f08001e;
		public static final int txt_my_collect=0x7f0801c7;
		public static final int txt_my_order=0x7f0801c1;
		public static final int txt_my_team=0x7f0801c6;
		public static final int txt_myinfo=0x7f0801c3;
		public static final int txt_name=0x7f080011;
		public static final int txt_name2=0x7f080231;
		public static final int txt_name_next=0x7f0800bb;
		public static final int txt_name_old=0x7f08022e;
		public static final int txt_nan=0x7f08021e;
		public static final int txt_native=0x7f08008f;
		public static final int txt_native_bar=0x7f0801aa;
		public static final int txt_next=0x7f0800ad;
		public static final int txt_next2=0x7f080037;
		public static final int txt_nicename=0x7f0801be;
		public static final int txt_notice_sum=0x7f0800ce;
		public static final int txt_nv=0x7f08021d;
		public static final int txt_ok=0x7f08000a;
		public static final int txt_order=0x7f08020d;
		public static final int txt_order_id=0x7f08009c;
		public static final int txt_order_price=0x7f0800a2;
		public static final int txt_order_price2=0x7f0800a3;
		public static final int txt_order_time=0x7f08020b;
		public static final int txt_other_amount=0x7f080103;
		public static final int txt_pay=0x7f0800b8;
		public static final int txt_pay_price=0x7f08009f;
		public static final int txt_pay_type=0x7f08007b;
		public static final int txt_people_sum=0x7f08001d;
		public static final int txt_pic_sum=0x7f08000b;
		public static final int txt_point=0x7f080209;
		public static final int txt_point_line=0x7f0801a7;
		public static final int txt_price=0x7f08009d;
		public static final int txt_project=0x7f0801c5;
		public static final int txt_project_name=0x7f0801d7;
		public static final int txt_project_time=0x7f0801da;
		public static final int txt_project_type=0x7f0801d9;
		public static final int txt_projectmoney=0x7f0801d2;
		public static final int txt_projectname=0x7f0801d1;
		public static final int txt_projectorder=0x7f0801d3;
		public static final int txt_qq=0x7f08022b;
		public static final int txt_qq_zoon=0x7f08022c;
		public static final int txt_ranking=0x7f08020f;
		public static final int txt_recent_chat=0x7f0801bf;
		public static final int txt_refuse=0x7f08005b;
		public static final int txt_refuse_sure_score=0x7f080059;
		public static final int txt_registered=0x7f0800c3;
		public static final int txt_remark=0x7f080044;
		public static final int txt_report=0x7f08002a;
		public static final int txt_role_name=0x7f080213;
		public static final int txt_safe_amount=0x7f08010a;
		public static final int txt_safe_price=0x7f0800e1;
		public static final int txt_safe_sum2=0x7f080109;
		public static final int txt_save_pic=0x7f08013d;
		public static final int txt_score=0x7f080228;
		public static final int txt_search=0x7f080090;
		public static final int txt_seed=0x7f080136;
		public static final int txt_sex=0x7f0800ed;
		public static final int txt_show_all=0x7f0801a4;
		public static final int txt_sign=0x7f080017;
		public static final int txt_sina=0x7f0800c6;
		public static final int txt_siner=0x7f0800ec;
		public static final int txt_stadium=0x7f0800da;
		public static final int txt_stadium_name=0x7f0800e5;
		public static final int txt_state=0x7f080041;
		public static final int txt_submit=0x7f080088;
		public static final int txt_submit_socore=0x7f080050;
		public static final int txt_sum=0x7f080077;
		public static final int txt_sum1=0x7f0800b0;
		public static final int txt_sum2=0x7f0800b3;
		public static final int txt_sure_score=0x7f080058;
		public static final int txt_team_name=0x7f0801ef;
		public static final int txt_team_name1=0x7f080053;
		public static final int txt_team_name2=0x7f080055;
		public static final int txt_team_sum=0x7f080208;
		public static final int txt_team_type=0x7f080201;
		public static final int txt_teamname1=0x7f080049;
		public static final int txt_teamname2=0x7f08004e;
		public static final int txt_tel=0x7f080042;
		public static final int txt_ticket_sum=0x7f0800dc;
		public static final int txt_time=0x7f08001c;
		public static final int txt_time2=0x7f080235;
		public static final int txt_time_end=0x7f080043;
		public static final int txt_tip=0x7f08011f;
		public static final int txt_title=0x7f08008b;
		public static final int txt_title2=0x7f080018;
		public static final int txt_title_he=0x7f0801e7;
		public static final int txt_title_project=0x7f08007a;
		public static final int txt_title_she=0x7f0801e5;
		public static final int txt_txt_address=0x7f080124;
		public static final int txt_type=0x7f08001a;
		public static final int txt_unread_notice=0x7f0801b6;
		public static final int txt_update=0x7f08010e;
		public static final int txt_war=0x7f08011c;
		public static final int txt_water_amount=0x7f0800fe;
		public static final int txt_water_sum=0x7f0800fc;
		public static final int txt_weibo=0x7f08022a;
		public static final int txt_weight=0x7f080015;
		public static final int txt_weixin=0x7f0800c5;
		public static final int txt_weixin_pay=0x7f0800a4;
		public static final int txt_win=0x7f080210;
		public static final int unreadLabel=0x7f0801c0;
		public static final int unread_msg_number=0x7f080159;
		public static final int vPager=0x7f080148;
		public static final int video_data_area=0x7f0801a2;
		public static final int video_icon=0x7f0801a1;
		public static final int view_content=0x7f0800be;
		public static final int view_red_point=0x7f080118;
		public static final int viewpager=0x7f0801a9;
		public static final int voice_recorder=0x7f08014d;
		public static final int water_price=0x7f0800e0;
		public static final int web=0x7f08009a;
		public static final int ww=0x7f080081;
	}

	/**
	 * xml定义
	 */
	public static final class layout {
		public static final int activity_ac_management=0x7f030000;
		public static final int activity_album_pic_show=0x7f030001;
		public static final int activity_all_order=0x7f030002;
		public static final int activity_all_team=0x7f030003;
		public static final int activity_appointment=0x7f030004;
		public static final int activity_appointment_detail=0x7f030005;
		public static final int activity_appointment_pay=0x7f030006;
		public static final int activity_bind_mobile=0x7f030007;
		public static final int activity_block=0x7f030008;
		public static final int activity_card_volume=0x7f030009;
		public static final int activity_challenge_detail=0x7f03000a;
		public static final int activity_chat=0x7f03000b;
		public static final int activity_choose_city=0x7f03000c;
		public static final int activity_choose_pic=0x7f03000d;
		public static final int activity_choose_session=0x7f03000e;
		public static final int activity_city_choose=0x7f03000f;
		public static final int activity_comment_order=0x7f030010;
		public static final int activity_create_ac=0x7f030011;
		public static final int activity_create_artical=0x7f030012;
		public static final int activity_create_team=0x7f030013;
		public static final int activity_crop_image=0x7f030014;
		public static final int activity_discover=0x7f030015;
		public static final int activity_em_members=0x7f030016;
		public static final int activity_feed_back=0x7f030017;
		public static final int activity_filter_stadium=0x7f030018;
		public static final int activity_filter_team=0x7f030019;
		public static final int activity_foget_pwd1=0x7f03001a;
		public static final int activity_foget_pwd2=0x7f03001b;
		public static final int activity_game=0x7f03001c;
		public static final int activity_game_detail=0x7f03001d;
		public static final int activity_game_order_detail=0x7f03001e;
		public static final int activity_goto_pay=0x7f03001f;
		public static final int activity_guide=0x7f030020;
		public static final int activity_hot_circle_detail=0x7f030021;
		public static final int activity_html=0x7f030022;
		public static final int activity_huodong_detail=0x7f030023;
		public static final int activity_huodong_pay=0x7f030024;
		public static final int activity_injoin_appointment=0x7f030025;
		public static final int activity_integra=0x7f030026;
		public static final int activity_join_huodong=0x7f030027;
		public static final int activity_ladder_info=0x7f030028;
		public static final int activity_level_show=0x7f030029;
		public static final int activity_listview_delete_slide_view_merge=0x7f03002a;
		public static final int activity_login=0x7f03002b;
		public static final int activity_main=0x7f03002c;
		public static final int activity_message=0x7f03002d;
		public static final int activity_message_detail=0x7f03002e;
		public static final int activity_moving_detail=0x7f03002f;
		public static final int activity_my_challenge=0x7f030030;
		public static final int activity_my_collect=0x7f030031;
		public static final int activity_my_integral=0x7f030032;
		public static final int activity_my_order=0x7f030033;
		public static final int activity_my_team=0x7f030034;
		public static final int activity_order_detail=0x7f030035;
		public static final int activity_order_pay=0x7f030036;
		public static final int activity_persson_info=0x7f030037;
		public static final int activity_project_manger=0x7f030038;
		public static final int activity_project_member=0x7f030039;
		public static final int activity_recent_contact=0x7f03003a;
		public static final int activity_registered=0x7f03003b;
		public static final int activity_registered2=0x7f03003c;
		public static final int activity_release_project=0x7f03003d;
		public static final int activity_report_user=0x7f03003e;
		public static final int activity_reservation=0x7f03003f;
		public static final int activity_setting=0x7f030040;
		public static final int activity_share_project=0x7f030041;
		public static final int activity_splash=0x7f030042;
		public static final int activity_stadium_detailctivity=0x7f030043;
		public static final int activity_stadium_info=0x7f030044;
		public static final int activity_team_info=0x7f030045;
		public static final int activity_team_manger=0x7f030046;
		public static final int activity_team_members=0x7f030047;
		public static final int activity_third_login_set_pwd=0x7f030048;
		public static final int activity_trainning=0x7f030049;
		public static final int activity_user_info=0x7f03004a;
		public static final int activity_war=0x7f03004b;
		public static final int datedialog=0x7f03004c;
		public static final int dialog_call=0x7f03004d;
		public static final int dialog_choose_address=0x7f03004e;
		public static final int dialog_choose_city=0x7f03004f;
		public static final int dialog_input_tag=0x7f030050;
		public static final int dialog_level_tip=0x7f030051;
		public static final int dialog_waiting=0x7f030052;
		public static final int dialog_waitmsg=0x7f030053;
		public static final int ease_activity_baidumap=0x7f030054;
		public static final int ease_activity_show_big_image=0x7f030055;
		public static final int ease_activity_show_file=0x7f030056;
		public static final int ease_alert_dialog=0x7f030057;
		public static final int ease_chat_menu_item=0x7f030058;
		public static final int ease_chat_message_list=0x7f030059;
		public static final int ease_commom_back_btn=0x7f03005a;
		public static final int ease_conversation_item=0x7f03005b;
		public static final int ease_emojicon=0x7f03005c;
		public static final int ease_expression_gridview=0x7f03005d;
		public static final int ease_fragment_chat=0x7f03005e;
		public static final int ease_fragment_contact_list=0x7f03005f;
		public static final int ease_fragment_conversation_list=0x7f030060;
		public static final int ease_layout_chat_primary_menu=0x7f030061;
		public static final int ease_layout_emojicon_menu=0x7f030062;
		public static final int ease_row_big_expression=0x7f030063;
		public static final int ease_row_chat_history=0x7f030064;
		public static final int ease_row_contact=0x7f030065;
		public static final int ease_row_expression=0x7f030066;
		public static final int ease_row_received_bigexpression=0x7f030067;
		public static final int ease_row_received_file=0x7f030068;
		public static final int ease_row_received_location=0x7f030069;
		public static final int ease_row_received_message=0x7f03006a;
		public static final int ease_row_received_picture=0x7f03006b;
		public static final int ease_row_received_video=0x7f03006c;
		public static final int ease_row_received_video_call=0x7f03006d;
		public static final int ease_row_received_voice=0x7f03006e;
		public static final int ease_row_received_voice_call=0x7f03006f;
		public static final int ease_row_sent_bigexpression=0x7f030070;
		public static final int ease_row_sent_file=0x7f030071;
		public static final int ease_row_sent_location=0x7f030072;
		public static final int ease_row_sent_message=0x7f030073;
		public static final int ease_row_sent_picture=0x7f030074;
		public static final int ease_row_sent_video=0x7f030075;
		public static final int ease_row_sent_video_call=0x7f030076;
		public static final int ease_row_sent_voice=0x7f030077;
		public static final int ease_row_sent_voice_call=0x7f030078;
		public static final int ease_scroll_tab_item=0x7f030079;
		public static final int ease_search_bar=0x7f03007a;
		public static final int ease_search_bar_with_padding=0x7f03007b;
		public static final int ease_showvideo_activity=0x7f03007c;
		public static final int ease_widget_chat_input_menu=0x7f03007d;
		public static final int ease_widget_chat_primary_menu=0x7f03007e;
		public static final int ease_widget_contact_list=0x7f03007f;
		public static final int ease_widget_emojicon=0x7f030080;
		public static final int ease_widget_emojicon_tab_bar=0x7f030081;
		public static final int ease_widget_switch_button=0x7f030082;
		public static final int ease_widget_title_bar=0x7f030083;
		public static final int ease_widget_voice_recorder=0x7f030084;
		public static final int em_activity_pick_contact_no_checkbox=0x7f030085;
		public static final int em_chat_neterror_item=0x7f030086;
		public static final int em_choose_griditem=0x7f030087;
		public static final int em_context_menu_for_image=0x7f030088;
		public static final int em_context_menu_for_location=0x7f030089;
		public static final int em_context_menu_for_text=0x7f03008a;
		public static final int em_context_menu_for_video=0x7f03008b;
		public static final int em_context_menu_for_voice=0x7f03008c;
		public static final int em_image_grid_fragment=0x7f03008d;
		public static final int em_widget_contact_item=0x7f03008e;
		public static final int foot_view_show_all=0x7f03008f;
		public static final int fragment_ac_management=0x7f030090;
		public static final int fragment_circle=0x7f030091;
		public static final int fragment_collect=0x7f030092;
		public static final int fragment_collectitem=0x7f030093;
		public static final int fragment_discover2=0x7f030094;
		public static final int fragment_discover_ac=0x7f030095;
		public static final int fragment_discover_new=0x7f030096;
		public static final int fragment_game=0x7f030097;
		public static final int fragment_guide=0x7f030098;
		public static final int fragment_hot_circle=0x7f030099;
		public static final int fragment_huodong=0x7f03009a;
		public static final int fragment_moving=0x7f03009b;
		public static final int fragment_my_ac=0x7f03009c;
		public static final int fragment_mychallenge=0x7f03009d;
		public static final int fragment_myorder=0x7f03009e;
		public static final int fragment_near=0x7f03009f;
		public static final int fragment_news=0x7f0300a0;
		public static final int fragment_own=0x7f0300a1;
		public static final int fragment_page1=0x7f0300a2;
		public static final int fragment_page2=0x7f0300a3;
		public static final int fragment_page2_1=0x7f0300a4;
		public static final int fragment_page3=0x7f0300a5;
		public static final int fragment_stadium=0x7f0300a6;
		public static final int fragment_steam=0x7f0300a7;
		public static final int fragment_steam2=0x7f0300a8;
		public static final int fragment_usual_circle=0x7f0300a9;
		public static final int frist_list_item=0x7f0300aa;
		public static final int grid_item=0x7f0300ab;
		public static final int headview_appointment=0x7f0300ac;
		public static final int headview_artical_detail=0x7f0300ad;
		public static final int headview_discover=0x7f0300ae;
		public static final int headview_ladderino=0x7f0300af;
		public static final int headview_near_game=0x7f0300b0;
		public static final int headview_stadium_detail=0x7f0300b1;
		public static final int headview_team=0x7f0300b2;
		public static final int headview_team_info=0x7f0300b3;
		public static final int headview_team_mannger=0x7f0300b4;
		public static final int image_detail_fragment=0x7f0300b5;
		public static final int image_detail_pager=0x7f0300b6;
		public static final int item_ac_management=0x7f0300b7;
		public static final int item_appointment=0x7f0300b8;
		public static final int item_block=0x7f0300b9;
		public static final int item_card_volume=0x7f0300ba;
		public static final int item_choose_session=0x7f0300bb;
		public static final int item_choose_team=0x7f0300bc;
		public static final int item_circle=0x7f0300bd;
		public static final int item_circle_comment=0x7f0300be;
		public static final int item_city=0x7f0300bf;
		public static final int item_collect=0x7f0300c0;
		public static final int item_days=0x7f0300c1;
		public static final int item_em_chat_member=0x7f0300c2;
		public static final int item_game=0x7f0300c3;
		public static final int item_grid=0x7f0300c4;
		public static final int item_grid_logo=0x7f0300c5;
		public static final int item_hot_circle=0x7f0300c6;
		public static final int item_hot_city=0x7f0300c7;
		public static final int item_huodong=0x7f0300c8;
		public static final int item_ladder=0x7f0300c9;
		public static final int item_message=0x7f0300ca;
		public static final int item_moving=0x7f0300cb;
		public static final int item_my_challenge=0x7f0300cc;
		public static final int item_my_order=0x7f0300cd;
		public static final int item_my_team=0x7f0300ce;
		public static final int item_near=0x7f0300cf;
		public static final int item_news=0x7f0300d0;
		public static final int item_reservation=0x7f0300d1;
		public static final int item_stadium=0x7f0300d2;
		public static final int item_team=0x7f0300d3;
		public static final int item_team_comment=0x7f0300d4;
		public static final int item_team_list=0x7f0300d5;
		public static final int item_team_members=0x7f0300d6;
		public static final int item_team_nav=0x7f0300d7;
		public static final int item_team_type_choose=0x7f0300d8;
		public static final int item_trainning=0x7f0300d9;
		public static final int list_dir=0x7f0300da;
		public static final int list_dir_item=0x7f0300db;
		public static final int list_item=0x7f0300dc;
		public static final int overlay=0x7f0300dd;
		public static final int pay_result=0x7f0300de;
		public static final int pop_choose_project=0x7f0300df;
		public static final int pop_choose_team_type=0x7f0300e0;
		public static final int top_view=0x7f0300e1;
		public static final int view_baner=0x7f0300e2;
		public static final int view_choose_people_sum=0x7f0300e3;
		public static final int view_choose_sex=0x7f0300e4;
		public static final int view_commnet_item=0x7f0300e5;
		public static final int view_grid_choose_logo=0x7f0300e6;
		public static final int view_head=0x7f0300e7;
		public static final int view_honor=0x7f0300e8;
		public static final int view_input=0x7f0300e9;
		public static final int view_level_info=0x7f0300ea;
		public static final int view_listview_with_auto_load_footer=0x7f0300eb;
		public static final int view_listview_with_auto_load_footer_add50=0x7f0300ec;
		public static final int view_order_address=0x7f0300ed;
		public static final int view_pic=0x7f0300ee;
		public static final int view_pic2=0x7f0300ef;
		public static final int view_price=0x7f0300f0;
		public static final int view_price2=0x7f0300f1;
		public static final int view_radio_button=0x7f0300f2;
		public static final int view_recently_game=0x7f0300f3;
		public static final int view_report_project=0x7f0300f4;
		public static final int view_server_item=0x7f0300f5;
		public static final int view_server_order=0x7f0300f6;
		public static final int view_share_common=0x7f0300f7;
		public static final int view_special_ticket=0x7f0300f8;
		public static final int view_stadium_img2=0x7f0300f9;
		public static final int view_stadium_img3=0x7f0300fa;
		public static final int view_start=0x7f0300fb;
		public static final int view_take_logo=0x7f0300fc;
		public static final int view_take_pic=0x7f0300fd;
		public static final int view_team_type=0x7f0300fe;
		public static final int view_time=0x7f0300ff;
		public static final int view_time_root=0x7f030100;
		public static final int view_tip_point=0x7f030101;
	}

	public static final  class menu {
		public static final int all_team=0x7f0b0000;
		public static final int bind_mobile=0x7f0b0001;
		public static final int choose_city=0x7f0b0002;
		public static final int em_delete_message=0x7f0b0003;
		public static final int foget_pwd1=0x7f0b0004;
		public static final int foget_pwd2=0x7f0b0005;
		public static final int huodong_pay=0x7f0b0006;
		public static final int integra=0x7f0b0007;
		public static final int join_huodong=0x7f0b0008;
		public static final int level_show=0x7f0b0009;
		public static final int my_integral=0x7f0b000a;
		public static final int persson_info=0x7f0b000b;
		public static final int report_user=0x7f0b000c;
		public static final int third_login_set_pwd=0x7f0b000d;
	}

	/**
	 * 可以存放任意类型的文件，以二进制字节流的形式读取原始资源文件
	 */
	public static final  class raw {
		public static final int address=0x7f050000;
	}

	public static final class string {
		public static final int Add_a_button_was_clicked=0x7f0900b7;
		public static final int Add_a_friend=0x7f09007d;
		public static final int Add_group_members_fail=0x7f0900b0;
		public static final int Agree_with_failure=0x7f0900fa;
		public static final int Agreed_to_your_group_chat_application=0x7f0900cf;
		public static final int Application_and_notify=0x7f09004b;
		public static final int Apply_to_the_group_of=0x7f0900f4;
		public static final int Are_agree_with=0x7f0900f7;
		public static final int Are_connected_to_each_other=0x7f0900e5;
		public static final int Are_logged_out=0x7f0900e0;
		public static final int Are_moving_to_blacklist=0x7f0900ac;
		public static final int Are_removed=0x7f0900b9;
		public static final int Cant_chat_with_yourself=0x7f09009d;
		public static final int Change_the_group_name=0x7f090100;
		public static final int Confirm_password_cannot_be_empty=0x7f0900d8;
		public static final int Connection_failure=0x7f0900ea;
		public static final int Current_version=0x7f090055;
		public static final int Delete_failed=0x7f09009f;
		public static final int Delete_the_contact=0x7f0900fe;
		public static final int Did_not_download=0x7f0900f1;
		public static final int Dissolve_group_chat_tofail=0x7f0900af;
		public static final int Download_the_pictures=0x7f0900e1;
		public static final int Download_the_pictures_new=0x7f0900e2;
		public static final int Empty_the_chat_record=0x7f090061;
		public static final int Exit_the_group_chat=0x7f09007a;
		public static final int Exit_the_group_chat_failure=0x7f0900ae;
		public static final int Failed_to_create_groups=0x7f0900d4;
		public static final int Failed_to_download_file=0x7f0900e3;
		public static final int Failed_to_get_group_chat_information=0x7f0900bb;
		public static final int Failed_to_join_the_group_chat=0x7f0900c0;
		public static final int File_does_not_exist=0x7f090092;
		public static final int Group_chat=0x7f090076;
		public static final int Group_chat_information=0x7f090065;
		public static final int Group_chat_profile=0x7f09005c;
		public static final int Group_name_cannot_be_empty=0x7f0900d2;
		public static final int Group_of_Lord=0x7f090066;
		public static final int Hands_free=0x7f090070;
		public static final int Has_agreed_to=0x7f0900f5;
		public static final int Has_agreed_to_your_friend_request=0x7f0900f2;
		public static final int Has_been_cancelled=0x7f09008d;
		public static final int Has_refused_to=0x7f0900f6;
		public static final int Have_downloaded=0x7f0900f0;
		public static final int In_the_call=0x7f0900e8;
		public static final int Into_the_blacklist=0x7f0900ef;
		public static final int Introduction=0x7f090067;
		public static final int Invite_you_to_join_a_group_chat=0x7f0900ce;
		public static final int Is_download_voice_click_later=0x7f0900fb;
		public static final int Is_landing=0x7f0900c6;
		public static final int Is_moved_into_blacklist=0x7f0900a0;
		public static final int Is_not_yet_connected_to_the_server=0x7f0900e6;
		public static final int Is_sending_a_request=0x7f0900bc;
		public static final int Is_the_registered=0x7f0900da;
		public static final int Is_to_create_a_group_chat=0x7f0900d3;
		public static final int Is_unblock=0x7f0900b1;
		public static final int Join_the_group_chat=0x7f0900bf;
		public static final int Log_Upload_failed=0x7f0900a2;
		public static final int Log_uploaded_successfully=0x7f0900a1;
		public static final int Login_failed=0x7f0900c9;
		public static final int Logoff_notification=0x7f0900d0;
		public static final int Making_sure_your_location=0x7f090081;
		public static final int Modify_the_group_name_successful=0x7f0900aa;
		public static final int Move_into_blacklist_failure=0x7f09009a;
		public static final int Move_into_blacklist_success=0x7f090099;
		public static final int Move_into_the_blacklist_new=0x7f0900ff;
		public static final int Network_error=0x7f090080;
		public static final int Not_Set=0x7f090056;
		public static final int Open_group_chat=0x7f09005f;
		public static final int Open_group_members_invited=0x7f09005e;
		public static final int Open_the_equipment_failure=0x7f0900d7;
		public static final int Password_cannot_be_empty=0x7f0900c4;
		public static final int Please_enter_a_username=0x7f090078;
		public static final int Recording_without_permission=0x7f090096;
		public static final int Refused=0x7f090087;
		public static final int Registered_successfully=0x7f0900db;
		public static final int Registration_failed=0x7f0900df;
		public static final int Remove_the_notification=0x7f0900d1;
		public static final int Removed_from_the_failure=0x7f090084;
		public static final int Request_add_buddy_failure=0x7f09007f;
		public static final int Request_to_add_you_as_a_friend=0x7f0900f3;
		public static final int Request_to_join=0x7f0900bd;
		public static final int Select_the_contact=0x7f090064;
		public static final int Send_the_following_pictures=0x7f0900fc;
		public static final int Send_voice_need_sdcard_support=0x7f090095;
		public static final int Shielding_of_the_message=0x7f090062;
		public static final int Sync_Groups_From_Server=0x7f090101;
		public static final int The_delete_button_is_clicked=0x7f0900b6;
		public static final int The_file_is_not_greater_than_10_m=0x7f090093;
		public static final int The_new_group_chat=0x7f090058;
		public static final int The_other_is_hang_up=0x7f0900ed;
		public static final int The_other_is_not_online=0x7f090089;
		public static final int The_other_is_on_the_phone=0x7f09008a;
		public static final int The_other_is_on_the_phone_please=0x7f0900ec;
		public static final int The_other_party_did_not_answer=0x7f09008b;
		public static final int The_other_party_did_not_answer_new=0x7f0900ee;
		public static final int The_other_party_has_refused_to=0x7f090088;
		public static final int The_other_party_is_not_online=0x7f0900eb;
		public static final int The_other_party_refused_to_accept=0x7f0900e9;
		public static final int The_recording_time_is_too_short=0x7f090097;
		public static final int The_video_to_start=0x7f0900d5;
		public static final int This_user_is_already_your_friend=0x7f09007c;
		public static final int To_join_the_chat=0x7f090068;
		public static final int Two_input_password=0x7f0900d9;
		public static final int Upload_the_log=0x7f090057;
		public static final int User_already_exists=0x7f0900dd;
		public static final int User_name_cannot_be_empty=0x7f0900c3;
		public static final int Version_number_is_wrong=0x7f0900e4;
		public static final int Video_footage=0x7f0900c2;
		public static final int Whether_the_public=0x7f09005d;
		public static final int Whether_to_empty_all_chats=0x7f090094;
		public static final int Whether_to_send=0x7f0900d6;
		public static final int action_settings=0x7f09012b;
		public static final int add_friend=0x7f090050;
		public static final int add_public_chat_room=0x7f09005a;
		public static final int add_public_group_chat=0x7f090059;
		public static final int address_book=0x7f090048;
		public static final int agree=0x7f090075;
		public static final int answer=0x7f090072;
		public static final int app_name=0x7f09012a;
		public static final int are_empty_group_of_news=0x7f0900a8;
		public static final int attach_file=0x7f09000a;
		public static final int attach_location=0x7f090008;
		public static final int attach_picture=0x7f090006;
		public static final int attach_smile=0x7f090005;
		public static final int attach_take_pic=0x7f090007;
		public static final int attach_video=0x7f090009;
		public static final int attach_video_call=0x7f09000c;
		public static final int attach_voice_call=0x7f09000b;
		public static final int back=0x7f090139;
		public static final int be_removing=0x7f090085;
		public static final int being_added=0x7f0900a5;
		public static final int black_item=0x7f090052;
		public static final int blacklist=0x7f090060;
		public static final int book_black=0x7f090046;
		public static final int button_add=0x7f090032;
		public static final int button_cancel=0x7f09002f;
		public static final int button_logout=0x7f09001e;
		public static final int button_pushtotalk=0x7f090003;
		public static final int button_save=0x7f090030;
		public static final int button_search=0x7f090031;
		public static final int button_send=0x7f090004;
		public static final int button_uploadlog=0x7f09001f;
		public static final int call_duration=0x7f090086;
		public static final int can_not_connect_chat_server_connection=0x7f0900cc;
		public static final int cancel=0x7f090020;
		public static final int cancle=0x7f09013b;
		public static final int cant_find_pictures=0x7f090091;
		public static final int change_the_group_name_failed_please=0x7f0900ab;
		public static final int chat_room=0x7f09004f;
		public static final int chatroom_allow_owner_leave=0x7f09010a;
		public static final int chatset=0x7f090044;
		public static final int chatting_is_dissolution=0x7f0900a7;
		public static final int clear_all_records=0x7f090023;
		public static final int clear_records=0x7f090022;
		public static final int collect_new=0x7f090138;
		public static final int collect_order=0x7f090136;
		public static final int collect_project=0x7f090137;
		public static final int confirm_forward_to=0x7f090037;
		public static final int confirm_resend=0x7f090019;
		public static final int confirm_the_members=0x7f0900ba;
		public static final int confirmpassword=0x7f09006d;
		public static final int connect_conflict=0x7f09003d;
		public static final int connect_failuer_toast=0x7f09001a;
		public static final int copy=0x7f09001c;
		public static final int copy_message=0x7f090014;
		public static final int delete=0x7f090017;
		public static final int delete_conversation=0x7f090013;
		public static final int delete_conversation_messages=0x7f090012;
		public static final int delete_message=0x7f090011;
		public static final int delete_video=0x7f090016;
		public static final int delete_voice=0x7f090015;
		public static final int deleting=0x7f09009e;
		public static final int diagnose=0x7f090053;
		public static final int did_not_answer=0x7f09008c;
		public static final int direct_call=0x7f0900f8;
		public static final int discover=0x7f090131;
		public static final int dismiss_group=0x7f090063;
		public static final int dissolution_group_hint=0x7f09003b;
		public static final int dl_cancel=0x7f090121;
		public static final int dl_msg_local_upload=0x7f09011c;
		public static final int dl_msg_take_photo=0x7f09011d;
		public static final int dl_ok=0x7f090120;
		public static final int dl_title_upload_photo=0x7f09011b;
		public static final int dl_update_nick=0x7f090123;
		public static final int dl_update_photo=0x7f090124;
		public static final int dl_waiting=0x7f090125;
		public static final int downwaiting=0x7f09006e;
		public static final int dynamic_expression=0x7f09002e;
		public static final int ease_user_remove=0x7f09003e;
		public static final int error_send_invalid_content=0x7f090111;
		public static final int error_send_not_in_the_group=0x7f090112;
		public static final int exit_group=0x7f09003c;
		public static final int exit_group_hint=0x7f09003a;
		public static final int expression=0x7f090083;
		public static final int failed_to_load_data=0x7f090114;
		public static final int failed_to_move_into=0x7f0900ad;
		public static final int file=0x7f09002a;
		public static final int finish=0x7f09013c;
		public static final int forward=0x7f09001d;
		public static final int get_failed_please_check=0x7f0900a3;
		public static final int gorup_not_found=0x7f090109;
		public static final int group_chat=0x7f09004e;
		public static final int group_id=0x7f09010b;
		public static final int group_is_blocked=0x7f0900b3;
		public static final int group_name=0x7f09005b;
		public static final int group_not_existed=0x7f09010f;
		public static final int group_of_shielding=0x7f0900b4;
		public static final int group_search_failed=0x7f090110;
		public static final int hang_up=0x7f090071;
		public static final int hanging_up=0x7f090116;
		public static final int have_connected_with=0x7f0900e7;
		public static final int have_you_removed=0x7f0900cb;
		public static final int hello_world=0x7f09012c;
		public static final int illegal_user_name=0x7f090117;
		public static final int input_new_nick_hint=0x7f09010d;
		public static final int interception=0x7f09013d;
		public static final int is_down_please_wait=0x7f090079;
		public static final int is_modify_the_group_name=0x7f0900a9;
		public static final int is_quit_the_group_chat=0x7f0900a6;
		public static final int list_is_for=0x7f0900c7;
		public static final int location_message=0x7f090025;
		public static final int location_prefix=0x7f090027;
		public static final int location_recv=0x7f090024;
		public static final int login=0x7f090069;
		public static final int login_failure_failed=0x7f0900c8;
		public static final int logout=0x7f090038;
		public static final int logout_hint=0x7f090039;
		public static final int move_out_backlist=0x7f09010c;
		public static final int move_up_to_cancel=0x7f09000e;
		public static final int mute=0x7f09006f;
		public static final int my_photo=0x7f090134;
		public static final int network_anomalies=0x7f0900dc;
		public static final int network_isnot_available=0x7f090034;
		public static final int network_unavailable=0x7f09001b;
		public static final int newchat=0x7f090074;
		public static final int newnotify=0x7f090041;
		public static final int nickname=0x7f09011a;
		public static final int nickname_description=0x7f09004d;
		public static final int no_more_messages=0x7f090108;
		public static final int not_add_myself=0x7f09007b;
		public static final int not_connect_to_server=0x7f09008f;
		public static final int not_delete_myself=0x7f0900b8;
		public static final int not_download=0x7f090077;
		public static final int notify=0x7f090040;
		public static final int now_refresh_list=0x7f09004a;
		public static final int ok=0x7f09013a;
		public static final int own=0x7f090132;
		public static final int password=0x7f09006b;
		public static final int pay_result_callback_msg=0x7f090144;
		public static final int people=0x7f0900a4;
		public static final int picture=0x7f090028;
		public static final int please_check=0x7f090082;
		public static final int please_set_the_current=0x7f0900c5;
		public static final int prompt=0x7f090021;
		public static final int push_nick=0x7f090054;
		public static final int qq=0x7f090142;
		public static final int qq_zone=0x7f090143;
		public static final int receive_the_passthrough=0x7f0900ca;
		public static final int recoding_fail=0x7f090035;
		public static final int recording_video=0x7f090026;
		public static final int refreshing_group_list=0x7f090113;
		public static final int register=0x7f09006c;
		public static final int registration_failed_without_permission=0x7f0900de;
		public static final int relay_call=0x7f0900f9;
		public static final int release_to_cancel=0x7f09000f;
		public static final int remove_group_of=0x7f0900b2;
		public static final int resend=0x7f090018;
		public static final int robot_chat=0x7f090118;
		public static final int save=0x7f090002;
		public static final int save_new_nickname=0x7f09004c;
		public static final int sd_card_does_not_exist=0x7f090090;
		public static final int search=0x7f090051;
		public static final int search_header=0x7f090033;
		public static final int search_new=0x7f0900fd;
		public static final int search_pubic_group=0x7f09010e;
		public static final int searching=0x7f090115;
		public static final int select_contacts=0x7f090036;
		public static final int send_fail=0x7f090010;
		public static final int send_failure_please=0x7f090098;
		public static final int send_successful=0x7f09007e;
		public static final int send_the_request_is=0x7f0900be;
		public static final int session=0x7f090047;
		public static final int set=0x7f09003f;
		public static final int setting=0x7f090049;
		public static final int setting_nickname=0x7f09011f;
		public static final int shake=0x7f090043;
		public static final int share_=0x7f09013e;
		public static final int sports_circle=0x7f090130;
		public static final int stadium=0x7f09012e;
		public static final int sure_to_empty_this=0x7f0900b5;
		public static final int team=0x7f09012f;
		public static final int temporary_does_not=0x7f0900c1;
		public static final int text_ack_msg=0x7f090000;
		public static final int text_delivered_msg=0x7f090001;
		public static final int the_current_group=0x7f09009c;
		public static final int the_current_network=0x7f0900cd;
		public static final int title_activity_all_team=0x7f09014d;
		public static final int title_activity_bind_mobile=0x7f090151;
		public static final int title_activity_choose_city=0x7f090155;
		public static final int title_activity_comment_order=0x7f090146;
		public static final int title_activity_foget_pwd1=0x7f09014f;
		public static final int title_activity_foget_pwd2=0x7f090150;
		public static final int title_activity_game_order_detail=0x7f090145;
		public static final int title_activity_goto_pay=0x7f090148;
		public static final int title_activity_huodong_pay=0x7f090158;
		public static final int title_activity_integra=0x7f090154;
		public static final int title_activity_join_huodong=0x7f090157;
		public static final int title_activity_level_show=0x7f090156;
		public static final int title_activity_my_collect=0x7f09014a;
		public static final int title_activity_my_integral=0x7f090153;
		public static final int title_activity_persson_info=0x7f09014c;
		public static final int title_activity_project_member=0x7f090149;
		public static final int title_activity_recent_contact=0x7f09014b;
		public static final int title_activity_report_user=0x7f09014e;
		public static final int title_activity_setting=0x7f090147;
		public static final int title_activity_splash=0x7f09012d;
		public static final int title_activity_third_login_set_pwd=0x7f090152;
		public static final int title_user_profile=0x7f090119;
		public static final int toast_nick_not_isnull=0x7f090122;
		public static final int toast_no_support=0x7f09011e;
		public static final int toast_updatenick_fail=0x7f090127;
		public static final int toast_updatenick_success=0x7f090126;
		public static final int toast_updatephoto_fail=0x7f090129;
		public static final int toast_updatephoto_success=0x7f090128;
		public static final int unable_to_connect=0x7f090073;
		public static final int unable_to_get_loaction=0x7f09008e;
		public static final int unknow_size=0x7f090133;
		public static final int update_black_list=0x7f090103;
		public static final int update_black_list_failed=0x7f090106;
		public static final int update_contact_list=0x7f090102;
		public static final int update_contact_list_failed=0x7f090105;
		public static final int update_groups=0x7f090104;
		public static final int update_groups_failed=0x7f090107;
		public static final int user_card=0x7f09000d;
		public static final int user_name=0x7f09006a;
		public static final int video=0x7f090029;
		public static final int video_call=0x7f09002d;
		public static final int viewpager_indicator=0x7f090135;
		public static final int voice=0x7f090042;
		public static final int voice_call=0x7f09002c;
		public static final int voice_prefix=0x7f09002b;
		public static final int weibo=0x7f090141;
		public static final int weixin_=0x7f090140;
		public static final int weixin_circle=0x7f09013f;
		public static final int yangshengqi=0x7f090045;
		public static final int you_are_group=0x7f09009b;
	}

	public static final class style {
		public static final int AnimBottom=0x7f0a0006;
		public static final int AnimFade=0x7f0a0004;
		public static final int AnimFade2=0x7f0a0005;
		public static final int AnimHead=0x7f0a0009;
		public static final int AnimTop=0x7f0a0007;
		public static final int AnimTop2=0x7f0a0008;
		public static final int Anim_style=0x7f0a000a;
		public static final int Anim_style2=0x7f0a000b;
		public static final int AppBaseTheme=0x7f0a0015;
		public static final int AppTheme=0x7f0a0000;
		public static final int HeadScale=0x7f0a0012;
		public static final int MyAlertDialog=0x7f0a000f;
		public static final int MyDialogStyle=0x7f0a000e;
		public static final int MyDialogStyleBottom=0x7f0a0010;
		public static final int MyDialogStyleTop=0x7f0a0011;
		public static final int anim_popup_dir=0x7f0a002b;
		public static final int base_edt_txt_style=0x7f0a0031;
		public static final int base_txt_style=0x7f0a002d;
		public static final int base_txt_style2=0x7f0a002e;
		public static final int bottom_line_edit_text_style=0x7f0a0014;
		public static final int chat_content_date_style=0x7f0a0001;
		public static final int chat_text_date_style=0x7f0a0003;
		public static final int chat_text_name_style=0x7f0a0002;
		public static final int choose_session_txt_stylt=0x7f0a002c;
		public static final int circle_radiobtn=0x7f0a0028;
		public static final int devide_line_eee=0x7f0a0013;
		public static final int hd_txt_Style=0x7f0a0030;
		public static final int horizontal_slide=0x7f0a000c;
		public static final int item_title_txt_stylt=0x7f0a002a;
		public static final int layout_panding=0x7f0a002f;
		public static final int main_animstyle=0x7f0a0016;
		public static final int msg_dialog=0x7f0a0017;
		public static final int msg_dialog2=0x7f0a0019;
		public static final int msg_dialog3=0x7f0a0018;
		public static final int near_game=0x7f0a0023;
		public static final int nornal_style=0x7f0a000d;
		public static final int ok_button_style=0x7f0a0033;
		public static final int own_txt_stylt=0x7f0a0029;
		public static final int share_icon_style=0x7f0a0034;
		public static final int stadium_txt_style=0x7f0a0032;
		public static final int styleRadioBtn=0x7f0a001a;
		public static final int styleRadioBtn2=0x7f0a0024;
		public static final int styleRadioBtn_choose=0x7f0a0027;
		public static final int styleRadioBtn_discover=0x7f0a001d;
		public static final int styleRadioBtn_discover2=0x7f0a001e;
		public static final int styleRadioBtn_game_detail=0x7f0a0022;
		public static final int styleRadioBtn_news=0x7f0a0020;
		public static final int styleRadioBtn_news2=0x7f0a0021;
		public static final int styleRadioBtn_order=0x7f0a001f;
		public static final int styleRadioBtn_project_manger=0x7f0a001b;
		public static final int styleRadioBtn_report=0x7f0a0025;
		public static final int styleRadioBtn_report2=0x7f0a0026;
		public static final int styleRadioBtn_team=0x7f0a001c;
	}

	/**
	 * 属性声明
	 */
	public static final class styleable {
		/**
		 * Attributes that can be used with a CircleImageView. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #CircleImageView_border_color com.fenraria.streetsport:border_color}</code></td><td>边框颜色</td></tr>
		 * <tr><td><code>{@link #CircleImageView_border_width com.fenraria.streetsport:border_width}</code></td><td>边框宽度</td></tr>
		 * </table>
		 * @see #CircleImageView_border_color
		 * @see #CircleImageView_border_width
		 */
		public static final int[] CircleImageView = {
			0x7f010000, 0x7f010001
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#border_color}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 *
		 * <p>Description: 边框颜色
		 *
		 * @attr name com.fenraria.streetsport:border_color
		 */
		public static final int CircleImageView_border_color = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#border_width}
		 * attribute's value can be found in the {@link #CircleImageView} array.
		 *
		 * <p>Description: 边框宽度
		 *
		 * @attr name com.fenraria.streetsport:border_width
		 */
		public static final int CircleImageView_border_width = 0;
		/**
		 * Attributes that can be used with a ContactItemView. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #ContactItemView_contactItemImage com.fenraria.streetsport:contactItemImage}</code></td><td>image</td></tr>
		 * <tr><td><code>{@link #ContactItemView_contactItemName com.fenraria.streetsport:contactItemName}</code></td><td>name</td></tr>
		 * </table>
		 * @see #ContactItemView_contactItemImage
		 * @see #ContactItemView_contactItemName
		 */
		public static final int[] ContactItemView = {
			0x7f010021, 0x7f010022
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#contactItemImage}
		 * attribute's value can be found in the {@link #ContactItemView} array.
		 *
		 * <p>Description: image
		 *
		 * @attr name com.fenraria.streetsport:contactItemImage
		 */
		public static final int ContactItemView_contactItemImage = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#contactItemName}
		 * attribute's value can be found in the {@link #ContactItemView} array.
		 *
		 * <p>Description: name
		 *
		 * @attr name com.fenraria.streetsport:contactItemName
		 */
		public static final int ContactItemView_contactItemName = 1;
		/**
		 * Attributes that can be used with a EaseChatExtendMenu. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseChatExtendMenu_numColumns com.fenraria.streetsport:numColumns}</code></td><td>column count</td></tr>
		 * </table>
		 * @see #EaseChatExtendMenu_numColumns
		 */
		public static final int[] EaseChatExtendMenu = {
			0x7f010019
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#numColumns}
		 * attribute's value can be found in the {@link #EaseChatExtendMenu} array.
		 *
		 * <p>Description: column count
		 *
		 * @attr name com.fenraria.streetsport:numColumns
		 */
		public static final int EaseChatExtendMenu_numColumns = 0;
		/**
		 * Attributes that can be used with a EaseChatMessageList. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseChatMessageList_msgListMyBubbleBackground com.fenraria.streetsport:msgListMyBubbleBackground}</code></td><td>气泡背景</td></tr>
		 * <tr><td><code>{@link #EaseChatMessageList_msgListOtherBubbleBackground com.fenraria.streetsport:msgListOtherBubbleBackground}</code></td><td>对方气泡背景</td></tr>
		 * <tr><td><code>{@link #EaseChatMessageList_msgListShowUserAvatar com.fenraria.streetsport:msgListShowUserAvatar}</code></td><td>是否显示头像</td></tr>
		 * <tr><td><code>{@link #EaseChatMessageList_msgListShowUserNick com.fenraria.streetsport:msgListShowUserNick}</code></td><td>是否显示用户昵称</td></tr>
		 * </table>
		 * @see #EaseChatMessageList_msgListMyBubbleBackground
		 * @see #EaseChatMessageList_msgListOtherBubbleBackground
		 * @see #EaseChatMessageList_msgListShowUserAvatar
		 * @see #EaseChatMessageList_msgListShowUserNick
		 */
		public static final int[] EaseChatMessageList = {
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#msgListMyBubbleBackground}
		 * attribute's value can be found in the {@link #EaseChatMessageList} array.
		 *
		 * <p>Description: 气泡背景
		 *
		 * @attr name com.fenraria.streetsport:msgListMyBubbleBackground
		 */
		public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#msgListOtherBubbleBackground}
		 * attribute's value can be found in the {@link #EaseChatMessageList} array.
		 *
		 * <p>Description: 对方气泡背景
		 *
		 * @attr name com.fenraria.streetsport:msgListOtherBubbleBackground
		 */
		public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#msgListShowUserAvatar}
		 * attribute's value can be found in the {@link #EaseChatMessageList} array.
		 *
		 * <p>Description: 是否显示头像
		 *
		 * @attr name com.fenraria.streetsport:msgListShowUserAvatar
		 */
		public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#msgListShowUserNick}
		 * attribute's value can be found in the {@link #EaseChatMessageList} array.
		 *
		 * <p>Description: 是否显示用户昵称
		 *
		 * @attr name com.fenraria.streetsport:msgListShowUserNick
		 */
		public static final int EaseChatMessageList_msgListShowUserNick = 3;
		/**
		 * Attributes that can be used with a EaseContactList. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseContactList_ctsListInitialLetterBg com.fenraria.streetsport:ctsListInitialLetterBg}</code></td><td>小标签背景</td></tr>
		 * <tr><td><code>{@link #EaseContactList_ctsListInitialLetterColor com.fenraria.streetsport:ctsListInitialLetterColor}</code></td><td>标签颜色</td></tr>
		 * <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextColor com.fenraria.streetsport:ctsListPrimaryTextColor}</code></td><td>文字颜色</td></tr>
		 * <tr><td><code>{@link #EaseContactList_ctsListPrimaryTextSize com.fenraria.streetsport:ctsListPrimaryTextSize}</code></td><td>文字尺寸</td></tr>
		 * <tr><td><code>{@link #EaseContactList_ctsListShowSiderBar com.fenraria.streetsport:ctsListShowSiderBar}</code></td><td>展示右侧的sidebar</td></tr>
		 * </table>
		 * @see #EaseContactList_ctsListInitialLetterBg
		 * @see #EaseContactList_ctsListInitialLetterColor
		 * @see #EaseContactList_ctsListPrimaryTextColor
		 * @see #EaseContactList_ctsListPrimaryTextSize
		 * @see #EaseContactList_ctsListShowSiderBar
		 */
		public static final int[] EaseContactList = {
			0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#ctsListInitialLetterBg}
		 * attribute's value can be found in the {@link #EaseContactList} array.
		 *
		 * <p>Description: 小标签背景
		 *
		 * @attr name com.fenraria.streetsport:ctsListInitialLetterBg
		 */
		public static final int EaseContactList_ctsListInitialLetterBg = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#ctsListInitialLetterColor}
		 * attribute's value can be found in the {@link #EaseContactList} array.
		 *
		 * <p>Description: 标签颜色
		 *
		 * @attr name com.fenraria.streetsport:ctsListInitialLetterColor
		 */
		public static final int EaseContactList_ctsListInitialLetterColor = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#ctsListPrimaryTextColor}
		 * attribute's value can be found in the {@link #EaseContactList} array.
		 *
		 * <p>Description: 文字颜色
		 *
		 * @attr name com.fenraria.streetsport:ctsListPrimaryTextColor
		 */
		public static final int EaseContactList_ctsListPrimaryTextColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#ctsListPrimaryTextSize}
		 * attribute's value can be found in the {@link #EaseContactList} array.
		 *
		 * <p>Description: 文字尺寸
		 *
		 * @attr name com.fenraria.streetsport:ctsListPrimaryTextSize
		 */
		public static final int EaseContactList_ctsListPrimaryTextSize = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#ctsListShowSiderBar}
		 * attribute's value can be found in the {@link #EaseContactList} array.
		 *
		 * <p>Description: 展示右侧的sidebar
		 *
		 * @attr name com.fenraria.streetsport:ctsListShowSiderBar
		 */
		public static final int EaseContactList_ctsListShowSiderBar = 2;
		/**
		 * Attributes that can be used with a EaseConversationList. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextColor com.fenraria.streetsport:cvsListPrimaryTextColor}</code></td><td>文字颜色</td></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListPrimaryTextSize com.fenraria.streetsport:cvsListPrimaryTextSize}</code></td><td>文字尺寸</td></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextColor com.fenraria.streetsport:cvsListSecondaryTextColor}</code></td><td>文字颜色</td></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListSecondaryTextSize com.fenraria.streetsport:cvsListSecondaryTextSize}</code></td><td>文字尺寸</td></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListTimeTextColor com.fenraria.streetsport:cvsListTimeTextColor}</code></td><td>文字颜色</td></tr>
		 * <tr><td><code>{@link #EaseConversationList_cvsListTimeTextSize com.fenraria.streetsport:cvsListTimeTextSize}</code></td><td>文字尺寸</td></tr>
		 * </table>
		 * @see #EaseConversationList_cvsListPrimaryTextColor
		 * @see #EaseConversationList_cvsListPrimaryTextSize
		 * @see #EaseConversationList_cvsListSecondaryTextColor
		 * @see #EaseConversationList_cvsListSecondaryTextSize
		 * @see #EaseConversationList_cvsListTimeTextColor
		 * @see #EaseConversationList_cvsListTimeTextSize
		 */
		public static final int[] EaseConversationList = {
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListPrimaryTextColor}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字颜色
		 *
		 * @attr name com.fenraria.streetsport:cvsListPrimaryTextColor
		 */
		public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListPrimaryTextSize}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字尺寸
		 *
		 * @attr name com.fenraria.streetsport:cvsListPrimaryTextSize
		 */
		public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListSecondaryTextColor}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字颜色
		 *
		 * @attr name com.fenraria.streetsport:cvsListSecondaryTextColor
		 */
		public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListSecondaryTextSize}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字尺寸
		 *
		 * @attr name com.fenraria.streetsport:cvsListSecondaryTextSize
		 */
		public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListTimeTextColor}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字颜色
		 *
		 * @attr name com.fenraria.streetsport:cvsListTimeTextColor
		 */
		public static final int EaseConversationList_cvsListTimeTextColor = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#cvsListTimeTextSize}
		 * attribute's value can be found in the {@link #EaseConversationList} array.
		 *
		 * <p>Description: 文字尺寸
		 *
		 * @attr name com.fenraria.streetsport:cvsListTimeTextSize
		 */
		public static final int EaseConversationList_cvsListTimeTextSize = 5;
		/**
		 * Attributes that can be used with a EaseEmojiconMenu. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseEmojiconMenu_bigEmojiconRows com.fenraria.streetsport:bigEmojiconRows}</code></td><td>大表情view char length</td></tr>
		 * <tr><td><code>{@link #EaseEmojiconMenu_emojiconColumns com.fenraria.streetsport:emojiconColumns}</code></td><td>小表情view column count</td></tr>
		 * </table>
		 * @see #EaseEmojiconMenu_bigEmojiconRows
		 * @see #EaseEmojiconMenu_emojiconColumns
		 */
		public static final int[] EaseEmojiconMenu = {
			0x7f010017, 0x7f010018
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#bigEmojiconRows}
		 * attribute's value can be found in the {@link #EaseEmojiconMenu} array.
		 *
		 * <p>Description: 大表情view char length
		 *
		 * @attr name com.fenraria.streetsport:bigEmojiconRows
		 */
		public static final int EaseEmojiconMenu_bigEmojiconRows = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#emojiconColumns}
		 * attribute's value can be found in the {@link #EaseEmojiconMenu} array.
		 *
		 * <p>Description: 小表情view column count
		 *
		 * @attr name com.fenraria.streetsport:emojiconColumns
		 */
		public static final int EaseEmojiconMenu_emojiconColumns = 1;
		/**
		 * Attributes that can be used with a EaseSwitchButton. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseSwitchButton_switchCloseImage com.fenraria.streetsport:switchCloseImage}</code></td><td>closed status image</td></tr>
		 * <tr><td><code>{@link #EaseSwitchButton_switchOpenImage com.fenraria.streetsport:switchOpenImage}</code></td><td>opened status image</td></tr>
		 * <tr><td><code>{@link #EaseSwitchButton_switchStatus com.fenraria.streetsport:switchStatus}</code></td><td>status</td></tr>
		 * </table>
		 * @see #EaseSwitchButton_switchCloseImage
		 * @see #EaseSwitchButton_switchOpenImage
		 * @see #EaseSwitchButton_switchStatus
		 */
		public static final int[] EaseSwitchButton = {
			0x7f01001e, 0x7f01001f, 0x7f010020
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#switchCloseImage}
		 * attribute's value can be found in the {@link #EaseSwitchButton} array.
		 *
		 * <p>Description: closed status image
		 *
		 * @attr name com.fenraria.streetsport:switchCloseImage
		 */
		public static final int EaseSwitchButton_switchCloseImage = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#switchOpenImage}
		 * attribute's value can be found in the {@link #EaseSwitchButton} array.
		 *
		 * <p>Description: opened status image
		 *
		 * @attr name com.fenraria.streetsport:switchOpenImage
		 */
		public static final int EaseSwitchButton_switchOpenImage = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#switchStatus}
		 * attribute's value can be found in the {@link #EaseSwitchButton} array.
		 *
		 * <p>Description: status
		 *
		 * @attr name com.fenraria.streetsport:switchStatus
		 */
		public static final int EaseSwitchButton_switchStatus = 2;
		/**
		 * Attributes that can be used with a EaseTitleBar. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #EaseTitleBar_titleBarBackground com.fenraria.streetsport:titleBarBackground}</code></td><td>background</td></tr>
		 * <tr><td><code>{@link #EaseTitleBar_titleBarLeftImage com.fenraria.streetsport:titleBarLeftImage}</code></td><td>left image</td></tr>
		 * <tr><td><code>{@link #EaseTitleBar_titleBarRightImage com.fenraria.streetsport:titleBarRightImage}</code></td><td>right image</td></tr>
		 * <tr><td><code>{@link #EaseTitleBar_titleBarTitle com.fenraria.streetsport:titleBarTitle}</code></td><td>title</td></tr>
		 * </table>
		 * @see #EaseTitleBar_titleBarBackground
		 * @see #EaseTitleBar_titleBarLeftImage
		 * @see #EaseTitleBar_titleBarRightImage
		 * @see #EaseTitleBar_titleBarTitle
		 */
		public static final int[] EaseTitleBar = {
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#titleBarBackground}
		 * attribute's value can be found in the {@link #EaseTitleBar} array.
		 *
		 * <p>Description: background
		 *
		 * @attr name com.fenraria.streetsport:titleBarBackground
		 */
		public static final int EaseTitleBar_titleBarBackground = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#titleBarLeftImage}
		 * attribute's value can be found in the {@link #EaseTitleBar} array.
		 *
		 * <p>Description: left image
		 *
		 * @attr name com.fenraria.streetsport:titleBarLeftImage
		 */
		public static final int EaseTitleBar_titleBarLeftImage = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#titleBarRightImage}
		 * attribute's value can be found in the {@link #EaseTitleBar} array.
		 *
		 * <p>Description: right image
		 *
		 * @attr name com.fenraria.streetsport:titleBarRightImage
		 */
		public static final int EaseTitleBar_titleBarRightImage = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#titleBarTitle}
		 * attribute's value can be found in the {@link #EaseTitleBar} array.
		 *
		 * <p>Description: title
		 *
		 * @attr name com.fenraria.streetsport:titleBarTitle
		 */
		public static final int EaseTitleBar_titleBarTitle = 0;
		/**
		 * Attributes that can be used with a QuickSideBarView. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #QuickSideBarView_sidebarBackgroundColor com.fenraria.streetsport:sidebarBackgroundColor}</code></td><td>背景</td></tr>
		 * <tr><td><code>{@link #QuickSideBarView_sidebarTextColor com.fenraria.streetsport:sidebarTextColor}</code></td><td>文字颜色</td></tr>
		 * <tr><td><code>{@link #QuickSideBarView_sidebarTextColorChoose com.fenraria.streetsport:sidebarTextColorChoose}</code></td><td>文字选中颜色</td></tr>
		 * <tr><td><code>{@link #QuickSideBarView_sidebarTextSize com.fenraria.streetsport:sidebarTextSize}</code></td><td>文字大小</td></tr>
		 * <tr><td><code>{@link #QuickSideBarView_sidebarTextSizeChoose com.fenraria.streetsport:sidebarTextSizeChoose}</code></td><td>文字选中大小</td></tr>
		 * </table>
		 * @see #QuickSideBarView_sidebarBackgroundColor
		 * @see #QuickSideBarView_sidebarTextColor
		 * @see #QuickSideBarView_sidebarTextColorChoose
		 * @see #QuickSideBarView_sidebarTextSize
		 * @see #QuickSideBarView_sidebarTextSizeChoose
		 */
		public static final int[] QuickSideBarView = {
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#sidebarBackgroundColor}
		 * attribute's value can be found in the {@link #QuickSideBarView} array.
		 *
		 * <p>Description: 背景
		 *
		 * @attr name com.fenraria.streetsport:sidebarBackgroundColor
		 */
		public static final int QuickSideBarView_sidebarBackgroundColor = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#sidebarTextColor}
		 * attribute's value can be found in the {@link #QuickSideBarView} array.
		 *
		 * <p>Description: 文字颜色
		 *
		 * @attr name com.fenraria.streetsport:sidebarTextColor
		 */
		public static final int QuickSideBarView_sidebarTextColor = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#sidebarTextColorChoose}
		 * attribute's value can be found in the {@link #QuickSideBarView} array.
		 *
		 * <p>Description: 文字选中颜色
		 *
		 * @attr name com.fenraria.streetsport:sidebarTextColorChoose
		 */
		public static final int QuickSideBarView_sidebarTextColorChoose = 2;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#sidebarTextSize}
		 * attribute's value can be found in the {@link #QuickSideBarView} array.
		 *
		 * <p>Description: 文字大小
		 *
		 * @attr name com.fenraria.streetsport:sidebarTextSize
		 */
		public static final int QuickSideBarView_sidebarTextSize = 3;
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#sidebarTextSizeChoose}
		 * attribute's value can be found in the {@link #QuickSideBarView} array.
		 *
		 * <p>Description: 文字选中大小
		 *
		 * @attr name com.fenraria.streetsport:sidebarTextSizeChoose
		 */
		public static final int QuickSideBarView_sidebarTextSizeChoose = 4;
		/**
		 * Attributes that can be used with a SlidingMenu. <p>
		 * Includes the following attributes:</p> <table> <colgroup
		 * align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #SlidingMenu_rightPadding com.fenraria.streetsport:rightPadding}</code></td><td>可视item右边的padding，pixel</td></tr>
		 * </table>
		 * @see #SlidingMenu_rightPadding
		 */
		public static final int[] SlidingMenu = {
			0x7f010002
		};
		/**
		 * <p>This symbol is the offset where the {@link com.fenraria.streetsport.R.attr#rightPadding}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 *
		 * <p>Description: 可视item右边的padding，pixel
		 *
		 * @attr name com.fenraria.streetsport:rightPadding
		 */
		public static final int SlidingMenu_rightPadding = 0;
	};
}
