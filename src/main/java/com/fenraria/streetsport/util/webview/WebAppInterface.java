/*
 * Exposes showToast to JavaScript running in a WebView through @JavascriptInterface; each call
 * shows a short Android toast with the stored context.
 */
package com.fenraria.streetsport.util.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface
{ 
    Context mContext;
    /** Instantiate the interface and set the context */ 
    public WebAppInterface(Context c) { 
      mContext=c; 
    } 
    /**显示一个Toast提示*/
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
