/*
 * Starts an offline device-risk library and collects its root and emulator findings into one
 * shared JSONObject. getInstance lazily creates a single instance whose constructor seeds every
 * flag with 0 and udid with an empty string. openRiskManger registers the callback for root and
 * emulator results, initialises the library, then stores the library's device identifier under
 * udid. A callback result sets its flag to 1, and notifies the optional RiskStubInterface, only
 * when its credibility is at least 0.8. getRiskResult returns that live object, so its values can
 * change as callbacks arrive.
 */
package com.symetor.riskstublib;

import android.content.Context;

import com.bangcle.everisk00.core.OfflineCallBack;
import com.bangcle.everisk00.core.OfflineType;
import com.bangcle.everisk00.core.RiskStubAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EsafeProbeOffline {

    private static EsafeProbeOffline mEsafeProbe = null;
    private RiskStubInterface riskStubInterface;
    private String[] reqPermissions = new String[]{};


    /**
     * Called by the library for each registered detection type; regCallback registers only ROOT
     * and EMULATOR, and any other type falls through without effect.
     */
    private OfflineCallBack callBack = new OfflineCallBack() {

        @Override
        public void onResult(OfflineType offlineType, Object obj) {

            switch (offlineType) {
                case ROOT:
                    try {
                        // A null result, one without a numeric credibility, or one below 0.8
                        // leaves the flag unchanged and the interface uncalled.
                        if (checkCredibility(obj, 0.8)) {
                            if (riskStubInterface != null) {
                                riskStubInterface.setCallback("root", "1");
                            }
                            jsonObject.put("root", 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case EMULATOR:
                    try {
                        if (checkCredibility(obj, 0.8)) {
                            if (riskStubInterface != null) {
                                riskStubInterface.setCallback("emulator", "1");
                            }
                            jsonObject.put("emulator", 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Declared after callBack, which works because the callback reads this field only when the
     * library invokes it, after construction has finished.
     */
    private JSONObject jsonObject = new JSONObject();

    private EsafeProbeOffline() {
        try {
            jsonObject.put("root", 0);
            jsonObject.put("riskFrame", 0);
            jsonObject.put("riskEnv", 0);
            jsonObject.put("emulator", 0);
            jsonObject.put("multiOpen", 0);
            jsonObject.put("inject", 0);
            jsonObject.put("debug", 0);
            jsonObject.put("devicesReuse", 0);
            jsonObject.put("https", 0);
            jsonObject.put("httpProxy", 0);
            jsonObject.put("udid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static EsafeProbeOffline getInstance() {

        if (mEsafeProbe == null) {
            mEsafeProbe = new EsafeProbeOffline();
        }
        return mEsafeProbe;
    }

    /**
     * Keeps the interface for later notifications; passing null just disables them, since each
     * notification checks for null.
     */
    public boolean openRiskManger(Context context, RiskStubInterface riskStubInterface) {
        this.riskStubInterface = riskStubInterface;
        return openRiskManger(context);
    }

    public boolean openRiskManger(Context context) {
        regCallback();
        Map<RiskStubAPI.Param, Object> m = new HashMap<RiskStubAPI.Param, Object>();
        m.put(RiskStubAPI.Param.CONTEXT, context);
        m.put(RiskStubAPI.Param.START_DELAY, 0);
        boolean result = RiskStubAPI.initOfflineBangcleEverisk(m);
        // A failure reading the identifier is caught and logged, leaving udid as it was, and the
        // init result is still returned.
        try {
            String everiskUdid = RiskStubAPI.getEveriskUdid();
            jsonObject.put("udid", everiskUdid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public JSONObject getRiskResult() {
        return jsonObject;
    }

    public void regCallback() {
        RiskStubAPI.registerOfflineService(callBack, OfflineType.ROOT);
        RiskStubAPI.registerOfflineService(callBack, OfflineType.EMULATOR);

    }

    private void testJSON(String key, Object obj) {
        try {
            jsonObject.put("testJSON-" + key, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether a detection result is credible enough.
     *
     * @param obj      the detection result, a JSONObject holding "credibility"
     * @param passVal  the minimum credibility to accept
     * @return true if the credibility is at least passVal, otherwise false
     */
    private boolean checkCredibility(Object obj, double passVal) {
        // Example: a credibility of 0.85 passes a 0.8 threshold, exactly 0.8 also passes because
        // the test is inclusive, and 0.79 fails.
        if (obj == null) return false;
        double credibility;
        try {
            credibility = ((JSONObject) obj).getDouble("credibility");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return credibility >= passVal;
    }

}
