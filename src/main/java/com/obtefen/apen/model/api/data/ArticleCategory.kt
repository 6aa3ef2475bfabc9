package com.obtefen.apen.model.api.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.annotation.CategoryViewType

/**
 * One row of the category list, built from a Category; itemType is a CategoryViewType. It is
 * handed to CategoryArticleActivity as Gson JSON, and readTime is in ms.
 */
class ArticleCategory(override val itemType: Int = CategoryViewType.ITEM_NORMAL) : MultiItemEntity {
    var bgImg = 0
    var img = 0
    var type = CategoryType.STANDARD
    var id = ""
    var restricted = false
    var title = ""
    var desc: String? = null
    var color: String? = null
    var readTime = 0L
}
