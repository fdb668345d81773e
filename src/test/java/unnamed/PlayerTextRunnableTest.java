/*
 * PlayerTextRunnable is built with a kind, a TextView and a PlayerHolder wrapping a
 * BetterVideoPlayer. For kinds 0 and 1, running it on the main looper fades the text to alpha 0
 * and leaves it INVISIBLE once a second of looper time has passed. Kind 2 throws
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.halilibo.bvpkotlin.BetterVideoPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import video.player.view.PlayerHolder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTextRunnableTest {

    @Test
    public void kindsZeroAndOneFadeTheTextOutAndOthersThrow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PlayerHolder holder = new PlayerHolder(new BetterVideoPlayer(activity));
        for (int kind = 0; kind < 2; kind++) {
            TextView text = new TextView(activity);
            activity.setContentView(text);
            new Handler(getMainLooper()).post(new PlayerTextRunnable(kind, text, holder));
            // Advancing the main looper clock by one second lets the fade and its end action run
            // before the alpha and visibility checks.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0f, text.getAlpha(), 0f);
            assertEquals(View.INVISIBLE, text.getVisibility());
        }
        // run is called directly on the new runnable rather than posted, so the exception reaches
        // assertThrows.
        assertThrows(NullPointerException.class, new PlayerTextRunnable(2, new TextView(activity), holder)::run);
    }
}
