/*
 * Builds a grouped frequency table on screen from `MainActivity.elementos`. `onCreate` gets the
 * class rows from `DatosAgrupados.getRenglones` and adds one table row per class through `addRow`.
 * It then adds a totals row and shows `numeroClases` and `amplitud`, read from the same
 * `datosAgrupados` instance after `getRenglones` has run.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TablaFrecuencia extends Activity {
    /**
     * Scratch reference reused for every cell that `addRow` creates, so after a call it points
     * only at the last cell built.
     */
    TextView columna;
    TextView classCountView, classIntervalView;
    TableLayout tabla;
    DatosAgrupados datosAgrupados = new DatosAgrupados();
    /**
     * This empty list is replaced by the result of `getRenglones` in `onCreate`.
     */
    ArrayList<DatosAgrupados.Renglon> renglones = new ArrayList<DatosAgrupados.Renglon>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tabla_frecuencia);

        // `tabla` must be assigned before any `addRow` call, since `addRow` appends to it.
        tabla=(TableLayout)findViewById(R.id.tabla_f);
        renglones = datosAgrupados.getRenglones(MainActivity.elementos);

        // `acum1` sums the `FXc` column and `acum` sums the `Fxcx` column as floats over all class
        // rows.
        float acum1=0, acum=0;
        for (int i=0; i<renglones.size(); i++){
            addRow(renglones.get(i).min + " - " + renglones.get(i).max, renglones.get(i).Xc + "", Integer.toString(renglones.get(i).F), Integer.toString(renglones.get(i).Fa), renglones.get(i).FXc + "", renglones.get(i).Fxcx + "");
            acum1 += renglones.get(i).FXc;
            acum += renglones.get(i).Fxcx;}
        // The float is turned into a `BigDecimal` through its string form, so rounding acts on the
        // printed float value: 12.345679 becomes 12.3457 under `HALF_UP` at scale 4.
        BigDecimal bd= new BigDecimal(acum1 + "");
        bd = bd.setScale(4, RoundingMode.HALF_UP);
        BigDecimal bd2 = new BigDecimal(acum + "");
        bd2 = bd2.setScale(4, RoundingMode.HALF_UP);
        // The totals row shows the last row's cumulative frequency `Fa` as the total count. It
        // needs at least one class row: with an empty list `get(-1)` throws
        // `IndexOutOfBoundsException`.
        addRow("Total", "", "", renglones.get(renglones.size()-1).Fa + "", bd + "", bd2 + "");

        classCountView = (TextView)findViewById(R.id.k);
        classCountView.setText("K (numero de clases): " + datosAgrupados.numeroClases);
        classIntervalView = (TextView)findViewById(R.id.i);
        classIntervalView.setText("i (intervalo de clase): " + datosAgrupados.amplitud);

    }

    /**
     * Builds six bold, centred, bordered cells in argument order, so the caller passes already
     * formatted strings in column order.
     */
    public void addRow(String intervalo, String Xc, String F, String FA, String FXc, String fxcx){
        TableRow row= new TableRow(this);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(intervalo);
        columna.setGravity(Gravity.CENTER);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(Xc);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setGravity(Gravity.CENTER);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(F);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setGravity(Gravity.CENTER);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(FA);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setGravity(Gravity.CENTER);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(FXc);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setGravity(Gravity.CENTER);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        columna = new TextView(this);
        columna.setPadding(10,10,10,10);
        columna.setText(fxcx);
        columna.setTypeface(Typeface.DEFAULT_BOLD);
        columna.setGravity(Gravity.CENTER);
        columna.setBackgroundResource(R.drawable.border_back);
        columna.setTextSize(16);
        row.addView(columna);

        // Rows are appended in call order, which keeps the totals row after all class rows.
        tabla.addView(row);
    }
}
