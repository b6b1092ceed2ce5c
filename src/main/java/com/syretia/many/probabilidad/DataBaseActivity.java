/*
 * Lists the saved records from the database and lets the user open, edit or delete each one.
 * onCreate adds a non-selectable header and an adapter over items, then starts ObtenerRegistros,
 * which queries dbm in the background and fills items on the UI thread. Tapping a row runs
 * ObtenerDatos for that record's id. It replaces MainActivity.elementos with the stored values,
 * refreshes MainActivity.adapter, hides MainActivity.fondo and closes this screen. The edit and
 * delete icons on each row call crearDialog and deleteConfirmation, which write through dbm and
 * refresh items. dbm is assigned only in ObtenerRegistros, so the other actions depend on it
 * having run first.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class DataBaseActivity extends AppCompatActivity {
    DBManager dbm;
    /**
     * The same list object is passed to the adapter, so whatever is added to or cleared from it
     * here is what the list shows after notifyDataSetChanged.
     */
    ArrayList<BaseDatosItem> items = new ArrayList<>();
    AdaptadorBaseDeDatos adaptador;
    ListView listaBaseDatos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.database_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back arrow is tinted with colorPrimaryDark. SRC_ATOP paints only where the drawable
        // is opaque, so the arrow keeps its shape.
        Drawable upArrow =  getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listaBaseDatos = (ListView) findViewById(R.id.lista_baseDatos);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.header_bd_layout, listaBaseDatos, false);
        // Passing false makes the header non-selectable. The header also takes list position 0, so
        // every record row is shifted down by one.
        listaBaseDatos.addHeaderView(header, null, false);
        adaptador = new AdaptadorBaseDeDatos(this, items);
        listaBaseDatos.setAdapter(adaptador);
        new ObtenerRegistros().execute();

        listaBaseDatos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the header view occupies list position 0
                BaseDatosItem b = items.get(position - 1);
                ObtenerDatos od = new ObtenerDatos();
                od.id = b.id;
                od.execute();

            }
        });
    }

    /**
     * The progress dialog is shown on the UI thread before the query, the query runs in the
     * background, and the cursor is read and the dialog dismissed on the UI thread afterwards.
     */
    private class ObtenerRegistros extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        Cursor cursor;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The final true makes the progress indeterminate, so it spins until it is dismissed.
            progressDialog = ProgressDialog.show(DataBaseActivity.this,
                    DataBaseActivity.this.getString(R.string.loading_title),
                    DataBaseActivity.this.getString(R.string.loading_message),
                    true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A new DBManager replaces dbm on each run and is opened through the read-only
            // constructor.
            dbm = new DBManager(getApplicationContext(), "");
            cursor = dbm.getRegistros();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            System.out.println(cursor.getCount());
            // Rows are appended to items, so any caller that runs this task again has to clear
            // items first, as crearDialog does.
            if (cursor.moveToFirst()) {

                do {
                    BaseDatosItem b = new BaseDatosItem();
                    b.id = cursor.getInt(cursor.getColumnIndex(DBManager._ID));
                    b.titulo = cursor.getString(cursor.getColumnIndex(DBManager._TITULO));
                    b.informacion = cursor.getString(cursor.getColumnIndex(DBManager._DESCRIPCION));
                    b.fecha = cursor.getString(cursor.getColumnIndex(DBManager._FECHA));
                    b.src_file = cursor.getString(cursor.getColumnIndex(DBManager._FILE));
                    items.add(b);
                } while (cursor.moveToNext());

            }
            // The cursor is closed only after all rows have been copied into items; then the list
            // is refreshed and the progress dialog removed.
            cursor.close();
            adaptador.notifyDataSetChanged();
            progressDialog.dismiss();

            super.onPostExecute(aVoid);
        }
    }

    /**
     * id has to be set before execute; doInBackground reads the values stored under it through
     * dbm.
     */
    private class ObtenerDatos extends AsyncTask<Void, Void, Void> {

        ArrayList<Double> resultado;
        public int id;

        @Override
        protected Void doInBackground(Void... params) {
            resultado = dbm.getDatos(id);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            for (int i = 0; i < resultado.size(); i++) {
                System.out.println(resultado.get(i));
            }
            // The static list is cleared and refilled in place rather than replaced, so anything
            // holding a reference to it sees the new values.
            MainActivity.elementos.clear();
            MainActivity.elementos.addAll(resultado);
            MainActivity.adapter.notifyDataSetChanged();
            // This screen then finishes, which returns to the previous screen with the loaded
            // values.
            MainActivity.fondo.setVisibility(View.GONE);
            finish();

        }
    }

    /**
     * Holds one row of registros as read by ObtenerRegistros: id, title, description, date text
     * and the file path of an image.
     */
    public class BaseDatosItem {
        public String titulo;
        public String informacion;
        public String fecha;
        public ArrayList<Double> datos = new ArrayList<>();
        public int id;
        public String src_file;

        public BaseDatosItem() {
        }

        public BaseDatosItem(String t, String i, String f, int id_) {
            titulo = t;
            informacion = i;
            fecha = f;
            id = id_;
        }
    }

    /**
     * Shows each BaseDatosItem with its image, text and two action icons. The list it receives is
     * the activity's items object.
     */
    public class AdaptadorBaseDeDatos extends BaseAdapter {
        ArrayList<BaseDatosItem> items = new ArrayList<>();
        LayoutInflater inflate;

        public AdaptadorBaseDeDatos(Activity a, ArrayList<BaseDatosItem> items) {
            this.items = items;
            inflate = LayoutInflater.from(a.getApplicationContext());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // ListView wraps this adapter to account for the header, so position here is already
            // an index into items with no header offset.
            final BaseDatosItem item = items.get(position);

            if (v == null) {
                // Only the inflation is reused; the child views are looked up again on each call.
                v = inflate.inflate(R.layout.item_basedatos, null);
            }

            TextView titulo = (TextView) v.findViewById(R.id.titulo);
            TextView info = (TextView) v.findViewById(R.id.info);
            TextView date = (TextView) v.findViewById(R.id.fecha);
            ImageView screenshot=(ImageView) v.findViewById(R.id.screenshot);
            // BitmapFactory.decodeFile returns null when the path cannot be decoded, which leaves
            // the image view empty.
            screenshot.setImageBitmap(BitmapFactory.decodeFile(item.src_file));
            titulo.setText(item.titulo);
            info.setText(item.informacion);
            date.setText(item.fecha);
            ImageView change = (ImageView) v.findViewById(R.id.cambiar_item);
            ImageView eliminar = (ImageView) v.findViewById(R.id.eliminar_item);

            // Final copies of the record id and the adapter index so the click listeners below can
            // capture them.
            final int id = item.id;
            final int realposition = position;

            eliminar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteConfirmation(id, realposition);
                }
            });

            change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // crearDialog only shows the dialog and returns, so this notifyDataSetChanged
                    // runs before any edit is made; the reload happens later, in the dialog's ok
                    // handler.
                    crearDialog(item.id, item.titulo, item.informacion);
                    notifyDataSetChanged();
                }
            });

            return v;
        }
    }

    /**
     * On ok, the record and its values are deleted through dbm, the entry at adapter index
     * realposition is removed from items, and the list is refreshed. Cancel closes the alert and
     * does nothing else.
     */
    public void deleteConfirmation(final int id, final int realposition) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.delete_confirmation))
                .setMessage(getString(R.string.delete_areyoushure))
                .setIcon(getResources().getDrawable(R.drawable.clear_icon))

                        // Set up the buttons
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dbm.eliminarRegistro(id);
                        items.remove(realposition);
                        adaptador.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Reuses the dialog_savedata layout with a different title text and pre-fills the fields with
     * the record's current title and description. ADJUST_RESIZE lets the dialog shrink to stay
     * above the keyboard.
     */
    public void crearDialog(final int ide, String tit, String descr) {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.dialog_savedata);
        TextView t = (TextView) dialog.findViewById(R.id.title_windows_save);
        t.setText(getString(R.string.title_windows_modidy));

        final EditText titulo = (EditText) dialog.findViewById(R.id.editText_titulo);
        titulo.setText(tit);
        final EditText descripcion = (EditText) dialog.findViewById(R.id.editText_descripcion);
        descripcion.setText(descr);

        titulo.requestFocus();
        dialog.show();
        Button ok = (Button) dialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String titu = titulo.getText().toString();
                String desc = descripcion.getText().toString();
                // Both fields must be non-empty and not a single space; otherwise ok does nothing
                // and the dialog stays open.
                if (!titu.equals("") && !titu.equals(" ") && titu != null && !desc.equals("") && !desc.equals(" ") && desc != null) {

                    // The int id is turned into text for the id filter, e.g. 5 becomes "5" and the
                    // filter reads "id=5".
                    if (dbm.updateRegistro(ide + "", titu, desc)) {
                        Toast.makeText(getApplicationContext(), "Se han hecho los cambios!", Toast.LENGTH_SHORT).show();
                        // ObtenerRegistros appends rows, so items is cleared first to keep records
                        // from showing twice after the reload.
                        items.clear();
                        new ObtenerRegistros().execute();
                    } else
                        Toast.makeText(getApplicationContext(), "Ha ocurrido un error!", Toast.LENGTH_SHORT).show();
                    // The dialog closes after any attempted update, whether it succeeded or
                    // failed.
                    dialog.dismiss();
                }

            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancelar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the back key does not close the dialog; only the ok and cancel
        // buttons do.
        dialog.setCancelable(false);
    }

}
