/*
 * Exercises saving, listing, loading, editing and deleting samples in the local database through
 * the UI. guardar fills the save dialog and presses OK, and abrirGuardadas follows the menu into
 * the saved-samples list. Each test then reads back through main.dbman to confirm the stored rows,
 * the screenshot file and the stored values. Every test starts with an empty sample because the
 * base class clears it.
 */
package com.syretia.many.probabilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BaseDatosTest extends PruebaApp {

    Dialog guardar(String titulo) {
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.saveData);
        // The save dialog is taken as the latest one shown, so this has to come right after the
        // menu click.
        Dialog d = dialogo();
        escribir(d, R.id.editText_titulo, titulo);
        escribir(d, R.id.editText_descripcion, "notas");
        pulsar(d, R.id.btn_ok);
        return d;
    }

    DataBaseActivity abrirGuardadas() {
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.load);
        return siguiente(main, DataBaseActivity.class);
    }

    /** La fila de la lista (la cabecera ocupa la posicion 0). */
    static View fila(DataBaseActivity b, int i) {
        ListView l = b.findViewById(R.id.lista_baseDatos);
        return l.getAdapter().getView(i + 1, null, l);
    }

    @Test
    public void guardarLaMuestra() {
        // Saving an empty sample only shows the no-items toast and writes no record.
        guardar("vacia");
        assertEquals(main.getString(R.string.main_no_items), ShadowToast.getTextOfLatestToast());
        muestra(1.0, 2.5, 3.0);
        // A blank title keeps the dialog open, and the count check right after confirms that
        // nothing was inserted.
        assertTrue(guardar(" ").isShowing());
        assertEquals(0, main.dbman.getRegistros().getCount());

        assertTrue(!guardar("primera").isShowing());
        assertEquals(main.getString(R.string.main_save_data_ok), ShadowToast.getTextOfLatestToast());
        Cursor c = main.dbman.getRegistros();
        c.moveToFirst();
        assertEquals("primera", c.getString(1));
        // Column 4 of a record holds the path of a PNG screenshot, expected inside
        // estadisticashots under external storage and not empty.
        File png = new File(c.getString(4));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "estadisticashots"), png.getParentFile());
        assertTrue(png.length() > 0);
        // Values are stored by record id, column 0, and come back in their original order rather
        // than sorted.
        assertEquals(Arrays.asList(1.0, 2.5, 3.0), main.dbman.getDatos(c.getInt(0)));
    }

    @Test
    public void fechaEnReloj24Horas() {
        // The expected text is day-month-two-digit-year on a 24-hour clock, so the afternoon hour
        // must show as 13 and not 1.
        main.dbman.insertarRegistro("t", "d", new GregorianCalendar(2026, 0, 5, 13, 15, 0).getTime(), "f");
        Cursor c = main.dbman.getRegistros();
        c.moveToFirst();
        assertEquals("05-01-26 13:15:00", c.getString(3));
    }

    @Test
    public void cargarUnaMuestraGuardada() {
        muestra(4.0, 5.0);
        guardar("primera");
        // Replacing the sample with 7.0 before loading shows that loading replaces the current
        // sample instead of appending to it.
        MainActivity.elementos.clear();
        muestra(7.0);
        DataBaseActivity b = abrirGuardadas();
        ListView l = b.findViewById(R.id.lista_baseDatos);
        assertEquals(1, b.items.size());
        // Tapping a row must load its values into MainActivity.elementos, refresh the main list to
        // 2 rows and finish the list screen.
        l.performItemClick(fila(b, 0), 1, 0);
        esperar();
        assertEquals(Arrays.asList(4.0, 5.0), MainActivity.elementos);
        assertEquals(2, ((ListView) main.findViewById(R.id.lista)).getCount());
        assertTrue(b.isFinishing());
    }

    @Test
    public void editarYEliminarUnaMuestraGuardada() {
        muestra(4.0, 5.0);
        guardar("primera");
        guardar("segunda");
        DataBaseActivity b = abrirGuardadas();
        // The edit button reuses the title and description dialog; OK must update the in-memory
        // item as well as the database.
        fila(b, 0).findViewById(R.id.cambiar_item).performClick();
        Dialog d = dialogo();
        escribir(d, R.id.editText_titulo, "cambiada");
        escribir(d, R.id.editText_descripcion, "otra");
        pulsar(d, R.id.btn_ok);
        assertEquals("cambiada", b.items.get(0).titulo);
        assertEquals("otra", b.items.get(0).informacion);

        // The id is kept before deletion so the record's values can still be looked up afterwards.
        int id = b.items.get(0).id;
        fila(b, 0).findViewById(R.id.eliminar_item).performClick();
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        // Deletion waits for confirmation; idling the looper lets the delete and the list refresh
        // finish before the checks.
        alerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        assertEquals(1, b.items.size());
        assertEquals("segunda", b.items.get(0).titulo);
        assertEquals(1, main.dbman.getRegistros().getCount());
        // Deleting a record also removes its stored values, leaving segunda as the only record.
        assertTrue(main.dbman.getDatos(id).isEmpty());
    }
}
