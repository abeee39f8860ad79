package com.meltevia.android.android.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meltevia.android.android.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the test files the build carries (the assets folder "tests"); the chosen one goes back to
 * the caller under "selected".
 */
public class BaseTestsActivity extends BaseActivity {

    /** Folder of the test files in the assets. */
    static final String TESTS_FOLDER = "tests";

    protected ListView listView;

    protected final void initTestList() {
        ArrayList<String> files = new ArrayList<>();
        try {
            String[] names = getAssets().list(TESTS_FOLDER);
            // A null list leaves the screen with no files.
            if (names != null) {
                files.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
            // A read error is only logged, and the screen shows an empty list.
            org.obnenex.common.p.b.c.e("test files: " + e.getMessage());
        }
        // The adapter is set even with no files, so the list is never without one.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
    }

    /**
     * Returns the test file to the caller and closes the screen.
     */
    final void selectTest(String name) {
        Intent result = new Intent();
        // Only the bare file name is returned, relative to the "tests" folder.
        result.putExtra("selected", name);
        setResult(RESULT_OK, result);
        finish();
    }
}
