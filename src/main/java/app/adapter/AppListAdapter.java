/*
 * Feeds a list view with rows built from parallel title and image URL lists, reporting forty times
 * the item count so the rows repeat as the user scrolls. getView folds each position back into the
 * range of titles, then reuses or inflates a row through a ViewHolder. It sets the title, has
 * Glide load the image and restarts a blink animation on the install label. The items list only
 * sizes the count while titles and imageUrls supply content, so imageUrls must be at least as long
 * as titles.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.dorviren.tikindia.R;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The third argument becomes imageUrls and the fourth becomes titles; all three lists are kept
     * by reference.
     */
    public AppListAdapter(Activity activity, ArrayList<String> items, ArrayList<String> urls, ArrayList<String> keys) {
        this.activity = activity;
        this.items = items;
        this.titles = keys;
        this.imageUrls = urls;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        SparseBooleanArray checkedMap = new SparseBooleanArray(this.items.size());
    }

    @Override
    public int getCount() {
        // With 3 items the list reports 120 rows.
        return items.size() * 40;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reduces position modulo the title count so repeated rows reuse the same data; with 5
        // titles, position 12 gives fact 2, fact2 10 and position 2. titles must not be empty,
        // since its size is the divisor.
        if ((position / titles.size()) >= 1) {
            int fact = (position / titles.size());
            int fact2 = fact * titles.size();
            position = position - fact2;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back, parent, false);
            holder = new ViewHolder();
            holder.logo = convertView.findViewById(R.id.imglogo);
            holder.nameText = convertView.findViewById(R.id.txtname);
            holder.installText = convertView.findViewById(R.id.txtInstall);
            holder.nameText.setSelected(true);
            // The holder is stored on the row so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(titles.get(position));
        RequestManager manager = Glide.with(activity);
        RequestBuilder<Drawable> request = manager.load(imageUrls.get(position));
        // Glide crops the image to fill the logo view and shows the launcher icon if the load
        // fails.
        request.centerCrop().error(R.mipmap.ic_launcher).into(holder.logo);
        System.gc();
        Animation startAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);
        holder.installText.startAnimation(startAnimation);
        return convertView;
    }

    public static class ViewHolder {
        public ImageView logo;
        public TextView installText;
        public TextView nameText;
    }


}
