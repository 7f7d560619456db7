/*
 * Turns numeric web service error codes into user-facing strings from the app's resources. Both
 * methods first switch on a small set of codes that map to fixed named strings. For any other code
 * they build the resource name "json_error_" plus the decimal code and resolve it at runtime with
 * Resources.getIdentifier. They differ only in the fallback: getErrorMessage appends the code to
 * the json_error_1 text, while getErrorMessageOrDefault returns the caller's string unchanged.
 * Neither method keeps state, and both need a non-null Context for every code.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.content.res.Resources;

import com.garberia.hypnotherapist.R;

/**
 * Maps WebService error codes to localized display messages.
 * <p>
 * Codes with matching string resources (json_error_{code}) are looked up by resource name.
 * Special codes have explicit handling.
 */
public class ErrorMessages {

    /**
     * Only 2000, 3000, 3001, 4004, 4005, 4006, 5000 and 5001 get their own case in the methods
     * below. Every other value is resolved by name, whether or not it has a constant here. Adding
     * such a code therefore means adding a json_error_<code> string resource rather than a case.
     */
    public static final int CODE_39 = 39;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_45 = 45;
    public static final int CODE_46 = 46;
    public static final int CODE_47 = 47;
    public static final int CODE_48 = 48;
    public static final int CODE_49 = 49;
    public static final int CODE_50 = 50;
    public static final int CODE_51 = 51;
    public static final int CODE_52 = 52;
    public static final int CODE_53 = 53;
    public static final int CODE_54 = 54;
    public static final int CODE_55 = 55;
    public static final int CODE_56 = 56;
    public static final int CODE_57 = 57;
    public static final int CODE_58 = 58;
    public static final int CODE_59 = 59;
    public static final int CODE_60 = 60;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_63 = 63;
    public static final int CODE_64 = 64;
    public static final int CODE_0 = 0;
    public static final int CODE_111 = 111;
    public static final int CODE_141 = 141;
    public static final int CODE_142 = 142;
    public static final int CODE_143 = 143;
    public static final int CODE_144 = 144;
    public static final int CODE_145 = 145;
    public static final int CODE_146 = 146;
    public static final int CODE_178 = 178;
    public static final int CODE_180 = 180;

    public static final int CODE_1008 = 1008;
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10004 = 10004;
    public static final int CODE_10006 = 10006;
    public static final int CODE_10007 = 10007;
    public static final int CODE_10008 = 10008;
    public static final int CODE_10017 = 10017;
    public static final int CODE_10018 = 10018;
    public static final int CODE_10019 = 10019;
    public static final int CODE_10020 = 10020;
    public static final int CODE_10021 = 10021;
    public static final int CODE_10022 = 10022;
    public static final int CODE_10023 = 10023;
    public static final int CODE_10025 = 10025;
    public static final int CODE_10026 = 10026;
    public static final int CODE_10027 = 10027;

    public static final int CODE_65 = 65;
    public static final int CODE_66 = 66;
    public static final int CODE_67 = 67;
    public static final int CODE_68 = 68;
    public static final int CODE_69 = 69;
    public static final int CODE_70 = 70;
    public static final int CODE_71 = 71;
    public static final int CODE_72 = 72;
    public static final int CODE_73 = 73;
    public static final int CODE_74 = 74;
    public static final int CODE_75 = 75;
    public static final int CODE_76 = 76;
    public static final int CODE_77 = 77;
    public static final int CODE_78 = 78;
    public static final int CODE_79 = 79;
    public static final int CODE_80 = 80;
    public static final int CODE_81 = 81;
    public static final int CODE_82 = 82;
    public static final int CODE_83 = 83;
    public static final int CODE_84 = 84;
    public static final int CODE_85 = 85;
    public static final int CODE_89 = 89;
    public static final int CODE_90 = 90;
    public static final int CODE_91 = 91;
    public static final int CODE_92 = 92;

    public static final int CODE_1 = 1;
    public static final int CODE_10028 = 10028;
    public static final int CODE_10029 = 10029;
    public static final int CODE_10030 = 10030;
    public static final int CODE_10031 = 10031;
    public static final int CODE_10033 = 10033;
    public static final int CODE_10034 = 10034;
    public static final int CODE_10035 = 10035;
    public static final int CODE_10037 = 10037;
    public static final int CODE_10041 = 10041;
    public static final int CODE_10040 = 10040;

    public static final int CODE_2000 = 2000;
    public static final int CODE_3000 = 3000;
    public static final int CODE_3001 = 3001;
    /**
     * 4000 has no explicit case in either method, unlike 4004 to 4006, so it is resolved through
     * the json_error_4000 resource name.
     */
    public static final int CODE_4000 = 4000;

    public static final int CODE_4001 = 4001;
    public static final int CODE_4003 = 4003;
    public static final int CODE_4004 = 4004;
    public static final int CODE_4005 = 4005;
    public static final int CODE_4006 = 4006;
    public static final int CODE_243 = 243;

    public static final int CODE_190 = 190;
    public static final int CODE_4002 = 4002;

    public static final int CODE_5000 = 5000;
    public static final int CODE_5001 = 5001;
    public static final int CODE_5002 = 5002;
    public static final int CODE_5003 = 5003;
    public static final int CODE_5555 = 5555;
    public static final int CODE_5556 = 5556;
    public static final int CODE_6661 = 6661;
    public static final int CODE_6662 = 6662;
    public static final int CODE_6663 = 6663;
    public static final int CODE_4007 = 4007;
    public static final int CODE_4008 = 4008;
    public static final int CODE_4009 = 4009;
    public static final int CODE_4010 = 4010;
    public static final int CODE_4011 = 4011;
    public static final int CODE_4012 = 4012;
    public static final int CODE_4013 = 4013;
    public static final int CODE_4014 = 4014;
    public static final int CODE_4015 = 4015;
    public static final int CODE_4016 = 4016;
    public static final int CODE_4017 = 4017;
    public static final int CODE_4018 = 4018;
    /**
     * Holds the same value as CODE_4018, so either name resolves to the json_error_4018 resource.
     * Because the values are equal, the two could not both appear as case labels in one switch.
     */
    public static final int CODE_4018_ALT = 4018;
    public static final int CODE_4019 = 4019;
    public static final int CODE_4020 = 4020;
    public static final int CODE_4021 = 4021;

    public static final int CODE_5004 = 5004;
    public static final int CODE_5005 = 5005;

    public static final int CODE_6000 = 6000;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    public static final int CODE_6003 = 6003;
    public static final int CODE_6004 = 6004;
    public static final int CODE_6005 = 6005;
    public static final int CODE_6006 = 6006;
    public static final int CODE_6007 = 6007;
    public static final int CODE_6008 = 6008;
    public static final int CODE_6009 = 6009;
    public static final int CODE_6010 = 6010;
    public static final int CODE_6011 = 6011;
    public static final int CODE_6012 = 6012;
    public static final int CODE_6013 = 6013;
    public static final int CODE_6014 = 6014;
    public static final int CODE_6015 = 6015;
    public static final int CODE_6016 = 6016;
    public static final int CODE_6017 = 6017;

    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_9 = 9;
    public static final int CODE_11 = 11;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_25 = 25;
    public static final int CODE_26 = 26;
    public static final int CODE_27 = 27;
    public static final int CODE_28 = 28;
    public static final int CODE_29 = 29;
    public static final int CODE_30 = 30;
    public static final int CODE_31 = 31;
    public static final int CODE_34 = 34;
    public static final int CODE_35 = 35;
    public static final int CODE_36 = 36;
    public static final int CODE_37 = 37;
    public static final int CODE_38 = 38;
    public static final int CODE_2 = 2;

    /**
     * Returns a localized error message for the given WebService error code.
     * Code-specific messages are returned for 2000, 3000, 4004, 4005, 4006, 5000 and 5001.
     * For all other codes, the corresponding json_error_{code} string resource is loaded,
     * falling back to a generic error message followed by the code.
     */
    public static String getErrorMessage(Context context, int code) {
        String message = "";
        // Cases match on the int value only, so any constant with the same number selects the same
        // branch. Codes not listed here, 3001 included, fall to the resource lookup.
        switch (code) {
            case CODE_2000:
                message = context.getString(R.string.json_error_no_return_value_error);
                break;
            case CODE_5000:
                message = context.getString(R.string.json_server_error);
                break;
            case CODE_4004:
                message = context.getString(R.string.json_error_regist_delete_successd);
                break;
            case CODE_4005:
                message = context.getString(R.string.json_suc_cancel_appointment);
                break;
            case CODE_4006:
                message = context.getString(R.string.json_fail_cancel_appointment);
                break;
            case CODE_5001:
                message = context.getString(R.string.json_null_information);
                break;
            case CODE_3000:
                message = context.getString(R.string.json_checknet_nonet_to_reload);
                break;
            default:
                try {
                    // The resource name is this prefix followed by the code in decimal, so code 42
                    // gives "json_error_42".
                    String JSON_STRING = "json_error_";
                    // The Resources object and the package name both come from the passed Context,
                    // so the lookup targets that Context's package.
                    Resources res = context.getResources();
                    String packageName = context.getPackageName();
                    String tip = JSON_STRING + code;
                    // getIdentifier searches that package for a string resource with this name and
                    // returns 0 when none exists. Looking it up by name lets a new code work by
                    // adding a resource alone, with no case needed here.
                    int resId = res.getIdentifier(tip, "string", packageName);
                    // With resId 0, getString throws Resources.NotFoundException, so a code with
                    // no matching resource reaches the catch below.
                    message = context.getString(resId);
                    if (resId == 0 && message == null) {
                        message = context.getString(R.string.json_error_1) + code;
                    }
                } catch (Exception e) {
                    // The fallback is the json_error_1 text with the code appended directly, so
                    // code 42 with no json_error_42 resource yields that text followed by "42".
                    // Code 1 resolves to this same resource through the lookup above. If this
                    // getString call itself fails, the exception leaves the method.
                    message = context.getString(R.string.json_error_1) + code;
                }
                break;
        }
        return message;
    }

    /**
     * Returns a localized error message for the given error constant.
     * Like {@link #getErrorMessage(Context, int)}, but also handles 3001 and returns
     * the given default message when no localized message is found instead of a generic error.
     */
    public static String getErrorMessageOrDefault(Context context, int code,
                                                   String msg) {
        // msg is reassigned by the fixed cases and by a successful lookup. Otherwise the caller's
        // value, which may be null, is returned as given.
        switch (code) {
            case CODE_2000:
                msg = context.getString(R.string.json_error_no_return_value_error);
                break;
            case CODE_3000:
                msg = context.getString(R.string.json_checknet_nonet_to_reload);
                break;
            // 3001 has a case only in this method. getErrorMessage resolves 3001 through the
            // json_error_3001 name instead.
            case CODE_3001:
                msg = context.getString(R.string.json_checknet_nonet);
                break;
            case CODE_4004:
                msg = context.getString(R.string.json_error_regist_delete_successd);
                break;
            case CODE_4005:
                msg = context.getString(R.string.json_suc_cancel_appointment);
                break;
            case CODE_4006:
                msg = context.getString(R.string.json_fail_cancel_appointment);
                break;
            case CODE_5000:
                msg = context.getString(R.string.json_server_error);
                break;

            case CODE_5001:
                msg = context.getString(R.string.json_null_information);
                break;

            default:
                try {
                    String JSON_STRING = "json_error_";
                    Resources res = context.getResources();
                    String packageName = context.getPackageName();
                    String tip = JSON_STRING + code;
                    int resId = res.getIdentifier(tip, "string", packageName);
                    // As in getErrorMessage, a missing resource makes getString throw, so control
                    // goes to the catch and the default msg survives. For example, code 7 with msg
                    // "Timeout" and no json_error_7 resource returns "Timeout".
                    String tmp_msg = context.getString(resId);
                    if (resId == 0 && tmp_msg == null) {
                        // no resource found: keep the given default
                    } else {
                        // Reached only when the lookup found a resource, so the localized text
                        // replaces the caller's default.
                        msg = tmp_msg;
                    }
                } catch (Exception e) {
                    // no resource found: keep the given default
                }
                break;

        }
        // Returns the resolved localized text when one exists and the argument unchanged
        // otherwise. This method never substitutes the generic json_error_1 text the way
        // getErrorMessage does.
        return msg;
    }

}
