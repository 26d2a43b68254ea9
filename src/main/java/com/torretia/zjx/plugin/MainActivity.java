/*
 * Echoes its input back to its caller: it shows the "params" extra as text, and a tap on the
 * respond button returns that same text with RESULT_OK and finishes, so a caller that used
 * startActivityForResult gets it in onActivityResult.
 */
package com.torretia.zjx.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The native page that CCBModule.gotoNativePage opens: it shows the "params" it was given, and its
 * button sends them back as "respond".
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A missing extra becomes the text "null", since String.valueOf renders null that way;
        // otherwise the object's toString decides the text, and that text, not the object, is what
        // gets sent back.
        final String params = String.valueOf(getIntent().getSerializableExtra("params"));
        ((TextView) findViewById(R.id.params)).setText(params);
        findViewById(R.id.respond).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("respond", params));
                finish();
            }
        });
    }
}
