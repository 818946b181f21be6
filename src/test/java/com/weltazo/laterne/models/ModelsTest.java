/*
 * Checks the app's data models. Gson reads API payloads into response wrappers whose objects lists
 * hold the models, and request bodies serialize back to the API's snake_case field names. A few
 * models' merge, equality and default behaviour is pinned down. The JSON strings use the wire
 * names, so renaming a model field without its mapping breaks these tests.
 */
package com.weltazo.laterne.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.weltazo.laterne.commos.Utils;
import com.weltazo.laterne.models.api.Foursquare.FoursquareVenuePhoto;
import com.weltazo.laterne.models.api.Foursquare.Photo;
import com.weltazo.laterne.models.api.Request.QualityRequest;
import com.weltazo.laterne.models.api.Request.QualityRequestPatch;
import com.weltazo.laterne.models.api.Response.CategoryResponse;
import com.weltazo.laterne.models.api.Response.DailyMenuResponse;
import com.weltazo.laterne.models.api.Response.MenuResponse;
import com.weltazo.laterne.models.api.Response.PhotoGalleryResponse;
import com.weltazo.laterne.models.api.Response.SubsidiaryResponse;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelsTest {

    private final Gson gson = new Gson();

    @Test
    public void readsTheApiPayloads() {
        // Wire names differ from getters: show_images_in_menu feeds showImagesInMenu, menuList
        // feeds getMenu and child_categories feeds getSubcategories; an empty object still yields
        // one subcategory.
        CategoryModel category = gson.fromJson("{\"objects\": [{\"id\": 4, \"name\": \"Drinks\", \"show_images_in_menu\": true,"
                + " \"menuList\": [{\"menu_id\": 9, \"name\": \"Tea\", \"price\": 2.5}], \"child_categories\": [{}]}]}",
                CategoryResponse.class).getObjects().get(0);
        assertEquals(4, category.getId());
        assertEquals("Drinks", category.getName());
        assertTrue(category.showImagesInMenu());
        assertEquals(2.5, category.getMenu().get(0).getPrice(), 0);
        assertEquals(1, category.getSubcategories().size());

        // The names are swapped: menu_description becomes the description, description becomes the
        // price description, and image_url becomes the photo.
        MenuModel menu = gson.fromJson("{\"objects\": [{\"name\": \"Soup\", \"image_url\": \"s.jpg\","
                + " \"menu_description\": \"Hot\", \"description\": \"per bowl\"}]}", MenuResponse.class).getObjects().get(0);
        assertEquals("s.jpg", menu.getPhoto());
        assertEquals("Hot", menu.getDescription());
        assertEquals("per bowl", menu.getPriceDescription());

        assertEquals(1, gson.fromJson("{\"objects\": [{}]}", DailyMenuResponse.class).getObjects().size());
        assertEquals(1, gson.fromJson("{\"objects\": [{}]}", SubsidiaryResponse.class).getObjects().size());

        // A gallery photo uses its photo URL when one is given; otherwise prefix, the size 200x200
        // and suffix are joined, so a/ and /b.jpg give a/200x200/b.jpg.
        List<Photo> gallery = gson.fromJson("{\"objects\": [{\"photo\": \"http://x/p.jpg\"},"
                + " {\"prefix\": \"a/\", \"suffix\": \"/b.jpg\"}]}", PhotoGalleryResponse.class).getObjects();
        assertEquals("http://x/p.jpg", gallery.get(0).getPhotoUrl());
        assertEquals("a/200x200/b.jpg", gallery.get(1).getPhotoUrl());

        FoursquareVenuePhoto venue = gson.fromJson("{\"meta\": {\"code\": 200}, \"response\": {\"photos\": {\"count\": 1,"
                + " \"items\": [{\"id\": \"1\", \"prefix\": \"https://i/\", \"suffix\": \"/c.jpg\"}]}}}", FoursquareVenuePhoto.class);
        assertEquals("https://i/200x200/c.jpg", venue.getResponse().getPhotos().getPhotoUrList().get(0).getPhotoUrl());
    }

    @Test
    public void serializesRequestBodies() {
        QualityRequestPatch patch = new QualityRequestPatch();
        // Objects keep the order they were added in, and the constructor arguments map to
        // subsidiary, quality_item and rating.
        patch.AddObject(new QualityRequest("s/7", "q/1", 4.0));
        patch.AddObject(new QualityRequest("s/7", "q/2", 2.5));
        assertEquals("{\"objects\":[{\"subsidiary\":\"s/7\",\"quality_item\":\"q/1\",\"rating\":4.0},"
                + "{\"subsidiary\":\"s/7\",\"quality_item\":\"q/2\",\"rating\":2.5}]}", Utils.SerializeToJson(patch));
    }

    @Test
    public void menuMergesExtrasAndIsEqualByMenuId() {
        MenuModel menu = new MenuModel("Tea", "t.jpg", "Green", 2.0);
        // A later map merges into the stored one: size S is replaced by L, while milk, absent from
        // the second call, is kept; prices merge the same way.
        menu.setExtraData(map("size", "S", "milk", "no"));
        menu.setExtraData(map("size", "L"));
        assertEquals(map("size", "L", "milk", "no"), menu.getExtraData());
        menu.setExtraPrice(map("size", 1.0, "milk", 0.5));
        menu.setExtraPrice(map("size", 1.5));
        assertEquals(map("size", 1.5, "milk", 0.5), menu.getExtraPrice());

        // Gson fills a menu without running the constructor, so its price map starts null.
        MenuModel read = gson.fromJson("{\"menu_id\": 9, \"name\": \"Tea\"}", MenuModel.class);
        // Still works from the null map Gson leaves, giving just the new entries.
        read.setExtraPrice(map("size", 1.0));
        assertEquals(map("size", 1.0), read.getExtraPrice());

        // Two constructed menus match despite different name, photo, description and price, while
        // the one read with menu_id 9 does not; comparing with null gives false rather than an
        // exception.
        assertTrue(menu.equals(new MenuModel("Coffee", null, null, 3.0)));
        assertFalse(menu.equals(read));
        assertFalse(menu.equals(null));
    }

    @Test
    public void categoryAppendsAndSelectionsStartEmpty() {
        CategoryModel category = new CategoryModel("Drinks", null, null, false);
        category.setMenu(new MenuModel("Tea", null, null, 2.0));
        // Adding an equal menu twice, and the same subcategory instance twice, appends each time
        // with no duplicate check.
        category.setMenu(new MenuModel("Tea", null, null, 2.0));
        SubCategoryModel hot = new SubCategoryModel();
        category.setSubcategory(hot);
        category.setSubcategory(hot);
        assertEquals(2, category.getMenu().size());
        assertEquals(2, category.getSubcategories().size());

        // Selections start unset: an item's selected index is -1 and a choice's selected text is
        // empty.
        assertEquals(-1, new QualityItem("Service", Collections.<QualityChoice>emptyList()).getSelectedItem());
        assertEquals("", new QualityChoice("Service").getSelectedChoice());
    }

    @SuppressWarnings("unchecked")
    private static <V> HashMap<String, V> map(Object... pairs) {
        HashMap<String, V> map = new HashMap<>();
        // Arguments alternate key then value, so map("size", "S", "milk", "no") gives size=S and
        // milk=no; an odd count would index past the end.
        for (int i = 0; i < pairs.length; i += 2)
            map.put((String) pairs[i], (V) pairs[i + 1]);
        return map;
    }
}
