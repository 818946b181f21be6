/*
 * Reply wrapper whose objects list holds categories; getObjects returns that list itself.
 */
package com.weltazo.laterne.models.api.Response;

import com.weltazo.laterne.models.CategoryModel;

import java.util.List;

public class CategoryResponse {
    private List<CategoryModel> objects;

    public List<CategoryModel> getObjects() {
        return objects;
    }
}
