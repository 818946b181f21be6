/*
 * Declares an empty API model type with no fields or methods.
 */
package com.weltazo.laterne.models.api;

public class SubsidiaryModel {
}
