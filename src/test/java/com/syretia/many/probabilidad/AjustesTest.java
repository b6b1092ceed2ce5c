/*
 * Drives the Settings screen the way a user would. It opens the screen from the main menu, taps
 * preference rows by their key and checks three things: the three grouping-threshold checkboxes
 * act as a single choice, the chosen threshold reaches the grouped statistics, and the About and
 * Licences screens start.
 */
package com.syretia.many.probabilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.widget.ListView;

import org.junit.Test;

public class AjustesTest extends PruebaApp {

    Settings ajustes() {
        // Settings is reached through the menu item with id about; siguiente fails the test if the
        // started intent targets any other class.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.about);
        return siguiente(main, Settings.class);
    }

    /** Pulsa la fila de la preferencia con esa clave. */
    static void pulsar(Settings s, String clave) {
        ListView l = s.getListView();
        // Scans every adapter row because a key's position depends on the preference layout; a key
        // that is not found clicks nothing.
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (clave.equals(((android.preference.Preference) l.getAdapter().getItem(i)).getKey())) {
                l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
            }
        }
        esperar();
    }

    @Test
    public void umbralDeAgrupacion() {
        Settings s = ajustes();
        pulsar(s, "above25");
        // Each tick writes the static MainActivity.limiteAgrupados at once, so the threshold is
        // read back without restarting the main screen.
        assertEquals(25, MainActivity.limiteAgrupados);
        pulsar(s, "above30");
        assertEquals(30, MainActivity.limiteAgrupados);
        assertTrue(((CheckBoxPreference) s.findPreference("above30")).isChecked());
        assertFalse(((CheckBoxPreference) s.findPreference("above25")).isChecked());
        assertFalse(((CheckBoxPreference) s.findPreference("above20")).isChecked());

        // la pantalla agrupada sigue el umbral: 25 valores ya no alcanzan
        muestra(1, 25);
        // At a threshold of 30, 25 values fall short, so the grouped screen stays closed and the
        // snackbar names the limit 30.
        menuLateral(R.id.nav_da_mtc);
        assertEquals(main.getString(R.string.main_upper20) + " 30", snackbar());
    }

    @Test
    public void acercaDeYLicencias() {
        Settings s = ajustes();
        pulsar(s, "about");
        siguiente(s, About.class);
        pulsar(s, "licences");
        siguiente(s, Licences.class);
    }
}
