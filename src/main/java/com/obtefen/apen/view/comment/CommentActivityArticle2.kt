package com.obtefen.apen.view.comment

import com.google.gson.Gson
import com.obtefen.apen.model.api.data.Article
import kotlin.jvm.functions.Function0

/**
 * Parses the "serializable" extra as Article JSON. CommentActivity reads that same key as a plain
 * id string.
 */
internal class CommentActivityArticle2(private val activity: CommentActivity) : Function0<Article> {
    override fun invoke(): Article {
        return Gson().fromJson(activity.autoWired<String>("serializable"), Article::class.java)
    }
}
