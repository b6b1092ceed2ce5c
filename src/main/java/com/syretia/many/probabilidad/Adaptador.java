/*
 * Shows a list of Double values in a ListView, one row per value with its text and a menu icon.
 * The adapter holds the caller's own list, so edits and removals made here change that list
 * directly. The icon opens a popup menu: one item opens an edit dialog that overwrites the value
 * at that row, and the other removes the value. Both paths call notifyDataSetChanged so the list
 * redraws. Row views are reused through a ListContent holder stored in each view's tag.
 */
package com.syretia.many.probabilidad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

//personalizando el adaptador
public class Adaptador extends BaseAdapter {
    Context ctx;
    ArrayList<Double> lista = new ArrayList<>();
    LayoutInflater inflater = null;
    Activity act;
    /**
     * Set to true by the ok button and to false by the cancel button of the alert built in
     * deleteConfirmation.
     */
    boolean result = false;

    /**
     * The given list is stored as it is, so the adapter and the caller share one list. ctx
     * supplies the inflater and the popups, while act hosts the edit dialog and provides the input
     * method service.
     */
    public Adaptador(Context ctx, ArrayList<Double> datos, Activity a) {
        lista = datos;
        this.ctx = ctx;
        this.inflater = LayoutInflater.from(ctx);
        act = a;
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, e.g. row 4 has id 4.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListContent content = null;

        // A new row is inflated only when no view can be reused; its children are kept in the tag
        // holder so reused rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_adapter, null);
            content = new ListContent();

            content.elemento = (TextView) convertView.findViewById(R.id.elemento);
            content.menu = (ImageView) convertView.findViewById(R.id.eliminar);
            convertView.setTag(content);
        } else
            content = (ListContent) convertView.getTag();
        // The value is shown through Double.toString, so 2 appears as "2.0".
        content.elemento.setText(lista.get(position).toString());

        // content is reassigned above, so the anonymous listener needs this final copy to capture
        // it.
        final ListContent c = content;
        // The listener is set again on every bind, so a reused view always acts on the position it
        // is showing now.
        content.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(ctx, c.menu);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Item one edits the value at this position; item two removes it and
                        // shifts later values down, e.g. removing index 1 from [1.0, 2.0, 3.0]
                        // leaves [1.0, 3.0].
                        switch (item.getItemId()) {
                            case R.id.one:
                                createDialog(position);
                                break;
                            case R.id.two:
                                    lista.remove(position);
                                    notifyDataSetChanged();
                                break;
                        }
                        // Returning false reports the menu click as not handled.
                        return false;
                    }

                });
                popupMenu.show();

            }
        });
        return convertView;
    }

    /**
     * Holds the two child views of a row so they are looked up only once, when the row is
     * inflated.
     */
    static class ListContent {
        ImageView menu;
        TextView elemento;
    }

    /**
     * Shows an ok and cancel alert built from string resources; the buttons write result and
     * nothing else.
     */
    public boolean deleteConfirmation() {
        new AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.delete_confirmation))
                .setMessage(ctx.getString(R.string.delete_areyoushure))
                .setIcon(ctx.getResources().getDrawable(R.drawable.clear_icon))

                        // Set up the buttons
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        result = true;
                    }
                })
                .setNegativeButton("cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result = false;
                    }
                })
                .show();
        return result;
    }

    /**
     * Opens the dialog_add layout on act. Ok parses the typed text and replaces the value at
     * position, and cancel closes the dialog without changes.
     */
    public void createDialog(final int position) {

        final Dialog dialog = new Dialog(act);
        dialog.setContentView(R.layout.dialog_add);
        dialog.setTitle("Modificar Elemento");
        final EditText agregar = (EditText) dialog.findViewById(R.id.editText_add);
        dialog.show();
        Button ok = (Button) dialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String base = agregar.getText().toString();
                // Empty text or a single space leaves the dialog open with nothing done. Two
                // spaces pass this check; parseDouble trims them to empty and throws, so the toast
                // is shown.
                if (!base.equals("") && !base.equals(" ") && base != null) {

                    // Text such as "3.5" becomes 3.5 and overwrites the element in place, so the
                    // list size is unchanged. Text that is not a number keeps the dialog open.
                    try {
                        double f = Double.parseDouble(base);
                        lista.set(position, f);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    } catch (NumberFormatException e) {
                        Toast.makeText(ctx, "Ha ocurrido un error, verifica los datos", Toast.LENGTH_SHORT).show();
                    }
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
        // Focus goes to the field first so the implicit request to show the keyboard has a target.
        agregar.requestFocus();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(agregar, InputMethodManager.SHOW_IMPLICIT);
        // With cancelable set, the back key closes the dialog without changing the list.
        dialog.setCancelable(true);
    }
}
