/*
 * Shows a plain About screen: onCreate only inflates the activity_about layout.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pantalla "Acerca de", abierta desde Settings.
 */
public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
