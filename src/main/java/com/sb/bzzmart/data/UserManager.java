/*
 * Static reads of the sign-in token kept in the private "user" preferences; init must run before
 * any read.
 */
package com.sb.bzzmart.data;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return preferences.getString("token", "");
    }

    public static boolean isLogin() {
        // A stored empty token and a missing one both count as signed out.
        return !getToken().isEmpty();
    }
}
