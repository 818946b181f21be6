/*
 * Reply wrapper whose objects list holds subsidiaries; getObjects returns that same list, not a
 * copy.
 */
package com.weltazo.laterne.models.api.Response;

import com.weltazo.laterne.models.api.SubsidiaryModel;

import java.util.List;

public class SubsidiaryResponse {
    private List<SubsidiaryModel> objects;

    public List<SubsidiaryModel> getObjects() {
        return objects;
    }
}
