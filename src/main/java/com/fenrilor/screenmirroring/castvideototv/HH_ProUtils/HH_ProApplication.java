/*
 * Application subclass holding one process-wide static flag, showOpenAd, starting true.
 */
package com.fenrilor.screenmirroring.castvideototv.HH_ProUtils;

import android.app.Application;

public class HH_ProApplication extends Application {

    public static boolean showOpenAd = true;
}
