/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK (com.hyphenate), which no registry serves: the
 * answer to an EMClient call such as login.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
