/*
 * Base class for UI tests run under Robolectric. Before each test it resets the shared static
 * sample and the grouping threshold, makes AsyncTasks run synchronously and builds a fresh
 * MainActivity. The helpers drive the app as a user would: side-menu choices, typing and clicks in
 * dialogs, and following started activities. Each action that posts work is followed by idling the
 * main looper, so the results are in place before the assertions.
 */
package com.syretia.many.probabilidad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Base de las pruebas que manejan la app desde MainActivity, como lo haria el usuario.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaApp {

    MainActivity main;

    @Before
    public void reiniciar() {
        // elementos and limiteAgrupados are static, so without this reset values left by an
        // earlier test would carry into the next one.
        MainActivity.elementos.clear();
        MainActivity.limiteAgrupados = 20;
        // Las AsyncTask corren en el hilo de la prueba; onPostExecute espera al looper principal
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperar();
    }

    static void esperar() {
        // Runs every task queued on the main looper, including AsyncTask completions, so UI
        // updates land before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void muestra(Double... valores) {
        MainActivity.elementos.addAll(Arrays.asList(valores));
    }

    static void muestra(int desde, int hasta) {
        for (int i = desde; i <= hasta; i++) {
            MainActivity.elementos.add((double) i);
        }
    }

    /** Elige una opcion del menu lateral. */
    void menuLateral(int id) {
        MenuItem item = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(id);
        // Calls the activity's navigation handler directly instead of opening and tapping the
        // drawer.
        main.onNavigationItemSelected(item);
        esperar();
    }

    /** Abre la pantalla que la ultima accion inicio. */
    <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        Intent intent = shadowOf(desde).getNextStartedActivity();
        // Fails if the last action started a different screen; the intent is then used to build
        // that activity.
        org.junit.Assert.assertEquals(clase.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(clase, intent).setup().get();
        esperar();
        return a;
    }

    static Dialog dialogo() {
        // Returns the most recently shown dialog, so it must be called right after the action that
        // opens one.
        return ShadowDialog.getLatestDialog();
    }

    static String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void escribir(Dialog d, int id, String texto) {
        ((EditText) d.findViewById(id)).setText(texto);
    }

    static void pulsar(Dialog d, int id) {
        d.findViewById(id).performClick();
        esperar();
    }

    String snackbar() {
        // main.snack is set only after a refused menu action, so call this right after one.
        return ((TextView) main.snack.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }
}
