package com.obtefen.apen.view.main

/**
 *  id: 整數：此 push popout 的 id
 *  weight: 整數：代表這個彈出的權重值（機率於修正後的總和算出）
 *  repeat_sec: 整數：此 push msg 有再次出現前的間隔秒數
 *  message: 字串：提示訊息文字
 * */
data class PopoutNormalModel(
    val id: Int,
    val media: String,
    val message: String,
    val repeat_sec: Int,
    val title: String,
    val type: Int,
    val url: String,
    val weight: Int
)
