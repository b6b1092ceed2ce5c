/*
 * Draws the shared sample MainActivity.elementos on a LineChart as a dot plot with quartile
 * markers. The x-axis is a ladder of labels in 0.1 steps from the smallest to the largest value,
 * and each occurrence of a value is stacked as a dot above its label. Q1, the median and Q3 are
 * drawn as coloured vertical bars, and their values also fill three TextViews. init passes the
 * shared list to DatosNoAgrupados.sort, reads its ends as minimum and maximum, and builds the
 * ladder into etiquetasNums; only after that does it call buscarposicion, which maps values to
 * label indexes through that field.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class DiagramaCaja extends Activity {

    LineChart caja;

    DatosAgrupados da = new DatosAgrupados();
    /**
     * Built once, when the activity object is constructed, from the shared list as it stands at
     * that moment; init does not rebuild these rows after its own sort.
     */
    ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(MainActivity.elementos);
    /**
     * Same list object as MainActivity.elementos, not a copy, so anything init does to it is seen
     * by every other screen that reads that field.
     */
    ArrayList<Double> elementos = MainActivity.elementos;
    DatosNoAgrupados dna = new DatosNoAgrupados();
    TextView q1, med ,q3;
    /**
     * Numeric value of each x-axis label, index-aligned with the string labels; filled by init and
     * searched by buscarposicion, and never cleared, so it holds a single ladder only while init
     * runs once per instance.
     */
    ArrayList<Double> etiquetasNums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cajaybigotes);

        q1 = (TextView) findViewById(R.id.q1);
        med = (TextView) findViewById(R.id.mediana);
        q3 = (TextView) findViewById(R.id.q3);

        init();
    }

    public void init() {
        caja = (LineChart) findViewById(R.id.bigotes);

        // The code below relies on ascending order, because the first and last elements are read
        // as the minimum and maximum that bound the label ladder.
        new DatosNoAgrupados().sort(elementos);

        // Above MainActivity.limiteAgrupados this screen uses the grouped quartile and median
        // formulas, as Histograma and Ojiva do.
        if (elementos.size()>MainActivity.limiteAgrupados) {
            ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(this.elementos);
            ArrayList<String> etiquetas;
            etiquetas = new ArrayList<>();
            // An empty list makes get(-1) throw here, so this screen needs at least one value.
            double ma = elementos.get(elementos.size() - 1);
            double mi = elementos.get(0);

            // One LineDataSet per visual element: the invisible axis filler first, then one per
            // dot, then the three marker bars, all handed to a single LineData.
            ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();

            System.out.println("Ma: " + ma + " Mi:" + mi);

            //Etiquetas del eje en pasos de 0.1
            ArrayList<Entry> limites = new ArrayList<Entry>();
            int pos = 0;
            // Starts one step below the minimum because the loop adds 0.1f before writing each
            // ordinary label. 0.1f widens to about 0.1000000015 as a double, so labels drift
            // slightly above exact tenths, e.g. 2.1000000015 rather than 2.1.
            double num = mi - 0.1f;
            System.out.println(num);
            // lm is the count of 0.1 steps, rounded up past float error, so the last-label branch
            // always fires. For mi=2, ma=3 that gives lm=10 and 11 labels; for mi=2, ma=2.25 it
            // gives lm=3 and labels 2.0, 2.1, 2.2 and 2.25.
            double lm = Math.ceil((ma-mi)*10 - 0.000001);
            for (int j = 0; j <= lm; j++) {
                // When every value is equal, lm is -0.0, the loop runs once, and 0 == -0.0 holds,
                // so the only label is ma.
                if (j == lm) {
                    // The last label is the largest value itself, without the float drift.
                    num = ma;
                    etiquetas.add(num + "");
                    etiquetasNums.add(num);
                    System.out.println(num);
                     // Value 0 at x index pos: one filler entry per label.
                     Entry b = new Entry(0f, pos);
                     limites.add(b);
                } else {
                    num = num + 0.1f;
                    etiquetas.add(num + "");
                    etiquetasNums.add(num);
                    System.out.println(num);
                    Entry b = new Entry(0f, pos);
                    limites.add(b);
                }
                pos++;
            }
                    // Zero circle size, zero value text and transparent colours hide this set; it
                    // only gives the chart an entry at every label index so the axis spans the
                    // whole ladder.
                    LineDataSet limitesSet;
                    limitesSet = new LineDataSet(limites, "");
                    limitesSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    limitesSet.setValueTextSize(0f);
                    limitesSet.setCircleSize(0f);
                    limitesSet.setColor(getResources().getColor(R.color.Transparent));
                    limitesSet.setCircleColorHole(getResources().getColor(R.color.Transparent));
                    dataSets.add(limitesSet);

            //Puntos del grafico
                    for(int i=0;i<numerosfrec.size();i++){
                    double nume = numerosfrec.get(i).num;
                    int f = numerosfrec.get(i).frecuencia;
                    // Column of this distinct value on the ladder; -1 if the value falls outside
                    // the labels.
                    int posi = buscarposicion(nume);
                    // Stacks f dots in the value's column at heights 1..f, e.g. a value counted 3
                    // times gives dots at y=1, 2 and 3.
                    for(int j=1;j<=f;j++){
                        ArrayList<Entry> puntoEntrys = new ArrayList<Entry>();
                        Entry punto = new Entry( j ,posi);
                        puntoEntrys.add(punto);
                        // Each dot is its own single-entry set, so no line is drawn between dots
                        // of different heights or columns.
                        LineDataSet datapunto = new LineDataSet(puntoEntrys, "\n");
                        datapunto.setAxisDependency(YAxis.AxisDependency.LEFT);
                        datapunto.setValueTextSize(1f);
                        datapunto.setCircleSize(4f);
                        datapunto.setCircleColorHole(getResources().getColor(R.color.black));
                        datapunto.setCircleColor(getResources().getColor(R.color.black));
                        datapunto.setColor(getResources().getColor(R.color.Transparent));

                        dataSets.add(datapunto);
                    }


            }

            //Puntos del cuartil Q1
            ArrayList<Entry> cuartil1 = new ArrayList<Entry>();
            double nume1 = da.calcularCuartil(renglones,elementos, 1);
            System.out.println("Cuartil: " + nume1);

            int posi1 = buscarposicion(nume1);
            int fMayor1 = dna.MayorFrecuencia(numerosfrec);
            q1.setText("Q1: "+nume1);

            // The bar is two entries in the quartile's column, from y=fMayor1 down to y=0, drawn
            // as a thick line.
            Entry punto11 = new Entry( fMayor1 ,posi1);
            cuartil1.add(punto11);
            Entry punto21 = new Entry(0f,posi1);
            cuartil1.add(punto21);
            LineDataSet datapunto = new LineDataSet(cuartil1, "");
            datapunto.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto.setValueTextSize(1f);
            datapunto.setCircleSize(5f);
            datapunto.setColor(getResources().getColor(R.color.colorPrimary));
            datapunto.setCircleColorHole(getResources().getColor(R.color.colorPrimary));
            datapunto.setCircleColor(getResources().getColor(R.color.colorPrimary));
            datapunto.setLineWidth(4f);
            dataSets.add(datapunto);


            //Puntos de la mediana
            ArrayList<Entry> puntoEntrys = new ArrayList<Entry>();
            // Grouped median, computed from the rows built at construction together with the raw
            // list.
            double nume = da.getMediana(renglones,elementos);
            int posi = buscarposicion(nume);
            int fMayor = dna.MayorFrecuencia(numerosfrec);
            med.setText("Mediana: "+nume);

            Entry punto = new Entry( fMayor ,posi);
            puntoEntrys.add(punto);
            Entry punto2 = new Entry(0f,posi);
            puntoEntrys.add(punto2);
            LineDataSet datapunto1 = new LineDataSet(puntoEntrys, "");
            datapunto1.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto1.setValueTextSize(1f);
            datapunto1.setCircleSize(5f);
            datapunto1.setColor(getResources().getColor(R.color.RED));
            datapunto1.setCircleColorHole(getResources().getColor(R.color.RED));
            datapunto1.setCircleColor(getResources().getColor(R.color.RED));
            datapunto1.setLineWidth(4f);
            dataSets.add(datapunto1);


            //Puntos del cuartil Q3
            ArrayList<Entry> cuartil3 = new ArrayList<Entry>();
            double nume3 = da.calcularCuartil(renglones,elementos, 3);
            System.out.println("Cuartil: " + nume3);

            int posi3 = buscarposicion(nume3);
            int fMayor3 = dna.MayorFrecuencia(numerosfrec);
            q3.setText("Q3: "+nume3);
            Entry punto13 = new Entry( fMayor3 ,posi3);
            cuartil3.add(punto13);
            Entry punto23 = new Entry(0f,posi3);
            cuartil3.add(punto23);
            LineDataSet datapunto2 = new LineDataSet(cuartil3, "");
            datapunto2.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto2.setValueTextSize(1f);
            datapunto2.setCircleSize(5f);
            datapunto2.setColor(getResources().getColor(R.color.BLUE));
            datapunto2.setCircleColorHole(getResources().getColor(R.color.BLUE));
            datapunto2.setCircleColor(getResources().getColor(R.color.BLUE));
            datapunto2.setLineWidth(4f);
            dataSets.add(datapunto2);

            // The raw List cast lets an ArrayList<LineDataSet> pass where the constructor's
            // generic list type does not match it exactly.
            LineData data = new LineData(etiquetas, (List) dataSets);

            caja.setData(data);
            caja.setDescription("");
            caja.invalidate();

        } else {

            // Builds the same chart as the grouped branch, step for step; only the quartile and
            // median calls differ, and the median set gets a legend label here.
            ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(this.elementos);
            ArrayList<String> etiquetas;
            etiquetas = new ArrayList<>();
            double ma = elementos.get(elementos.size() - 1);
            double mi = elementos.get(0);

            ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();

            System.out.println("Ma: " + ma + " Mi:" + mi);

            //Etiquetas del eje en pasos de 0.1
            ArrayList<Entry> limites = new ArrayList<Entry>();
            int pos = 0;
            double num = mi - 0.1f;
            System.out.println(num);
            // Same ladder rule as the grouped branch: lm steps of 0.1f, with the last label forced
            // to exactly ma.
            double lm = Math.ceil((ma-mi)*10 - 0.000001);
            for (int j = 0; j <= lm; j++) {
                if (j == lm) {
                    num = ma;
                    etiquetas.add(num + "");
                    etiquetasNums.add(num);
                    System.out.println(num);
                     Entry b = new Entry(0f, pos);
                     limites.add(b);
                } else {
                    num = num + 0.1f;
                    etiquetas.add(num + "");
                    etiquetasNums.add(num);
                    System.out.println(num);
                    Entry b = new Entry(0f, pos);
                    limites.add(b);
                }
                pos++;
            }
                    LineDataSet limitesSet;
                    limitesSet = new LineDataSet(limites, "");
                    limitesSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    limitesSet.setValueTextSize(0f);
                    limitesSet.setCircleSize(0f);
                    limitesSet.setColor(getResources().getColor(R.color.Transparent));
                    limitesSet.setCircleColorHole(getResources().getColor(R.color.Transparent));
                    dataSets.add(limitesSet);

            //Puntos del grafico
                    for(int i=0;i<numerosfrec.size();i++){
                    double nume = numerosfrec.get(i).num;
                    int f = numerosfrec.get(i).frecuencia;
                    int posi = buscarposicion(nume);
                    for(int j=1;j<=f;j++){
                        ArrayList<Entry> puntoEntrys = new ArrayList<Entry>();
                        Entry punto = new Entry( j ,posi);
                        puntoEntrys.add(punto);
                        LineDataSet datapunto = new LineDataSet(puntoEntrys, "\n");
                        datapunto.setAxisDependency(YAxis.AxisDependency.LEFT);
                        datapunto.setValueTextSize(1f);
                        datapunto.setCircleSize(4f);
                        datapunto.setCircleColorHole(getResources().getColor(R.color.black));
                        datapunto.setCircleColor(getResources().getColor(R.color.black));
                        datapunto.setColor(getResources().getColor(R.color.Transparent));

                        dataSets.add(datapunto);
                    }


            }

            //Puntos del cuartil Q1
            ArrayList<Entry> cuartil1 = new ArrayList<Entry>();
            // Ungrouped quartile, computed from the raw list alone.
            double nume1 = dna.calcularCuartil(elementos, 1);
            System.out.println("Cuartil: " + nume1);

            int posi1 = buscarposicion(nume1);
            int fMayor1 = dna.MayorFrecuencia(numerosfrec);
            q1.setText("Q1: "+nume1);

            Entry punto11 = new Entry( fMayor1 ,posi1);
            cuartil1.add(punto11);
            Entry punto21 = new Entry(0f,posi1);
            cuartil1.add(punto21);
            LineDataSet datapunto = new LineDataSet(cuartil1, "");
            datapunto.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto.setValueTextSize(1f);
            datapunto.setCircleSize(5f);
            datapunto.setColor(getResources().getColor(R.color.colorPrimary));
            datapunto.setCircleColorHole(getResources().getColor(R.color.colorPrimary));
            datapunto.setCircleColor(getResources().getColor(R.color.colorPrimary));
            datapunto.setLineWidth(4f);
            dataSets.add(datapunto);


            //Puntos de la mediana
            ArrayList<Entry> puntoEntrys = new ArrayList<Entry>();
            double nume = dna.calcularMediana(elementos);
            System.out.println("Mediana: " + nume);
            int posi = buscarposicion(nume);
            int fMayor = dna.MayorFrecuencia(numerosfrec);
            med.setText("Mediana: "+nume);

            Entry punto = new Entry( fMayor ,posi);
            puntoEntrys.add(punto);
            Entry punto2 = new Entry(0f,posi);
            puntoEntrys.add(punto2);
            LineDataSet datapunto1 = new LineDataSet(puntoEntrys, "");
            datapunto1.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto1.setValueTextSize(1f);
            datapunto1.setCircleSize(5f);
            // Only this branch names the median in the legend, e.g. "MEDIANA - 3.5"; the other
            // sets keep empty or newline labels.
            datapunto1.setLabel("MEDIANA - "+nume);
            datapunto1.setColor(getResources().getColor(R.color.RED));
            datapunto1.setCircleColorHole(getResources().getColor(R.color.RED));
            datapunto1.setCircleColor(getResources().getColor(R.color.RED));
            datapunto1.setLineWidth(4f);
            dataSets.add(datapunto1);


            //Puntos del cuartil Q3
            ArrayList<Entry> cuartil3 = new ArrayList<Entry>();
            double nume3 = dna.calcularCuartil(elementos, 3);
            System.out.println("Cuartil: " + nume3);

            int posi3 = buscarposicion(nume3);
            int fMayor3 = dna.MayorFrecuencia(numerosfrec);
            q3.setText("Q3: "+nume3);
            Entry punto13 = new Entry( fMayor3 ,posi3);
            cuartil3.add(punto13);
            Entry punto23 = new Entry(0f,posi3);
            cuartil3.add(punto23);
            LineDataSet datapunto2 = new LineDataSet(cuartil3, "");
            datapunto2.setAxisDependency(YAxis.AxisDependency.LEFT);
            datapunto2.setValueTextSize(1f);
            datapunto2.setCircleSize(5f);
            datapunto2.setColor(getResources().getColor(R.color.BLUE));
            datapunto2.setCircleColorHole(getResources().getColor(R.color.BLUE));
            datapunto2.setCircleColor(getResources().getColor(R.color.BLUE));
            datapunto2.setLineWidth(4f);
            dataSets.add(datapunto2);

            LineData data = new LineData(etiquetas, (List) dataSets);

            caja.setData(data);
            caja.setDescription("");
            caja.invalidate();

        }
    }


    /**
     * Maps a value to an x index on the ladder. An exact label match returns that index at once,
     * and a value strictly between labels i-1 and i returns i, so in-between values round up to
     * the next label. With labels 2.0, 2.1, 2.2 and 2.25, the value 2.25 gives 3 and 2.15 gives 2.
     * A data value of 2.1 does not equal the drifted label 2.1000000015, but the between-test
     * still places it at index 1. Values below the first label or above the last, and an empty
     * ladder, give -1.
     */
    public int buscarposicion(double elem){
        int posicion=-1;
        for(int i=0;i<etiquetasNums.size();i++){
            if(elem == etiquetasNums.get(i)){
                posicion = i;
                break;
            }
            // The between-test needs a previous label, so index 0 can only be matched exactly.
            if(!(i==0)) {
                // No break: with ascending labels at most one interval can contain elem, so later
                // iterations leave posicion unchanged.
                if(elem>etiquetasNums.get(i-1) && elem < etiquetasNums.get(i)) {
                    posicion = i;
                }
            }

        }
        return posicion;
    }

}
