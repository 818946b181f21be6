/*
 * Shows a text box for a suggestion and posts it to the API as JSON when the floating button is
 * tapped. onCreateView wires the button: an empty entry shows a toast, otherwise sendSuggestion
 * builds the URL from string resources, wraps the text with the formatted subsidiary preference in
 * a SuggestionRequest, and queues a POST on a static Volley queue shared by every instance. Right
 * after queuing, the fragment replaces itself with QualityResultFragment without waiting for the
 * reply, so the reply listeners only show toasts through the application context.
 */
package com.weltazo.laterne.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.weltazo.laterne.R;
import com.weltazo.laterne.commos.JsonObjectRequestWithNull;
import com.weltazo.laterne.commos.Utils;
import com.weltazo.laterne.models.api.Request.SuggestionRequest;

import org.json.JSONObject;

public class SuggestionsFragment extends Fragment {

    /**
     * Set in onCreateView to the host from getContext(); sendSuggestion casts it to
     * AppCompatActivity to reach the fragment manager.
     */
    private Context mContext;
    /**
     * Static, so it is created once and then shared by every instance of this fragment for the
     * life of the process.
     */
    private static RequestQueue sRequestQueue;

    public static SuggestionsFragment getInstance() {
        return new SuggestionsFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after rotation.
     */
    public SuggestionsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_suggestions, container, false);
        mContext = getContext();
        final EditText edSuggestions = layout.findViewById(R.id.edtSuggestions);

        // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edSuggestions, InputMethodManager.SHOW_IMPLICIT);

        FloatingActionButton fab = layout.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Nothing is sent unless Utils.IsNullOrEmpty rejects the text.
                    if (Utils.IsNullOrEmpty(edSuggestions.getText().toString())) {
                        Toast.makeText(getContext(), getString(R.string.no_suggestion_error_message), Toast.LENGTH_SHORT).show();
                    } else {
                        sendSuggestion(edSuggestions.getText().toString());
                    }
                } catch (Exception ex) {
                    // Any exception from the check or from sendSuggestion reaches the user only as
                    // its message in a short toast.
                    Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return layout;
    }

    private void sendSuggestion(String suggestion) {
        // The three resources are joined with no separator added, so each must carry its own
        // slashes.
        String suggestionUrl = getContext().getString(R.string.api_endpoint) + getContext().getString(R.string.suggestion_resource) + getContext().getString(R.string.json_format);
        // The stored SUBSIDIARYDATA preference is put through the subsidiary_format pattern with
        // String.format; if the pattern holds one %s, the stored value takes its place.
        SuggestionRequest body = new SuggestionRequest(String.format(getContext().getString(R.string.subsidiary_format), Utils.GetSharedPreference(getContext(), "SUBSIDIARYDATA")), suggestion);
        // The body is serialized to a string and parsed back into a JSONObject below, because the
        // request takes a JSONObject; a parse failure ends in the catch.
        String bodyJson = Utils.SerializeToJson(body);
        JsonObjectRequestWithNull jsObjRequest;
        // The callbacks may run after the user has left the screen, so they keep the app's context.
        final Context appContext = getContext().getApplicationContext();

        try {
            jsObjRequest = new JsonObjectRequestWithNull(
                    Request.Method.POST,
                    suggestionUrl,
                    new JSONObject(bodyJson),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Toast.makeText(appContext, appContext.getString(R.string.email_success_message), Toast.LENGTH_SHORT).show();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley error, such as a timeout or an error status, gives the same
                    // fixed toast with no details.
                    Toast.makeText(appContext, "Error", Toast.LENGTH_SHORT).show();
                }
            });

            // One request queue serves every send; the callbacks run later and may find the
            // fragment already replaced.
            if (sRequestQueue == null) {
                // Built with the application context, so the static queue never holds a reference
                // to an activity.
                sRequestQueue = Volley.newRequestQueue(appContext);
            }
            // add returns at once; the network call and the callbacks happen later, after the
            // screen has already moved on.
            sRequestQueue.add(jsObjRequest);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Move on to the result screen whether or not the request could be queued
            FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
            QualityResultFragment qualityResultFragment = new QualityResultFragment();

            // Swaps the container content for the result screen with slide animations and records
            // it on the back stack, so Back returns to this screen.
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.container, qualityResultFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * The title is set on every resume, not only at creation, so it comes back when Back returns
     * here from the result screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_suggestions));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
