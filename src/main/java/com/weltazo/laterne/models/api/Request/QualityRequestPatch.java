/*
 * Gathers quality ratings into one objects list so several are sent in a single request body.
 */
package com.weltazo.laterne.models.api.Request;

import java.util.ArrayList;
import java.util.List;

public class QualityRequestPatch {

    private List<QualityRequest> objects;

    public QualityRequestPatch() {
        objects = new ArrayList<>();
    }

    /**
     * Appends, keeping call order and any duplicates.
     */
    public void AddObject(QualityRequest obj) {
        objects.add(obj);
    }

}
