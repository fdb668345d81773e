package lib.projector.core.player.util;

import android.app.Activity;

/**
 * Stand-in for the Qureka ad link: opens no ad.
 */
public class QurekaHelper {

    public static void openQureka(Activity activity) {
    }
}
