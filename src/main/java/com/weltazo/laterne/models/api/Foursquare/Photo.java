/*
 * One gallery photo that yields a displayable URL, either a ready link or one built from
 * Foursquare parts.
 */
package com.weltazo.laterne.models.api.Foursquare;

import com.weltazo.laterne.commos.Utils;

public class Photo {
    private String id;
    private String prefix;
    private String suffix;
    private String photo;

    /**
     * Uses photo when it has text; otherwise joins prefix, the size 200x200 and suffix, so "p/"
     * and "/s.jpg" give "p/200x200/s.jpg".
     */
    public String getPhotoUrl() {
        if (Utils.IsNullOrEmpty(photo))
            return prefix + "200x200" + suffix;
        else
            return photo;
    }
}
