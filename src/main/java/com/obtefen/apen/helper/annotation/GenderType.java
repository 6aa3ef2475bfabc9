/*
 * Capitalised string values for the two gender choices, Male and Female.
 */
package com.obtefen.apen.helper.annotation;

public @interface GenderType {
    String MALE = "Male";
    String FEMALE = "Female";
}
