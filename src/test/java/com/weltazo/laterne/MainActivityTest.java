/*
 * Drives the main activity under Robolectric: type into the suggestion box, tap the button, then
 * check the latest toast and which fragment fills the container. The send and awaitToast helpers
 * poll in real time while idling the main looper, because the request runs on Volley's own threads
 * and its answer is posted back to the main thread. Only one test starts the local API server; the
 * other sending tests start none, so their requests fail.
 */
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

import com.android.volley.NetworkDispatcher;
import com.weltazo.laterne.fragments.QualityResultFragment;
import com.weltazo.laterne.fragments.SuggestionsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // On launch the suggestion box should have focus with the soft keyboard open.
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void sendsASuggestionThenShowsTheResultScreen() throws Exception {
        // The stored subsidiary value 7 is what appears in the request body as the path
        // /api/v1/subsidiary/7/.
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
            // Runs the queued back-stack pop before checking which fragment shows.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(shown(activity) instanceof SuggestionsFragment);

            // A second send on the same activity must not start another request queue, so the
            // count of live NetworkDispatcher threads stays the same.
            long dispatchers = networkDispatchers();
            send(activity, "And a bench");
            assertEquals(2, api.suggestions.size());
            assertEquals(dispatchers, networkDispatchers());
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
        // With no server running the request fails, yet the result screen still replaces the
        // suggestion screen.
        MainActivity activity = send("Brighter lamps");

        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof QualityResultFragment);
    }

    @Test
    public void anAnswerAfterTheAppIsLeftStillShowsItsToast() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.edtSuggestions)).setText("Brighter lamps");
        controller.get().findViewById(R.id.fab).performClick();
        // The activity is destroyed while the request may still be pending, so the toast checked
        // below comes from an answer handled after teardown.
        controller.pause().stop().destroy();

        // Waits from zero because this test has shown no toast before the click.
        awaitToast(0);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    private static MainActivity send(String text) throws InterruptedException {
        return send(Robolectric.buildActivity(MainActivity.class).setup().get(), text);
    }

    /** Types the text, taps the button and waits until a new toast shows. */
    private static MainActivity send(MainActivity activity, String text) throws InterruptedException {
        // Counted before the click so the wait ends only on a toast that this send caused.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) activity.findViewById(R.id.edtSuggestions)).setText(text);
        activity.findViewById(R.id.fab).performClick();
        awaitToast(toasts);
        return activity;
    }

    private static void awaitToast(int toasts) throws InterruptedException {
        // At most 100 rounds of a 100 ms real sleep plus 100 ms of looper time, about 10 seconds;
        // a timeout falls through without failing here, leaving the caller's checks to fail.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Live worker threads of Volley request queues. */
    private static long networkDispatchers() {
        // Scans every live thread in the JVM, so dispatchers left by earlier tests are counted
        // too; only the before-and-after difference matters.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
