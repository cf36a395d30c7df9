/*
 * Shows one 180 dp tall ImageView per URL in a RecyclerView and downloads each picture on a new
 * thread. ThemeActivity reuses carregar to load a single picture the same way.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;

public class Adaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String[] links;

    public Adaptador(Context context, String[] links) {
        this.links = links;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // At density 2.0, the 180 dp height becomes 360 px.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (180 * parent.getResources().getDisplayMetrics().density)));
        return new RecyclerView.ViewHolder(imageView) {};
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        carregar(links[position], (ImageView) holder.itemView);
    }

    public int getItemCount() {
        return links.length;
    }

    static void carregar(final String link, final ImageView imageView) {
        imageView.setImageDrawable(null);
        // The tag lets a recycled cell ignore a download begun for its earlier link, because the
        // posted callback compares the tag before setting the bitmap.
        imageView.setTag(link);
        new Thread(() -> {
            try (InputStream in = new URL(link).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only change on the main thread. A failed download leaves the view
                // blank.
                imageView.post(() -> {
                    if (link.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                });
            } catch (Exception e) {}
        }).start();
    }
}
