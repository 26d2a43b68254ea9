/*
 * Hooks into uni-app application startup to install a crash handler and three Helper components
 * when the main application is created.
 */
package com.torretia.zjx.plugin;

import android.app.Application;

import com.ccbsdk.log.CrashHandler;
import com.secneo.ccbFa.Helper;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class CCBPluginProxy  implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        //crash
        CrashHandler.instance(application);
        Helper.install(application);
        //fl
        com.secneo.ccbFl.Helper.install(application);
        //esafe
        com.secneo.ccbEsafe.Helper.install(application);
    }

    /**
     * Left empty, so nothing installed in onCreate is set up in sub-processes.
     */
    @Override
    public void onSubProcessCreate(Application application) {

    }
}
