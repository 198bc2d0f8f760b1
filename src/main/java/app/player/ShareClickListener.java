package app.player;

import android.view.View;

/**
 * Forwards a click on a row's share area to the shared handler, which downloads the video at the
 * bound position with the share flag set once permission is granted.
 */
public class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter.ClickHandler handler;
    public final int position;
    public final VideoItem item;
    public ShareClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter.ClickHandler handler, int position, VideoItem item) {
        this.handler = handler;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ButtonClickHandler) handler).handleClick(position, item, view);
    }
}
