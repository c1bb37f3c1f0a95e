/*
 * Stores and reads the user's token, login and login type in the app's default shared preferences,
 * under the keys "token", "login" and "login_type". Getters return "" or 0 when nothing has been
 * saved. Each setter commits synchronously, so it blocks until the value is written and returns
 * only afterwards.
 */
package com.lanverex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserPrefs {

    public static String getToken(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("token", "");
    }
    
    public static void setToken(Context c, String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor edit = sp.edit();
        // Putting null removes the key, so a later getToken returns "".
        edit.putString("token", token);
        edit.commit();
    }
    
    public static String getLogin(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString("login", "");
    }
    
    public static void setLogin(Context c, String login) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("login", login);
        edit.commit();
    }
    
    public static int getLoginType(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt("login_type", 0);
    }
    
    public static void setLoginType(Context c, int loginType) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("login_type", loginType);
        edit.commit();
    }

}
