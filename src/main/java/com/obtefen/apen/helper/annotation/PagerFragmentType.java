/*
 * String keys for the kinds of pager fragment; SOURCE retention keeps the annotation in source
 * only.
 */
package com.obtefen.apen.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PagerFragmentType {
    public static final String NEW = "new";
    public static final String HOT = "hot";
    public static final String CATEGORY = "category";
    /**
     * USERS holds the singular "user", the same value as HomeListConfigType.USER; HOT, CATEGORY,
     * DEPARTMENT and FILTER also match that class's values.
     */
    public static final String USERS = "user";
    public static final String DEPARTMENT = "department";
    public static final String FILTER = "filter";
    public static final String MY_LIST = "my_list";
    public static final String MY_COLLECT = "my_collect";
}
