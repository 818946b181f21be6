/*
 * Middle layer of a Foursquare reply; getPhotos returns the photos block holding the item list.
 */
package com.weltazo.laterne.models.api.Foursquare;

public class Response {
    private Photos photos;

    public Photos getPhotos() {
        return photos;
    }
}
