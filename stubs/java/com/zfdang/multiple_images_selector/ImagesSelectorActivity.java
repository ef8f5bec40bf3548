// Stand-in for the multiple-images-selector library's ImagesSelectorActivity: lists the device's
// image files in a multiple-choice ListView, lets the user tick up to a maximum and returns the
// ticked absolute paths in "selector_results". The camera option is not supported.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImagesSelectorActivity extends Activity {
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private int maxImages;
    private long minSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxImages = intent.getIntExtra("selector_max_image_number", Integer.MAX_VALUE);
        minSize = intent.getIntExtra("selector_min_image_size", 0);
        ArrayList<String> initial = intent.getStringArrayListExtra("selector_initial_selected_list");

        Set<String> found = new LinkedHashSet<>();
        // Unlike the library, which reads the device's images from the MediaStore index, this stub
        // finds them only by walking Pictures and DCIM recursively and the top level of external
        // storage, and it tells images apart only by file extension.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), true, found);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), true, found);
        scan(Environment.getExternalStorageDirectory(), false, found);
        paths.addAll(found);

        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The rows show only file names, where the library shows a grid of image thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        layout.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button done = new Button(this);
        done.setText("Done");
        layout.addView(done, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        if (initial != null) {
            int ticked = 0;
            for (int i = 0; i < paths.size() && ticked < maxImages; i++) {
                if (initial.contains(paths.get(i))) {
                    listView.setItemChecked(i, true);
                    ticked++;
                }
            }
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already toggled the row; undo a tick that goes past the maximum.
                if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxImages) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ImagesSelectorActivity.this,
                            "You can select at most " + maxImages + " images", Toast.LENGTH_SHORT).show();
                }
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> results = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        results.add(paths.get(i));
                    }
                }
                Intent data = new Intent();
                data.putStringArrayListExtra("selector_results", results);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void scan(File dir, boolean recursive, Set<String> found) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    scan(file, true, found);
                }
            } else if (isImage(file) && file.length() >= minSize) {
                found.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        for (String extension : IMAGE_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
