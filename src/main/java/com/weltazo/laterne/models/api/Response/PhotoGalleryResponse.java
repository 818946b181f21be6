/*
 * Reply wrapper whose objects list holds gallery photos; getObjects returns that list itself.
 */
package com.weltazo.laterne.models.api.Response;

import com.weltazo.laterne.models.api.Foursquare.Photo;

import java.util.List;

public class PhotoGalleryResponse {
    private List<Photo> objects;

    public List<Photo> getObjects() {
        return objects;
    }
}
