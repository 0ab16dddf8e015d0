/*
 * Shows the saved font size on a seek bar and the saved theme on a radio group, and writes each
 * change to its own preference file the moment it happens, with no save step. The seek bar counts
 * from MIN_FONT, so progress p stands for font size p + MIN_FONT.
 */
package com.obranix.english.book.sahih.bukhari;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/** Font size and Day/Night theme, saved at once to the preferences that NewDataShow reads. */
public class SettingsMenu extends Activity {
    /**
     * Seek bar progress 0 means size 10, and a stored size of 30 shows as progress 20.
     */
    static final int MIN_FONT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        final SharedPreferences fontPref = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        final SharedPreferences themePref = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        final TextView fontSizeText = (TextView) findViewById(R.id.fontSizeText);
        SeekBar fontSeekBar = (SeekBar) findViewById(R.id.fontSeekBar);
        RadioGroup themeGroup = (RadioGroup) findViewById(R.id.themeGroup);

        // With nothing saved the size is 15, shown as progress 5.
        int fontSize = fontPref.getInt("Font", 15);
        // Set before the listener is attached, so restoring the saved size writes nothing back.
        fontSeekBar.setProgress(fontSize - MIN_FONT);
        fontSizeText.setText("Font size: " + fontSize);
        fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int size = progress + MIN_FONT;
                fontSizeText.setText("Font size: " + size);
                // commit writes synchronously, so the new size is already in the file when the
                // reader comes back to the front.
                fontPref.edit().putInt("Font", size).commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A missing value counts as Day; any stored value other than "Day", ignoring case, counts
        // as Night.
        boolean day = themePref.getString("theme", "Day").equalsIgnoreCase("Day");
        // Checked before the listener is attached, so restoring the theme does not rewrite it.
        themeGroup.check(day ? R.id.radioDay : R.id.radioNight);
        themeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radioDay is stored as "Night".
                themePref.edit().putString("theme", checkedId == R.id.radioDay ? "Day" : "Night").commit();
            }
        });
    }
}
