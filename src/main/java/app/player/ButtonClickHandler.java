/*
 * Routes taps from a video row's buttons, chosen by the clicked view's id, to the player activity:
 * it opens another screen, the store page, a placeholder screen, or a download or share of the
 * row's video.
 */
package app.player;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.dorviren.tikindia.Activity.BackActivity;
import com.dorviren.tikindia.PlayerActivity;
import com.dorviren.tikindia.R;

public class ButtonClickHandler implements VideoAdapter.ClickHandler {
    public final PlayerActivity activity;

    public ButtonClickHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    public void handleClick(int position, final VideoItem item, View v) {
        final Intent loveIntent;
        switch (v.getId()){

            // Started for a result with request code 1000, so the activity's result callback is
            // where the outcome arrives.
            case R.id.ivMore :
                Intent intent = new Intent(activity.activity, BackActivity.class);
                activity.startActivityForResult(intent,1000);
                break;

            case R.id.llAdIcon :
                // With no app able to open market: links, startActivity throws
                // ActivityNotFoundException, and a long toast is shown instead.
                Uri uri = Uri.parse("market://details?id=com.example.promotedapp");
                loveIntent = new Intent(Intent.ACTION_VIEW,uri);
                try
                {
                    activity.startActivity(loveIntent);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(activity.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.likeBtn :

                PlayerActivity.openComingSoon(activity, false);

                break;

            case R.id.llDownload :
                // Download and share both take the video at position from the activity's list, and
                // the second argument is true only for share. Nothing starts while the permission
                // check returns false.
                if(AppUtils.requestStoragePermissions(activity.activity)) activity.downloadVideo(activity.videos.get(position),false);
                break;

            case R.id.llshare :
                if(AppUtils.requestStoragePermissions(activity.activity)) activity.downloadVideo(activity.videos.get(position),true);
                break;

            case R.id.ivFrndProfile :

                PlayerActivity.openComingSoon(activity, true);

                break;
        }

    }
}
