package com.obtefen.apen.utils

object ArrayUtils {

    /**
     * 取得集合长度
     *
     * @param collection 集合
     * @return 集合长度。当集合为null或者无元素时，返回0.
     */
    @JvmStatic
    fun getLengthSafe(collection: Collection<*>?): Int {
        // Null and empty both return 0, so callers cannot tell them apart.
        return collection?.size ?: 0
    }

    /**
     * 取得数组长度
     *
     * @param array 数组
     * @return 数组长度。当数据为null或者无元素时，返回0.
     */
    @JvmStatic
    fun getLengthSafe(array: Array<String>?): Int {
        // Accepts only Array<String>; other object arrays need another overload.
        return array?.size ?: 0
    }

    /**
     * 取得数组长度
     *
     * @param array 数组
     * @return 数组长度。当数据为null或者无元素时，返回0.
     */
    @JvmStatic
    fun getLengthSafe(array: IntArray?): Int {
        return array?.size ?: 0
    }

    /**
     * 集合空检测
     *
     * @param collection 集合
     * @return true 集合无元素 false 集合中有元素
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>): Boolean {
        // Unlike getLengthSafe, the parameter is non-null here.
        return getLengthSafe(collection) == 0
    }

    /**
     * 数组空检测
     *
     * @param array 数组
     * @return true 数组无元素 false 数组中有元素
     */
    @JvmStatic
    fun isEmpty(array: Array<String>): Boolean {
        return getLengthSafe(array) == 0
    }

    /**
     * 数组空检测
     *
     * @param array 数组
     * @return true 数组无元素 false 数组中有元素
     */
    @JvmStatic
    fun isEmpty(array: IntArray): Boolean {
        return getLengthSafe(array) == 0
    }

    /**
     * 集合非空检测
     *
     * @param collection 集合
     * @return true 集合中有元素 false 集合无元素
     */
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>): Boolean {
        // There is no array counterpart of isNotEmpty here; use !isEmpty for arrays.
        return getLengthSafe(collection) > 0
    }

}
