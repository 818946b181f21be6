/*
 * Request body for one quality rating, naming the subsidiary and the quality item along with the
 * rating value.
 */
package com.weltazo.laterne.models.api.Request;

public class QualityRequest {

    private String subsidiary;
    private String quality_item;
    /**
     * Boxed, so a rating can be left null.
     */
    private Double rating;

    public QualityRequest(String subsidiary, String quality_item, Double rating) {
        this.subsidiary = subsidiary;
        this.quality_item = quality_item;
        this.rating = rating;
    }
}
