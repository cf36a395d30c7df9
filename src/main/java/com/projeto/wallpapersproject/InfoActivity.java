/*
 * Shows the info string resource as the whole screen, using a TextView built in code instead of a
 * layout.
 */
package com.projeto.wallpapersproject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(R.string.info);
        setContentView(textView);
    }
}
