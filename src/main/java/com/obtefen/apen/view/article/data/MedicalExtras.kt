package com.obtefen.apen.view.article.data

/**
 * The departments picked in MedicalExtraActivity, passed back as JSON under "DEPARTMENTS".
 */
class MedicalExtras(var departments: ArrayList<String> = arrayListOf())
