/*
 * Builds Volley requests that send an optional JSONObject and accept a reply with or without a
 * JSON-object body.
 */
package com.weltazo.laterne.commos;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A JSON object request that takes an empty response body (as a 201 or 204 has) as success,
 * handing null to the listener.
 */
public class JsonObjectRequestWithNull extends JsonRequest<JSONObject> {

    public JsonObjectRequestWithNull(int method, String url, JSONObject jsonRequest,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null request object sends no body; any other is sent as its string form.
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A missing or zero-length body counts as success with a null result, still carrying
            // the cache headers.
            if (response.data == null || response.data.length == 0)
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            // Decodes with the charset named in the Content-Type header, or PROTOCOL_CHARSET when
            // none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Text that is not a JSON object, such as the word created, becomes a ParseError for
            // the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
