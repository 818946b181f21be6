/*
 * Photo list block of a Foursquare reply; getPhotoUrList returns the stored items list itself,
 * null unless filled.
 */
package com.weltazo.laterne.models.api.Foursquare;

import java.util.List;

public class Photos {
    private int count;
    private List<Photo> items;

    public List<Photo> getPhotoUrList() {
        return items;
    }
}
