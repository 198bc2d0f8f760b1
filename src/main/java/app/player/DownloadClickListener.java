/*
 * Forwards a click on a row's download area to the shared handler, which downloads the video at
 * the position bound here when the permission check succeeds.
 */
package app.player;

import android.view.View;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoAdapter.ClickHandler handler;
    public final int position;
    public final VideoItem item;
    public DownloadClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter.ClickHandler handler, int position, VideoItem item) {
        this.handler = handler;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ButtonClickHandler) handler).handleClick(position, item, view);
    }
}
