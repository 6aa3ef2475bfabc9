/*
 * Lists the category kinds, each carrying the string that identifies it.
 */
package com.obtefen.apen.helper.annotation

enum class CategoryType(val type :String) {
    TOP("top"),//推荐
    SPECIALTY("specialty"),//专业
    CLINIC("clinic"),//门诊
    STANDARD("standard");//普通
    companion object{
        /**
         * The match on type is exact, and any string that matches nothing yields STANDARD instead
         * of throwing.
         */
        fun valueof(value:String):CategoryType{
            return CategoryType.values().find{
                it.type ==value
            }?: STANDARD
        }
    }
}
