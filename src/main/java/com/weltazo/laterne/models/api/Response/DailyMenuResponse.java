/*
 * Reply wrapper whose objects list holds daily menus; getObjects returns that same list, not a
 * copy.
 */
package com.weltazo.laterne.models.api.Response;

import com.weltazo.laterne.models.api.DailyMenuModel;

import java.util.List;

public class DailyMenuResponse {
    private List<DailyMenuModel> objects;

    public List<DailyMenuModel> getObjects() {
        return objects;
    }
}
