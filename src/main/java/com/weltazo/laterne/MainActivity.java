/*
 * Starts the app with the suggestion screen placed in the activity_main layout's container.
 */
package com.weltazo.laterne;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weltazo.laterne.fragments.SuggestionsFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fresh start only: on recreation the fragment manager restores the old fragment, and
        // adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, SuggestionsFragment.getInstance())
                    .commit();
        }
    }
}
