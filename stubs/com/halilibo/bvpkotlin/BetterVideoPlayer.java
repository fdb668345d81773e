package com.halilibo.bvpkotlin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for a video player library's player view: only the fade of its overlay texts.
 */
public class BetterVideoPlayer extends FrameLayout {

    public BetterVideoPlayer(Context context) {
        super(context);
    }

    /** Animates the view's alpha to the given value; at the end it is VISIBLE if alpha > 0, else INVISIBLE. */
    public static void a(BetterVideoPlayer player, final View view, final int alpha) {
        view.animate().alpha(alpha).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(alpha > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }
}
