/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media), which no registry serves: the
 * screen Weibo comes back to after a share; with no Weibo here nothing comes back, so it closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
