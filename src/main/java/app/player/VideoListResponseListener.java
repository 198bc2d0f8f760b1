/*
 * Volley listener that parses the video-list JSON, turns each entry of data.data into a VideoItem
 * and, one second later, hands the list to PlayerLoadTask. Any parse failure is logged, and then
 * nothing is loaded.
 */
package app.player;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoListResponseListener implements Response.Listener<String> {

    public final PlayerOwner host;

    public VideoListResponseListener(PlayerOwner host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // status arrives as a string and must parse as an integer; only 1 continues, and other
            // values do nothing.
            int statusCode = Integer.parseInt(jsonObject.getString("status"));

            if (statusCode == 1) {

                ArrayList<VideoItem> arrayList = new ArrayList<>();

                // data is read with getString and then parsed as its own JSON object.
                JSONObject dataObj = new JSONObject(jsonObject.getString("data"));

                int current_page = Integer.parseInt(dataObj.getString("current_page"));

                JSONArray dataArr = dataObj.getJSONArray("data");

                for (int i = 0; i < dataArr.length(); i++) {

                    JSONObject videoObj = dataArr.getJSONObject(i);

                    VideoItem item = new VideoItem();

                    // Every key read here must be present in each entry; a missing one throws, and
                    // the catch below drops the whole list.
                    item.id = videoObj.getString("id");
                    item.audioName = videoObj.getString("audio_name");
                    String audioID = videoObj.getString("audio_id");
                    item.profileUri = videoObj.getString("frdprofileuri");
                    String isDraft = videoObj.getString("isdraft");
                    boolean is_draft = isDraft.equals("true");
                    item.likes = videoObj.getString("likes");
                    String profileKey = videoObj.getString("profileKey");
                    item.description = videoObj.getString("strDescription");
                    item.videoUrl = videoObj.getString("videoUrl");
                    String id = videoObj.getString("id");

                    arrayList.add(item);

                }


                // The Handler binds to the looper of the thread running onResponse, and the task
                // runs after 1000 ms.
                new Handler().postDelayed(new PlayerLoadTask(this, arrayList),1000);


            }

            } catch(Exception e){
                Log.e("Volley", "onErrorResponse: ", e);
            }

        }
}
