/*
 * Six lowercase string keys naming the kinds of home list configuration.
 */
package com.obtefen.apen.helper.annotation;

public @interface HomeListConfigType {
    String CATEGORY = "category";
    String FILTER = "filter";
    String DEPARTMENT = "department";
    String HOT = "hot";
    String NEWS = "news";
    String USER = "user";
}
