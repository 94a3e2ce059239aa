/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK's demo database (com.hyphenate.chatuidemo.db),
 * which no registry serves. The stand-in keeps no database, so closing it has nothing to release.
 */
package com.hyphenate.chatuidemo.db;

public class DemoDBManager {
    private static DemoDBManager instance;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    public void closeDB() {
    }
}
