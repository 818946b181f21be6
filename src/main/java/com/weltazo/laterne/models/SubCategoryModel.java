/*
 * Declares an empty model type with no fields or methods.
 */
package com.weltazo.laterne.models;

public class SubCategoryModel {
}
