/*
 * Integer codes 1 to 3 for header, item and footer rows. SOURCE retention keeps the annotation in
 * source only, so nothing of it remains at runtime except the inlined constant values.
 */
package com.obtefen.apen.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ItemType {
    public static final int HEADER = 1;
    public static final int ITEM = 2;
    public static final int FOOTER = 3;
}
