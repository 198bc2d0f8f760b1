/*
 * Click listener on a row's root view; the bound position, item and tapped view go to the shared
 * handler cast to ButtonClickHandler, which branches on the view's id.
 */
package app.player;

import android.view.View;

public class RootClickListener implements View.OnClickListener {
    public final VideoAdapter.ClickHandler handler;
    public final int position;
    public final VideoItem item;
    public RootClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter.ClickHandler handler, int position, VideoItem item) {
        this.handler = handler;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((ButtonClickHandler) handler).handleClick(position, item, view);
    }
}
