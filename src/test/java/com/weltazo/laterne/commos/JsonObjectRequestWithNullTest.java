/*
 * Checks how the request parses raw replies by calling its protected parser directly from the same
 * package, with no network involved.
 */
package com.weltazo.laterne.commos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectRequestWithNullTest {

    @Test
    public void takesAnEmptyBodyAsSuccessAndFailsOnMalformedJson() {
        JsonObjectRequestWithNull request = new JsonObjectRequestWithNull(Request.Method.POST,
                "http://localhost:8000/api/v1/suggestion/", null, response -> { }, error -> { });

        // A zero-length body, as a 201 with no content gives, must succeed with a null result.
        Response<JSONObject> empty = request.parseNetworkResponse(new NetworkResponse(new byte[0]));
        assertTrue(empty.isSuccess());
        assertNull(empty.result);

        // With no Content-Type header the bytes decode with the default charset before JSON
        // parsing.
        Response<JSONObject> json = request.parseNetworkResponse(new NetworkResponse("{\"id\": 3}".getBytes()));
        assertEquals(3, json.result.optInt("id"));

        // Plain text fails JSON parsing and surfaces as a ParseError rather than a success.
        Response<JSONObject> malformed = request.parseNetworkResponse(new NetworkResponse("created".getBytes()));
        assertFalse(malformed.isSuccess());
        assertTrue(malformed.error instanceof ParseError);
    }
}
