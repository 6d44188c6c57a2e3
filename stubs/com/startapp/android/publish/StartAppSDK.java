// Stand-in for the StartApp ad SDK, which is not rebuilt here: it only logs the call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String devId, String appId) {
        Log.i("StartApp", "init " + devId + " " + appId);
    }
}
