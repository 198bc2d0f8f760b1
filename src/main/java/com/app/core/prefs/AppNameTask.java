/*
 * Posts the first name passed to execute as the form field app_name to the app_name endpoint keyed
 * by AppUtils.apiCode, on the task's background thread, and only logs the outcome. Nothing is
 * returned to the caller.
 */
package com.app.core.prefs;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.util.ApiClient;
import app.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends the app name to the server once, in the background; the answer is only logged.
 */
public class AppNameTask extends AsyncTask<String, Void, Void> {
    public final Context context;

    public AppNameTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... names) {
        try {
            // Expects at least one name. Encoding keeps spaces and ampersands inside the single
            // field, so "My App" goes out as app_name=My+App.
            String params = "app_name=" + URLEncoder.encode(names[0], "UTF-8");
            ApiClient.request(params, "app_name/" + AppUtils.apiCode, true, new ApiClient.ResponseCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    Log.d("AppNameTask", "Sent: " + response);
                }

                @Override
                public void onFailure(int code, String message) {
                    Log.e("AppNameTask", "Not sent: " + code + " " + message);
                }
            });
        } catch (UnsupportedEncodingException e) {
            Log.e("AppNameTask", "doInBackground: ", e);
        }
        return null;
    }
}
