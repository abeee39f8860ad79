package com.meltevia.android.graphing.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.meltevia.android.R;
import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

/**
 * The product tour, opened from Help and feedback: a screen under the tour's title that back, or
 * its one button, closes.
 */
public class ProductTourActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls, or they find nothing.
        setContentView(R.layout.activity_product_tour);
        AppA app = AppProvider.getApp(this);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(app.localize("ProductTour"));
        Button close = findViewById(R.id.close_button);
        close.setText(app.localize("Close"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button finishes the activity, the same as back.
                finish();
            }
        });
    }
}
