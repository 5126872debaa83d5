/*
 * A screen whose entire content is the history list, most recently read first, placed there by
 * PoetryFragment.showIn.
 */
package com.seldelix.new_reading_14.ui.mime.main.poetry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelix.new_reading_14.ui.mime.main.fra.PoetryFragment;

public class MyFootprintActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PoetryFragment.showIn(this, PoetryFragment.HISTORY);
    }
}
