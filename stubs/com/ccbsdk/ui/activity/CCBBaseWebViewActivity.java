// Stand-in of the bank SDK's web page: it has no web engine, so it shows its error page, whose
// close button closes the page.
package com.ccbsdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ccbsdk.R;

public class CCBBaseWebViewActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getErrorPageLayout());
    }

    public RelativeLayout getErrorPageLayout() {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.cobp_error_page, null);
        layout.findViewById(R.id.cobp_error_page_btn_cls).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return layout;
    }
}
