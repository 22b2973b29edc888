/*
 * Shows the home screen by inflating the main layout; no data is loaded here.
 */
package com.show.cast.pro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.showtv.cast.R;

/**
 * The home: the videos in shared storage above the files of its root.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
