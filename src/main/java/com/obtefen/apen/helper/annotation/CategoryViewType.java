/*
 * Integer codes 1 to 3 for the top, special and normal category item kinds.
 */
package com.obtefen.apen.helper.annotation;

public @interface CategoryViewType {
    int ITEM_TOP = 1;
    int ITEM_SPECIAL = 2;
    int ITEM_NORMAL = 3;
}
