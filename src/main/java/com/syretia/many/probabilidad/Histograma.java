/*
 * Shows a bar chart of the shared sample MainActivity.elementos. Above
 * MainActivity.limiteAgrupados it draws one bar per DatosAgrupados row, labelled by
 * getDatosEnStrings and sized by the row's F field. Otherwise it draws one bar per distinct value,
 * sized by its frecuencia from contarFrecuencia. changeInChart reads the list and the threshold
 * only once, when onCreate runs.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.os.Bundle;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class Histograma extends Activity {

    BarChart barChart;
    DatosNoAgrupados dna = new DatosNoAgrupados();
    DatosAgrupados da = new DatosAgrupados();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histograma);

        barChart = (BarChart) findViewById(R.id.barchar);
        changeInChart();

    }

    public void changeInChart(){
        if(MainActivity.elementos.size()>MainActivity.limiteAgrupados){

            ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(MainActivity.elementos);
            ArrayList<String> etiquetas = da.getDatosEnStrings(renglones);
            ArrayList<BarEntry> valsComp1 = new ArrayList<BarEntry>();
            for (int i = 0; i < renglones.size(); i++) {
                // x index i ties bar i to label i, so the labels and the rows must stay in the
                // same order.
                BarEntry be = new BarEntry(renglones.get(i).F, i);
                valsComp1.add(be);
            }

            BarDataSet setComp1 = new BarDataSet(valsComp1, "Informacion obtenida");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The pastel palette is applied across the bars in turn.
            setComp1.setColors(ColorTemplate.PASTEL_COLORS);


            BarData data = new BarData(etiquetas, setComp1);
            barChart.setData(data);
            barChart.setDescription("");

            barChart.invalidate();

        } else {

        ArrayList<Double> elementos = MainActivity.elementos;
        // Applied to the list object MainActivity holds, before counting, so the distinct values
        // and their bars follow the order that sort leaves.
        dna.sort(elementos);
        ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(elementos);
        ArrayList<String> etiquetas = dna.justNumsStrings(numerosfrec);
        ArrayList<BarEntry> valsComp1 = new ArrayList<BarEntry>();
        for(int i=0;i<numerosfrec.size();i++){
            // Bar height is the value's count; x index i matches label i from justNumsStrings.
            BarEntry be = new BarEntry( numerosfrec.get(i).frecuencia, i);
            valsComp1.add(be);
        }

        BarDataSet setComp1 = new BarDataSet(valsComp1, "Informacion obtenida");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColors(ColorTemplate.PASTEL_COLORS);


        BarData data = new BarData(etiquetas,setComp1);
        barChart.setData(data);
        barChart.setDescription("");

        barChart.invalidate();

        }

    }


}
