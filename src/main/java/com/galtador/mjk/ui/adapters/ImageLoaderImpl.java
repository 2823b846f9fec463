/*
 * Implements the image picker library's loader with Picasso, decoding local files by path into
 * ImageViews scaled to fit within the requested size.
 */
package com.galtador.mjk.ui.adapters;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.galtador.mjk.R;
import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageLoaderImpl implements ImageLoader
{
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // ic_default_image shows while loading and when decoding fails. resize with centerInside
        // keeps the whole picture within width by height without cropping. The memory policy
        // neither reads nor writes Picasso's memory cache, so each display decodes from disk.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // The preview path leaves out the placeholder and error drawables but otherwise decodes
        // the same way.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    /**
     * Left empty because both display paths bypass Picasso's memory cache.
     */
    @Override
    public void clearMemoryCache() {

    }
}
