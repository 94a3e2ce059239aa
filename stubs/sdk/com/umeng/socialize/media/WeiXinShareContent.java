/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.media), which no registry serves: a share's
 * content in WeChat's form.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

public class WeiXinShareContent {
    public WeiXinShareContent(ShareContent content) {
    }
}
