package app.player;

/**
 * One video of the list, with the fields read from each entry of the response.
 */
public class VideoItem {
    /**
     * Every field is a String, likes included; nothing here parses a field into a number.
     */
    public String id;
    public String audioName;
    public String profileUri;
    public String likes;
    public String description;
    public String videoUrl;
}
