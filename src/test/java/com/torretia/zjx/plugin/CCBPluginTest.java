/*
 * Drives the plugin pieces on Robolectric: the proxy's onCreate, the module that opens
 * MainActivity for a result, MainActivity itself, the module's result handling and the bank page.
 * Shadows record started intents, results and log lines, so each test checks those instead of a
 * screen.
 */
package com.torretia.zjx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.dcloud.feature.uniapp.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class CCBPluginTest {

    private static JSONObject params() {
        JSONObject params = new JSONObject();
        params.put("orderId", "42");
        return params;
    }

    /**
     * Gives the module a uni-app instance over the chosen context; the type of that context
     * decides whether gotoNativePage opens anything.
     */
    private static CCBModule moduleIn(Context context) {
        CCBModule module = new CCBModule();
        module.mUniSDKInstance = new UniSDKInstance(context);
        return module;
    }

    @Test
    public void onCreateInstallsTheCrashHandlerThenTheThreeHelpers() {
        // Kept so the finally block can restore it, because onCreate replaces the process-wide
        // default handler.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> before = new ArrayList<Throwable>();
        // A recording handler installed first becomes the previous handler that the crash handler
        // hands on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> before.add(ex));
        try {
            new CCBPluginProxy().onCreate(RuntimeEnvironment.getApplication());
            List<String> installs = new ArrayList<String>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Helper")) {
                installs.add(item.msg);
            }
            // The three install calls must happen in this order.
            assertEquals(Arrays.asList("com.secneo.ccbFa: install", "com.secneo.ccbFl: install",
                    "com.secneo.ccbEsafe: install"), installs);

            RuntimeException crash = new RuntimeException("crash");
            // The current default is the crash handler that onCreate installed; calling it
            // directly avoids crashing a real thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, ShadowLog.getLogsForTag("CrashHandler").get(0).throwable);
            // The recording handler got the same exception, so it was handed on.
            assertEquals(Arrays.asList(crash), before);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void gotoNativePageOpensMainActivityForResultOnlyFromAnActivity() {
        Application application = RuntimeEnvironment.getApplication();
        // An Application is not an Activity, and a module with no instance has no context at all;
        // neither call may start anything.
        moduleIn(application).gotoNativePage(params());
        new CCBModule().gotoNativePage(params());
        assertNull(shadowOf(application).getNextStartedActivity());

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        moduleIn(page).gotoNativePage(params());
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(CCBModule.REQUEST_CODE, request.requestCode);
        // The params extra must equal the JSON object that was sent, compared by content.
        assertEquals(params(), request.intent.getSerializableExtra("params"));
    }

    @Test
    public void mainActivityShowsItsParamsAndReturnsThemAsRespond() {
        Intent intent = new Intent().putExtra("params", params());
        MainActivity page = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The shown text is the JSON object's toString form.
        assertEquals("{\"orderId\":\"42\"}", ((TextView) page.findViewById(R.id.params)).getText().toString());

        page.findViewById(R.id.respond).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"orderId\":\"42\"}", shadowOf(page).getResultIntent().getStringExtra("respond"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void onActivityResultLogsRespondOnlyForItsRequest() {
        CCBModule module = new CCBModule();
        Intent respond = new Intent().putExtra("respond", "{\"orderId\":\"42\"}");
        // A foreign request code, a result with no respond extra, and a cancelled result with null
        // data must all log nothing.
        module.onActivityResult(CCBModule.REQUEST_CODE + 1, Activity.RESULT_OK, respond);
        module.onActivityResult(CCBModule.REQUEST_CODE, Activity.RESULT_OK, new Intent());
        module.onActivityResult(CCBModule.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag(CCBModule.TAG).isEmpty());

        module.onActivityResult(CCBModule.REQUEST_CODE, Activity.RESULT_OK, respond);
        // The message is a fixed prefix followed by the respond text as received.
        assertEquals("原生页面返回----{\"orderId\":\"42\"}", ShadowLog.getLogsForTag(CCBModule.TAG).get(0).msg);
    }

    @Test
    public void bankPageShowsTheErrorPageWithItsCloseButtonInvisible() {
        CCBH5CustomActivity page = Robolectric.buildActivity(CCBH5CustomActivity.class).setup().get();
        // The test expects CCBH5CustomActivity to hide the close button that the error page layout
        // carries.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.cobp_error_page_btn_cls).getVisibility());
    }
}
