package video.player.view;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

/**
 * Stand-in for a video player library's holder of its player view.
 */
public class PlayerHolder {

    public final BetterVideoPlayer player;

    public PlayerHolder(BetterVideoPlayer player) {
        this.player = player;
    }
}
