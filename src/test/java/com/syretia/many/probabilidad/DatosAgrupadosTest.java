/*
 * Unit tests for grouped-data statistics. getRenglones builds the class table and leaves the class
 * count and width on the instance. getModa and calcularCuartil then receive those rows together
 * with the raw sample.
 */
package com.syretia.many.probabilidad;

import static com.syretia.many.probabilidad.DatosNoAgrupadosTest.lista;
import static com.syretia.many.probabilidad.DatosNoAgrupadosTest.rango;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class DatosAgrupadosTest {

    DatosAgrupados da = new DatosAgrupados();

    @Test
    public void clasesFrecuenciasYAcumuladas() {
        ArrayList<Double> e = rango(1, 20);
        ArrayList<DatosAgrupados.Renglon> r = da.getRenglones(e);
        // For 1..20, 5 classes of (20 − 1) / 5 = 3.8 give a first class from 1 to 4.8 with
        // midpoint (1 + 4.8) / 2 = 2.9, and each class holds 4 values.
        assertEquals(5, da.numeroClases);
        assertEquals(3.8, da.amplitud, 0);
        assertEquals(5, r.size());
        assertEquals(1.0, r.get(0).min, 0);
        assertEquals(4.8, r.get(0).max, 0);
        assertEquals(2.9, r.get(0).Xc, 0);
        assertEquals(20.0, r.get(4).max, 0);
        for (int i = 0; i < 5; i++) {
            assertEquals(4, r.get(i).F);
            assertEquals(4 * (i + 1), r.get(i).Fa);
        }
        // Fxcx is F·(Xc − mean)²: the mean of 1..20 is 10.5, so 4 × (2.9 − 10.5)² = 4 × 57.76 =
        // 231.04.
        assertEquals(231.04, r.get(0).Fxcx, 0);
    }

    @Test
    public void claseExtraCuandoLaUltimaNoLlegaAlMaximo() {
        // 1 + 3.3 log10(30) da 6 clases de 4.8333; la ultima termina en 30.0
        ArrayList<DatosAgrupados.Renglon> r = da.getRenglones(rango(1, 30));
        assertEquals(6, r.size());
        assertEquals(30.0, r.get(5).max, 0);
        // 7 valores dan 4 clases de 1.5 que terminan en 7.0, no en 7.0001: se agrega una quinta
        r = da.getRenglones(lista(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0001));
        assertEquals(5, da.numeroClases);
        // Once the fifth class is added, the width and class count are expected at their
        // recomputed values, 1.2 and 5.
        assertEquals(1.2, da.amplitud, 0);
        assertEquals(5, r.size());
    }

    @Test
    public void modaEnLaPrimeraYEnLaUltimaClase() {
        // primera clase: d1 es la propia frecuencia, 1 + 4/4 * 3.8
        ArrayList<Double> f = rango(1, 20);
        assertEquals(4.8, da.getModa(da.getRenglones(f), f), 0);
        // ultima clase (F 5 tras F 4): d2 es la propia frecuencia, 21 + 1/6 * 4
        ArrayList<Double> e = rango(1, 25);
        assertEquals(21.6667, da.getModa(da.getRenglones(e), e), 0);
    }

    @Test
    public void cuartiles() {
        ArrayList<Double> t = rango(1, 30);
        ArrayList<DatosAgrupados.Renglon> rt = da.getRenglones(t);
        // n/4 = 7.5 falls in the second class, 5.8333 to 10.6667, with 5 values before it and 5 in
        // it: 5.8333 + (7.5 − 5) / 5 × 4.8333 = 8.25.
        assertEquals(8.25, da.calcularCuartil(rt, t, 1), 0);
        // 3n/4 = 22.5, no 21
        assertEquals(22.7499, da.calcularCuartil(rt, t, 3), 0);
    }
}
