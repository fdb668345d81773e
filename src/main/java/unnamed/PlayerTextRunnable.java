/*
 * Runnable that, when run, casts its stored holder to PlayerHolder and its stored view to
 * TextView, then passes the holder's player, the view and 0 to BetterVideoPlayer.a.
 */
package unnamed;

import android.widget.TextView;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

import video.player.view.PlayerHolder;

public final class PlayerTextRunnable implements Runnable {

    public final Object textView;

    /**
     * Only 0 and 1 are handled in run; any other value makes run throw NullPointerException.
     */
    public final int kind;

    /**
     * Stored as Object and cast only inside run, so a wrong type fails there with
     * ClassCastException, not in the constructor.
     */
    public final Object holder;

    public PlayerTextRunnable(
            int kind,
            Object textView,
            Object holder
    ) {
        this.kind = kind;
        this.textView = textView;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BetterVideoPlayer.a(((PlayerHolder) holder).player, (TextView) textView, 0);
                return;
            }
            case 1: {
                BetterVideoPlayer.a(((PlayerHolder) holder).player, (TextView) textView, 0);
                return;
            }
            default: {
                throw new NullPointerException();
            }
        }
    }

}
