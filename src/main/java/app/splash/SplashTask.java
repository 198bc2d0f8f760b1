/*
 * Fetches splash data for the configured API code, stores the response and a timestamp in
 * preferences, then decides from the hours since that timestamp whether to open the next screen or
 * run the fetch again on a new thread. It writes elapsedMillis and elapsedHours into the activity
 * and uses its prefs, so the activity must hold a PrefsHelper before run is called.
 */
package app.splash;

import app.util.ApiClient;
import app.util.AppUtils;

import com.dorviren.tikindia.Activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SplashTask implements Runnable {
    public final SplashActivity activity;

    public SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int code = AppUtils.apiCode;

        ApiClient.request("", "main_3/" + code, false, new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess(int code, String response) {
                System.out.println("Response-" + response);
                System.out.println("Code-" + code);

                activity.prefs.putString("splash1_json",response);
                // The timestamp is saved with one-second precision in the same pattern used to
                // parse it below.
                String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                activity.prefs.putString("time_of_get_app_splash",date);

                // Hours passed since the splash data was last saved
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String now = format.format(calendar.getTime());
                String savedTime = activity.prefs.getString("time_of_get_app_splash");
                try {
                    activity.elapsedMillis = format.parse(now).getTime() - format.parse(savedTime).getTime();
                    // 7,200,000 elapsed milliseconds give 2 hours.
                    activity.elapsedHours = (int) (activity.elapsedMillis / 3600000L);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unparsable time counts as zero hours, which opens the next screen.
                    activity.elapsedHours = 0;
                }
                int hours = activity.elapsedHours;
                // && binds tighter than ||, so the screen opens when 0 to 5 hours have passed or
                // when there is no network.
                if (hours >= 0 && hours < 6 || !AppUtils.isNetworkAvailable(activity)) {
                    activity.openNextScreen();
                } else {
                    new Thread(new SplashTask(activity)).start();
                }
            }

            @Override
            public void onFailure(int error, String message) {

            }
        });
    }
}
