/*
 * Volley error listener that holds the owning host and activity; its callback body is empty, so
 * request errors leave the screen unchanged and are not logged.
 */
package app.player;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PlayerErrorHandler implements Response.ErrorListener {

    public final PlayerOwner host;

    public final Activity activity;

    public PlayerErrorHandler(PlayerOwner host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
