/*
 * Settings screen built from R.xml.settings, with a toolbar inserted above the preference list
 * whose navigation button closes the screen. The about and licences entries open the About and
 * Licences screens. The three checkboxes above20, above25 and above30 act as a one-of-three
 * choice: checking one unchecks the other two and sets MainActivity.limiteAgrupados to 20, 25 or
 * 30, the sample size above which the chart screens switch to grouped data.
 */
package com.syretia.many.probabilidad;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceClickListener {

    CheckBoxPreference check20, check25, check30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Walks three parents up from the preference list to reach the container for the toolbar;
        // the cast throws if that ancestor is not a LinearLayout.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        // attachToRoot is false, so the addView call below decides where the toolbar goes.
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        root.addView(bar, 0); // insert at top

        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Preferences must be loaded before the findPreference calls below, otherwise those
        // lookups return null.
        addPreferencesFromResource(R.xml.settings);

        Preference button = findPreference("about");
        button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent about = new Intent(getApplication().getApplicationContext(), About.class);
                startActivity(about);
                return true;
            }
        });

        Preference licences = findPreference("licences");
        licences.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent licences = new Intent(getApplication().getApplicationContext(), Licences.class);
                startActivity(licences);
                return true;
            }
        });

        check20 = (CheckBoxPreference) findPreference("above20");
        check20.setOnPreferenceClickListener(this);

        check25 = (CheckBoxPreference) findPreference("above25");
        check25.setOnPreferenceClickListener(this);


        check30 = (CheckBoxPreference) findPreference("above30");
        check30.setOnPreferenceClickListener(this);

    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A CheckBoxPreference toggles before its click listener runs, so isChecked is already the
        // new state. Unchecking the checked box matches no branch, which can leave all three
        // unchecked while limiteAgrupados keeps its last value.
        if(preference==check20){
            if(check20.isChecked()){
                check25.setChecked(false);
                check30.setChecked(false);
                MainActivity.limiteAgrupados=20;
            }
        }

        if(preference==check25){
            if(check25.isChecked()){
                check20.setChecked(false);
                check30.setChecked(false);
                MainActivity.limiteAgrupados=25;
            }
        }

        if(preference==check30){
            if(check30.isChecked()){
                check25.setChecked(false);
                check20.setChecked(false);
                MainActivity.limiteAgrupados=30;
            }
        }

        // Returning true marks the click as handled.
        return true;
    }
}
