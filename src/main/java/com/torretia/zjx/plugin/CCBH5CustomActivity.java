/*
 * Changes the error page of the SDK web view activity by hiding its close button and leaving the
 * rest of the base layout as it is.
 */
package com.torretia.zjx.plugin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ccbsdk.ui.activity.CCBBaseWebViewActivity;

public class CCBH5CustomActivity extends CCBBaseWebViewActivity {
    private static final String TAG = "CCBH5CustomActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回错误页面
     */
    @Override
    public RelativeLayout getErrorPageLayout() {
        RelativeLayout relativeLayout = super.getErrorPageLayout();
        // findViewById returns null if the inherited layout lacks this id, and the next line would
        // then throw NullPointerException.
        Button  btn_cls = relativeLayout.findViewById(R.id.cobp_error_page_btn_cls);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        btn_cls.setVisibility(View.INVISIBLE);
        return relativeLayout;
    }



}
