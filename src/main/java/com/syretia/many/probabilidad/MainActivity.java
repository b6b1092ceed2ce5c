/*
 * Keeps a sample of numbers in the static elementos list, shows it through Adaptador in a
 * ListView, and lets the user add values, clear them, or save them with a screenshot through
 * DBManager. Drawer items check the sample size before acting: five values for ungrouped results,
 * charts and export, and limiteAgrupados values for grouped results. They then show a dialog
 * computed by DatosNoAgrupados or DatosAgrupados, start another activity, or open the export
 * dialog. Export writes an A4 PDF with iText, with optional sections for central tendency,
 * dispersion, the frequency table and chart images drawn from chart views in this layout. The
 * chart builders sort elementos in place, and dbman is created on a background thread by
 * ObtenerRegistros, which starts at the end of onCreate.
 */
package com.syretia.many.probabilidad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * CLASE PRINCIPAL
 */

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    //En esta pantalla se pueden eliminar elementos y realizar todo tipo de cambios en la informacion.

    public static ArrayList<Double> elementos = new ArrayList<Double>();
    /**
     * Static, and reassigned by each onCreate, so they point at the views of the most recently
     * created activity.
     */
    public static Adaptador adapter;
    public static ImageView fondo;
    /**
     * Threshold for grouped statistics, 20 by default. Grouped drawer items need at least this
     * many values, addMTC switches to grouped results from this size on, and the chart bitmaps
     * group only above it. getPreferences replaces it from the "limit" setting.
     */
    public static int limiteAgrupados = 20;
    //OBJETOS PARA CLASES ESTADISTICAS
    DatosNoAgrupados datosNoAgrupados = new DatosNoAgrupados();
    /**
     * Calculator instances reused by the result dialogs and by the central tendency and dispersion
     * sections of the PDF; addTF and the chart builders make their own.
     */
    DatosAgrupados datosAgrupados = new DatosAgrupados();
    //OBJETOS DE INTERFAZ
    ListView lista;
    /**
     * Holds the latest error snackbar; each error call replaces it.
     */
    Snackbar snack;
    CoordinatorLayout coordinatorLayout;
    /**
     * Set on a background thread by ObtenerRegistros; dialogoGuardar uses it to store records.
     */
    DBManager dbman;

    /**
     * Reads the "limit" preference as a string, using "20" when the key is absent, and parses it.
     * A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    public void getPreferences(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        limiteAgrupados = Integer.parseInt(prefs.getString("limit","20"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        lista = (ListView)findViewById(R.id.lista);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.cordinatorLayout);
        // The drawing cache lets dialogoGuardar take a bitmap of this layout as the saved
        // screenshot, kept at high quality for that image.
        coordinatorLayout.setDrawingCacheEnabled(true);
        coordinatorLayout.setDrawingCacheQuality(CoordinatorLayout.DRAWING_CACHE_QUALITY_HIGH);

        fondo = (ImageView)findViewById(R.id.fondo);
        // English locales get the fondoen background image; every other language gets fondo.
        if(Locale.getDefault().getLanguage().equals("en")){
            fondo.setImageDrawable(getResources().getDrawable(R.drawable.fondoen));
        }else {
            fondo.setImageDrawable(getResources().getDrawable(R.drawable.fondo));
        }

        // The static list keeps its values when the activity is recreated in the same process, so
        // this size can be above zero at creation.
        System.out.println(elementos.size() + "");

        // A new adapter wraps the same static list, so values entered before a recreation appear
        // again. It also receives this activity.
        adapter = new Adaptador(getApplicationContext(),elementos,MainActivity.this);
        lista.setAdapter(adapter);

        // The background image shows only when the sample is empty; the add dialog and
        // alertaBorrar keep this in step.
        if(elementos.size() == 0){
            fondo.setVisibility(View.VISIBLE);
        }else{
            fondo.setVisibility(View.GONE);
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDialog();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // dbman stays null until doInBackground of this task has run.
        new ObtenerRegistros().execute();
    }

    /**
     * DIALOGO PARA AGREGAR ELEMENTOS A LA MUESTRA
     */
    public void createDialog(){
        // Shows the add dialog with focus in its text field. Input is either one number or numbers
        // joined by single hyphens, so "3-7-2" adds 3.0, 7.0 and 2.0 in that order.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add);
        dialog.setTitle(getString(R.string.main_add_element));
        final EditText agregar = (EditText)dialog.findViewById(R.id.editText_add);
        agregar.requestFocus();
        dialog.show();
        Button btn = (Button)dialog.findViewById(R.id.btn_ok);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Se lee el editText
                String texto = agregar.getText().toString();
                //SI ES UN ELEMENTO (NUMERO) SE AGREGA.
                try {
                    // Any double hyphen is rejected before splitting, so "3--7" adds nothing and
                    // the dialog stays open.
                    if(texto.matches("(.*)--(.*)")){
                        Toast.makeText(MainActivity.this, "Ha ocurrido un error, verifica las separaciones", Toast.LENGTH_SHORT).show();
                    }else{
                        // Any single hyphen sends the text down the split path. A leading minus,
                        // as in "-5", splits into an empty piece and "5"; the empty piece fails to
                        // parse and the error toast shows. A trailing hyphen, as in "3-", is
                        // dropped by split, and just 3.0 is added.
                        if (texto.matches("(.*)-(.*)")){
                            String numbers[] = texto.split("-");
                            ArrayList<Double> nuevos = new ArrayList<>();
                            for(int i = 0;i < numbers.length;i++){
                                // Every piece is read before any is added. In "3-x-7" nothing
                                // is added when "x" fails, and the catch leaves the dialog open.
                                double f = Double.parseDouble(numbers[i]);
                                nuevos.add(f);
                            }
                            elementos.addAll(nuevos);
                        }else if(!(texto.equals("") || texto.equals(" ") || texto == null)){
                            // Double.parseDouble ignores surrounding whitespace, so " 4.5 " adds
                            // 4.5. Text such as "abc" throws and reaches the catch with the dialog
                            // still open.
                            double f = Double.parseDouble(texto);
                            elementos.add(f);
                        }
                        // Refresh, dismissal and the background check run after every accepted
                        // entry, including a blank one.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();

                        if(elementos.size() == 0){
                            fondo.setVisibility(View.VISIBLE);
                        }else{
                            fondo.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                    Toast.makeText(MainActivity.this, "Ha ocurrido un error, verifica los datos", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button cancelar =(Button)dialog.findViewById(R.id.btn_cancelar);
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back closes the dialog without adding anything.
        dialog.setCancelable(true);
    }

    /**
     * DIALOGO PARA OPCIONES DE GUARDADO DE MUESTRA
     */
    public void dialogoGuardar(){
        //INICIALIZACION DE DIALOGO
        final Dialog dialog = new Dialog(this);
        // Asks for a window without a title bar, and lets the keyboard resize the dialog rather
        // than cover its fields.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.dialog_savedata);
        dialog.setTitle(getString(R.string.main_save_data));

        final EditText t = (EditText)dialog.findViewById(R.id.editText_titulo);
        final EditText d = (EditText)dialog.findViewById(R.id.editText_descripcion);
        t.requestFocus();
        dialog.show();

        //GENERAR IMAGEN
        coordinatorLayout.destroyDrawingCache();
        // Dropping the old cache forces a fresh render of the layout as it is now. The bitmap is
        // taken once, when the dialog opens, and covers only the activity layout, since the dialog
        // has its own window.
        final Bitmap screen = coordinatorLayout.getDrawingCache();
        //ALERTA
        Button btn = (Button)dialog.findViewById(R.id.btn_ok);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //RECIBIR VALORES IMPORTANTES
                String texto = t.getText().toString();
                String desc = d.getText().toString();
                // An empty sample only shows a toast and keeps the dialog open.
                if(elementos.size() == 0){
                    Toast.makeText(getApplicationContext(),getString(R.string.main_no_items),Toast.LENGTH_SHORT).show();
                }else if(texto.equals("") || texto.equals(" ") || texto == null || desc.equals("") || desc.equals(" ") || desc == null){}else {
                    //GUARDAR SCREENSHOT
                    String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/estadisticashots";
                    // Reached only when neither the title nor the description is empty or a single
                    // space; otherwise the click does nothing. Screenshots go to the
                    // estadisticashots folder at the external storage root, which mkdir creates
                    // when missing.
                    File dir = new File(filepath);
                    if (!dir.exists())
                        dir.mkdir();

                    // The file is named from Date.toString(), which has one-second resolution,
                    // plus ".png".
                    File file = new File(dir,new Date().toString()+".png");
                    FileOutputStream fout = null;
                    try{
                        fout = new FileOutputStream(file);
                        // PNG is lossless, so Bitmap.compress ignores the quality value 85 for
                        // this format. A write failure is only printed, and the record below is
                        // still stored with this path.
                        screen.compress(Bitmap.CompressFormat.PNG,85,fout);
                        fout.flush();
                        fout.close();
                    }catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }catch(IOException e){
                        e.printStackTrace();
                    }

                    //SALVAR REGISTRO
                    if(dbman.insertarRegistro(texto,desc,new Date(),file.getAbsolutePath())){
                        // The record with title, description, time and screenshot path is inserted
                        // first, and insertarDatos runs only if that succeeded. Either failure
                        // shows the same error toast.
                        if(dbman.insertarDatos()){
                            Toast.makeText(getApplicationContext(),getString(R.string.main_save_data_ok),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getApplicationContext(),getString(R.string.main_save_data_error),Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getApplicationContext(),getString(R.string.main_save_data_error),Toast.LENGTH_SHORT).show();
                    }

                    // The dialog closes after either outcome of the save.
                    dialog.dismiss();
                }
            }
        });
        Button cancelar =(Button)dialog.findViewById(R.id.btn_cancelar);
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so back does nothing; the dialog closes only after a save attempt or
        // through the cancel button.
        dialog.setCancelable(false);
    }

    /**
     * DIALOGOS DE LOS DATOS
     */
    public void dialogoMTCNoAgrupados(){
        // Fills the ungrouped central tendency dialog from datosNoAgrupados over the whole sample.
        // The drawer opens it only with five or more values.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datosnoagrupados_mtc);

        TextView media_aritm = (TextView)dialog.findViewById(R.id.dna_ma);
        TextView media_pond = (TextView)dialog.findViewById(R.id.dna_mpo);
        TextView media_geo = (TextView)dialog.findViewById(R.id.dna_mge);

        media_aritm.setText(getString(R.string.Central_tendency_mean_aritmetic)+": "+datosNoAgrupados.calcularMediaAritmetica(elementos));
        media_pond.setText(getString(R.string.Central_tendency_mean_pondered)+": "+datosNoAgrupados.calcularMediaPonderada(elementos));
        media_geo.setText(getString(R.string.Central_tendency_mean_geometric)+": "+datosNoAgrupados.calcularMediaGeometrica(elementos));


        TextView mediana = (TextView)dialog.findViewById(R.id.dna_mediana);
        // The median and mode views get only ": " and the value here.
        mediana.setText(": "+datosNoAgrupados.calcularMediana(elementos));
        TextView moda = (TextView)dialog.findViewById(R.id.dna_moda);
        moda.setText(": ");

        ArrayList<DatosNoAgrupados.Numero> nums = datosNoAgrupados.calcularModa(elementos);
        // Joins every mode with ", " and puts no separator after the last, so two modes a and b
        // give ": a, b". An empty result leaves ": ".
        for(int i = 0;i < nums.size();i++){
            if(i != nums.size()-1){
                moda.setText(moda.getText().toString() + nums.get(i).num+", ");
            }else{
                moda.setText(moda.getText().toString() + nums.get(i).num);
            }
        }
        dialog.setCancelable(true);
        dialog.show();
    }
    public void dialogoMTCAgrupados(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datosagrupados_mtc);


        // The class rows are built once and passed with the raw sample to each grouped
        // calculation, so all three results use the same classes.
        ArrayList<DatosAgrupados.Renglon> renglones = datosAgrupados.getRenglones(elementos);

        TextView media = (TextView)dialog.findViewById(R.id.da_med);
        media.setText(": "+datosAgrupados.getMedia(renglones,elementos));
        TextView mediana = (TextView)dialog.findViewById(R.id.da_mediana);
        mediana.setText(": "+datosAgrupados.getMediana(renglones,elementos));
        TextView moda = (TextView)dialog.findViewById(R.id.da_moda);
        moda.setText(": " + datosAgrupados.getModa(renglones, elementos));

        dialog.setCancelable(true);
        dialog.show();
    }
    public void dialogoMDDNoAgrupados(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datosnoagrupados_mdd);

        TextView varianza = (TextView)dialog.findViewById(R.id.dna_var);
        TextView varianzapo = (TextView)dialog.findViewById(R.id.dna_var_po);
        TextView rango = (TextView)dialog.findViewById(R.id.dna_ran);
        TextView desviacionm = (TextView)dialog.findViewById(R.id.dna_dem);
        TextView desviacionp = (TextView)dialog.findViewById(R.id.dna_dep);
        // Range, sample and population variance, and both standard deviations, all computed from
        // the raw values.
        rango.setText(": "+datosNoAgrupados.calcularRango(elementos));
        varianza.setText(": "+datosNoAgrupados.calcularVarianzaMuestral(elementos));
        varianzapo.setText(": "+datosNoAgrupados.calcularVarianzaPoblacional(elementos));
        desviacionm.setText(": "+datosNoAgrupados.calcularDesviacionMuestral(elementos));
        desviacionp.setText(": "+datosNoAgrupados.calcularDesviacionPoblacional(elementos));
        dialog.show();
        dialog.setCancelable(true);
    }
    public void dialogoMDDAgrupados(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_datosagrupados_mdd);
        ArrayList<DatosAgrupados.Renglon> renglones = datosAgrupados.getRenglones(elementos);

        TextView varianza = (TextView)dialog.findViewById(R.id.da_var);
        TextView varianzapo = (TextView)dialog.findViewById(R.id.da_var_po);
        TextView rango = (TextView)dialog.findViewById(R.id.da_ran);
        TextView desviacionm = (TextView)dialog.findViewById(R.id.da_dem);
        TextView desviacionp = (TextView)dialog.findViewById(R.id.da_dep);

        // The range is still taken from the raw values through datosNoAgrupados; variances and
        // deviations come from the class rows.
        rango.setText(": " + datosNoAgrupados.calcularRango(elementos));
        varianza.setText(": " + datosAgrupados.getVarianzaMuestral(renglones, elementos));
        varianzapo.setText(": " + datosAgrupados.getVarianzaPoblacional(renglones, elementos));
        desviacionm.setText(": " + datosAgrupados.getDesviacionMuestral(renglones, elementos));
        desviacionp.setText(": " + datosAgrupados.getDesviacionPoblacional(renglones, elementos));

        dialog.show();
        dialog.setCancelable(true);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean flag = true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The action_settings item asks to clear the sample; the about item below is the one
            // that opens Settings.
            alertaBorrar();
        }else if(id == R.id.saveData){
            dialogoGuardar();
        }else if (id == R.id.load){
            Intent info = new Intent(this,DataBaseActivity.class);
            startActivity(info);
        }else if (id == R.id.about) {
            Intent info = new Intent(this,Settings.class);
            startActivity(info);
        }else{
            // Unhandled items go to the superclass and its answer is returned; handled ones return
            // true.
            flag = super.onOptionsItemSelected(item);
        }

        return flag;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each item checks the sample size before acting. Ungrouped results, charts and export
        // need five values, and grouped results and the frequency table need limiteAgrupados
        // values. With too few values an indefinite error snackbar shows instead.
        switch (id){
            case R.id.nav_dna_mtc:
                if(elementos.size()>=5){
                    dialogoMTCNoAgrupados();
                }else{
                    errorDatos();
                }
                break;
            case R.id.nav_dna_mdd:
                if(elementos.size()>=5){
                    dialogoMDDNoAgrupados();
                }else{
                    errorDatos();
                }
                break;
            case R.id.nav_da_tablaf:
                // With the default limit of 20, a sample of 19 values shows the snackbar naming
                // 20.
                if(elementos.size()>=MainActivity.limiteAgrupados){
                    Intent frec = new Intent(this,TablaFrecuencia.class);
                    startActivity(frec);
                }else{
                    errorDatosAgrupados();
                }
                break;
            case R.id.nav_da_mtc:
                if(elementos.size()>=MainActivity.limiteAgrupados){
                    dialogoMTCAgrupados();
                }else{
                    errorDatosAgrupados();
                }
                break;
            case R.id.nav_da_mdd:
                if(elementos.size()>=MainActivity.limiteAgrupados){
                    dialogoMDDAgrupados();
                }else{
                    errorDatosAgrupados();
                }
                break;
            case R.id.nav_histograma:
                if(elementos.size()>=5) {
                    Intent histo = new Intent(this, Histograma.class);
                    startActivity(histo);
                }else{
                    errorDatos();
                }
                break;
            case R.id.nav_ojiva:
                if(elementos.size()>=5) {
                    Intent ojiva = new Intent(this, Ojiva.class);
                    startActivity(ojiva);
                }else{
                    errorDatos();
                }
                break;
            case R.id.nav_caja:
                if(elementos.size()>=5) {
                    Intent caja = new Intent(this, DiagramaCaja.class);
                    startActivity(caja);
                }else{
                    errorDatos();
                }
                break;
            case R.id.nav_export:
                if(elementos.size()>=5) {
                    dialogExport();
                }else{
                    errorDatos();
                }
                break;
            default:
                break;
        }
        // The drawer closes and true is returned for every item, including unknown ones and failed
        // size checks.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void dialogExport(){
        // The four boxes select the central tendency, dispersion, frequency table and chart
        // sections, in the order of the createPDF arguments. The title field names the file.
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_export);
        d.setCancelable(true);

        Button b = (Button)d.findViewById(R.id.export_button);

        final CheckBox mtc = (CheckBox)d.findViewById(R.id.export_one);
        final CheckBox md = (CheckBox)d.findViewById(R.id.export_two);
        final CheckBox tf = (CheckBox)d.findViewById(R.id.export_three);
        final CheckBox rg = (CheckBox)d.findViewById(R.id.export_four);
        final EditText titulo = (EditText)d.findViewById(R.id.title_export);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The export runs on the UI thread inside this click. The dialog stays open
                // afterwards, so pressing again writes the file again.
                Toast.makeText(MainActivity.this, "Exportando...", Toast.LENGTH_SHORT).show();
                createPDF(mtc.isChecked(),md.isChecked(),tf.isChecked(),rg.isChecked(),titulo.getText().toString());
            }
        });

        d.show();
    }

    public void createPDF(Boolean mtc,Boolean md, Boolean tf, Boolean rg,String titulo){
        // The file goes to the Download folder at the external storage root, named by the title as
        // typed, so the title "notas" gives Download/notas.pdf. An existing file of that name is
        // overwritten because FileOutputStream truncates it.
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Download/"+titulo+".pdf";

        Document documento = new Document();
        try {
            // The writer must be attached before open(), and the page size is also set before
            // open() so the first page is A4.
            PdfWriter.getInstance(documento, new FileOutputStream(fileName));
            Font f = new Font(Font.FontFamily.HELVETICA,20, Font.BOLD,BaseColor.DARK_GRAY);
            documento.setPageSize(PageSize.A4);
            documento.open();
            Font date_font = new Font(Font.FontFamily.HELVETICA,12, Font.NORMAL,BaseColor.DARK_GRAY);

            Paragraph title = new Paragraph(titulo,f);
            title.setAlignment(Element.ALIGN_CENTER);
            documento.add(title);

            // HH is the 24-hour clock, so 13:15 prints as 13:15.
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Paragraph date = new Paragraph(dt.format(new Date()),date_font);
            date.setAlignment(Element.ALIGN_CENTER);
            documento.add(date);

            documento.add(new Paragraph());

            //MUESTRA
            Font title_muestra = new Font(Font.FontFamily.HELVETICA,16, Font.BOLD,BaseColor.DARK_GRAY);
            Paragraph _title_muestra = new Paragraph("MUESTRA",title_muestra);
            documento.add(_title_muestra);

            Font subrayado = new Font(Font.FontFamily.HELVETICA,12, Font.BOLDITALIC,BaseColor.BLACK);

            String textoMuestra = "";

            // Every value is followed by " , ", the last one included, so values 1.0 and 2.5 give
            // "1.0 , 2.5 , ".
            for(int i = 0;i < elementos.size();i++){
                textoMuestra += elementos.get(i).toString()+" , ";
            }
            Font muestra_font = new Font(Font.FontFamily.HELVETICA,12, Font.NORMAL,BaseColor.DARK_GRAY);
            Paragraph _muestra = new Paragraph(textoMuestra,muestra_font);

            documento.add(_muestra);

            Paragraph cantidad = new Paragraph(getString(R.string.cantidad)+": "+ elementos.size(),subrayado);
            documento.add(cantidad);

            // Sections follow a fixed order whatever boxes are checked: central tendency,
            // dispersion, frequency table, charts.
            if(mtc){
                addMTC(documento,title_muestra ,muestra_font);
            }
            if(md){
                addMD(documento,title_muestra,muestra_font);
            }
            if(tf){
                addTF(documento,title_muestra,muestra_font);
            }
            if(rg){
                // The charts start on a new page only when all three other sections were written.
                if(mtc && md && tf){
                    documento.newPage();
                }
                addGraphics(documento,title_muestra);
            }
            Paragraph white = new Paragraph("  ",f);
            documento.add(white);

            Font foot = new Font(Font.FontFamily.HELVETICA,9, Font.NORMAL,BaseColor.GRAY);
            Paragraph footer = new Paragraph(getString(R.string.footer_pdf),foot);
            footer.setAlignment(Element.ALIGN_CENTER);
            documento.add(footer);

            // close() finishes the PDF. It, the toast and the viewer run only when nothing threw
            // before this point.
            documento.close();
            // The sections sort the shared sample in place, so the list shows its new order.
            adapter.notifyDataSetChanged();

            Toast.makeText(this, getString(R.string.route_save) + fileName, Toast.LENGTH_SHORT).show();
            openPDF(fileName);
        } catch (DocumentException e) {
            // On these exceptions nothing is shown to the user and no viewer opens; other
            // exceptions are not caught here.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    public void addMTC(Document d,Font title,Font content) throws DocumentException{
        // Below limiteAgrupados values the ungrouped results are written, and from that size on
        // the grouped ones. With the default 20, a sample of 19 gives three means, median and
        // mode, and a sample of 20 gives grouped mean, mode and median.
        if(elementos.size() < limiteAgrupados) {
            Paragraph p = new Paragraph(getString(R.string.menu_central_tendency).toUpperCase(), title);
            d.add(p);
            String media_arit = getString(R.string.Central_tendency_mean_aritmetic)+": "+datosNoAgrupados.calcularMediaAritmetica(elementos);
            String media_pond = getString(R.string.Central_tendency_mean_pondered)+": "+datosNoAgrupados.calcularMediaPonderada(elementos);
            String media_geo = getString(R.string.Central_tendency_mean_geometric)+": "+datosNoAgrupados.calcularMediaGeometrica(elementos);

            // Each mean line carries the generic mean label before the specific one.
            Paragraph media_a = new Paragraph(getString(R.string.Central_tendency_mean) + " " +media_arit, content);
            Paragraph media_po = new Paragraph(getString(R.string.Central_tendency_mean) + " " +media_pond, content);
            Paragraph media_ge = new Paragraph(getString(R.string.Central_tendency_mean) + " " +media_geo, content);

            d.add(media_a);
            d.add(media_po);
            d.add(media_ge);

            String mediana = getString(R.string.Central_tendency_median)+": "+datosNoAgrupados.calcularMediana(elementos);
            Paragraph median = new Paragraph(mediana, content);
            d.add(median);

            String moda = getString(R.string.Central_tendency_mode)+": ";
            ArrayList<DatosNoAgrupados.Numero> nums = datosNoAgrupados.calcularModa(elementos);

            // Same join as the dialog: a comma between modes and none after the last.
            for(int i = 0;i < nums.size();i++){
                if(i != nums.size()-1){
                    moda += nums.get(i).num+", ";
                }else{
                    moda += nums.get(i).num;
                }
            }

            Paragraph mode = new Paragraph(moda, content);
            d.add(mode);
        }else{
            Paragraph p = new Paragraph(getString(R.string.menu_central_tendency).toUpperCase(), title);
            d.add(p);
            // One build of the class rows is shared by the three grouped results.
            ArrayList<DatosAgrupados.Renglon> renglones = datosAgrupados.getRenglones(elementos);

            String media = getString(R.string.Central_tendency_mean)+": "+datosAgrupados.getMedia(renglones, elementos);
            String moda = getString(R.string.Central_tendency_mode)+": " +datosAgrupados.getModa(renglones, elementos);
            String mediana = getString(R.string.Central_tendency_median)+": "+datosAgrupados.getMediana(renglones,elementos);
            Paragraph mean = new Paragraph(media, content);
            Paragraph mode = new Paragraph(moda, content);
            Paragraph median = new Paragraph(mediana, content);
            d.add(mean);
            d.add(mode);
            d.add(median);
        }
    }
    public void addMD(Document d,Font title,Font content)throws DocumentException{
        // Always uses the ungrouped formulas on the raw values, whatever the sample size, unlike
        // dialogoMDDAgrupados.
        Paragraph p = new Paragraph(getString(R.string.menu_dispersion).toUpperCase(), title);
        d.add(p);
        String rango = getString(R.string.dispersion_measures_range) +": "+ datosNoAgrupados.calcularRango(elementos);
        String varianza = getString(R.string.dispersion_measures_variance_sample) +": "+ datosNoAgrupados.calcularVarianzaMuestral(elementos);
        String varianza_pob = getString(R.string.dispersion_measures_variance_population) +": "+ datosNoAgrupados.calcularVarianzaPoblacional(elementos);
        String desviacion = getString(R.string.dispersion_measures_deviation_standard_sample) +": "+ datosNoAgrupados.calcularDesviacionMuestral(elementos);
        String desviacion_pob = getString(R.string.dispersion_measures_deviation_standard_population) +": "+datosNoAgrupados.calcularDesviacionPoblacional(elementos);

        Paragraph range = new Paragraph(rango, content);
        Paragraph variance = new Paragraph(varianza, content);
        Paragraph variance_pob = new Paragraph(varianza_pob, content);
        Paragraph d_standard = new Paragraph(desviacion, content);
        Paragraph d_pob = new Paragraph(desviacion_pob, content);

        d.add(range);
        d.add(variance);
        d.add(variance_pob);
        d.add(d_standard);
        d.add(d_pob);
    }
    /**
     * Writes the frequency table followed by the da.numeroClases and da.amplitud lines. A
     * DocumentException is printed, and the rest of the PDF is still written.
     */
    public void addTF(Document d,Font title,Font content){
        try {
            Paragraph p = new Paragraph(getString(R.string.menu_table).toUpperCase(), title);
            d.add(p);

            // Six columns with relative widths 2:1:1:1:1:1, so the interval column is twice as
            // wide as each of the others, spread over 90% of the page width.
            PdfPTable table = new PdfPTable(new float[]{2, 1, 1, 1,1,1});
            table.setWidthPercentage(90f);

            // A blank line separates the heading from the table.
            Paragraph space = new Paragraph("  ", title);
            d.add(space);

            // The table is wrapped in this paragraph before it is added to the document. The
            // header cells below are in the same column order that addRow fills.
            Paragraph tabla = new Paragraph();
            //HEADERS
            this.insertCell(table,getString(R.string.table_interval), Element.ALIGN_CENTER, 1, content);
            this.insertCell(table, "Xc", Element.ALIGN_CENTER, 1, content);
            this.insertCell(table, "f", Element.ALIGN_CENTER, 1, content);
            this.insertCell(table, "FA", Element.ALIGN_CENTER, 1, content);
            this.insertCell(table, "FXc", Element.ALIGN_CENTER, 1, content);
            this.insertCell(table, "F(Xc-x\u0305)\u00b2", Element.ALIGN_CENTER, 1, content);
            //POBLACION
            // da.numeroClases and da.amplitud below are read from the same instance that built these
            // rows.
            DatosAgrupados da = new DatosAgrupados();
            ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(elementos);

            float acum1 = 0;
            float acum = 0;

            // Each class row shows its bounds as "min - max" and adds its FXc and Fxcx to the
            // column totals.
            for(int i = 0;i < renglones.size();i++){
                this.addRow(table,renglones.get(i).min +" - "+renglones.get(i).max,""+renglones.get(i).Xc,Integer.toString(renglones.get(i).F),Integer.toString(renglones.get(i).Fa),""+renglones.get(i).FXc,""+renglones.get(i).Fxcx,content);
                acum1 += renglones.get(i).FXc;
                acum += renglones.get(i).Fxcx;
            }

            // The float totals go through their decimal strings into BigDecimal and are rounded
            // half up to four places, so a total of 12.34567 prints as 12.3457.
            BigDecimal bd = new BigDecimal(""+acum1);
            bd = bd.setScale(4, RoundingMode.HALF_UP);
            BigDecimal bd2 = new BigDecimal(""+acum);
            bd2 = bd2.setScale(4, RoundingMode.HALF_UP);
            // The Total row's FA cell shows the last class's cumulative frequency Fa; its Xc and f
            // cells are left empty.
            addRow(table,"Total","","",""+renglones.get(renglones.size()-1).Fa,""+bd,""+bd2,content);

            tabla.add(table);
            d.add(tabla);

            Paragraph k = new Paragraph(getString(R.string.k)+" "+da.numeroClases,content);
            d.add(k);

            Paragraph i = new Paragraph(getString(R.string.i)+" "+da.amplitud,content);
            d.add(i);

        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
    public void addRow(PdfPTable table, String intervalo, String Xc, String F, String FA,String FXc,String fxcx,Font content) {
        // Adds one row of six centered cells, in the same order as the headers written by addTF.
        this.insertCell(table, intervalo, Element.ALIGN_CENTER, 1, content);
        this.insertCell(table, Xc, Element.ALIGN_CENTER, 1, content);
        this.insertCell(table, F, Element.ALIGN_CENTER, 1, content);
        this.insertCell(table, FA, Element.ALIGN_CENTER, 1, content);
        this.insertCell(table, FXc, Element.ALIGN_CENTER, 1, content);
        this.insertCell(table, fxcx, Element.ALIGN_CENTER, 1, content);
    }
    /**
     * Builds a cell from the trimmed text with the given horizontal alignment and adds it at the
     * next free position of the table.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font) {
        //crear un objeto célula con el texto que recibe
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //establecer la alineación horizontal o vertical de la célula
        cell.setHorizontalAlignment(align);

        // Empty or all-space text gets a minimum height of 10 points, as for the blank Xc and f
        // cells of the Total row.
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }

        //añadir la celda a la tabla
        table.addCell(cell);

    }
    /**
     * Writes the histogram and then the ogive. Each is drawn to a PNG in memory and placed as an
     * image scaled to 500 by 250 points, whatever the chart's own proportions. An IOException ends
     * this section with no output, the other two exceptions are printed, and in all three cases
     * createPDF goes on.
     */
    public void addGraphics(Document d,Font title){
        try {
            Paragraph histograma = new Paragraph(getString(R.string.menu_histogram).toUpperCase(), title);
            d.add(histograma);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Building the histogram sorts the shared sample in place when the sample stays
            // ungrouped.
            getBitmapOfHistograma().compress(Bitmap.CompressFormat.PNG, 100 ,stream);
            byte[] bitmapData = stream.toByteArray();
            Image imagen = Image.getInstance(bitmapData);
            imagen.setAlignment(5);
            imagen.scaleAbsolute(500f, 250f);
            d.add(imagen);

            Paragraph ojiva = new Paragraph(getString(R.string.menu_ojiva).toUpperCase(), title);
            d.add(ojiva);

            ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
            // The ogive builder always sorts the shared sample before drawing.
            getBitmapOjiva().compress(Bitmap.CompressFormat.PNG, 100 ,stream2);
            byte[] bitmapData2 = stream2.toByteArray();
            Image imagen2 = Image.getInstance(bitmapData2);
            imagen2.setAlignment(5);
            imagen2.scaleAbsolute(500f, 250f);
            d.add(imagen2);
        } catch (IOException e) {

        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }
    public void alertaBorrar(){
        // Asks for confirmation before clearing; the negative button only closes the alert.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.main_clean))
                .setMessage(getString(R.string.main_areyoushure))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Empties the shared sample in place. The adapter keeps the same list and
                        // is notified, and the empty sample shows the background again.
                        elementos.clear();
                        adapter.notifyDataSetChanged();
                        fondo.setVisibility(View.VISIBLE);
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }})
                .setIcon(R.drawable.clear_icon)
                .show();
    }
    public void errorDatosAgrupados(){
        // The message ends with the current threshold, as in "... 20" by default. The snackbar
        // stays until its OK action is tapped, because its length is indefinite and Snackbar
        // dismisses itself after an action click.
        snack = Snackbar.make(coordinatorLayout, getString(R.string.main_upper20)+" "+limiteAgrupados, Snackbar.LENGTH_INDEFINITE).setAction("OK",new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // White action text and dark red message text; the message view is found through the
        // design library's snackbar_text id.
        snack.setActionTextColor(getResources().getColor(R.color.white));
        View sbView = snack.getView();
        TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.DKRED));
        snack.show();
    }
    public void errorDatos(){
        // The same indefinite snackbar as errorDatosAgrupados, with the five-value message and no
        // number appended.
        snack = Snackbar.make(coordinatorLayout, getString(R.string.main_upper5), Snackbar.LENGTH_INDEFINITE).setAction("OK",new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        snack.setActionTextColor(getResources().getColor(R.color.white));
        View sbView = snack.getView();
        TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.DKRED));
        snack.show();
    }

    public Bitmap getBitmapOfHistograma(){
        Bitmap chartBitmap;
        BarChart barChart;

        DatosAgrupados da = new DatosAgrupados();
        DatosNoAgrupados dna = new DatosNoAgrupados();

        ArrayList<BarEntry> valsComp1;
        ArrayList<String> etiquetas;
        BarDataSet setComp1;
        // The chart view comes from this activity's layout and is reused on each export; setting
        // new data replaces what it held.
        barChart = (BarChart)findViewById(R.id.barchart);
        // Groups only when the count is above limiteAgrupados. With the default 20, exactly 20
        // values are drawn ungrouped here, though addMTC writes grouped results for them.
        if(elementos.size() > limiteAgrupados){
            ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(elementos);
            //get datos
            etiquetas = da.getDatosEnStrings(renglones);
            valsComp1 = new ArrayList<>();
            for(int i = 0;i<renglones.size();i++){
                // One bar per class, with the class frequency F as its height and the row index as
                // its x position; labels come from getDatosEnStrings.
                BarEntry be = new BarEntry(renglones.get(i).F,i);
                valsComp1.add(be);
            }
            setComp1 = new BarDataSet(valsComp1,"Informacion obtenida");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColors(ColorTemplate.PASTEL_COLORS);

            BarData data = new BarData(etiquetas,setComp1);
            barChart.setData(data);
            // invalidate() marks the view for redraw, and getChartBitmap then draws the chart with
            // its new data into a bitmap.
            barChart.setDescription("");
            barChart.invalidate();
            chartBitmap = barChart.getChartBitmap();
            return chartBitmap;
        }else{
            // This local name refers to the same static list, so sort reorders the sample that the
            // adapter shows.
            ArrayList<Double> elementos = MainActivity.elementos;
            dna.sort(elementos);
            ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(elementos);
            etiquetas = dna.justNumsStrings(numerosfrec);

            valsComp1 = new ArrayList<>();
            for(int i = 0;i<numerosfrec.size();i++){
                // One bar per distinct value from contarFrecuencia, with its count as the height.
                BarEntry be = new BarEntry(numerosfrec.get(i).frecuencia,i);
                valsComp1.add(be);
            }
            setComp1 = new BarDataSet(valsComp1,"Informacion obtenida");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColors(ColorTemplate.PASTEL_COLORS);

            BarData data = new BarData(etiquetas,setComp1);
            barChart.setData(data);
            barChart.setDescription("");
            barChart.invalidate();
            chartBitmap = barChart.getChartBitmap();
            return chartBitmap;
        }
    }
    public Bitmap getBitmapOjiva(){
        Bitmap chartBitmap;
        LineChart lchart;

        DatosNoAgrupados dna = new DatosNoAgrupados();
        DatosAgrupados da = new DatosAgrupados();

        ArrayList<Double> elementos = MainActivity.elementos;
        // Sorts the shared sample in place before either branch.
        dna.sort(elementos);

        lchart = (LineChart)findViewById(R.id.lChart);
        // The same threshold as the histogram: grouping starts only above limiteAgrupados.
        if(elementos.size() > limiteAgrupados){
            ArrayList<DatosAgrupados.Renglon> renglones = da.getRenglones(elementos);

            ArrayList<String> etiquetas = da.getDatosEnStringsParaOjiva(renglones);
            ArrayList<Entry> valsComp1 = new ArrayList<>();
            // El primer punto de la ojiva parte de cero
            for(int i = -1;i < renglones.size();i++){
                // Index -1 adds the zero point at x 0, and then each class's cumulative frequency
                // Fa goes at x i+1, so Fa values 3, 8 and 12 give points 0, 3, 8 and 12 at x 0 to
                // 3.
                if(i == -1){
                    Entry be = new Entry(0,i+1);
                    valsComp1.add(be);
                }else{
                    Entry be2 = new Entry(renglones.get(i).Fa,i+1);
                    valsComp1.add(be2);
                }
            }
            LineDataSet setComp1 = new LineDataSet(valsComp1,"Ojiva");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // The line and circles use the primary color, and the circle holes use the darker
            // variant.
            setComp1.setColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setLineWidth(3f);
            setComp1.setCircleColorHole(getResources().getColor(R.color.colorPrimaryDark));
            setComp1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setCircleSize(5f);

            LineData data = new LineData(etiquetas,setComp1);

            lchart.setDescription("");
            lchart.setData(data);
            lchart.invalidate();
            chartBitmap = lchart.getChartBitmap();
            return chartBitmap;
        }else{
            // Without classes the curve is a running sum of the counts per value, with no zero
            // point, so counts 2, 1 and 3 give 2, 3 and 6 at x 0, 1 and 2.
            ArrayList<DatosNoAgrupados.Numero> numerosfrec = dna.contarFrecuencia(elementos);
            ArrayList<String> etiquetas = dna.justNumsStrings(numerosfrec);
            ArrayList<Entry> valsComp1 = new ArrayList<>();

            float acumulado = 0;
            for(int i = 0;i<numerosfrec.size();i++){
                acumulado += numerosfrec.get(i).frecuencia;
                Entry be = new Entry(acumulado,i);
                valsComp1.add(be);
            }
            LineDataSet setComp1 = new LineDataSet(valsComp1,"Ojiva");
            setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
            setComp1.setColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setLineWidth(3f);
            setComp1.setCircleColorHole(getResources().getColor(R.color.colorPrimaryDark));
            setComp1.setCircleColor(getResources().getColor(R.color.colorPrimary));
            setComp1.setCircleSize(5f);

            LineData data = new LineData(etiquetas,setComp1);

            lchart.setDescription("");
            lchart.setData(data);
            lchart.invalidate();
            chartBitmap = lchart.getChartBitmap();
            return chartBitmap;
        }
    }
    public void openPDF(String url){
        File file = new File(url);

        // A file URI with the PDF MIME type lets an installed PDF viewer handle the file. When
        // there is none, the ActivityNotFoundException is caught and nothing is shown.
        Uri path = Uri.fromFile(file);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfOpenintent.setDataAndType(path, "application/pdf");
        try
        {
            startActivity(pdfOpenintent);
        }
        catch (ActivityNotFoundException e)
        {}
    }

    // ASYNCTASKS
    private class ObtenerRegistros extends AsyncTask<Void,Void,Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Only constructs DBManager off the UI thread; the pre and post steps add nothing
            // beyond the superclass.
            dbman = new DBManager(getApplicationContext());
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
