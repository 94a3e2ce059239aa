/*
 * Stand-in for the Hyphenate EaseUI map screen (com.hyphenate.easeui.ui), which no registry serves:
 * there are no map tiles here, so it shows the address and coordinates it is given (extras
 * "address", "latitude", "longitude").
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EaseBaiduMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(getIntent().getStringExtra("address") + "\n"
                + getIntent().getDoubleExtra("latitude", 0) + ", " + getIntent().getDoubleExtra("longitude", 0));
        setContentView(text);
    }
}
