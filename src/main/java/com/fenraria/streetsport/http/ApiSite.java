/*
 * Builds the full server endpoint addresses as static strings when the class is first initialized.
 * A base address is read from a system property with a built-in default. A second base appends
 * "member" to it. Every other field appends "/" and a page name ending in ".html" to one of these
 * two bases. Static fields are initialized top to bottom, so each endpoint is fixed from whatever
 * the bases held at that moment, and the property must be set before any code first touches this
 * class.
 */
package com.fenraria.streetsport.http;

//=========================//接口地址//=========================//
public class ApiSite {
	// 服务器接口地址
	// The setting streetsport.api (a system property) points the app at another server.
	public static String commonUrl_pic = System.getProperty("streetsport.api", "http://api.courtsapp.example/");
	/**
	 * "member" is joined with no separator, so the property value must end in "/". For example, a
	 * value ending in "srv/" gives "srv/member", and login then ends in "srv/member/login.html".
	 * Without the slash, "member" fuses onto the value's last path segment. The field is not
	 * final, but reassigning it later changes none of the endpoint strings already built from it.
	 */
	public static String commonUrl = commonUrl_pic + "member";



	/**
	 * Built from commonUrl_pic, not commonUrl, so the agreement page sits directly under the base
	 * rather than under the member segment. Its page lives in the html5 folder instead of sitting
	 * next to the other pages.
	 */
	public static String agreement = commonUrl_pic
			+ "html5/registration_right_provision.html";// 协议


	// 登录
	public static String login=commonUrl+"/login.html";
	/**
	 * Each endpoint is a separate concatenated string stored when the class initializes. Assigning
	 * a new value to commonUrl afterwards leaves this and every other endpoint pointing at the old
	 * base.
	 */
	public static String third_party_login=commonUrl+"/third_party_login.html";
	public static String third_party_check=commonUrl+"/third_party_check.html";
	public static String system_message_unread_log=commonUrl+"/system_message_unread_log.html";
	/**
	 * Field names do not always match page names. config reaches app_config.html, and
	 * member_location reaches update_member_location.html, so search by the page name when tracing
	 * a server path.
	 */
	public static String config=commonUrl+"/app_config.html";
	public static String member_location=commonUrl+"/update_member_location.html";
	// 注册
	public static String register=commonUrl+"/register.html";
	/**
	 * reset_pwd, register_message and check_member_phone share the member prefix with register.
	 * Changing that prefix therefore moves all of them together.
	 */
	public static String reset_pwd=commonUrl+"/reset_pwd.html";
	public static String register_message=commonUrl+"/register_message.html";
	public static String check_member_phone=commonUrl+"/check_member_phone.html";
	/**
	 * getStadium builds exactly the same string as court_lists further down. Both reach
	 * court_lists.html, but they are separate fields, so reassigning one leaves the other
	 * unchanged.
	 */
	public static String getStadium= commonUrl+"/court_lists.html";
	// 设置
	public static String feedback=commonUrl+"/feedback.html";
	//兑换码
	public static String conver_ticket=commonUrl+"/conver_ticket.html";
	public static String report_member=commonUrl+"/report_member.html";
	/**
	 * report_member and face follow the same pattern as every other endpoint here: commonUrl, a
	 * slash and the page name.
	 */
	public static String face=commonUrl+"/face.html";
	//基本信息
	public static String profile=commonUrl+"/profile.html";
	// 首页球场
	public static String court_type=commonUrl+"/court_type.html";
	//首页赛事
	public static String team_type=commonUrl+"/team_type.html";
	/**
	 * The court advertisement fields up to project_ad_lists each get their own page name. No field
	 * here holds a shared sub-path, so a renamed page means editing just that one string.
	 */
	public static String court_adver_lists=commonUrl+"/court_adver_lists.html";
	public static String court_home_ad=commonUrl+"/court_home_ad.html";
	public static String court_type_adver_lists=commonUrl+"/court_type_adver_lists.html";
	public static String project_ad_lists=commonUrl+"/project_ad_lists.html";
	public static String project_search_condition=commonUrl+"/project_search_condition.html";
	public static String project_search_lists=commonUrl+"/project_search_lists.html";
	public static String project_info=commonUrl+"/project_info.html";
	public static String apply_join_project=commonUrl+"/apply_join_project.html";
	public static String report_project=commonUrl+"/report_project.html";
	//首页球队
	public static String team_home_ad=commonUrl+"/team_home_ad.html";
	public static String team_entertainment_ad=commonUrl+"/team_entertainment_ad.html";
	// 搜索球场
	public static String court_search_lists=commonUrl+"/court_search_lists.html";
	public static String team_search=commonUrl+"/team_search.html";

	/**
	 * court_city_lists shares no sub-path with court_search_lists above, even though both pages
	 * begin with "court".
	 */
	public static String court_city_lists=commonUrl+"/court_city_lists.html";
	//支付

	public static String pay=commonUrl+"/pay.html";
	/**
	 * team_default_logo and the message and member management endpoints that follow sit after pay,
	 * with no heading comment of their own.
	 */
	public static String team_default_logo=commonUrl+"/team_default_logo.html";
	public static String competition_integral_order=commonUrl+"/competition_integral_order.html";
	public static String audit_team_member = commonUrl+"/audit_team_member.html";
	public static String system_message_delete = commonUrl+"/system_message_delete.html";
	public static String system_message_read = commonUrl+"/system_message_read.html";
	public static String audio_project_member = commonUrl+"/audio_project_member.html";
	public static String delete_team_member = commonUrl+"/delete_team_member.html";
	public static String delete_project_member = commonUrl+"/delete_project_member.html";
	public static String set_vice_captain = commonUrl+"/set_vice_captain.html";
	public static String wechat_member_info = commonUrl+"/wechat_member_info.html";
	public static String wechat_group_member_lists = commonUrl+"/wechat_group_member_lists.html";
	//比赛
	public static String create_project_condition = commonUrl+"/create_project_condition.html";
	public static String create_project = commonUrl+"/create_project.html";
	//比赛
	public static String challenge_status = commonUrl+"/challenge_status.html";
	public static String challenge_score = commonUrl+"/challenge_score.html";
	public static String send_apply_team_challenge = commonUrl+"/send_apply_team_challenge.html";
	/**
	 * court_order_lists and court_search_condition are listed under the match heading, although
	 * their page names begin with "court".
	 */
	public static String court_order_lists = commonUrl+"/court_order_lists.html";
	public static String court_search_condition = commonUrl+"/court_search_condition.html";
	//球队
	public static String team_member = commonUrl+"/team_member.html";
	public static String project_member_lists = commonUrl+"/project_member_lists.html";
	public static String team_search_condition = commonUrl+"/team_search_condition.html";
	public static String region_lists = commonUrl+"/region_lists.html";
	//球场
	public static String court_lists = commonUrl+"/court_lists.html";
	public static String court_info = commonUrl+"/court_info.html";
	public static String court_comment_lists = commonUrl+"/court_comment_lists.html";
	public static String send_court_ticket_order = commonUrl+"/send_court_ticket_order.html";
	public static String my_team_lists = commonUrl+"/my_team_lists.html";
	public static String member_group = commonUrl+"/member_group.html";
	public static String my_order_lists = commonUrl+"/my_order_lists.html";
	public static String delete_my_order = commonUrl+"/delete_my_order.html";
	//我
	public static String my_collect = commonUrl+"/my_collect.html";
	//球队
	public static String competition_record= commonUrl+"/competition_record.html";
	public static String challenge_lists = commonUrl+"/challenge_lists.html";
	public static String challenge_info= commonUrl+"/challenge_info.html";
	public static String team_level_home = commonUrl+"/team_level_home.html";
	public static String team_nav= commonUrl+"/team_nav.html";
	public static String team_level = commonUrl+"/team_level.html";
	public static String team_lists = commonUrl+"/team_lists.html";
	public static String team_info= commonUrl+"/team_info.html";

	/**
	 * send_collection through get_other_member follow the team heading but cover collections,
	 * likes, orders and member info. The headings are therefore only a loose guide to grouping.
	 */
	public static String send_collection = commonUrl+"/send_collection.html";
	public static String send_news_like = commonUrl+"/send_news_like.html";
	public static String team_comment_lists = commonUrl+"/team_comment_lists.html";
	public static String apply_team_challenge = commonUrl+"/apply_team_challenge.html";
	public static String competition_integral_order_check = commonUrl+"/competition_integral_order_check.html";
	public static String competition_order_info = commonUrl+"/competition_order_info.html";
	public static String member_info = commonUrl+"/member_info.html";
	public static String get_other_member= commonUrl+"/get_other_member.html";
	public static String team_clothes_color= commonUrl+"/team_clothes_color.html";
	//创建球队
	public static String create_my_team= commonUrl+"/create_my_team.html";
	public static String team_edit= commonUrl+"/team_edit.html";
	public static String my_ticket_lists= commonUrl+"/my_ticket_lists.html";
	public static String circle_post = commonUrl+"/circle_post.html";
	//圈子-活动
	public static String huodong_post=commonUrl+"/activity_lists.html";
	public static String huodongDetail_post=commonUrl+"/activity_info.html";
	public static String joinHuodong_post=commonUrl+"/send_activity_order.html";
	/**
	 * file_upload is a plain address like the others. How a file is sent to it depends on the
	 * caller, not on anything here.
	 */
	public static String file_upload = commonUrl+"/file_upload.html";
	public static String join_to_team = commonUrl+"/join_to_team.html";
	public static String circle_post_like = commonUrl+"/circle_post_like.html";
	public static String delete_circle_post = commonUrl+"/delete_circle_post.html";
	public static String circle_post_comment = commonUrl+"/circle_post_comment.html";
	public static String circle_post_info = commonUrl+"/circle_post_info.html";
	public static String send_news_comment = commonUrl+"/send_news_comment.html";
	public static String send_news_comment_toggle = commonUrl+"/send_news_comment_toggle.html";
	public static String circle_post_comment_delete = commonUrl+"/circle_post_comment_delete.html";
	public static String create_circle_post = commonUrl+"/create_circle_post.html";
	public static String send_court_comment= commonUrl+"/send_court_comment.html";
	public static String system_message_lists= commonUrl+"/system_message_lists.html";
	public static String system_message_info= commonUrl+"/system_message_info.html";
	//球场
	public static String court_schedule=commonUrl+"/court_schedule.html";
	/**
	 * select_order_time follows court_schedule under the court heading. place_court_order and
	 * plan_court_order below keep their own headings.
	 */
	public static String select_order_time=commonUrl+"/select_order_time.html";
	//我的预约球场
	public static String place_court_order=commonUrl+"/place_court_order.html";
	//我的包段位置
	public static String plan_court_order=commonUrl+"/plan_court_order.html";

	/**
	 * my_order_info through pay_status come after the booking endpoints and have no heading of
	 * their own.
	 */
	public static String my_order_info=commonUrl+"/my_order_info.html";
	public static String competition_record_info=commonUrl+"/competition_record_info.html";
	public static String pay_court_order=commonUrl+"/pay_court_order.html";
	public static String pay_status=commonUrl+"/pay_status.html";
	//资讯
	public static String news_lists=commonUrl+"/news_lists.html";
	public static String news_info=commonUrl+"/news_info.html";
	public static String news_nav=commonUrl+"/news_nav.html";
	public static String competition_lists=commonUrl+"/competition_lists.html";
	public static String discover_train_lists=commonUrl+"/discover_train_lists.html";
	public static String project_search_entry=commonUrl+"/project_search_entry.html";
	public static String my_project_lists=commonUrl+"/my_project_lists.html";
	/**
	 * The last endpoint. New entries follow the same commonUrl + "/name.html" form, and a new base
	 * would need its own field built before the endpoints that use it.
	 */
	public static String delete_project=commonUrl+"/delete_project.html";

	
}
