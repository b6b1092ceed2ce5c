package com.syretia.many.probabilidad;

import android.app.Activity;
import android.os.Bundle;

/**
 * Licencias de las bibliotecas que usa la app, abierta desde Settings.
 */
public class Licences extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licences);
    }
}
