/*
 * Shows a grid of other apps on the exit screen, taken from a JSON list that is cached in
 * preferences and refreshed from the server when the cache is six or more hours old. loadExitApps
 * either starts fetchExitApps or calls showExitApps. A successful fetch stores the response and
 * the fetch time, then calls loadExitApps again, which now finds a fresh time and shows the list.
 * The three static lists are filled in parallel and read by the adapter and the click handler.
 * Leaving returns isAdShow to the caller.
 */
package com.dorviren.tikindia.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.NativeAdLoader;
import app.adapter.AppListAdapter;
import app.prefs.PrefsHelper;
import app.util.ApiClient;
import app.util.AppUtils;

import com.dorviren.tikindia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView btnZigZag, btnBack;
    public GridView gvAppList;
    /**
     * Entry i of appIcons, appNames and appLinks describes the same app, so the three lists are
     * cleared and refilled together.
     */
    public static ArrayList<String> appIcons = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    public Uri appUri;

    public FrameLayout adLayout, nativeContainer;

    /**
     * isFetched stops showExitApps from fetching again once a fetch in this instance has
     * succeeded, which would otherwise loop on an empty server list; isAdShow becomes true only
     * through the on-screen back button.
     */
    public boolean isFetched = false, isAdShow = false;

    public PrefsHelper prefs;
    public int hoursSinceFetch;

    /**
     * Both times go through the same pattern, so hoursSinceFetch is whole hours, truncated: stored
     * 10:15 and now 17:40 gives 7, which refetches when online, as does a negative value from a
     * stored time later than the clock. Offline, the cache is shown however old it is.
     */
    public final void loadExitApps()
    {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = simpleDateFormat.format(calander.getTime());
        String getDate = prefs.getString("time_of_get_app_EXIT");

        try {
            Date date1 = simpleDateFormat.parse(currentDate);
            Date date2 = simpleDateFormat.parse(getDate);

            long difference = date1.getTime() - date2.getTime();
            hoursSinceFetch = (int) (difference / (1000*60*60));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or unparsable stored time, as on first launch, counts as fresh;
            // showExitApps then fetches only if no cached JSON exists.
            hoursSinceFetch = 0;
        }
        // refetch the list when it is older than six hours and a network is available
        if (hoursSinceFetch < 0 || hoursSinceFetch >= 6) {
            ConnectivityManager cm = (ConnectivityManager) this
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = false;
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            if (isConnected) {
                fetchExitApps();
                // The list is shown later, when the success callback calls loadExitApps again.
                return;
            }
        }
        showExitApps();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The system back key reaches onBackPressed with isAdShow still false.
                isAdShow = true;
                onBackPressed();
                break;
            case R.id.btnZigZag:
                // Without an app for the market scheme, startActivity throws
                // ActivityNotFoundException, which is reported as a toast.
                Uri uri = Uri.parse("market://details?id=" + "com.photolab.zigzag");
                Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateApp);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_back);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        AdManager.show(BackActivity.this);

        //View Initializations
        gvAppList = findViewById(R.id.gvAppList);
        btnZigZag = findViewById(R.id.btnZigZag);
        btnZigZag.setOnClickListener(BackActivity.this);

        btnBack = findViewById(R.id.back);
        btnBack.setOnClickListener(BackActivity.this);


        adLayout = findViewById(R.id.ad_layout);
        nativeContainer = findViewById(R.id.smallnativeContainer);

        new NativeAdLoader(BackActivity.this,nativeContainer,adLayout);

        // Must be set before loadExitApps, which reads the stored time and the cached JSON through
        // it.
        prefs = PrefsHelper.getInstance(this);
        loadExitApps();

        // Blinks the button: it fades in over 700 ms, then reverses, without end.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(700); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        btnZigZag.startAnimation(anim);

    }

    public final void fetchExitApps()
    {
        // The request starts from a new thread so onCreate does not wait on it; a failure stores
        // and shows nothing.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                int apiCode = AppUtils.apiCode;
                ApiClient.request("", "exit_13/" + apiCode, false, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(int returnCode, String response) {
                        // Set first so the showExitApps reached through loadExitApps starts no
                        // second fetch, even for an empty list.
                        isFetched = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + returnCode);
                        prefs.putString("exit_json",response);
                        // Storing the time before loadExitApps makes hoursSinceFetch 0 there, so
                        // it shows the list rather than fetching.
                        putCurrentDateinsharedPref();
                        loadExitApps();
                    }

                    @Override
                    public void onFailure(int returnCode, String error) {

                    }
                });
            }
        });
        t.start();
    }

    private void putCurrentDateinsharedPref()
    {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String getDate = simpleDateFormat.format(calander.getTime());
        prefs.putString("time_of_get_app_EXIT",getDate);
    }

    /**
     * Parses the cached "data" array into the static lists and posts the setting of a new adapter
     * on the grid to the UI thread. An empty array keeps the old lists, and an empty array or an
     * empty cache starts a fetch unless one has already succeeded. JSON errors are only logged,
     * and the click listener is set in every case.
     */
    public final void showExitApps()
    {
        String setString = prefs.getString("exit_json");

        if (!TextUtils.isEmpty(setString)) {
            try {
                JSONObject jsonObject = new JSONObject(setString);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                if (dataArray.length() > 0) {
                    appIcons.clear();
                    appNames.clear();
                    appLinks.clear();

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataobj = dataArray.getJSONObject(i);
                        String photo_name = dataobj.getString("application_name");
                        String photo_link = dataobj.getString("application_link");
                        String photo_icon = dataobj.getString("icon");

                        System.out.println("photo_name -" + photo_name);

                        System.out.println("photo_link -" + photo_link);

                        System.out.println("photo_icon -" + photo_icon);

                        // Only the icon file name comes from the JSON; the fixed prefix turns it
                        // into a full image address.
                        appIcons.add("http://apps.example/images/" + photo_icon);
                        appNames.add(photo_name);
                        appLinks.add(photo_link);



                    }
                    final AppListAdapter adapter = new AppListAdapter(BackActivity.this, appLinks, appIcons, appNames);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gvAppList.setAdapter(adapter);

                        }
                    });
                } else {

                    if (!isFetched) {
                        fetchExitApps();
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (!isFetched) {
            fetchExitApps();
        }


        gvAppList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // wrap the position back into the range of the link list
                if ((position / appLinks.size()) >= 1) {
                    // Same as position % size: with 5 links, position 12 gives 12 - (12 / 5) * 5 =
                    // 2, the third link.
                    position = position - ((position / appLinks.size()) * appLinks.size());
                    appUri = Uri.parse(appLinks.get(position));
                }
                appUri = Uri.parse(appLinks.get(position));

                Intent rateApp = new Intent(Intent.ACTION_VIEW, appUri);
                try {
                    startActivity(rateApp);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_OK, with isAdShow as an extra.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("isAdShow",isAdShow);
        setResult(RESULT_OK,returnIntent);
        this.finish();
    }
}
