/*
 * Holds one menu category with its name, picture, description and image flag, plus lists of menu
 * items and child categories. The constructor starts both lists empty, and setMenu and
 * setSubcategory append one entry each instead of replacing the list, so a category is filled by
 * repeated calls.
 */
package com.weltazo.laterne.models;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel {
    private String name;
    private String image_url;
    private String customer;
    private String description;
    /**
     * Has no setter, and the constructor leaves it 0.
     */
    private int id;
    private boolean highlighted;
    private int position;
    /**
     * Boxed, so showImagesInMenu can return null, and unboxing that into a boolean throws a
     * NullPointerException.
     */
    private Boolean show_images_in_menu;
    private ArrayList<MenuModel> menuList;
    private ArrayList<SubCategoryModel> child_categories;

    public CategoryModel(String name, String photo, String description, Boolean showImage) {
        this.name = name;
        this.image_url = photo;
        this.description = description;
        this.show_images_in_menu = showImage;
        menuList = new ArrayList<>();
        child_categories = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public int getId() { return  id; }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoto() {
        return image_url;
    }

    public Boolean showImagesInMenu() {
        return show_images_in_menu;
    }

    public void setPhoto(String photo) {
        this.image_url = photo;
    }

    /**
     * Appends; passing the same menu twice stores it twice.
     */
    public void setMenu(MenuModel menu) {
        this.menuList.add(menu);
    }

    /**
     * Returns the live list, so changes made by callers show up in this category.
     */
    public ArrayList<MenuModel> getMenu() {
        return this.menuList;
    }

    public void setSubcategory(SubCategoryModel subcategory) {
        this.child_categories.add(subcategory);
    }

    /**
     * Also the live list, typed as List.
     */
    public List<SubCategoryModel> getSubcategories() {
        return this.child_categories;
    }
}
