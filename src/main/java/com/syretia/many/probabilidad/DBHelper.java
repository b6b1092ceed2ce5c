/*
 * Opens the app's SQLite database under a fixed file name and version, and creates its two tables
 * from the SQL that DBManager holds.
 */
package com.syretia.many.probabilidad;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//clase que crea la base de datos con las tablas de DBManager
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "probabilidad.db";
    public static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so both
        // statements run once, in this order.
        db.execSQL(DBManager.CREATE_TABLE);
        db.execSQL(DBManager.CREATE_TABLE2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
