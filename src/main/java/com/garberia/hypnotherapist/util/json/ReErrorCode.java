/*
 * Holds the integer codes used for server replies and app-side results, and turns a code into text
 * for the user. Both reString overloads map a few codes to named string resources. Any other code
 * is looked up as a resource called json_error_ plus the number, so ERRCODE_REGISTRATION_BE_FULL
 * (42) reads json_error_42. If no such resource exists, the two-argument form returns the generic
 * json_error_1 text with the code appended. The three-argument form returns the caller's own
 * message instead. Both read strings through the given Context, so the text follows the device's
 * current language.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;

import com.garberia.hypnotherapist.R;

/**
 * 错误信息转换类
 */
public class ReErrorCode {

	// --------------------------------------------------------------------------------------------------------
	// ------------------------------公共代码-----------------------------------------------
	/** 成功 */
	public final static int ERRCODE_SUCEED = 0;
	/** 失败 */
	public final static int ERRCODE_UNKNOWN_EXCEPTION = 1;
	/** 编号已存在 */
	public final static int ERRCODE_NUMBER_EXIST = 2;
	/** json */
	public final static int ERRCODE_JSON_ASK_USER_PHOTO = 5556;
	/** json */
	public final static int ERRCODE_JSON_ASK_DOCTOR_PHOTO = 5555;
	/** json */
	public final static int ERRCODE_JSON_ASK_DOCTOR_PATIENT_1 = 6661;
	/** json */
	public final static int ERRCODE_JSON_ASK_DOCTOR_PATIENT_2 = 6662;
	/** json */
	public final static int ERRCODE_JSON_ASK_DOCTOR_PATIENT_3 = 6663;
	/** json解析错误 */
	public final static int ERRCODE_JSON_ASK_DOCTOR_PARSER_ERROR = 5003;
	/** json解析错误 */
	public final static int ERRCODE_JSON_ASK_PHOTO_PARSER_ERROR = 5002;
	/** 没有该请求（手机没有图片是回调用） */
	public final static int ERRCODE_NO_PROCESSION = 6;
	/** json父类解析错误 */
	public final static int ERRCODE_JSON_PARSER_ERROR = 9;
	/** 数据库为空无数据 */
	public final static int ERRCODE_DATA_NO_EXIST = 11;
	/** 数据库报错 */
	public final static int ERRCODE_DATABASE_EXCEPTION = 20;
	/** 添加成员失败 */
	public final static int ERRCODE_ADD_MEMBER_FAILED = 28;
	/** 会员无记录 */
	public final static int ERRCODE_NO_USER_MEMBER = 29;
	/** familyID有没有该表 */
	public final static int ERRCODE_JSON_MEMBERID_FAILED = 30;
	/** 输入用户名或密码错误 */
	public final static int ERRCODE_PASSWORD_INCORRECT = 4;
	/** 密码错误 */
	public final static int ERRCODE_PASSWORD_ERROR = 5;
	/** 更新异常 */
	public final static int ERRCODE_UPDATE_EXCEPTION = 18;
	/** 没有该家庭 */
	public final static int ERRCODE_NO_USER_FAMILY = 19;
	/** 数据加锁 */
	public final static int ERRCODE_SYNCHRONOUS_LOCK = 17;
	/** 原密码不一致 */
	public final static int ERRCODE_OLDPASSWORD_NOSAME = 22;
	/** 原密码与新密码相同 */
	public final static int ERRCODE_PASSWORD_SAME = 23;
	/** 金币不足 */
	public final static int ERRCODE_GOLD_NOTENOUGH = 180;

	/**
	 * This code has no description here and no case in reString. The text shown for 111 comes only
	 * from a json_error_111 resource, or from the fallback of whichever overload is called.
	 */
	public final static int ERRCODE_MISSION_COMPLETED = 111;
	/**
	 * Like 111 above, 178 reaches the user only through a json_error_178 resource or the fallback.
	 */
	public final static int ERRCODE_MISSION_ERROR = 178;
	/** 生产服务器异常 */
	public final static int ERRCODE_SERVER_ERROR = 5000;
	/** 图片信息为空 */
	public final static int ERRCODE_INFORMATION_NULL = 5001;

	// ------------------------------Login相关参数-----------------------------------------------
	/** 发送验证码成功 */
	public final static int ERROR_GET_VERIFY_CODE_SUCCEED = 6000;
	/** 家庭成员为空 */
	public final static int ERROR_GET_FAMILY_IS_EMPTY = 6001;
	/** 注册/找回密码成功，跳转到登录界面 */
	public final static int ERROR_REGISTER_SUCCEED_TO_LOGIN = 6002;

	// ------------------------------提交code不存在-----------------------------------------------
	/** 短信验证未成功 */
	public final static int ERRCODE_BE_CAPTCHA_FAILED = 27;
	/** 短信验证不通过 */
	public final static int ERRCODE_SEND_CAPTCHA_FAILED = 26;
	/** 手机验证码注册不正确 */
	public final static int ERRCODE_TEL_NUMBER_REGISTRATION = 25;
	/** 没有该电话号码 */
	public final static int ERRCODE_NO_TEL_NUMBER_REGISTRATION = 31;

	// -------------------------------积分相关参数-------------------------------------------

	/** 支付签名验证失败 */
	public final static int ERRCODE_REGISTRATION_SIGN_FAILED = 41;
	/** 预约失败 */
	public final static int ERRCODE_RESERVATION_FAIL = 38;
	/**
	 * 费次已超时
	 */
	public final static int ERRCODE_RESERVATION_TIME_FAIL = 37;
	/**
	 * 取消订单失败
	 */
	public final static int ERRCODE_CANCEL_ORDER_FAIL = 34;

	/**
	 * 缴费
	 */
	public final static int ERRCODE_OVER_TIME = 36;

	/**
	 * 未获取到医保医院列表
	 */
	public final static int ERRCODE_REGISTERED_POOL_CONNECTION_FAILED = 35;
	// ------------------------------未知异常-----------------------------------------------
	/** 未知异常 */
	public final static int ERRCODE_REGISTRATION_UNKNOWN_EXCEPTION = 49;
	/** 未知异常 */
	public final static int ERRCODE_REGISTRATION_UNKNOWN_EXCEPTION1 = 55;

	// ------------------------------此时无预约提醒-----------------------------------------------
	/** 当前账号无预约记录 */
	public final static int ERRCODE_NO_RESERVATION_MESSAGE = 39;
	/** 获取预约字典名单失败 */
	public final static int ERRCODE_REQUEST_NO_EXIST = 40;
	/** 挂号已满 */
	public final static int ERRCODE_REGISTRATION_BE_FULL = 42;
	/** 挂号数为空 */
	public final static int ERRCODE_REGISTRATION_NUMBER_IS_NULL = 43;
	/** 挂号次数获取失败 */
	public final static int ERRCODE_RESERVATION_TIMES_FAILED = 44;

	// ------------------------------挂号未重复预约-----------------------------------------------
	/** 挂号未重复预约 */
	public final static int ERRCODE_RESERVATION_CAN_NOT_BE_REPEATED = 47;

	// ------------------------------在此时间段不能取消预约-----------------------------------------------
	/** 在此时间段不能取消预约 */
	public final static int ERRCODE_NOT_ALLOWED_TO_CANCEL_AN_APPOINTMENT = 48;

	// ------------------------------条码已停用-----------------------------------------------
	/** 条码已停用 */
	public final static int ERRCODE_STATUS_IS_FALSE = 57;

	// ------------------------------请您输入与就诊卡开户姓名一致的名字-----------------------------------------------
	/** 请您输入与就诊卡开户姓名一致的名字 */
	public final static int ERRCODE_BUT_THE_NAMES_ARE_NOT_THE_SAME = 58;
	/** 输入姓名与就诊人姓名不相符： */
	public final static int ERRCODE_ENTER_THE_NAME_DOES_NOT_MATCH_THE_CARDHOLDER_NAME = 59;

	// ------------------------------输入寻呼机有误,请重新输入-----------------------------------------------
	/** 您尚未预约 */
	public final static int ERRCODE_NO_ORDER = 50;
	/** 该患者已预约 */
	public final static int ERRCODE_HAVED_PRESENTATION = 51;
	/** 请拨打医院服务热线 */
	public final static int ERRCODE_CALL_ZHUHAI_SECOND_PEOPLE_HOSPITAL_OF_SERVICE_RONG = 52;
	/** 您当天已预约或正在预约该院区，请到该院区缴费!' */
	public final static int ERRCODE_OVER_HOSPITALID = 53;
	/** 抱歉！您未从公众号预约成功 */
	public final static int ERRCODE_NO_CONNECT_HOSPITAL = 54;
	/** 寻呼机号出错 */
	public final static int ERRCODE_INVALID_CARD = 56;

	// ------------------------------年龄不符合标准-----------------------------------------------
	/** 创建人不存在 */
	public final static int ERRCODE_DOES_NOT_EXIST_FOUNDER = 60;
	/** 询问病人性别类型不符合标准 */
	public final static int ERRCODE_ASKED_BY_GENDER_DOES_NOT_MEET_THE_CRITERIA = 61;
	/** 询问病人年龄类型不符合标准 */
	public final static int ERRCODE_ASKED_BY_AGE_DOES_NOT_MEET_THE_STANDARDS = 62;
	/** 年龄不符合标准 */
	public final static int ERRCODE_AGE_DOES_NOT_MEET_THE_STANDARD = 63;
	/** 病人年龄类型不符合标准 */
	public final static int ERRCODE_PATIENT_AGE_TYPE_DOES_NOT_MEET_THE_STANDARDS = 64;

	// ------------------------------问题字数超过800字-----------------------------------------------
	/** 问题字数超过800字 */
	public final static int ERRCODE_PROBLEMS_CAN_NOT_BE_MORE_THAN_800_CHARACTERS = 65;
	/** 问题不能为空 */
	public final static int ERRCODE_PROBLEM_CAN_NOT_BE_EMPTY = 66;

	// ------------------------------问题描述不能超过3000字-----------------------------------------------
	/** 问题描述不能超过3000字 */
	public final static int ERRCODE_DESCRIPTION_OF_THE_PROBLEM_CAN_NOT_BE_MORE_THAN_3000_CHARACTERS = 67;

	// ------------------------------附件超过上限-----------------------------------------------
	/** 附件超过上限 */
	public final static int ERRCODE_ATTACHMENT_EXCEEDS_THE_MAXIMUM_LIMIT = 68;

	// ------------------------------上传文件格式不对-----------------------------------------------
	/** 上传文件格式不对 */
	public final static int ERRCODE_ACCESSORIES_INCORRECT_FORMAT = 69;

	// ------------------------------读取上传文件失败-----------------------------------------------
	/** 读取上传文件失败 */
	public final static int ERRCODE_FAILED_TO_READ_THE_ATTACHMENT_FILE = 70;

	// ------------------------------文件大小超限-----------------------------------------------
	/** 文件大小超限 */
	public final static int ERRCODE_ATTACHMENT_SIZE_EXCEEDS_LIMIT = 71;

	// ------------------------------读取上传文件出问题-----------------------------------------------
	/** 读取上传文件出问题 */
	public final static int ERRCODE_READ_ATTACHMENT_PROBLEMS = 72;

	// ------------------------------用户未开通套餐服务-----------------------------------------------
	/** 用户未开通套餐服务 */
	public final static int ERRCODE_THE_USER_HAS_NOT_OPENED_PACKAGE_SERVICES = 73;

	// ------------------------------您今天提交的问题数已超过上限5个-----------------------------------------------
	/** 您今天提交的问题数已超过上限 5个 */
	public final static int ERRCODE_TODAY_THE_NUMBER_HAS_EXCEEDED_THE_UPPER_LIMIT_OF_FIVE_QUESTIONS = 74;

	// ------------------------------服务提供商未识别错误响应-----------------------------------------------
	/** 服务提供商未识别错误响应 */
	public final static int ERRCODE_SERVICE_PROVIDER_DOES_NOT_RECOGNIZE_THE_ERROR_RESPONSE = 75;

	// ------------------------------向服务提供商提交套餐时的错误响应-----------------------------------------------
	/** 服务提供商提交套餐时提交的错误响应 */
	public final static int ERRCODE_WHEN_SUBMITTING_PACKAGES_TO_THE_SERVICE_PROVIDER = 76;
	/** 服务提供商提交套餐时提交的参数错误 */
	public final static int ERRCODE_WHEN_SUBMITTING_PACKAGES_TO_THE_SERVICE_PROVIDER_PARAMETER_ERROR = 77;

	// ------------------------------文档类型不能为空-----------------------------------------------
	/** 文档类型不能为空 */
	public final static int ERRCODE_DOCUMENT_TYPE_CAN_NOT_BE_EMPTY = 78;
	/** 文档不能为空 */
	public final static int ERRCODE_DOCUMENTS_CAN_NOT_BE_EMPTY = 79;
	/** 手机号码不能为空 */
	public final static int ERRCODE_PHONE_NUMBER_CAN_NOT_BE_EMPTY = 81;
	/** 开始时间不能为空 */
	public final static int ERRCODE_START_TIME_CAN_NOT_BE_EMPTY = 82;
	/** 结束时间不能为空 */
	public final static int ERRCODE_EXPIRATION_TIME_CAN_NOT_BE_EMPTY = 83;
	/** 状态不能为空 */
	public final static int ERRCODE_THE_STATE_CAN_NOT_BE_EMPTY = 84;
	/** 推送不能为空 */
	public final static int ERRCODE_PUSH_CAN_NOT_BE_EMPTY = 85;
	/** 问题不在服务范围 */
	public final static int ERRCODE_SERVICE_OF_PEOPPLE_HOSPITAL = 90;

	// ------------------------------用户名不能为空-----------------------------------------------
	/** 用户名不能为空 */
	public final static int ERRCODE_THE_USER_NAME_CAN_NOT_BE_EMPTY = 80;

	// ------------------------------就诊卡及排班-----------------------------------------------
	/** 输入的卡号不存在 */
	public final static int ERRCODE_HOSPITAL_CARD_NULL = 91;
	/** 排班已结束 */
	public final static int ERRCODE_SCHEDULING_OVER = 92;

	// -------------------APP错误---------------------------
	/** 无网络 */
	public final static int ERRCODE_NO_NET = 3000;
	/** 无网络 */
	public final static int ERRCODE_NO_NET_WIFI = 3001;
	/** 服务器没返回值 */
	public final static int ERRCODE_NO_RETRUN_ERROR = 2000;
	/** 参数错误 */
	public final static int ERRCODE_PARAMS_ERROR = 1008;

	/**
	 * 10025 and 10017 belong with the 100xx codes listed below. Their text also comes only from
	 * the name lookup, for example json_error_10017.
	 */
	public final static int ERRCODE_NO_PAPERWORD_MESSAGE = 10025;
	public final static int ERRCODE_NO_TELNUMBER = 10017;

	// ---------------------------------------------------新加入的内容--------

	/** 手机号不是中国 */
	public final static int ERRCODE_TELNUMBER_CAPTCHA = 10018;

	/** IP被拉黑名单 */
	public final static int ERRCODE_IP_CAPTCHA = 10019;

	/** 手机号没有添加验证码 */
	public final static int ERRCODE_NO_CAPTCHA = 10020;

	/** IP有问题（数据版本） */
	public final static int ERRCODE_IP_ERROR = 10007;

	/** 参数有问题 */
	public final static int ERRCODE_NO_PARAMETER = 10008;

	/** 验证码过期 */
	public final static int ERRCODE_CAPTCHA_OVERTIME = 10021;

	/** 密码类型未知 */
	public final static int ERRCODE_NO_PASSWORD_TYPE = 10022;

	/** 验证码类型未知 */
	public final static int ERRCODE_NO_CAPTCHA_TYPE = 10023;

	/** 相关医院id未找到 */
	public final static int ERRCODE_NO_HOSPITAL_ID = 10026;

	/** 预约订单未找到 */
	public final static int ERRCODE_NO_ORDER_REGIST = 10027;
	/** 挂号不存在改医院,换个电话重试一下 */
	public final static int ERRCODE_NO_PAPERWORD = 10029;
	/** 没实名认证，请去个人中心完善实名认证 */
	public final static int ERRCODE_NO_REALNAME = 10030;
	/** 你还没有添加就诊人，请去个人中心添加，如果没有核实好就诊人，请去医院电问清楚后再确认添加 */
	public final static int ERRCODE_NO_USER_TELNUMBER = 10031;
	/** 挂号排版id未找到 */
	public final static int ERRCODE_NO_SCHEDULING_ID = 10028;

	/** 公民身份证不规范 */
	public final static int ERRCODE_INVALID_IDCARD = 10033;

	/** 社保卡卡号不正确 */
	public final static int ERRCODE_INVALID_SOCIAL_CARD = 10034;
	/** 市民卡卡号不正确 */
	public final static int ERRCODE_INVALID_CITIZEN_CARD = 10035;
	/** 该就诊人已经激活，无需再激活 */
	public final static int ERRCODE_ACTIVATION_ALREADY = 10037;

	/** QQ Token超时 */
	public final static int ERRCODE_QQ_TOKENTIMEOUT = 141;
	/** QQ 转化后不一致 */
	public final static int ERRCODE_QQ_OPENID_MISMATCH = 142;
	/** 此appid不匹配 */
	public final static int ERRCODE_QQ_APPID_MISMATCH = 143;
	/** 平台有误 */
	public final static int ERRCODE_QQ_PLATFORM_ID_ERROR = 144;
	/** 平台未知错误 */
	public final static int ERRCODE_QQ_PLATFORM_UNKNOWN_ERROR = 145;

	/** 注册类型有问题 ,请升级APP最新版本和刷新rn */
	public final static int ERRCODE_REGISTER_TYPE_ERROR = 146;

	/** 网络异常 */
	public final static int ERRCODE_NETWORK_ANOMALY = 10041;

	/**
	 * 10040 has no description here. Its text depends on whether a json_error_10040 resource
	 * exists.
	 */
	public final static int ERRCODE_APPID_ERROR = 10040;

	/** 页数错误 */
	public final static int ERRCODE_PAGE_ERROR = 10003;

	/** 计数错误 */
	public final static int ERRCODE_COUNT_ERROR = 10002;
	/** 用户ID有问题 */
	public final static int ERRCODE_ID_ERROR = 10001;

	/** 保存信息失败 */
	public final static int ERRCODE_10004 = 10004;

	/** 邮箱格式有误： */
	public final static int ERRCODE_EMAIL_ERROR = 10006;

	// --------------------------APP报错代码------------------------------------
	public final static int FAIL = 4001;
	/**
	 * None of the codes above uses the values 4000 to 4021 that this block takes. Of this block,
	 * only DELETE_SUCEED, CANCEL_ORDER_SUCEED and CANCEL_ORDER_FAIL have explicit cases in
	 * reString. The rest go through the json_error_ lookup like any other number.
	 */
	public final static int SUCEED = 4000;
	public final static int UPDATE_SUCEED = 4003;
	public final static int ADD_SUCEED = 4002;
	public final static int DELETE_SUCEED = 4004;
	public final static int CANCEL_ORDER_SUCEED = 4005;
	public final static int CANCEL_ORDER_FAIL = 4006;
	public final static int BILL_SUCEED = 4007;
	public final static int BILL_FAIL = 4008;
	public final static int ORDER_SUCEED = 4009;
	public final static int ORDER_FAIL = 4010;
	public final static int PAY_SUCEED = 4011;
	public final static int PAY_FAIL = 4012;
	public final static int SUCEED_GetMemberInfo = 4015;
	public final static int SUCEED_GetShopWrapInfo = 4016;

	public final static int SUCEED_GetTaskWrapInfo = 4017;
	public final static int SUCEED_GetOrderChangeCount = 4018;
	/**
	 * This constant has the same value, 4018, as SUCEED_GetOrderChangeCount on the line above. Any
	 * comparison against one also matches the other, and the two cannot both be case labels in one
	 * switch.
	 */
	public final static int SUCEED_TaskLikeThread = 4018;
	public final static int SUCEED_TaskReviewThread = 4019;
	public final static int SUCEED_GETWXPAYINFO = 4020;

	/**
	 * COMMAND_PAY_BY_WX continues the 40xx sequence at 4021, right after SUCEED_GETWXPAYINFO at
	 * 4020.
	 */
	public final static int COMMAND_PAY_BY_WX = 4021;
	/**
	 * The VIP results take 5004 and 5005, just after ERRCODE_SERVER_ERROR (5000),
	 * ERRCODE_INFORMATION_NULL (5001) and the parser codes 5002 and 5003. A new code in this range
	 * must avoid all four of those.
	 */
	public final static int FAIL_TO_GET_VIP = 5005;
	public final static int SUCCESS_TO_GET_VIP = 5004;
	/**
	 * 6003 to 6017 continue after the login codes 6000 to 6002, so the 6000 run is one unbroken
	 * sequence.
	 */
	public final static int SUCEED_AddMyBBSForum = 6003;
	public final static int SUCEED_DeleteMyBBSForum = 6004;
	public final static int SUCEED_GetBBSHomeInfo = 6005;
	public final static int SUCCESS_GetBBSUnreadMessage = 6006;
	public final static int SUCCESS_GetBBSThreadsByForumId = 6007;
	public final static int SUCCESS_GetBBSReviewsByThreadId = 6008;
	public final static int SUCCESS_AddReview = 6009;
	public final static int SUCCESS_AddSubReview = 6010;
	public final static int SUCCESS_AddLikeThread = 6011;
	public final static int SUCCESS_DeleteLikeThread = 6012;
	public final static int SUCCESS_GetBBSStickThreadsByForumId = 6013;
	public final static int SUCCESS_BuyMixAudio = 6014;
	/**
	 * RQF_PAY and RQF_LOGIN fill 4013 and 4014, the gap between PAY_FAIL (4012) and
	 * SUCEED_GetMemberInfo (4015).
	 */
	public static final int RQF_PAY = 4013;
	public final static int RQF_LOGIN = 4014;

	public static final int SUCCESS_GetBBSThreadForShare = 6015;

	public final static int SUCCESS_GetThreadInfoById = 6016;

	/**
	 * 6017 is the highest value in the 6000 run. 6018 is not used anywhere in this class.
	 */
	public final static int SUCCESS_DELETEPOST = 6017;

	// -------------------------------------------------------------

	/**
	 * 转换错误信息，未找到对应文字时返回通用错误文字加错误码
	 * 
	 * @param context
	 * @param errorCode
	 */
	public static String reString(Context context, int errorCode) {

		// Every path through the switch below either assigns msg or throws from the catch block,
		// so this empty value is never returned.
		String msg = "";
		// 判断不同情况执行不同的方法

		switch (errorCode) {
		// These fixed cases use resource names that do not follow the json_error_ pattern. For
		// example, ERRCODE_NO_RETRUN_ERROR (2000) reads json_error_no_return_value_error, not
		// json_error_2000. Any new code with such a resource name needs its own case here.
		case DELETE_SUCEED:
			msg = context.getString(R.string.json_error_regist_delete_successd);
			break;
		case CANCEL_ORDER_SUCEED:
			msg = context.getString(R.string.json_suc_cancel_appointment);
			break;
		case CANCEL_ORDER_FAIL:
			msg = context.getString(R.string.json_fail_cancel_appointment);
			break;
		// ERRCODE_NO_NET (3000) gets the no-network text with a reload hint. ERRCODE_NO_NET_WIFI
		// (3001) has no case in this overload, so it is looked up as json_error_3001.
		case ERRCODE_NO_NET:
			msg = context.getString(R.string.json_checknet_nonet_to_reload);
			break;
		case ERRCODE_SERVER_ERROR:
			msg = context.getString(R.string.json_server_error);
			break;
		case ERRCODE_INFORMATION_NULL:
			msg = context.getString(R.string.json_null_information);
			break;
		case ERRCODE_NO_RETRUN_ERROR:
			msg = context.getString(R.string.json_error_no_return_value_error);
			break;

		default:
			try {
				// getIdentifier turns the built name into a resource id and returns 0 when no
				// string of that name exists in the app package. The -1 that
				// JsonAnalyzeUtil.getErrorCode returns on a parse failure gives the name
				// json_error_-1. A hyphen cannot appear in a resource name, so that lookup also
				// yields 0.
				int resId = context.getResources().getIdentifier(
						"json_error_" + errorCode, "string",
						context.getPackageName());
				// When resId is 0, getString throws Resources.NotFoundException instead of
				// returning. The catch below then supplies the fallback text.
				msg = context.getString(resId);
				if (resId == 0 && msg == null) {
					msg = context.getString(R.string.json_error_1) + errorCode;
				}
			} catch (Exception e) { // not exist!
				// The fallback is the generic json_error_1 text followed by the number. For
				// example, code 99 with no json_error_99 resource gives that text with 99
				// appended.
				msg = context.getString(R.string.json_error_1) + errorCode;
			}
			break;
		}
		// msg now holds a fixed mapping, the text found by name, or the generic text plus the
		// code.
		return msg;
	}

	/**
	 * @param errorcodes
	 *            错误码
	 * @param message
	 *            原始消息，未找到对应文字时原样返回
	 */
	public static String reString(Context context, int errorcodes,
			String message) {

		// Because msg starts as the caller's message, any code without a mapping returns that
		// message unchanged. A null message comes back as null.
		String msg = message;
		// 判断不同情况执行不同的方法

		switch (errorcodes) {
		case CANCEL_ORDER_SUCEED:
			msg = context.getString(R.string.json_suc_cancel_appointment);
			break;
		case CANCEL_ORDER_FAIL:
			msg = context.getString(R.string.json_fail_cancel_appointment);
			break;
		case ERRCODE_NO_NET:
			msg = context.getString(R.string.json_checknet_nonet_to_reload);
			break;
		// Only this overload maps ERRCODE_NO_NET_WIFI. It uses the plain no-network text, without
		// the reload hint given for ERRCODE_NO_NET.
		case ERRCODE_NO_NET_WIFI:
			msg = context.getString(R.string.json_checknet_nonet);
			break;
		case ERRCODE_SERVER_ERROR:
			msg = context.getString(R.string.json_server_error);
			break;
		case ERRCODE_INFORMATION_NULL:
			msg = context.getString(R.string.json_null_information);
			break;
		case ERRCODE_NO_RETRUN_ERROR:
			msg = context.getString(R.string.json_error_no_return_value_error);
			break;
		// DELETE_SUCEED is listed last here but first in the other overload. Case order in a
		// switch does not change which branch runs.
		case DELETE_SUCEED:
			msg = context.getString(R.string.json_error_regist_delete_successd);
			break;
		default:
			try {
				// This is the same name lookup as in the two-argument form: code 42 becomes
				// json_error_42, and a name with no matching string gives id 0.
				int resId = context.getResources().getIdentifier(
						"json_error_" + errorcodes, "string",
						context.getPackageName());

				// getString(0) throws Resources.NotFoundException, so an unknown code jumps
				// straight to the empty catch, and msg keeps the caller's message. Any exception
				// in this try, including one from getResources, ends the same way.
				String erroString = context.getString(resId);
				if (resId == 0 && erroString == null) {
					// This break leaves the switch exactly as the one after the catch does, with
					// msg still holding the caller's message.
					break;
				}
				// Reached only after getString has found a resource. It replaces the caller's
				// message with the localized json_error_ text.
				msg = erroString;
			} catch (Exception e) { // not exist!
			}
			break;
		}
		// msg is the fixed mapping, the text found by name, or the caller's message untouched.
		return msg;
	}

}
