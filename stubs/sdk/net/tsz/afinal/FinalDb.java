/*
 * Stand-in for afinal's FinalDb (net.tsz.afinal), an ORM over SQLite that no registry serves. The
 * app only opens it (MyTeamActivity): create opens the app's "afinal.db" through the platform's
 * SQLite, one store per database file.
 */
package net.tsz.afinal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class FinalDb {
    private final SQLiteDatabase db;

    private FinalDb(SQLiteDatabase db) {
        this.db = db;
    }

    public static FinalDb create(Context context) {
        return new FinalDb(context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null));
    }
}
