package com.garberia.hypnotherapist.login.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Checks for the push alias and tags: the characters JPush accepts, and whether a network is up
 * for a retry.
 */
class PushUtil {

    /**
     * One or more characters from the class below, so an empty string fails; inside brackets the
     * symbols are literal.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    static boolean isValidTagAndAlias(String s) {
        // A null alias or tag is rejected before matching.
        return s != null && TAG_ALIAS.matcher(s).matches();
    }

    static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
