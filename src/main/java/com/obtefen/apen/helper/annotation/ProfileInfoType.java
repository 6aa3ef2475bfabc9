/*
 * Lowercase string keys for the school, department, level and work profile fields.
 */
package com.obtefen.apen.helper.annotation;

public @interface ProfileInfoType {
    String SCHOOL = "school";
    String DEPARTMENT = "department";
    String LEVEL = "level";
    String WORK = "work";
}
