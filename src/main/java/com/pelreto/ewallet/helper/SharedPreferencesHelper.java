/*
 * Keeps a few session values in the app's default SharedPreferences under the fixed keys declared
 * here: current sub-group id, password entry, balance and push token. Each method fetches the
 * default preferences anew, so reads and writes from anywhere in the app share one store. Writes
 * use commit, which saves synchronously on the calling thread before it returns.
 */
package com.pelreto.ewallet.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesHelper {


    public final static String CURRENT_BALANCE = "CURRENT_BALANCE";
public final static String EXTRA_CURRENT_SUB_GROUP_ID = "currentSubGroupId";
    public final static String EXTRA_GCM_TOKEN = "gcmToken";
    public final static String EXTRA_LOGIN_PASSWORD = "password";

    public static String getCurrentSubgroupId(Context context) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);
        // Gives "" rather than null when no sub-group id was ever saved.
        return prefs.getString(EXTRA_CURRENT_SUB_GROUP_ID, "");
    }

    public static void updateCurrentSubgroupId(Context context, String subgroupId) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);

        prefs.edit().putString(EXTRA_CURRENT_SUB_GROUP_ID, subgroupId).commit();
    }

    public static String getPassword(Context context) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);
        return prefs.getString(EXTRA_LOGIN_PASSWORD, "");
    }

    public static void updatePassword(Context context, String password) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);

        prefs.edit().remove(EXTRA_LOGIN_PASSWORD).commit();
    }

    public static void updateCurrentBalance(Context context, String currentBalance) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);
        prefs.edit().putString(CURRENT_BALANCE, currentBalance).commit();
    }

    public static String getCurrentBalance(Context context) {
        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(context);
        // Unlike the sub-group getter, this defaults to null, so callers must null-check a balance
        // that was never stored.
        return prefs.getString(CURRENT_BALANCE, null);
    }

    public static String getGcmToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Null until saveGcmToken runs, and null again after removeGcmToken.
        return prefs.getString(EXTRA_GCM_TOKEN, null);
    }

    public static void saveGcmToken(Context context, String newToken) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(EXTRA_GCM_TOKEN, newToken).commit();
    }

    public static void removeGcmToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Deletes the key rather than storing an empty value, which is what makes getGcmToken fall
        // back to null.
        prefs.edit().remove(EXTRA_GCM_TOKEN).commit();
    }
}
