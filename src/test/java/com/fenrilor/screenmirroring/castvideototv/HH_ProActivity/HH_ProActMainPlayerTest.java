/*
 * Robolectric tests of HH_ProActMainPlayer, covering theme stepping, device video lists, playback
 * in both players with the lights, the back button and the ivQureka button. Each test fills
 * DeviceVideos before opening the screen, because the screen reads its lists from that provider.
 * open runs the full create-start-resume setup and then drains the main looper so posted work
 * lands before any assertion. shown names a drawable by the resource it was created from.
 * AdManager.qurekaFlag is static, so it is reset after every test.
 */
package com.fenrilor.screenmirroring.castvideototv.HH_ProActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrilor.screenmirroring.castvideototv.R;

import lib.ads.manager.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HH_ProActMainPlayerTest {

    /**
     * Kept so a test can pause and resume the screen it last opened.
     */
    private ActivityController<HH_ProActMainPlayer> controller;

    private HH_ProActMainPlayer open(Intent intent) {
        this.controller = Robolectric.buildActivity(HH_ProActMainPlayer.class, intent).setup();
        // Runs work posted to the main looper during setup, such as list results, before the test
        // reads the views.
        shadowOf(getMainLooper()).idle();
        return this.controller.get();
    }

    private HH_ProActMainPlayer openWithTwoVideos() {
        // Each row is a path and its datetaken value: old at 100, new at 200, so newest-first puts
        // new.mp4 in row 0 and old.mp4 in row 1.
        DeviceVideos.install(new Object[] {"/sdcard/old.mp4", 100}, new Object[] {"/sdcard/new.mp4", 200});
        return open(new Intent());
    }

    private static void pick(RecyclerView list, int row) {
        // getChildAt counts laid-out children, which matches adapter rows here because both rows
        // fit on screen.
        list.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int shown(ImageView view) {
        // getCreatedFromResId gives the drawable resource id the view's image was loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @After
    public void resetFlag() {
        // A static value outlives the test, so it goes back to 0 before the next one.
        AdManager.qurekaFlag = 0;
    }

    @Test
    public void opensOnTheGivenThemeAndStepsWithinTheThirteen() {
        DeviceVideos.install();
        HH_ProActMainPlayer screen = open(new Intent().putExtra("background", 3));
        assertEquals(R.drawable.hh_pro_theme4, shown(screen.screenView));
        assertEquals(R.drawable.hh_pro_mobile3, shown(screen.smallMobileView));

        // With no extra the screen opens on theme1, and previous stays there instead of wrapping.
        screen = open(new Intent());
        screen.previousButton.performClick();
        assertEquals(R.drawable.hh_pro_theme1, shown(screen.screenView));
        screen.nextButton.performClick();
        assertEquals(R.drawable.hh_pro_theme2, shown(screen.screenView));
        assertEquals(R.drawable.hh_pro_mobile1, shown(screen.smallMobileView));

        // Index 12 is theme13, the last of the thirteen, so next stays there and previous steps
        // back to theme12.
        screen = open(new Intent().putExtra("background", 12));
        screen.nextButton.performClick();
        assertEquals(R.drawable.hh_pro_theme13, shown(screen.screenView));
        screen.previousButton.performClick();
        assertEquals(R.drawable.hh_pro_theme12, shown(screen.screenView));
        assertEquals(R.drawable.hh_pro_mobile3, shown(screen.smallMobileView));
    }

    @Test
    public void listsTheDeviceVideosNewestFirstOrShowsNoVideo() {
        HH_ProActMainPlayer screen = openWithTwoVideos();
        // Both lists show the same device rows, each in the same order.
        for (RecyclerView list : new RecyclerView[] {screen.topList, screen.bottomList}) {
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(2, list.getChildCount());
            assertEquals("new.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
            assertEquals("old.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.topNoVideo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.bottomNoVideo).getVisibility());

        // An empty provider shows both no-video views and hides the lists.
        DeviceVideos.install();
        screen = open(new Intent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.topNoVideo).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomNoVideo).getVisibility());
        assertEquals(View.GONE, screen.topList.getVisibility());
    }

    @Test
    public void pickPlaysInBothPlayersAndThePhonePlayerDrivesTheLights() {
        HH_ProActMainPlayer screen = openWithTwoVideos();
        pick(screen.bottomList, 1);
        assertEquals(View.GONE, screen.projectorLayout.getVisibility());
        assertEquals(View.GONE, screen.mobileLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.proVideoLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.moVideoLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.lightView.getVisibility());
        assertEquals("/sdcard/old.mp4", shadowOf(screen.proFragment.videoView).getVideoPath());
        assertEquals("/sdcard/old.mp4", shadowOf(screen.moFragment.videoView).getVideoPath());
        assertTrue(screen.lightAnimation.isRunning());

        // Pausing the screen stops the light animation and the projector player; after resuming,
        // the looper is drained before both run again.
        this.controller.pause();
        assertFalse(screen.lightAnimation.isRunning());
        assertFalse(screen.proFragment.videoView.isPlaying());
        this.controller.resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.lightAnimation.isRunning());
        assertTrue(screen.proFragment.videoView.isPlaying());

        // A second pick replaces the playing video instead of adding players: each video layout
        // still holds one child, and the top list stays visible.
        pick(screen.topList, 0);
        assertEquals("/sdcard/new.mp4", shadowOf(screen.proFragment.videoView).getVideoPath());
        assertEquals(1, screen.proVideoLayout.getChildCount());
        assertEquals(1, screen.moVideoLayout.getChildCount());
        assertEquals(View.VISIBLE, screen.topList.getVisibility());
    }

    @Test
    public void backReleasesThePlayersThenClosesTheScreen() {
        HH_ProActMainPlayer screen = openWithTwoVideos();
        pick(screen.topList, 0);
        screen.findViewById(R.id.ivBack).performClick();
        assertFalse(screen.proFragment.videoView.isPlaying());
        assertFalse(screen.moFragment.videoView.isPlaying());
        assertFalse(screen.lightAnimation.isRunning());
        assertEquals(View.VISIBLE, screen.projectorLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.mobileLayout.getVisibility());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qurekaButtonOnlyForFlagOne() {
        DeviceVideos.install();
        assertEquals(View.GONE, open(new Intent()).findViewById(R.id.ivQureka).getVisibility());

        AdManager.qurekaFlag = 1;
        View qureka = open(new Intent()).findViewById(R.id.ivQureka);
        assertEquals(View.VISIBLE, qureka.getVisibility());
        assertTrue(qureka.performClick());
    }
}
