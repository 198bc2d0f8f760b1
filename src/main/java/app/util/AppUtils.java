/*
 * Holds shared configuration and static helpers: a progress dialog, runtime storage permission
 * checks, compact count formatting and a network check. The dialog and its progress bar live in
 * static fields, so only the most recently shown dialog is reachable. formatCount depends on the
 * suffixes map, which the static initializer fills during class loading before any call can run.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dorviren.tikindia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class AppUtils {
    public static Dialog progressDialog;
    public static ProgressBar progressBar;
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.dorviren.tikindia&hl=en";
    /**
     * Appended to the splash request path by SplashTask.
     */
    public static int apiCode = 786;
    public static String baseUrl = "https://server.example/app/public/api/v1/";
    public static String nativeBannerId = "";
    public static String interstitialId = "";

    @SuppressLint("NewApi")
    public static void showProgress(Context context, boolean isTouchEnable, boolean isCancellable) {
        // Each call builds a new dialog and overwrites the static reference.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.item_determinant_progress_layout);
        progressDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.d_round_white_background));
        progressBar = progressDialog.findViewById(R.id.pbar);
        // The flags only ever tighten the dialog: passing true leaves the Dialog's own default for
        // outside touches and back-press cancelling.
        if (!isTouchEnable) {
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!isCancellable) {
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Below API 23 this returns true. A permission that is not granted is added to
     * permissionsList, but the result is false only if no rationale should be shown as well; when
     * a rationale is due, the method returns true while still queuing the permission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(Activity activity, List<String> permissionsList, String permission) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    hasPermission = false;
                }

            }
        }
        return hasPermission;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestStoragePermissions(Activity activity)
    {
        boolean res = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            List<String> permissionNeeded = new ArrayList<>();
            List<String> permissionList = new ArrayList<>();
            if (!AppUtils.checkPermission(activity,permissionList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionNeeded.add("Read Storage");
            }
            if (!AppUtils.checkPermission(activity,permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionNeeded.add("Write Storage");
            }
            // Any ungranted permission triggers a request with code 124, whose result arrives in
            // the activity's onRequestPermissionsResult; the method then returns false, and true
            // only when nothing needed asking.
            if (permissionList.size() > 0) {
                activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), 124);
                res = false;
            }
        }
        return res;
    }

    /**
     * Format counts.
     *
     * @param value count in integer
     * @return String value with a suffix such as K or M.
     */
    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // Negative counts format as "0", and Long.MIN_VALUE reaches here as a negative too.
        if (value < 0) return String.valueOf(0);
        if (value < 1000) return Long.toString(value); //deal with easy case
        // floorEntry picks the largest threshold not above the value, so 2,500,000 maps to
        // 1,000,000 and "M".
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // For 1,550, divideBy is 1,000, truncated is 15, and since 1.5 differs from 1 the result
        // is "1.5K"; 12,345 gives truncated 123, which is not below 100, so the result is "12K";
        // 2,000 gives 20 and "2K".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "B");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    /**
     * Is network and internet is available or not.
     *
     * @param context app context.
     * @return if connected then true else false.
     */
    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm =   (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection still being set up as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
