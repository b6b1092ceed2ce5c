/*
 * Unit tests for ungrouped-data statistics. lista and rango build mutable sample lists, which the
 * grouped-data tests import as well.
 */
package com.syretia.many.probabilidad;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class DatosNoAgrupadosTest {

    DatosNoAgrupados dna = new DatosNoAgrupados();

    static ArrayList<Double> lista(Double... valores) {
        return new ArrayList<>(Arrays.asList(valores));
    }

    static ArrayList<Double> rango(int desde, int hasta) {
        ArrayList<Double> l = new ArrayList<>();
        for (int i = desde; i <= hasta; i++) {
            l.add((double) i);
        }
        return l;
    }

    @Test
    public void ordenaEnSitioYMedianaPar() {
        ArrayList<Double> l = lista(10.0, 4.0, 2.0, 5.0, 4.0);
        assertEquals(4.0, dna.calcularMediana(l), 0);
        // calcularMediana sorts its argument in place, so the caller's list comes back reordered.
        assertEquals(lista(2.0, 4.0, 4.0, 5.0, 10.0), l);
        // An even count averages the two middle values: sorted 1, 3, 4, 5 gives (3 + 4) / 2 = 3.5.
        assertEquals(3.5, dna.calcularMediana(lista(5.0, 1.0, 3.0, 4.0)), 0);
    }

    @Test
    public void numerosATexto() {
        assertEquals(Arrays.asList("1.5", "2.0"), dna.toString(lista(1.5, 2.0)));
    }

    @Test
    public void modasConEmpate() {
        ArrayList<DatosNoAgrupados.Numero> modas = dna.calcularModa(lista(1.0, 2.0, 2.0, 5.0, 5.0, 3.0));
        // Every value tied for the highest count, here 2.0 and 5.0 twice each, is returned as a
        // mode.
        assertEquals(2, modas.size());
        assertEquals(2.0, modas.get(0).num, 0);
        assertEquals(5.0, modas.get(1).num, 0);
        assertEquals(1, dna.calcularModa(lista(1.0, 2.0, 2.0)).size());
    }

    @Test
    public void cuartiles() {
        // For 1..7 the expected Q1 and Q3 are whole values, 2 and 6. For 1..8, Q1 is 2.5, and two
        // values give 1.5, which lies between their neighbouring values.
        assertEquals(2.0, dna.calcularCuartil(rango(1, 7), 1), 0);
        assertEquals(6.0, dna.calcularCuartil(rango(1, 7), 3), 0);
        assertEquals(2.5, dna.calcularCuartil(rango(1, 8), 1), 0);
        assertEquals(4.5, dna.calcularCuartil(rango(1, 6), 3), 0);
        assertEquals(1.5, dna.calcularCuartil(rango(1, 2), 1), 0);
    }
}
