/*
 * Status block of a Foursquare reply, holding the code and request id, with no getters.
 */
package com.weltazo.laterne.models.api.Foursquare;

public class Meta {
    private int code;
    private String requestId;
}
