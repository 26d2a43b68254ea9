// Stand-in of the uni-app host's hook: the host calls it when the app's process starts.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {

    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
