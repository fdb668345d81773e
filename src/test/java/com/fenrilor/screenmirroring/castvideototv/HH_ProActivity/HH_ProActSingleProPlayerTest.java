/*
 * Robolectric test of HH_ProActSingleProPlayer opened with a filePath extra and background index
 * 2, with DeviceVideos holding two rows. Both players start on the given file, the lights show,
 * the picker layout is hidden and ivQureka is visible for flag 1. A pick from the bottom list then
 * switches both players, and a single back press finishes the screen.
 */
package com.fenrilor.screenmirroring.castvideototv.HH_ProActivity;

import android.content.Intent;
import android.view.View;

import com.fenrilor.screenmirroring.castvideototv.R;

import lib.ads.manager.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HH_ProActSingleProPlayerTest {

    @After
    public void resetFlag() {
        // AdManager.qurekaFlag is static, so it goes back to 0 for later tests.
        AdManager.qurekaFlag = 0;
    }

    @Test
    public void playsTheGivenFileThenAPickAndBackCloses() {
        AdManager.qurekaFlag = 1;
        // old.mp4 is taken at 100 and new.mp4 at 200, so newest-first puts new.mp4 in bottom row
        // 0.
        DeviceVideos.install(new Object[] {"/sdcard/old.mp4", 100}, new Object[] {"/sdcard/new.mp4", 200});
        Intent intent = new Intent().putExtra("filePath", "/sdcard/given.mp4").putExtra("background", 2);
        HH_ProActSingleProPlayer screen = Robolectric.buildActivity(HH_ProActSingleProPlayer.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The given file reaches both players through the "null" path argument, which
        // SingleVideoFragment swaps for the screen's filePath extra.
        assertEquals("/sdcard/given.mp4", shadowOf(screen.proFragment.videoView).getVideoPath());
        assertEquals("/sdcard/given.mp4", shadowOf(screen.moFragment.videoView).getVideoPath());
        assertTrue(screen.moFragment.videoView.isPlaying());
        assertEquals(View.VISIBLE, screen.lightView.getVisibility());
        assertEquals(View.GONE, screen.projectorLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivQureka).getVisibility());

        // Picking row 0 moves both players from the given file to new.mp4.
        screen.bottomList.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("/sdcard/new.mp4", shadowOf(screen.proFragment.videoView).getVideoPath());
        assertEquals("/sdcard/new.mp4", shadowOf(screen.moFragment.videoView).getVideoPath());

        // One back press finishes this screen, unlike the main player, whose ivBack button only
        // returns to the lists.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
