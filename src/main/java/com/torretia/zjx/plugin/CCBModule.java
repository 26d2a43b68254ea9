/*
 * Gives uni-app JavaScript a method that opens the native MainActivity with the caller's
 * parameters. It logs the string that activity sends back under the "respond" extra. REQUEST_CODE
 * links the launch in gotoNativePage to the result check in onActivityResult.
 */
package com.torretia.zjx.plugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class CCBModule extends UniModule {

    public static final String TAG = "CCBModule";
    /**
     * Not final, so if it changes between launch and result the result is no longer matched.
     */
    public static int REQUEST_CODE = 1000;
    @UniJSMethod
    public void gotoNativePage(JSONObject params){
        // startActivityForResult needs an Activity, so with any other context the call does
        // nothing.
        if(mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity){
            Intent intent = new Intent(mUniSDKInstance.getContext(), MainActivity.class);
            intent.putExtra("params", params);
            ((Activity)mUniSDKInstance.getContext()).startActivityForResult(intent,REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with a different request code, or without the "respond" extra, go to the base
        // class.
        if(requestCode==REQUEST_CODE && data != null && data.hasExtra("respond")) {
            Log.e(TAG, "原生页面返回----" + data.getStringExtra("respond"));
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
