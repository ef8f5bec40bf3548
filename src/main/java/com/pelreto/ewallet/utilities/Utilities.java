/*
 * Static helpers for screens: a connectivity check, hiding the soft keyboard and an email format
 * check.
 */
package com.pelreto.ewallet.utilities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utilities {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that counts as offline;
        // a network that exists but is not yet connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isValidEmail(String email) {
        // Null is invalid; otherwise matches() requires the whole string to fit the platform email
        // pattern, not just part of it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
