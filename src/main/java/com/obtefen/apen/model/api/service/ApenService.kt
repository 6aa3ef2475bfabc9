/*
 * Declares the Retrofit endpoints for posts, comments, notifications, users, banners, analytics,
 * specialty and clinic applications, and account actions. Each path is relative and resolves
 * against the base URL of the Retrofit instance that builds the interface. Every method returns an
 * RxJava Single, so no request goes out until the Single is subscribed, and each subscription
 * sends its own request. The listing calls share one paging scheme: a nullable before cursor and a
 * count, and Retrofit leaves a null before out of the query string. ApenRepository forwards to
 * these methods unchanged and supplies the default count.
 */
package com.obtefen.apen.model.api.service

import com.obtefen.apen.model.api.data.AnalysisRequest
import com.obtefen.apen.model.api.data.Article
import com.obtefen.apen.model.api.data.Banner
import com.obtefen.apen.model.api.data.BlockUser
import com.obtefen.apen.model.api.data.BlockUserRequest
import com.obtefen.apen.model.api.data.Category
import com.obtefen.apen.model.api.data.CategoryReadTime
import com.obtefen.apen.model.api.data.CollectRequest
import com.obtefen.apen.model.api.data.Comment
import com.obtefen.apen.model.api.data.CommentRequest
import com.obtefen.apen.model.api.data.CommentResponse
import com.obtefen.apen.model.api.data.GetMeUser
import com.obtefen.apen.model.api.data.LoginRequest
import com.obtefen.apen.model.api.data.LoginUser
import com.obtefen.apen.model.api.data.Noti
import com.obtefen.apen.model.api.data.PollReq
import com.obtefen.apen.model.api.data.PostArticleRequest
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.Superlike
import com.obtefen.apen.model.api.data.UpdateSpecialRequest
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.api.data.UpvoteRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.api.data.VoteReq
import com.obtefen.apen.model.api.data.VoteRes

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApenService {
    /**
     * Paging example: getHotArticles(null, 20) requests posts.hot?count=20, while
     * getHotArticles("x", 20) requests posts.hot?before=x&count=20. The dot is part of the literal
     * path segment and Retrofit does not interpret it.
     */
    @GET("posts.hot")
    fun getHotArticles(@Query("before") before: String?, @Query("count") count: Int): Single<List<Article>>

    @GET("posts.new")
    fun getNewArticles(@Query("before") before: String?, @Query("count") count: Int): Single<List<Article>>

    @GET("posts.category")
    fun getCategoryArticles(
        @Query("category") category: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    /**
     * The Kotlin parameter is named filter but goes out under the tag query key, so callers pass a
     * tag value here.
     */
    @GET("posts.filter")
    fun getFilterArticles(
        @Query("tag") filter: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    /**
     * Retrofit substitutes the id into the {id} segment and URL-encodes it, while before and count
     * page the list the same way as the other listing calls.
     */
    @GET("users/{id}/favorites")
    fun getUserFavoriteArticles(
        @Path("id") id: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    @GET("me/posts")
    fun getMyArticles(@Query("before") before: String?, @Query("count") count: Int): Single<List<Article>>

    @PATCH("posts/{id}/delete")
    fun deleteArticle(@Path("id") id: String): Single<SuccessResponse>

    @GET("me/favorites")
    fun getMyCollectArticles(@Query("before") before: String?, @Query("count") count: Int): Single<List<Article>>

    @GET("posts/{id}/comments")
    fun getArticleComments(
        @Path("id") id: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Comment>>

    @GET("posts/{id}")
    fun getArticle(@Path("id") id: String): Single<Article>

    @GET("me/notifs")
    fun getNotis(@Query("before") before: String?, @Query("count") count: Int): Single<List<Noti>>

    /**
     * The same UpvoteRequest body type is reused by commentUpvote; only the path differs between
     * post and comment upvotes.
     */
    @POST("posts/{id}/upvote")
    fun upvoteArticle(@Path("id") id: String, @Body request: UpvoteRequest): Single<SuccessResponse>

    @POST("comments")
    fun comment(@Body request: CommentRequest): Single<CommentResponse>

    @POST("comments/{id}/upvote")
    fun commentUpvote(@Path("id") id: String, @Body request: UpvoteRequest): Single<SuccessResponse>

    @PATCH("comments/{id}/delete")
    fun commentDelete(@Path("id") id: String): Single<SuccessResponse>

    /**
     * Favoriting goes to posts/{id}/favorite with a CollectRequest body. The favorites are read
     * back through getMyCollectArticles (me/favorites) or, for another user,
     * getUserFavoriteArticles.
     */
    @POST("posts/{id}/favorite")
    fun collect(@Path("id") id: String, @Body request: CollectRequest): Single<SuccessResponse>

    @Multipart
    @POST("upload")
    fun upload(
        @Part image: MultipartBody.Part,
        @Part fileName: MultipartBody.Part
    ): Single<UploadResponse>

    @GET("users/{id}")
    fun getUser(@Path("id") id: String): Single<User>

    @GET("users/{id}/posts")
    fun getUserArticles(
        @Path("id") id: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    @POST("users/{id}/block")
    fun blockUser(@Path("id") id: String, @Body request: BlockUserRequest): Single<SuccessResponse>

    @POST("posts")
    fun postArticle(@Body request: PostArticleRequest): Single<SuccessResponse>

    @GET("posts.category_latest_times")
    fun getCategoryReadTimes(): Single<List<CategoryReadTime>>

    @GET("posts.department")
    fun getDepartmentArticles(
        @Query("department") department: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    @GET("posts.specialty")
    fun getSpecialArticles(
        @Query("specialty") specialty: String,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Article>>

    /**
     * Unlike the other listing calls, search takes no before or count, and both query values are
     * non-nullable, so both keys are always sent.
     */
    @GET("posts.search")
    fun searchArticles(
        @Query("categories") categories: String,
        @Query("keyword") keyword: String
    ): Single<List<Article>>

    @GET("banners/homepage")
    fun getHomeBanners(): Single<List<Banner>>

    @GET("banners/coupon")
    fun getCouponBanners(): Single<List<Banner>>

    @POST("analytics/logs")
    fun postAnalytics(@Body request: AnalysisRequest): Single<SuccessResponse>

    /**
     * Specialty and clinic applications use the same request and response types. The GET returns a
     * list, POST creates an application, and PATCH with an application id updates one.
     */
    @GET("me/specialty_applications")
    fun getMySpecialApplication(): Single<List<SubmitSpecialResp>>

    @POST("me/specialty_applications")
    fun submitMySpecialApplication(@Body request: UpdateSpecialRequest): Single<SubmitSpecialResp>

    @PATCH("me/specialty_applications/{id}")
    fun updateMySpecialApplication(
        @Path("id") id: String,
        @Body request: UpdateSpecialRequest
    ): Single<SubmitSpecialResp>

    @GET("me/clinic_applications")
    fun getMyClinicApplication(): Single<List<SubmitSpecialResp>>

    @POST("me/clinic_applications")
    fun submitMyClinicApplication(@Body request: UpdateSpecialRequest): Single<SubmitSpecialResp>

    @PATCH("me/clinic_applications/{id}")
    fun updateMyClinicApplication(
        @Path("id") id: String,
        @Body request: UpdateSpecialRequest
    ): Single<SubmitSpecialResp>

    @GET("post.topics_weber")
    fun getCategories(): Single<List<Category>>

    /**
     * login and signup both yield a LoginUser, whereas getMe yields a GetMeUser, a separate type.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): Single<LoginUser>

    @POST("signup")
    fun signup(@Body request: SignupRequest): Single<LoginUser>

    @GET("me")
    fun getMe(): Single<GetMeUser>

    @PATCH("me")
    fun updateMyInfo(@Body request: UpdateUserRequest): Single<SuccessResponse>

    @GET("me/blocks")
    fun getMyBlocks(): Single<List<BlockUser>>

    @GET("me/rankings/superlike_score")
    fun getMySuperlikes(): Single<List<Superlike>>

    /**
     * postArticle and createPoll both POST to posts; only the body type, PostArticleRequest or
     * PollReq, tells the two requests apart.
     */
    @POST("posts")
    fun createPoll(@Body request: PollReq): Single<SuccessResponse>

    @POST("posts/{id}/votes")
    fun vote(@Path("id") id: String, @Body request: VoteReq): Single<VoteRes>
}
