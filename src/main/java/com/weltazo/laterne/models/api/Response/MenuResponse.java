/*
 * Reply wrapper whose objects list holds menu items; getObjects returns that list itself.
 */
package com.weltazo.laterne.models.api.Response;

import com.weltazo.laterne.models.MenuModel;

import java.util.List;

public class MenuResponse {
    private List<MenuModel> objects;

    public List<MenuModel> getObjects() {
        return objects;
    }
}
