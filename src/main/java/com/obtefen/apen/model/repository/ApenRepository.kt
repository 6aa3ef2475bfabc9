/*
 * Wraps ApenService in a class whose methods pass their arguments straight to the matching remote
 * call and return its Single untouched, adding no caching, threading or error handling. Paged
 * methods default count to Constants.API_COUNT, so callers pass only the category, id or before
 * cursor. One method is renamed and one endpoint is exposed as a property. Nothing is stored
 * beyond the service, so each call builds a new Single and the request runs only when that Single
 * is subscribed.
 */
package com.obtefen.apen.model.repository

import com.obtefen.apen.Constants
import com.obtefen.apen.model.api.data.AnalysisRequest
import com.obtefen.apen.model.api.data.BlockUserRequest
import com.obtefen.apen.model.api.data.CollectRequest
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.LoginRequest
import com.obtefen.apen.model.api.data.PollReq
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.UpdateSpecialRequest
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.api.data.UpvoteRequest
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.model.api.service.ApenService

import okhttp3.MultipartBody

/**
 * remote is the only state and is fixed at construction; every method reads it and none replaces
 * it.
 */
class ApenRepository(private val remote: ApenService) {
    /**
     * Example: getHotArticles(null) sends count=Constants.API_COUNT with no before key, while
     * getHotArticles(lastId, 5) overrides the page size and continues from lastId.
     */
    fun getHotArticles(before: String?, count: Int = Constants.API_COUNT) = remote.getHotArticles(before, count)
    fun getNewArticles(before: String?, count: Int = Constants.API_COUNT) = remote.getNewArticles(before, count)
    fun getCategoryArticles(category: String, before: String?, count: Int = Constants.API_COUNT) = remote.getCategoryArticles(category, before, count)
    fun getFilterArticles(filter: String, before: String?, count: Int = Constants.API_COUNT) = remote.getFilterArticles(filter, before, count)
    fun getUserFavoriteArticles(id: String, before: String?, count: Int = Constants.API_COUNT) = remote.getUserFavoriteArticles(id, before, count)
    fun getMyArticles(before: String?, count: Int = Constants.API_COUNT) = remote.getMyArticles(before, count)
    fun deleteArticle(id: String) = remote.deleteArticle(id)
    fun getMyCollectArticles(before: String?, count: Int = Constants.API_COUNT) = remote.getMyCollectArticles(before, count)
    fun getArticleComments(id: String, before: String?, count: Int = Constants.API_COUNT) = remote.getArticleComments(id, before, count)
    fun getArticle(id: String) = remote.getArticle(id)
    /**
     * Exposed as getNotifications although the service method is getNotis; the paging arguments
     * pass through the same way.
     */
    fun getNotifications(before: String?, count: Int = Constants.API_COUNT) = remote.getNotis(before, count)
    fun upvoteArticle(id: String, request: UpvoteRequest) = remote.upvoteArticle(id, request)
    fun comment(request: CommentRequest) = remote.comment(request)
    fun commentUpvote(id: String, request: UpvoteRequest) = remote.commentUpvote(id, request)
    fun commentDelete(id: String) = remote.commentDelete(id)
    fun collect(id: String, request: CollectRequest) = remote.collect(id, request)
    /**
     * The argument order must match the service, image then fileName, because that order sets the
     * order of the multipart parts.
     */
    fun upload(image: MultipartBody.Part, fileName: MultipartBody.Part) = remote.upload(image, fileName)
    fun getUser(id: String) = remote.getUser(id)
    fun getUserArticles(id: String, before: String?, count: Int = Constants.API_COUNT) = remote.getUserArticles(id, before, count)
    fun blockUser(id: String, request: BlockUserRequest) = remote.blockUser(id, request)
    fun postArticle(request: PostArticleRequest) = remote.postArticle(request)
    /**
     * This is a getter, not a stored value: every read of categoryReadTimes calls the service
     * again and returns a fresh Single.
     */
    val categoryReadTimes get() = remote.getCategoryReadTimes()
    fun getDepartmentArticles(department: String, before: String?, count: Int = Constants.API_COUNT) = remote.getDepartmentArticles(department, before, count)
    fun getSpecialArticles(specialty: String, before: String?, count: Int = Constants.API_COUNT) = remote.getSpecialArticles(specialty, before, count)
    /**
     * There is no count default here because the search endpoint takes no paging arguments.
     */
    fun searchArticles(categories: String, keyword: String) = remote.searchArticles(categories, keyword)
    fun getHomeBanners() = remote.getHomeBanners()
    fun getCouponBanners() = remote.getCouponBanners()
    fun postAnalytics(request: AnalysisRequest) = remote.postAnalytics(request)
    fun getMySpecialApplication() = remote.getMySpecialApplication()
    fun submitMySpecialApplication(request: UpdateSpecialRequest) = remote.submitMySpecialApplication(request)
    fun updateMySpecialApplication(id: String, request: UpdateSpecialRequest) = remote.updateMySpecialApplication(id, request)
    fun getMyClinicApplication() = remote.getMyClinicApplication()
    fun submitMyClinicApplication(request: UpdateSpecialRequest) = remote.submitMyClinicApplication(request)
    fun updateMyClinicApplication(id: String, request: UpdateSpecialRequest) = remote.updateMyClinicApplication(id, request)
    fun getCategories() = remote.getCategories()
    fun login(request: LoginRequest) = remote.login(request)
    fun signup(request: SignupRequest) = remote.signup(request)
    fun getMe() = remote.getMe()
    fun updateMyInfo(request: UpdateUserRequest) = remote.updateMyInfo(request)
    fun getMyBlocks() = remote.getMyBlocks()
    fun getMySuperlikes() = remote.getMySuperlikes()
    fun createPoll(request: PollReq) = remote.createPoll(request)
    /**
     * postId fills the {id} segment of the posts/{id}/votes path.
     */
    fun vote(postId: String, req: VoteReq) = remote.vote(postId, req)
}
