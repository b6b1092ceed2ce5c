/*
 * Plots a cumulative frequency curve of the shared sample MainActivity.elementos on a LineChart.
 * Above MainActivity.limiteAgrupados it draws one point per DatosAgrupados row at the row's Fa
 * value, preceded by an extra zero point. Otherwise it draws a running total of the frecuencia
 * counts of the distinct values. lchartInit passes the shared list to sort before either branch
 * reads it.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class Ojiva extends Activity {

    LineChart lchart;
    DatosNoAgrupados dna = new DatosNoAgrupados();
    DatosAgrupados da = new DatosAgrupados();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ojiva);
        lchart = (LineChart) findViewById(R.id.ojiva);
        lchartInit();
    }

    public void lchartInit(){

        ArrayList<Double> elementos;
        elementos =  MainActivity.elementos;
        // Applied to the very list MainActivity holds, not a copy, and before the size test, so
        // both branches see the same ordering.
        dna.sort(elementos);

        if(elementos.size()>MainActivity.limiteAgrupados){


            ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(elementos);
            ArrayList<String> etiquetas = da.getDatosEnStringsParaOjiva(renglones);

            ArrayList<Entry> valsComp1 = new ArrayList<Entry>();
            // Starting at -1 adds a first point of value 0 at x index 0, so the curve rises from
            // zero, and row i sits at x index i+1. With 3 rows there are 4 points at x 0..3, so
            // getDatosEnStringsParaOjiva must supply a label for each of them.
            for(int i=-1;i<renglones.size();i++){
                if(i==-1){
                    Entry be = new Entry( 0f, i+1);
                    valsComp1.add(be);
                }else {
                    Entry be = new Entry(renglones.get(i).Fa, i + 1);

                    valsComp1.add(be);
                }
            }

            LineDataSet setComp1 = new LineDataSet(valsComp1, "Ojiva");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setLineWidth(3f);
            setComp1.setCircleColorHole(getResources().getColor(R.color.colorPrimaryDark));
            setComp1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setCircleSize(5f);

            LineData data = new LineData(etiquetas, setComp1);
            lchart.setDescription("");
            lchart.setData(data);
            lchart.invalidate();


        }else {

        ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(elementos);
        ArrayList<String> etiquetas = dna.justNumsStrings(numerosfrec);

        ArrayList<Entry> valsComp1 = new ArrayList<Entry>();
        // The running total holds no zero start point, so the first point is the first value's own
        // count; counts 2, 1 and 3 give points 2, 3 and 6.
        float acumulado=0f;
        for(int i=0;i<numerosfrec.size();i++){
            acumulado+=numerosfrec.get(i).frecuencia;
            Entry be = new Entry( acumulado, i);
            valsComp1.add(be);
        }

        LineDataSet setComp1 = new LineDataSet(valsComp1, "Ojiva");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setLineWidth(3f);
            setComp1.setCircleColorHole(getResources().getColor(R.color.colorPrimaryDark));
            setComp1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setCircleSize(5f);

        LineData data = new LineData(etiquetas, setComp1);
        lchart.setDescription("");
        lchart.setData(data);
        lchart.invalidate();

        }
    }

}
