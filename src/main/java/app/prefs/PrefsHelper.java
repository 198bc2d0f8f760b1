/*
 * Reads and writes strings in a private SharedPreferences file named after the app_name resource,
 * through one shared instance. Each getInstance call replaces the static context and file name, so
 * later reads and writes use whichever context was passed last.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorviren.tikindia.R;

public class PrefsHelper {

    public static String prefsName;
    public static Context context;
    public static PrefsHelper instance = null;


    public static PrefsHelper getInstance(Context ctx) {
        context = ctx;
        prefsName = context.getString(R.string.app_name);
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public String getString(String key) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // Missing keys read as an empty string.
            return prefs.getString(key, "");
        } else {
            return "";
        }
    }


    public void putString(String key, String data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, data);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
