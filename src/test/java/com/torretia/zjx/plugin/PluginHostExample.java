/*
 * Plays the whole round trip once: the host's onCreate, the module opening the native page from an
 * Activity, the native page replying, the module receiving the result, and the bank page opening.
 * Log lines and results go to standard output, and nothing is asserted.
 */
package com.torretia.zjx.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Does the uni-app host's part and the bank SDK's part around the plugin, printing the log.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // Installs the crash handler as the process default for the rest of the run.
        new CCBPluginProxy().onCreate(RuntimeEnvironment.getApplication());

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CCBModule module = new CCBModule();
        // The context must be an Activity, or gotoNativePage starts nothing.
        module.mUniSDKInstance = new UniSDKInstance(page);
        JSONObject params = new JSONObject();
        params.put("orderId", "20261216001");
        params.put("amount", 128);
        module.gotoNativePage(params);

        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The started intent is fed to MainActivity by hand, as the system would do on a device.
        MainActivity nativePage = Robolectric.buildActivity(MainActivity.class, request.intent).setup().get();
        System.out.println("native page shows: " + ((TextView) nativePage.findViewById(R.id.params)).getText());
        nativePage.findViewById(R.id.respond).performClick();
        ShadowActivity nativeResult = shadowOf(nativePage);
        // Passes the page's result code and intent to the module, which logs the respond text.
        module.onActivityResult(request.requestCode, nativeResult.getResultCode(), nativeResult.getResultIntent());

        CCBH5CustomActivity bankPage = Robolectric.buildActivity(CCBH5CustomActivity.class).setup().get();
        View close = bankPage.findViewById(R.id.cobp_error_page_btn_cls);
        // Expected to print false, since the bank page keeps its close button invisible.
        System.out.println("bank page close button shows: " + (close.getVisibility() == View.VISIBLE));
    }
}
