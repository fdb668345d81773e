package lib.projector.core.player.model;

/**
 * A video of QurekaHelper.videoItems.
 */
public class VideoItem {
}
