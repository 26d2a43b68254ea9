// Stand-in of an app-protection loader: there is nothing to load here, so install only logs.
package com.secneo.ccbFl;

import android.content.Context;
import android.util.Log;

public class Helper {

    public static void install(Context context) {
        Log.i("Helper", "com.secneo.ccbFl: install");
    }
}
