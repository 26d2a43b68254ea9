/*
 * Calls the probe as its caller would and prints each callback, the result JSON and the log to
 * standard output, asserting nothing.
 */
package com.symetor.riskstublib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Uses the risk library as its caller does, printing what it is told and the log.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskProbeExample {

    @Test
    public void run() {
        // Sends ShadowLog output to standard output so LogUtil's lines appear in the run.
        ShadowLog.stream = System.out;
        EsafeProbeOffline probe = EsafeProbeOffline.getInstance();
        boolean started = probe.openRiskManger(RuntimeEnvironment.getApplication(), new RiskStubInterface() {
            @Override
            public void setCallback(String key, String value) {
                System.out.println("told: " + key + " = " + value);
            }
        });
        System.out.println("openRiskManger: " + started);
        System.out.println("getRiskResult: " + probe.getRiskResult());
        // The 4500 repeated characters plus the lead text and prefix are longer than one chunk, so
        // this line shows the splitting.
        LogUtil.i(LogUtil.TAG, "a long message, logged in chunks: " + "0123456789".repeat(450));
    }
}
