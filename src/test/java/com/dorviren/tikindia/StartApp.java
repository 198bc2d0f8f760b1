/*
 * Drives the app screen by screen. Each screen is built from the intent that started it. The
 * screen it replaces is paused, stopped and, if it finished itself, destroyed. Between screens the
 * main looper advances in real time, for up to eight seconds. describe then walks the screen's
 * view tree depth-first and prints visible text, spinners, attached players and every page of each
 * RecyclerView.
 */
package com.dorviren.tikindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import app.util.AppUtils;

import com.dorviren.tikindia.Activity.SplashActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a phone would, with Robolectric as the host: the API stand-in runs on this
 * machine, AppUtils.baseUrl points at it, and each activity that the app starts is launched in
 * turn, from the launcher's SplashActivity, until the app starts nothing more. Each screen reached
 * is printed with what it shows. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        AppUtils.baseUrl = server.baseUrl;
        System.out.println("API stand-in at " + server.baseUrl);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        ActivityController<? extends Activity> shown = null;
        while (next != null) {
            // The class is taken from the intent's explicit component; asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the started intent lets the screen read that intent's extras.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
            if (shown != null) {
                // The previous screen is paused and stopped as when it is covered, and destroyed
                // only if it called finish, so a screen it could return to stays alive.
                shown.pause().stop();
                if (shown.get().isFinishing()) {
                    shown.destroy();
                }
            }
            shown = controller;
            System.out.println("\n== Screen reached: " + screen.getSimpleName());
            // The screen runs until it starts one of the app's screens, or for eight seconds;
            // what it asks of the system (a permission, a chooser) is printed, not answered.
            next = null;
            // Each round steps the looper 100 ms and sleeps about 100 ms of wall time, so 80
            // rounds give roughly eight seconds of each.
            for (int i = 0; i < 80 && next == null; i++) {
                Wait.step();
                Thread.sleep(80);
                // Takes queued starts until one targets this app's package; starts with no
                // component or another package are printed by action, and starts after the chosen
                // one stay queued.
                for (Intent started; next == null && (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                        next = started;
                    } else {
                        System.out.println("  asks the system: " + started.getAction());
                    }
                }
            }
            // Described after the wait, so content loaded during it shows; android.R.id.content
            // holds the activity's own layout.
            describe(controller.get().findViewById(android.R.id.content), "  ");
        }
        System.out.println("\nThe app started nothing more.");
        server.stop();
    }

    /**
     * Prints nothing for a view that is not VISIBLE, so its children are skipped too.
     */
    static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id is labelled text; otherwise the id's entry name is used, for
            // example title for R.id.title.
            String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            System.out.println(indent + "spinner shown");
        } else if (view instanceof PlayerView && ((PlayerView) view).getPlayer() != null) {
            Player player = ((PlayerView) view).getPlayer();
            // Indexed by Player's state constants, which run from 1 (idle) to 4 (ended), so slot 0
            // is never used.
            String[] states = {"", "idle", "buffering", "ready", "ended"};
            System.out.println(indent + "video " + player.getCurrentMediaItem().playbackProperties.uri
                    + ": " + states[player.getPlaybackState()] + (player.isPlaying() ? ", playing" : ""));
        }
        // A RecyclerView is described twice: its attached children as on screen, then every
        // adapter position bound into a fresh holder, so pages never laid out still print.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            System.out.println(indent + "list of " + count + " pages; on screen:");
            for (int i = 0; i < list.getChildCount(); i++) {
                describe(list.getChildAt(i), indent + "  ");
            }
            for (int position = 0; position < count; position++) {
                System.out.println(indent + "page " + position + ":");
                // These holders are never attached to the list; they exist only to be read.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                describe(holder.itemView, indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            // Plain groups pass the same indent down, so nesting of layouts adds no indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
