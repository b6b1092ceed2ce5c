/*
 * Manages a SQLite database opened through DBHelper that has two tables. registros holds one row
 * per saved record: an auto-increment id, title, description, date text and file path. datos holds
 * any number of (id, real value) rows, linked to a record by its id. To save, callers first run
 * insertarRegistro and then insertarDatos, which reads the id of the last record row and stores
 * each value of MainActivity.elementos under it, so this order of calls is required. getDatos
 * reads the values for an id, updateRegistro changes the title and description, and
 * eliminarRegistro removes a record from both tables.
 */
package com.syretia.many.probabilidad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//clase manejadora de base de datos
public class DBManager {
    public static final String TABLE_NAME = "registros";
    public static final String TABLE_NAME2 = "datos";

    /**
     * The id column name is used in both tables and is what links the rows of datos to their
     * record.
     */
    public static String _ID = "id";
    public static String _TITULO = "titulo";
    public static String _DESCRIPCION = "descripcion";
    public static String _FECHA = "fecha";
    public static String _FILE = "file";
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + _ID
            + " integer PRIMARY KEY AUTOINCREMENT, " + _TITULO + " text, "
            + _DESCRIPCION + " text, " + _FECHA + " text, " + _FILE + " text );";

    public static String _DATO = "dato";
    /**
     * datos has no key, so one id can hold any number of value rows, duplicates included.
     */
    public static final String CREATE_TABLE2 = "CREATE TABLE " + TABLE_NAME2 + " (" + _ID
            + " integer, " + _DATO + " real);";

    DBHelper helper;
    SQLiteDatabase db;

    /**
     * Opens the database for writing at construction; later calls use this db.
     */
    public DBManager(Context c) {
        helper = new DBHelper(c);
        db = helper.getWritableDatabase();
    }
    /**
     * The string argument is not read; this constructor only opens the database through
     * getReadableDatabase.
     */
    public DBManager(Context c,String aux) {
        helper = new DBHelper(c);
        db = helper.getReadableDatabase();
    }

    //getters
    private ContentValues getValues(String titulo, String informacion, Date fechain, String src) {

        // The date is stored as text in the pattern dd-MM-yy HH:mm:ss, on the 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        System.out.println(sdf.format(fechain));
        ContentValues c = new ContentValues();
        c.put(_TITULO, titulo);
        c.put(_DESCRIPCION, informacion);
        c.put(_FECHA, sdf.format(fechain));
        c.put(_FILE, src);
        return c;
    }
    /**
     * dato comes in as text but its column is declared real, so SQLite's type affinity stores
     * numeric text such as "2.5" as the real 2.5.
     */
    private ContentValues getValuesDatos(int id, String dato) {
        ContentValues c = new ContentValues();
        c.put(_ID, id);
        c.put(_DATO, dato);
        return c;
    }

    //insertar registro
    public boolean insertarRegistro(String titulo, String informacion, Date fechain, String src) {
        // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise, so any
        // negative result maps to false.
        long r = db.insert(TABLE_NAME, null, getValues(titulo, informacion, fechain, src));
        if (r < 0) {
            return false;
        } else {
            return true;
        }
    }
    //seleccinar todos los registros
    public Cursor getRegistros() {
        String columnas[] = new String[]{_ID, _TITULO, _DESCRIPCION, _FECHA, _FILE};
        // Returns every record with no filter or order; the caller owns the cursor and closes it.
        return db.query(TABLE_NAME, columnas, null, null, null, null, null);
    }

    public boolean insertarDatos() {
        String columnas[] = new String[]{_ID};
        // The id is taken from the last row the query returns. If records 1, 2 and 3 exist and
        // elementos is [1.5, 2.0], the rows (3, "1.5") and (3, "2.0") are added to datos.
        Cursor consulta = db.query(TABLE_NAME, columnas, null, null, null, null, null);
        consulta.moveToLast();
        int id = consulta.getInt(consulta.getColumnIndex(_ID));
        consulta.close();
        for (int i = 0; i < MainActivity.elementos.size(); i++) {
            db.insert(TABLE_NAME2, null, getValuesDatos(id,
                    String.valueOf(MainActivity.elementos.get(i))));
        }
        // true is returned whatever the individual inserts returned.
        return true;
    }
    public ArrayList<Double> getDatos(int id)
    {
        ArrayList<Double>resultado=new ArrayList<Double>();
        Double dato;
        String columnas[] = new String[]{_ID, _DATO };
        // The filter is built by joining text, so id 7 gives "id=7".
        Cursor consulta = db.query(TABLE_NAME2, columnas, "id="+id, null, null, null, null);
        // moveToFirst is false when no rows match, which leaves the result empty.
        if (consulta.moveToFirst())
        {
            do{
                dato=consulta.getDouble(consulta.getColumnIndex(_DATO));
                resultado.add(dato);
            }while(consulta.moveToNext());
        }
        consulta.close();
        return resultado;
    }
    public boolean updateRegistro(String id,String titulo,String descripcion)
    {
        ContentValues c=new ContentValues();
        c.put(_TITULO,titulo);
        c.put(_DESCRIPCION,descripcion);
        // update returns the number of rows changed, which is 0 when no record has this id.
        int filas=db.update(TABLE_NAME,c,"id="+id,null);
        if (filas>0)
            return true;
        return false;

    }
    public void eliminarRegistro(int id)
    {
        // The record is removed first and then all of its values in datos.
        db.delete(TABLE_NAME,"id="+id,null);
        db.delete(TABLE_NAME2,"id="+id,null);
    }

}
