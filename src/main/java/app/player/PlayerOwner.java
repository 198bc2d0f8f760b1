package app.player;

/**
 * Marks the owner of a video list request, which the response listener and error handler share.
 */
public interface PlayerOwner {
}
