/*
 * End-to-end checks of the main screen. They cover adding values through the floating button's
 * dialog, editing and removing them from a row popup, and clearing the sample. They also cover the
 * central-tendency, dispersion and frequency-table views for ungrouped and grouped data, and the
 * PDF export. Each test fills MainActivity.elementos directly or through a dialog, triggers a menu
 * entry, and reads the resulting dialog, snackbar or started activity. exportar writes a PDF into
 * Download and returns its extracted text, keeping the raw bytes in bytesPdf for checks on the
 * file's structure.
 */
package com.syretia.many.probabilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends PruebaApp {

    Dialog agregar(String texto) {
        // The add dialog accepts one number or several joined by '-', and the tests below cover
        // both forms.
        main.findViewById(R.id.fab).performClick();
        Dialog d = dialogo();
        escribir(d, R.id.editText_add, texto);
        pulsar(d, R.id.btn_ok);
        return d;
    }

    @Test
    public void abrirLaApp() {
        assertNotNull(main.findViewById(R.id.toolbar));
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertEquals(0, ((ListView) main.findViewById(R.id.lista)).getCount());
        // The background view is visible while the sample is empty and must be hidden once a value
        // is added.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fondo).getVisibility());
    }

    @Test
    public void agregarValores() {
        agregar("4");
        assertEquals(Arrays.asList(4.0), MainActivity.elementos);
        assertEquals(View.GONE, main.findViewById(R.id.fondo).getVisibility());
        // "3-4.5-7" is split on '-' and appended after the existing 4.0, and the dialog closes
        // when every piece parses.
        Dialog d = agregar("3-4.5-7");
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList(4.0, 3.0, 4.5, 7.0), MainActivity.elementos);
        assertEquals(4, ((ListView) main.findViewById(R.id.lista)).getCount());
    }

    @Test
    public void agregarTextoErroneo() {
        // An empty piece between separators and a non-number give different toasts and keep the
        // dialog open, while empty input simply closes it.
        assertTrue(agregar("3--4").isShowing());
        assertEquals("Ha ocurrido un error, verifica las separaciones", ShadowToast.getTextOfLatestToast());
        assertTrue(agregar("abc").isShowing());
        assertEquals("Ha ocurrido un error, verifica los datos", ShadowToast.getTextOfLatestToast());
        assertFalse(agregar("").isShowing());
        // una pieza erronea no deja las anteriores en la muestra
        assertTrue(agregar("3-x").isShowing());
        assertTrue(MainActivity.elementos.isEmpty());
    }

    @Test
    public void modificarYEliminarUnValor() {
        muestra(1.0, 2.0, 3.0);
        ListView lista = main.findViewById(R.id.lista);
        // Each row's eliminar button opens a popup: item one edits that value and item two removes
        // it.
        lista.getAdapter().getView(0, null, lista).findViewById(R.id.eliminar).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.one));
        Dialog d = dialogo();
        escribir(d, R.id.editText_add, ".");
        pulsar(d, R.id.btn_ok);
        // A lone "." is rejected, and the dialog stays open so a valid value can be typed into the
        // same field.
        assertTrue(d.isShowing());
        escribir(d, R.id.editText_add, "9");
        pulsar(d, R.id.btn_ok);
        // The edit replaces the value in place at index 0 instead of appending.
        assertEquals(Arrays.asList(9.0, 2.0, 3.0), MainActivity.elementos);

        lista.getAdapter().getView(1, null, lista).findViewById(R.id.eliminar).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.two));
        assertEquals(Arrays.asList(9.0, 3.0), MainActivity.elementos);
    }

    @Test
    public void limpiarLaMuestra() {
        muestra(1.0, 2.0);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The action_settings menu item clears the sample only after confirmation; idling the
        // looper applies the change to the list.
        AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
        alerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        assertTrue(MainActivity.elementos.isEmpty());
        assertEquals(0, ((ListView) main.findViewById(R.id.lista)).getCount());
    }

    @Test
    public void tendenciaCentralNoAgrupados() {
        muestra(2.0, 4.0, 4.0);
        menuLateral(R.id.nav_dna_mtc);
        // Three values are refused for this view, and the snackbar shows the main_upper5 message.
        assertEquals(main.getString(R.string.main_upper5), snackbar());
        // Two more values make a five-value sample of 2, 4, 4, 10, 5, which opens the dialog.
        muestra(10.0, 5.0);
        menuLateral(R.id.nav_dna_mtc);
        Dialog d = dialogo();
        assertTrue(texto(d, R.id.dna_ma).endsWith(": 5.0"));
        assertTrue(texto(d, R.id.dna_mpo).endsWith(": 5.0"));
        // Arithmetic mean 25 / 5 = 5.0; geometric mean (2·4·4·10·5)^(1/5) = 1600^0.2 ≈ 4.3734.
        assertTrue(texto(d, R.id.dna_mge).endsWith(": 4.3734"));
        // Sorted 2, 4, 4, 5, 10 gives median 4.0, and 4.0 is also the only repeated value, so it
        // is the mode.
        assertEquals(": 4.0", texto(d, R.id.dna_mediana));
        assertEquals(": 4.0", texto(d, R.id.dna_moda));
    }

    @Test
    public void dispersionNoAgrupados() {
        muestra(2.0, 4.0, 4.0, 5.0, 10.0);
        menuLateral(R.id.nav_dna_mdd);
        Dialog d = dialogo();
        // With mean 5 the squared deviations sum to 36: range 10 − 2 = 8, 36 / 4 = 9 with n − 1,
        // 36 / 5 = 7.2 with n, √9 = 3 and √7.2 ≈ 2.6833.
        assertEquals(": 8.0", texto(d, R.id.dna_ran));
        assertEquals(": 9.0", texto(d, R.id.dna_var));
        assertEquals(": 7.2", texto(d, R.id.dna_var_po));
        assertEquals(": 3.0", texto(d, R.id.dna_dem));
        assertEquals(": 2.6833", texto(d, R.id.dna_dep));
    }

    @Test
    public void tablaDeFrecuencias() {
        muestra(1, 19);
        menuLateral(R.id.nav_da_tablaf);
        // 19 values fall below the threshold of 20, so the snackbar appends the threshold to
        // main_upper20.
        assertEquals(main.getString(R.string.main_upper20) + " 20", snackbar());
        // The twentieth value reaches the threshold, so the frequency table opens.
        muestra(20, 20);
        menuLateral(R.id.nav_da_tablaf);
        TablaFrecuencia t = siguiente(main, TablaFrecuencia.class);
        assertEquals(5, t.renglones.size());
        android.widget.TableLayout tabla = t.findViewById(R.id.tabla_f);
        // The last table row is the Total row, and its column 3 sums the frequencies to n = 20.
        android.widget.TableRow total = (android.widget.TableRow) tabla.getChildAt(tabla.getChildCount() - 1);
        assertEquals("Total", ((android.widget.TextView) total.getChildAt(0)).getText().toString());
        assertEquals("20", ((android.widget.TextView) total.getChildAt(3)).getText().toString());
        assertEquals("K (numero de clases): 5", texto(t, R.id.k));
        assertEquals("i (intervalo de clase): 3.8", texto(t, R.id.i));
    }

    @Test
    public void tendenciaCentralAgrupados() {
        muestra(1, 25);
        menuLateral(R.id.nav_da_mtc);
        Dialog d = dialogo();
        // The expected numbers match classes of width 4 from 1, with midpoints 3, 7, …, 23 and
        // frequencies 4, 4, 4, 4, 4, 5. Mean = (4·55 + 5·23) / 25 = 13.4. Median: n/2 = 12.5 falls
        // in 13–17 after 12 values, so 13 + 0.5 / 4 × 4 = 13.5.
        assertEquals(": 13.4", texto(d, R.id.da_med));
        assertEquals(": 13.5", texto(d, R.id.da_mediana));
        assertEquals(": 21.6667", texto(d, R.id.da_moda));
    }

    @Test
    public void dispersionAgrupados() {
        muestra(1, 25);
        menuLateral(R.id.nav_da_mdd);
        Dialog d = dialogo();
        // Range 25 − 1 = 24. Σ F·(Xc − 13.4)² = 1216, so 1216 / 24 ≈ 50.6667 and 1216 / 25 =
        // 48.64, with square roots 7.1181 and 6.9742.
        assertEquals(": 24.0", texto(d, R.id.da_ran));
        assertEquals(": 50.6667", texto(d, R.id.da_var));
        assertEquals(": 48.64", texto(d, R.id.da_var_po));
        assertEquals(": 7.1181", texto(d, R.id.da_dem));
        assertEquals(": 6.9742", texto(d, R.id.da_dep));
    }

    /** Exporta con las casillas marcadas y devuelve el texto del PDF; guarda sus bytes en bytesPdf. */
    String exportar(String titulo, boolean... casillas) throws Exception {
        // The PDF is read back from Download under external storage, and the folder is created
        // here in case it does not exist yet.
        File descargas = new File(Environment.getExternalStorageDirectory(), "Download");
        descargas.mkdirs();
        menuLateral(R.id.nav_export);
        Dialog d = dialogo();
        escribir(d, R.id.title_export, titulo);
        int[] ids = {R.id.export_one, R.id.export_two, R.id.export_three, R.id.export_four};
        // casillas needs at least four flags, matched in order to export_one through export_four.
        for (int i = 0; i < ids.length; i++) {
            ((CheckBox) d.findViewById(ids[i])).setChecked(casillas[i]);
        }
        pulsar(d, R.id.export_button);
        File pdf = new File(descargas, titulo + ".pdf");
        // ISO-8859-1 maps each byte to exactly one char, so raw PDF syntax such as /SMask can be
        // searched as text.
        bytesPdf = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        PdfReader lector = new PdfReader(pdf.getAbsolutePath());
        String texto = "";
        // PdfReader numbers pages from 1, so the loop runs through getNumberOfPages inclusive.
        for (int p = 1; p <= lector.getNumberOfPages(); p++) {
            texto += PdfTextExtractor.getTextFromPage(lector, p);
        }
        return texto;
    }

    String bytesPdf;

    @Test
    public void exportarPdf() throws Exception {
        muestra(1, 25);
        String texto = exportar("informe", true, true, true, true);
        // The full export must contain every section title and k = 6 classes for 25 values. It
        // must also contain two image masks, counted by splitting on /SMask with limit −1 so that
        // a match at the very end still counts.
        assertTrue(texto.contains("MUESTRA"));
        assertTrue(texto.contains(main.getString(R.string.menu_central_tendency).toUpperCase()));
        assertTrue(texto.contains(main.getString(R.string.menu_dispersion).toUpperCase()));
        assertTrue(texto.contains(main.getString(R.string.k) + " 6"));
        assertTrue(texto.contains(main.getString(R.string.menu_histogram).toUpperCase()));
        assertTrue(texto.contains(main.getString(R.string.menu_ojiva).toUpperCase()));
        // cada grafica es una imagen PNG con su mascara alfa
        assertEquals(2, bytesPdf.split("/SMask \\d+ 0 R", -1).length - 1);

        // With only the second box ticked, the dispersion section appears alone, and no image
        // objects are written.
        texto = exportar("solo", false, true, false, false);
        assertTrue(texto.contains(main.getString(R.string.menu_dispersion).toUpperCase()));
        assertFalse(texto.contains(main.getString(R.string.menu_central_tendency).toUpperCase()));
        assertFalse(texto.contains(main.getString(R.string.k)));
        assertFalse(bytesPdf.contains("/Subtype/Image"));
    }
}
