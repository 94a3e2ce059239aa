/*
 * Helper that throws an IllegalArgumentException carrying the given message.
 */
package com.yb.yubang.http.utils;

public class Exceptions {
    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
