/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.fenraria.streetsport;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.fenraria.streetsport.permission.JPUSH_MESSAGE";
    }
}
