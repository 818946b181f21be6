/*
 * A rated quality item holding its name, its list of choices and the index of the one picked.
 */
package com.weltazo.laterne.models;

import java.util.List;

public class QualityItem {

    private String mName;
    private int selectedItem;
    private List<QualityChoice> choices;

    public QualityItem(String name, List<QualityChoice> choices) {
        this.mName = name;
        // Keeps the caller's list reference, so later changes to that list are seen here.
        this.choices = choices;
        // -1 means no choice picked yet; real indices start at 0.
        this.selectedItem = -1;
    }

    public String getName() {
        return mName;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int item) {
        selectedItem = item;
    }

}
