package com.obtefen.apen.view.main

// 版本號的弹窗格式, json 解析版本
data class PopoutVersionModel(
    val android_version_le: String,
    val ios_version_le: String,
    val media: String,
    val message: String,
    val repeat_sec: Int,
    val title: String,
    val type: Int,
    val url: String
)
