/*
 * Shows the picture whose index in MainActivity.link arrives as the string extra PATH_PICTURE,
 * loading it through Adaptador.carregar. Pressing the button sets that picture as the system
 * wallpaper.
 */
package com.projeto.wallpapersproject;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ThemeActivity extends AppCompatActivity {

    private ImageView imageView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        imageView = findViewById(R.id.imageView);
        // A missing or non-numeric extra makes parseInt throw, so the extra must be a decimal
        // index such as "4".
        Adaptador.carregar(MainActivity.link[Integer.parseInt(getIntent().getStringExtra("PATH_PICTURE"))], imageView);
        findViewById(R.id.button).setOnClickListener(v -> definir());
    }

    void definir() {
        // Until the download finishes the drawable is null, so a press does nothing.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) return;
        String mensagem = getString(R.string.definido);
        try {
            WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        } catch (Exception e) {
            mensagem = e.toString();
        }
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT).show();
    }
}
