/*
 * RecyclerView adapter that shows each video item as a full-screen page and wires its tappable
 * views to one shared ClickHandler. Binding fills the sound name, description, formatted like
 * count, profile image and a random count text. Each tappable view gets a listener that carries
 * the row's position and item.
 */
package app.player;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.dorviren.tikindia.R;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Shared with the activity, which passes in its own videos list.
     */
    public Activity activity;
    public ArrayList<VideoItem> videos;
    public ClickHandler clickHandler;

public VideoAdapter(Activity activity, ArrayList<VideoItem> videos, ClickHandler clickHandler) {
        this.activity = activity;
        this.videos = videos;
        this.clickHandler = clickHandler;
        }

@Override
public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout params are set explicitly; MATCH_PARENT in both
        // directions makes each row fill the list, which the page snapping and the page-index math
        // rely on.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_video_adapter_item, null);

        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));

        return new VideoViewHolder(view);
        }

        @Override
public void onBindViewHolder(VideoViewHolder holder, int position) {

        VideoItem item = videos.get(position);
        ClickHandler handler = clickHandler;
        // Listeners are rebuilt on every bind, so the position and item they carry match the row
        // now shown in this recycled holder.
        holder.moreButton.setOnClickListener(new MoreClickListener(holder, handler, position, item));
        holder.adIconLayout.setOnClickListener(new AdIconClickListener(holder, handler, position, item));
        holder.likeButton.setOnClickListener(new LikeClickListener(holder, handler, position, item));
        holder.itemView.setOnClickListener(new RootClickListener(holder, handler, position, item));
        holder.profileImage.setOnClickListener(new ProfileClickListener(holder, handler, position, item));
        holder.shareLayout.setOnClickListener(new ShareClickListener(holder, handler, position, item));
        holder.downloadLayout.setOnClickListener(new DownloadClickListener(holder, handler, position, item));

        // Empty text and the literal string null both show as blank.
        if (!item.audioName.equals("") && !item.audioName.equalsIgnoreCase("null")) {
        holder.soundName.setText(item.audioName);
        } else {
        holder.soundName.setText("");
        }

        // A description that is the literal null, in any letter case, shows as blank.
        holder.description.setText(item.description.equalsIgnoreCase("null") ? "" : item.description);

        // Throws when likes is neither "null" nor a whole number, as the raw JSON string is stored
        // without a check.
        holder.likesText.setText(item.likes.equalsIgnoreCase("null") ? "" : AppUtils.formatCount(Long.parseLong(item.likes)));

        // Glide loads the profile picture asynchronously and shows the placeholder drawable until
        // it arrives.
        String profileUrl = item.profileUri;

        // Load the profile image with a placeholder
        Glide.with(activity).load(profileUrl).placeholder(R.drawable.computer).into(holder.profileImage);

        final Random rand = new Random();

        // nextInt(101) yields 0 to 100, so count falls between 100 and 200; times 1000 it becomes
        // 100000 to 200000 before formatting, and a new value is drawn on each bind.
        int count = rand.nextInt((200 - 100) + 1) + 100;

        holder.gifText.setText(AppUtils.formatCount(count * 1000L));

        holder.likeButton.setEnabled(false);


        }


          @Override
          public int getItemCount() {
          return videos.size();
          }

              /**
               * Marker type with no methods; the row listeners cast it to ButtonClickHandler to
               * dispatch.
               */
              public interface ClickHandler{


              }



/**
 * Holds the views looked up once per inflated row, so binding does no id lookups.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    public TextView soundName;
    public TextView description;
    public TextView likesText;
    public GifImageView moreButton;
    public CircleImageView profileImage;
    public LikeButton likeButton;
    public LinearLayout downloadLayout;
    public LinearLayout shareLayout;
    public LinearLayout adIconLayout;
    public TextView gifText;

    public VideoViewHolder(View itemView) {
        super(itemView);
        soundName = itemView.findViewById(R.id.soundName);
        description = itemView.findViewById(R.id.description);
        likesText = itemView.findViewById(R.id.likesTxtv);
        moreButton = itemView.findViewById(R.id.ivMore);
        profileImage = itemView.findViewById(R.id.ivFrndProfile);
        likeButton = itemView.findViewById(R.id.likeBtn);
        downloadLayout = itemView.findViewById(R.id.llDownload);
        shareLayout = itemView.findViewById(R.id.llshare);
        adIconLayout = itemView.findViewById(R.id.llAdIcon);
        gifText = itemView.findViewById(R.id.tvGif);


    }
}
}
