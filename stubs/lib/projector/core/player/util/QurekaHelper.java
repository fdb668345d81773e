package lib.projector.core.player.util;

import android.app.Activity;

import java.util.ArrayList;

import lib.projector.core.player.model.VideoItem;

/**
 * Stand-in for the Qureka ad link: opens no ad.
 */
public class QurekaHelper {

    public static ArrayList<VideoItem> videoItems = new ArrayList<>();

    public static void openQureka(Activity activity) {
    }
}
