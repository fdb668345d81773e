package lib.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service: shows no ads. An interstitial closes at once.
 */
public class AdManager {

    /** 1 shows the Qureka button; 0 unless a test's own call sets it. */
    public static int qurekaFlag;

    public static int interstitialMode;

    private static AdManager instance;

    public interface ExitCallback {
        void onAdClosed();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(Activity activity, ExitCallback callback, String tag, int mode) {
        callback.onAdClosed();
    }

    public void showBanner(ViewGroup container) {
    }
}
