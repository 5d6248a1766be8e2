/*
 * Builds a grid of the device's media and returns what the user picks. onCreate resolves the
 * options, fills items from one media store query per allowed type, then reorders items by date
 * added through the parallel dates list. The adapter reads items and selected directly, so each
 * change to selected is followed by notifyDataSetChanged. A tap either finishes at once with that
 * one item or toggles it in selected. The done button, when present, finishes with selected.
 */
package com.tickaroo.mediapicker.activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.tickaroo.mediapicker.MediaItem;
import com.tickaroo.mediapicker.MediaOptions;
import com.tickaroo.mediapicker.R;
import com.tickaroo.mediapicker.imageloader.MediaImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the device's gallery (MediaStore photos and/or videos, newest first) as a grid. A tap picks an item;
 * where several may be picked, taps toggle items and the button returns them. The result intent carries the
 * picked items ({@link #getMediaItemSelected(Intent)}).
 */
public class MediaPickerActivity extends AppCompatActivity implements FragmentHost, MediaImageLoader {

    /**
     * Both keys are read and written only inside this class, so open, onCreate, finishWith and
     * getMediaItemSelected stay in step.
     */
    private static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    private static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";

    private final List<MediaItem> items = new ArrayList<>();
    /**
     * Each entry is {DATE_ADDED, index into items at the time query added it}; sortNewestFirst
     * uses these indices to reorder items.
     */
    private final List<long[]> dates = new ArrayList<>();
    /**
     * Items toggled on in multi mode, in tap order; this list itself is what the done button
     * returns.
     */
    private final ArrayList<MediaItem> selected = new ArrayList<>();
    private MediaOptions options;
    private BaseAdapter adapter;

    /**
     * The caller receives the picked items in onActivityResult under the same requestCode, read
     * through getMediaItemSelected.
     */
    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(EXTRA_MEDIA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    @Nullable
    public static ArrayList<MediaItem> getMediaItemSelected(@Nullable Intent data) {
        // A null intent gives null; an intent without the extra also gives null from
        // getParcelableArrayListExtra.
        return data == null ? null : data.<MediaItem>getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without passed options, the builder's defaults decide which types can be picked.
        options = getIntent().getParcelableExtra(EXTRA_MEDIA_OPTIONS);
        if (options == null) {
            options = new MediaOptions.Builder().build();
        }
        // Both queries append to the same lists, so the single sort afterwards mixes photos and
        // videos by date.
        if (options.canSelectPhoto()) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaItem.PHOTO);
        }
        if (options.canSelectVideo()) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaItem.VIDEO);
        }
        sortNewestFirst();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMediaClicked(items.get(position));
            }
        });
        // Height 0 with weight 1 lets the grid take all space left above the optional button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The button appears when either type allows several picks; a tap on a single-pick type
        // still finishes at once.
        if (options.canSelectMultiPhoto() || options.canSelectMultiVideo()) {
            Button done = new Button(this);
            done.setText(R.string.mediapicker_done);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(selected);
                }
            });
            root.addView(done);
        }
        setContentView(root);
    }

    private void query(Uri base, int type) {
        // Column order matters: getLong(0) reads _ID and getLong(1) reads DATE_ADDED. The null
        // selection and sort order return every row unsorted.
        Cursor cursor = getContentResolver().query(base, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED},
                null, null, null);
        // A null cursor adds nothing for this type; the picker then shows only the other type, or
        // an empty grid.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                items.add(new MediaItem(type, ContentUris.withAppendedId(base, cursor.getLong(0))));
                // The stored index is the position just filled; for example, after two photos a
                // video gets index 2.
                dates.add(new long[]{cursor.getLong(1), items.size() - 1});
            }
        } finally {
            cursor.close();
        }
    }

    private void sortNewestFirst() {
        // Long.compare(b, a) sorts descending. Dates {100,0}, {300,1}, {200,2} give the item order
        // 1, 2, 0.
        Collections.sort(dates, new Comparator<long[]>() {
            @Override
            public int compare(long[] a, long[] b) {
                return Long.compare(b[0], a[0]);
            }
        });
        List<MediaItem> sorted = new ArrayList<>();
        for (long[] date : dates) {
            sorted.add(items.get((int) date[1]));
        }
        // The same list is refilled rather than replaced, because the adapter and the click
        // listener read this field.
        items.clear();
        items.addAll(sorted);
    }

    private void onMediaClicked(MediaItem item) {
        // Multi mode depends on the tapped item's type. If photos allow several picks and videos
        // don't, tapping a video returns only that video, and photos already selected are left
        // out.
        boolean multi = item.getType() == MediaItem.PHOTO ? options.canSelectMultiPhoto() : options.canSelectMultiVideo();
        if (!multi) {
            ArrayList<MediaItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
        } else if (!selected.remove(item)) {
            selected.add(item);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void finishWith(ArrayList<MediaItem> picked) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, picked);
        // RESULT_OK is set even when the done button is pressed with nothing selected, so the list
        // can be empty.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public MediaImageLoader getImageLoader() {
        // The activity acts as its own image loader, so grid cells load through displayImage
        // below.
        return this;
    }

    @Override
    public void displayImage(Uri uri, ImageView imageView) {
        // The placeholder shows until the image arrives. fit() waits for the view to be measured
        // and then scales to the cell size.
        Picasso.with(this).load(uri).placeholder(R.drawable.mediapicker_placeholder).fit().centerCrop().into(imageView);
    }

    private class MediaAdapter extends BaseAdapter {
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
            // The position serves as the id, since items has no ids of its own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, so every property set below must be set again on each
            // call.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MediaPickerActivity.this);
            // Cells take a third of the grid width, for example 360 px on a 1080 px grid. Before
            // layout the width is 0, so WRAP_CONTENT is used.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MediaItem item = items.get(position);
            // Videos show a fixed icon instead of a thumbnail.
            if (item.getType() == MediaItem.VIDEO) {
                view.setImageResource(R.drawable.mediapicker_video);
            } else {
                getImageLoader().displayImage(item.getUriOrigin(), view);
            }
            view.setBackgroundColor(selected.contains(item) ? Color.rgb(0x1e, 0x88, 0xe5) : Color.TRANSPARENT);
            // The wider padding on selected cells exposes more of the blue background as a frame.
            int frame = selected.contains(item) ? 8 : 2;
            view.setPadding(frame, frame, frame, frame);
            return view;
        }
    }
}
