/*
 * Runs the probe against RiskStubAPI with faked Build values and checks both the result JSON and
 * what the interface is told. A raised risk shows as 1 in the result and "1" to the interface. The
 * two tests place the cut: a credibility of 0.8 raises a flag and 0.6 does not.
 */
package com.symetor.riskstublib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EsafeProbeOfflineTest {

    /**
     * Every result must hold exactly these eleven keys, no more.
     */
    private static final String[] KEYS = {"root", "riskFrame", "riskEnv", "emulator", "multiOpen", "inject",
            "debug", "devicesReuse", "https", "httpProxy", "udid"};

    private EsafeProbeOffline probe;

    @Before
    public void freshProbe() throws Exception {
        // Clears the private singleton by reflection so each test gets a fresh probe instead of
        // sharing one instance and its results across tests.
        Field instance = EsafeProbeOffline.class.getDeclaredField("mEsafeProbe");
        instance.setAccessible(true);
        instance.set(null, null);
        probe = EsafeProbeOffline.getInstance();
    }

    private static void assertAllKeys(JSONObject result) {
        assertEquals(KEYS.length, result.length());
        for (String key : KEYS) {
            assertTrue(key, result.has(key));
        }
    }

    @Test
    public void openRiskMangerRaisesRootAndEmulatorAndTellsTheInterface() throws Exception {
        assertAllKeys(probe.getRiskResult());
        assertEquals("", probe.getRiskResult().getString("udid"));
        // Hardware "ranchu" gives emulator credibility 1.0 and "test-keys" in the tags gives root
        // 0.8 in RiskStubAPI, so both flags are expected to be raised.
        ShadowBuild.setHardware("ranchu");
        ShadowBuild.setTags("release-keys,test-keys");
        final Map<String, String> told = new HashMap<String, String>();

        assertTrue(probe.openRiskManger(RuntimeEnvironment.getApplication(), new RiskStubInterface() {
            @Override
            public void setCallback(String key, String value) {
                told.put(key, value);
            }
        }));
        JSONObject result = probe.getRiskResult();
        assertAllKeys(result);
        assertEquals(1, result.getInt("root"));
        assertEquals(1, result.getInt("emulator"));
        assertEquals(0, result.getInt("inject"));
        assertFalse(result.getString("udid").isEmpty());
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("root", "1");
        expected.put("emulator", "1");
        // Map equality means the interface was told only about root and emulator, each with the
        // value "1".
        assertEquals(expected, told);
    }

    @Test
    public void credibilityOfExactly08RaisesAFlagAnd06DoesNotWithoutAnInterface() throws Exception {
        ShadowBuild.setTags("test-keys");
        // The generic fingerprint gives emulator only 0.6, and hardware "qcom" adds nothing, while
        // test-keys gives root 0.8; so 0.8 raises a flag and 0.6 does not.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AP3A/1:userdebug/release-keys");
        ShadowBuild.setHardware("qcom");

        // The one-argument overload, with no interface to tell.
        assertTrue(probe.openRiskManger(RuntimeEnvironment.getApplication()));
        assertEquals(1, probe.getRiskResult().getInt("root"));
        assertEquals(0, probe.getRiskResult().getInt("emulator"));
    }
}
