/*
 * Wraps notifications in items; items stays null until assigned.
 */
package com.obtefen.apen.model.api.data

class NotiList {
    var items : List<Noti>? = null
}
