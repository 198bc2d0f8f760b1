/*
 * Runs the launch screen. It sets a first-run flag in private preferences and starts AppNameTask
 * once, when online. It applies ad ids cached as JSON, or starts SplashTask to fetch them. It also
 * logs the signing certificate hash and initialises AdManager. A Handler then opens PlayerActivity
 * after five seconds, or closes the splash if it is paused at that moment; openNextScreen is the
 * other path to PlayerActivity.
 */
package com.dorviren.tikindia.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import com.app.core.prefs.AppNameTask;
import app.prefs.PrefsHelper;
import app.splash.SplashTask;
import app.util.AppUtils;

import com.dorviren.tikindia.PlayerActivity;
import com.dorviren.tikindia.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public String tag = "splash";

    /**
     * Cleared in onPause and set in onResume; the delayed runnable reads it to choose between
     * opening the player and leaving.
     */
    public boolean isActive = true;

    public PrefsHelper prefs;
    public long elapsedMillis;
    public int elapsedHours;

    public long startTime = 0;
    public int counter = 0;
    public int runCount = 0;

    public String gmValue;
    /**
     * Preferences file named after the package and private to the app; its "gm" key goes from
     * missing to "0" on first launch, and to "1" once AppNameTask has been started.
     */
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor sharedPrefsEditor;

    /**
     * optString returns an empty string for a missing key, so each id in AppUtils is replaced only
     * when the cached JSON holds a non-empty value for it. With no cached JSON, SplashTask is
     * started on a new thread instead.
     */
    public final void loadAdIds()
    {
        String json = prefs.getString("splash1_json");
        if (!TextUtils.isEmpty(json)) {
            try {

                final JSONObject obj = new JSONObject(json);
                if (obj.optString("fb_intestial_id") != null && !TextUtils.isEmpty(obj.optString("fb_intestial_id"))){
                    AppUtils.interstitialId = obj.optString("fb_intestial_id");

                }                        if (obj.optString("fb_native_banner_id") != null && !TextUtils.isEmpty(obj.optString("fb_native_banner_id"))){
                    AppUtils.nativeBannerId = obj.optString("fb_native_banner_id");

                }

                Log.e(tag, "showMoreApps: "+AppUtils.nativeBannerId+"\ni "+":"+AppUtils.interstitialId);
            } catch (JSONException e) {
                Log.e(tag, "showMoreApps: ",e);
            }
        } else {
            new Thread(new SplashTask(SplashActivity.this)).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);
        //hide status bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = PrefsHelper.getInstance(this);

        sharedPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        gmValue = sharedPrefs.getString("gm", "");
        if (runCount == 0 && gmValue.equals("")) {

            SharedPreferences.Editor editor = sharedPrefs.edit();

            editor.putString("gm", "0");

            // commit writes synchronously, so the read just after it already sees "0".
            editor.commit();
            gmValue = sharedPrefs.getString("gm", "");
        }

        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A connection that is still being set up counts as connected; with no active network the
        // name task is skipped.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
        if (isConnected) {
            try {

                if (gmValue.equals("0")) {

                    // Runs only while the flag is "0" and a network is up; offline launches, or an
                    // exception from execute that skips the write of "1", leave the flag at "0",
                    // so a later online launch tries again.
                    new AppNameTask(getApplicationContext())
                            .execute(getString(R.string.app_name));

                    // Editor initialization
                    sharedPrefsEditor = sharedPrefs.edit();

                    sharedPrefsEditor.putString("gm", "1");

                    sharedPrefsEditor.commit();

                }

            } catch (Exception e) {
            }
        }

        loadAdIds();
        printHashKey();

        AdManager.init(SplashActivity.this);


        // Open PlayerActivity after 5 seconds unless the splash is paused
        final Handler handler = new Handler();
        // onPause clears isActive and onResume sets it again, so if the user is still away when
        // five seconds have passed the splash closes itself rather than opening the player.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isActive) {

                    // Start your app main activity
                    Intent intent = new Intent(SplashActivity.this,
                            PlayerActivity.class);
                    startActivity(intent);

                    // close this activity
                    finish();
                } else {
                    SplashActivity.this.onBackPressed();
                }

            }
        }, 5000);
    }

    /**
     * Called by SplashTask once the fetched ad ids are stored: applies them and opens PlayerActivity.
     */
    public void openNextScreen() {
        loadAdIds();
        startActivity(new Intent(SplashActivity.this, PlayerActivity.class));
        finish();
    }

    /**
     * Logs, for each signing certificate, a Base64 string of its SHA digest; any lookup or digest
     * failure is only logged and the splash carries on.
     */
    public void printHashKey() {
        try {
            PackageInfo info;
            info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(tag, "printHashKey() Hash Key: " + key);
            }

        } catch (NoSuchAlgorithmException e) {

            Log.e(tag, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(tag, "printHashKey()", e);
        }

    }

    @Override
    public void onPause() {

        super.onPause();
        isActive = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }
}
