package app.player;

import android.app.Activity;

/**
 * Holds the owner and activity for request errors; it adds no handling of its own.
 */
public final class PlayerErrorHandler implements c.a.c.j.a_2 {

    public final PlayerOwner host;

    public final Activity activity;

    public PlayerErrorHandler(PlayerOwner host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

}
