/*
 * Holds one menu item: name, photo, description, price, and two keyed maps for extra text and
 * extra prices. The map setters merge into the maps the constructor created instead of replacing
 * them. equals compares menu_id alone.
 */
package com.weltazo.laterne.models;

import java.util.HashMap;
import java.util.Map;

public class MenuModel {

    private String name;
    private String image_url;
    private String menu_description;
    private Double price;
    /**
     * Read only by getPriceDescription; it is separate from menu_description, which getDescription
     * and setDescription use.
     */
    private String description;
    /**
     * The only field equals looks at; the constructor leaves it 0.
     */
    private int menu_id;
    private Boolean highlighted;
    HashMap<String, String> extraData;
    HashMap<String, Double> extraPrices;

    public MenuModel(String name, String photo, String description, Double price) {
        this.name = name;
        this.image_url = photo;
        this.menu_description = description;
        this.price = price;
        extraData = new HashMap<>();
        extraPrices = new HashMap<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return menu_description;
    }

    public String getPriceDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.menu_description = description;
    }

    public String getPhoto() {
        return image_url;
    }

    public void setPhoto(String photo) {
        this.image_url = photo;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public HashMap<String, String> getExtraData() {
        return extraData;
    }

    public void setExtraData(HashMap<String, String> extraData) {
        // Merges, so existing keys are overwritten and other keys kept; a null argument makes
        // putAll throw a NullPointerException.
        this.extraData.putAll(extraData);
    }

    public HashMap<String, Double> getExtraPrice() {
        return extraPrices;
    }

    public void setExtraPrice(HashMap<String, Double> extraPrice) {
        if (this.extraPrices == null)
            this.extraPrices = new HashMap<>();

        // Same merge entry by entry: existing {"large": 2.0} merged with {"large": 3.0, "small":
        // 1.0} gives {"large": 3.0, "small": 1.0}.
        for (Map.Entry<String, Double> entry : extraPrice.entrySet()) {
            this.extraPrices.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public boolean equals(Object object)
    {
        boolean sameSame = false;

        if (object != null && object instanceof MenuModel)
        {
            // Name and price are ignored here, so two items that both keep the default menu_id of
            // 0 compare equal.
            if (this.menu_id == ((MenuModel) object).menu_id)
                sameSame = true;
            else
                sameSame = false;
        }

        return sameSame;
    }

}
