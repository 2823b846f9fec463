// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (ImagePicker library): lists the image
// files in external storage's Pictures folder, the app's external Pictures folder and its files
// folder (newest first, thumbnails drawn by ImagePicker's ImageLoader); tapping one finishes with
// ImagePicker.RESULT_CODE_ITEMS and an ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Scans three folders when created, keeps top-level files whose lowercased names end in a listed
 * image extension, and shows them newest first in a one-column list where a tap returns one
 * ImageItem; the library instead reads images from the MediaStore and shows them in a grid.
 */
public class ImageGridActivity extends Activity {
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] folders = {
                new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                getFilesDir()};
        for (File folder : folders) {
            // Skips a folder that is null, missing or unreadable, and does not search subfolders.
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        FrameLayout root = new FrameLayout(this);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(new ImageAdapter());
        list.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = new ImageItem();
            item.path = images.get(position).getAbsolutePath();
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
            finish();
        });
        setContentView(root);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(ImageGridActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView thumb = new ImageView(ImageGridActivity.this);
            TextView name = new TextView(ImageGridActivity.this);
            name.setText(images.get(position).getName());
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            row.addView(name);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            // With no ImageLoader set, each row shows only the file name.
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, images.get(position).getAbsolutePath(), thumb, size, size);
            }
            return row;
        }
    }
}
