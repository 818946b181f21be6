package com.weltazo.laterne;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weltazo.laterne.fragments.QualityResultFragment;
import com.weltazo.laterne.fragments.SuggestionsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheSuggestionScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Suggestions", activity.getSupportActionBar().getTitle());
        assertTrue(shown(activity) instanceof SuggestionsFragment);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void sendsASuggestionThenShowsTheResultScreen() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("SUBSIDIARYDATA", "7").commit();
        ApiServer api = new ApiServer();
        try {
            MainActivity activity = send("More lanterns at the door");

            JSONObject body = new JSONObject(api.suggestions.get(0));
            assertEquals("/api/v1/subsidiary/7/", body.getString("subsidiary"));
            assertEquals("More lanterns at the door", body.getString("suggestion"));
            assertEquals(activity.getString(R.string.email_success_message), ShadowToast.getTextOfLatestToast());
            assertTrue(shown(activity) instanceof QualityResultFragment);

            activity.onBackPressed();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(shown(activity) instanceof SuggestionsFragment);
        } finally {
            api.stop();
        }
    }

    @Test
    public void anEmptySuggestionIsNotSent() throws Exception {
        MainActivity activity = send("");

        assertEquals(activity.getString(R.string.no_suggestion_error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof SuggestionsFragment);
    }

    @Test
    public void aFailedRequestShowsErrorAndTheResultScreen() throws Exception {
        MainActivity activity = send("Brighter lamps");

        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof QualityResultFragment);
    }

    /** Types the text, taps the button and waits until a toast shows. */
    private static MainActivity send(String text) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtSuggestions)).setText(text);
        activity.findViewById(R.id.fab).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
