package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shown when the main menu is left: asks the user to rate the app and opens its store page.
 * Back closes it.
 */
public class RateusPage extends Activity {

    /** The store page that MainActivity.sharingApp shares. */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.abcd.portugues";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rateus);
    }

    public void rate(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
    }
}
