/*
 * Reads fields out of JSON API responses and turns failed responses into user-facing alert
 * dialogs. Every getter wraps one org.json lookup in a try block. When the key is absent or the
 * lookup fails, it returns a fallback ("" or 0) instead of throwing, so callers need no error
 * handling of their own. isSuccess decides the outcome from the status field. handleError uses
 * getMessage to choose between the server's own message and a network or generic alert.
 */
package com.pelreto.ewallet.helper;

import android.content.Context;

import com.pelreto.ewallet.R;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHelper {

	private static final String KEY_MESSAGE = "msg";
	private static final String KEY_STATUS = "status";
	private static final String KEY_CODE = "code";

	private static final String STATUS_OK = "OK";
	private static final String STATUS_SUCCESS = "SUCCESS";

	/**
	 * True only when a "status" key exists and equals SUCCESS ignoring case, so "success" passes
	 * while "OK" or a missing key gives false.
	 */
	public static boolean isSuccess(JSONObject response) {
		boolean isSuccess = false;
		if (response.has(KEY_STATUS)) {
			try {
				String status = response.getString(KEY_STATUS);
				if (status.equalsIgnoreCase(STATUS_SUCCESS)) {
					isSuccess = true;
				}
			} catch (JSONException e) {
			}
		}

		return isSuccess;
	}

	public static String getMessage(JSONObject response) {
		String message = "";
		try {
			message = response.getString(KEY_MESSAGE);
		} catch (Exception e) {
		}

		return message;
	}

	public static String getCode(JSONObject response) {
		String code = "";
		try {
			code = response.getString(KEY_CODE);
		} catch (Exception e) {
		}

		return code;
	}


	public static String getString(JSONObject response, String key) {
		String value = "";
		try {
			value = response.getString(key);
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Yields 0 both when the key is missing and when it cannot be read as an int, so a real 0
	 * cannot be told apart from a failed read.
	 */
	public static int getInt(JSONObject response, String key) {
		int value = 0;
		try {
			value = response.getInt(key);
		} catch (Exception e) {
		}

		return value;
	}

	public static String getSelf(JSONObject response) {
		String self = "";
		try {
			self = response.getJSONObject("links").getString("self");
		} catch (Exception e) {
		}

		return self;
	}

	public static void handleError(Context mContext, JSONObject errorResponse) {
		String message = getMessage(errorResponse);

		DialogHelper dialogHelper = new DialogHelper(mContext);
		// A non-empty server message wins over the network check and is shown under a blank title;
		// only when there is no message does connectivity pick which canned resource pair appears.
		if (message != null && !message.isEmpty()) {
			dialogHelper.showValidationAlert("", message);
		} else {
			if (!Utilities.isNetworkAvailable(mContext)) {
				dialogHelper.showValidationAlert(R.string.network_connection_error_title, R.string.network_connection_error_message);
			} else {
				dialogHelper.showValidationAlert(R.string.something_went_wrong_title, R.string.something_went_wrong_message);
			}
		}
	}
}
