/*
 * One option within a quality item, with the choice the user picked kept as a string.
 */
package com.weltazo.laterne.models;

public class QualityChoice {

    private String parentName;
    private String selectedChoice;

    public QualityChoice(String name) {
        this.parentName = name;
        // Starts as an empty string, not null, so callers can compare or show it without a null
        // check.
        this.selectedChoice = "";
    }

    public String getParentName() {
        return parentName;
    }

    public String getSelectedChoice() {
        return selectedChoice;
    }

    public void setSelectedChoice(String selectedChoice) {
        this.selectedChoice = selectedChoice;
    }

}
