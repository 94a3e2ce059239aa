/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the content of
 * a share.
 */
package com.umeng.socialize;

public class ShareContent {
}
