/*
 * Holds an auth token, auth time and user, which Gson maps from the JSON keys auth_token,
 * auth_time and User. It stores the whole object as one JSON string in the app's default shared
 * preferences. savePreference writes that string, getPreference rebuilds the object from it,
 * hasAuthPreference checks that it exists and clearPreference removes it, all under the single key
 * UserAuthResponse.
 */
package com.pelreto.ewallet.auth;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pelreto.ewallet.models.User;

public class UserAuthResponse {
    
    public static final String TAG = UserAuthResponse.class.getSimpleName();

    public static final String KEY_AUTH_TIME = "auth_time";
    public static final String KEY_USER = "User";

    public static final String KEY_AUTH_TOKEN = "auth_token";

	@SerializedName(KEY_AUTH_TOKEN)
	String authToken;

	@SerializedName(KEY_AUTH_TIME)
	String authTime;

	@SerializedName(KEY_USER)
	User user;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    private static final String PREF_KEY = "UserAuthResponse";
    
    public boolean savePreference(Context context) {
        Gson gson = new Gson();
        // Gson writes the fields under their annotated names, so the stored string uses the same
        // keys that fromJson reads back.
        String serializedUserAuth = gson.toJson(this, UserAuthResponse.class);
        // commit writes synchronously and its result is returned, so false means the value was not
        // stored.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString(PREF_KEY, serializedUserAuth)
                .commit();
    }
    
    public static UserAuthResponse getPreference(Context context) {
        UserAuthResponse userAuth = null;
        String serializedUserAuth =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(PREF_KEY, null);
        // A missing key makes this method return null rather than an empty object.
        if(serializedUserAuth != null) {
            Gson gson = new Gson();
            userAuth = gson.fromJson(serializedUserAuth, UserAuthResponse.class);
        }
        return userAuth;
    }
    
    public static boolean hasAuthPreference(Context context) {
        String serializedUserAuth =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(PREF_KEY, null);
        return (serializedUserAuth != null);
    }
    
    public static void clearPreference(Context context) {
        // The removal is committed synchronously, and its success result is discarded.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().remove(PREF_KEY).commit();
    }

}
