/*
 * Shows a fixed screen inflated from fragment_quality_result, with no state or logic of its own.
 */
package com.weltazo.laterne.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltazo.laterne.R;

/**
 * The result screen shown after a suggestion is sent: one thank-you message.
 */
public class QualityResultFragment extends Fragment {

    public QualityResultFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quality_result, container, false);
    }
}
