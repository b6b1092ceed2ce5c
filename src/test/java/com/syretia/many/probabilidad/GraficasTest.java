/*
 * Opens each chart screen from the side menu and inspects the chart data it built. The histogram
 * has one bar per distinct value or per class, the ogive holds cumulative points, and the box plot
 * carries quartile labels and an x axis. The box plot is checked on both sides of the grouping
 * threshold, since ungrouped and grouped samples give different quartiles for the same values.
 */
package com.syretia.many.probabilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

import org.junit.Test;

public class GraficasTest extends PruebaApp {

    DiagramaCaja caja() {
        menuLateral(R.id.nav_caja);
        return siguiente(main, DiagramaCaja.class);
    }

    @Test
    public void histogramaUnaBarraPorValorOPorClase() {
        muestra(3.0, 1.0, 3.0, 2.0, 1.0);
        menuLateral(R.id.nav_histograma);
        Histograma h = siguiente(main, Histograma.class);
        // Ungrouped, each distinct value is one label in ascending order, and the bar for 3.0 has
        // height 2, its count.
        assertEquals(List.of("1.0", "2.0", "3.0"), h.barChart.getData().getXVals());
        assertEquals(2f, h.barChart.getData().getDataSets().get(0).getEntries().get(2).getVal(), 0);

        // Twenty values, 4..23, reach the default threshold of 20, so the labels turn into 6 class
        // ranges joined by " - ".
        muestra(4, 23);
        menuLateral(R.id.nav_histograma);
        h = siguiente(main, Histograma.class);
        assertEquals(6, h.barChart.getData().getXVals().size());
        assertTrue(h.barChart.getData().getXVals().get(0).contains(" - "));
    }

    @Test
    public void ojivaAcumulada() {
        muestra(1, 25);
        menuLateral(R.id.nav_ojiva);
        Ojiva o = siguiente(main, Ojiva.class);
        LineData datos = o.lchart.getData();
        List<Entry> puntos = datos.getDataSets().get(0).getEntries();
        // For 25 values the ogive has 7 x labels, starting at 0 and ending at the full count 25.
        assertEquals(7, datos.getXVals().size());
        assertEquals(0f, puntos.get(0).getVal(), 0);
        assertEquals(25f, puntos.get(6).getVal(), 0);
    }

    @Test
    public void diagramaDeCajaConLaMediana() {
        // The input is unsorted; sorted it reads 1, 2, 3, 4, 10, which gives Q1 2, median 3 and Q3
        // 4.
        muestra(10.0, 1.0, 2.0, 3.0, 4.0);
        DiagramaCaja c = caja();
        assertEquals("Q1: 2.0", texto(c, R.id.q1));
        assertEquals("Mediana: 3.0", texto(c, R.id.mediana));
        assertEquals("Q3: 4.0", texto(c, R.id.q3));
    }

    @Test
    public void diagramaDeCajaUltimaEtiquetaEsElMayorValor() {
        muestra(1.5, 2.0, 2.0, 2.5, 2.5);
        DiagramaCaja c = caja();
        List<String> etiquetas = c.caja.getData().getXVals();
        assertEquals("2.5", etiquetas.get(etiquetas.size() - 1));
        // buscarposicion must map the largest value onto the last label, so the position
        // arithmetic may not round it one slot short.
        assertEquals(etiquetas.size() - 1, c.buscarposicion(2.5));
        // (2.3 - 2.0) * 10 queda justo debajo de 3
        MainActivity.elementos.clear();
        muestra(2.0, 2.1, 2.1, 2.2, 2.3);
        c = caja();
        etiquetas = c.caja.getData().getXVals();
        assertEquals("2.3", etiquetas.get(etiquetas.size() - 1));
        assertEquals(etiquetas.size() - 1, c.buscarposicion(2.3));
        // la rama agrupada arma el mismo eje
        MainActivity.limiteAgrupados = 4;
        etiquetas = caja().caja.getData().getXVals();
        assertEquals("2.3", etiquetas.get(etiquetas.size() - 1));
    }

    @Test
    public void diagramaDeCajaSigueElUmbralDeAgrupacion() {
        muestra(1, 30);
        DiagramaCaja c = caja();
        // agrupados: 3n/4 = 22.5 en la clase 20.3332 - 25.1665
        assertEquals("Q3: 22.7499", texto(c, R.id.q3));
        MainActivity.elementos.clear();
        muestra(1, 25);
        // Raising the threshold to 30 keeps 25 values ungrouped, so Q1 is taken from the sorted
        // list.
        MainActivity.limiteAgrupados = 30;
        c = caja();
        // no agrupados: indice 25/4 = 6
        assertEquals("Q1: 7.0", texto(c, R.id.q1));
    }
}
