/*
 * Body of a suggestion post, pairing the formatted subsidiary with the text from the suggestions
 * screen.
 */
package com.weltazo.laterne.models.api.Request;

public class SuggestionRequest {
    private String subsidiary;
    private String suggestion;

    public SuggestionRequest(String subsidiary, String suggestion) {
        this.subsidiary = subsidiary;
        this.suggestion = suggestion;
    }
}
