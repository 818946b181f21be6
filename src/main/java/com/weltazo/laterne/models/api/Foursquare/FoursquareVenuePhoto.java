/*
 * Top level of a Foursquare venue photos reply: a status block and a response that leads to the
 * photos.
 */
package com.weltazo.laterne.models.api.Foursquare;

public class FoursquareVenuePhoto {
    private Meta meta;
    private Response response;

    public Response getResponse() {
        return response;
    }
}
