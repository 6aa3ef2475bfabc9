/*
 * Declares the Koin dependency graph: view models are rebuilt on each request, while one Retrofit
 * instance, the API service interfaces and the repositories are shared singletons. Each get() call
 * resolves a constructor argument by its parameter type from whatever definitions are loaded, so
 * every such type needs exactly one matching definition across these modules.
 */
package com.obtefen.apen.di

import com.obtefen.apen.helper.network.NetManager
import com.obtefen.apen.model.api.service.ApenService
import com.obtefen.apen.model.api.service.ChatService
import com.obtefen.apen.model.api.service.UserService
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.model.repository.ChatRepository
import com.obtefen.apen.model.repository.UserRepository
import com.obtefen.apen.view.article.viewmodel.ArticleDetailViewModel
import com.obtefen.apen.view.article.viewmodel.PostArticleViewModel
import com.obtefen.apen.view.category.viewmodel.CategoryArticleViewModel
import com.obtefen.apen.view.category.viewmodel.CategoryListViewModel
import com.obtefen.apen.view.chat.viewmodel.ChatViewModel
import com.obtefen.apen.view.chat.viewmodel.ChatroomViewModel
import com.obtefen.apen.view.comment.viewmodel.CommentViewModel
import com.obtefen.apen.view.coupon.viewmodel.CouponViewModel
import com.obtefen.apen.view.home.viewmodel.HomePagerViewModel
import com.obtefen.apen.view.home.viewmodel.PagerViewModel
import com.obtefen.apen.view.onboarding.viewmodel.AuthViewModel
import com.obtefen.apen.view.noti.viewmodel.NotiListViewModel
import com.obtefen.apen.view.profile.viewmodel.BanListViewModel
import com.obtefen.apen.view.profile.viewmodel.BravoListViewModel
import com.obtefen.apen.view.profile.viewmodel.EditProfileBasicInfoViewModel
import com.obtefen.apen.view.profile.viewmodel.EditProfileInfoViewModel
import com.obtefen.apen.view.profile.viewmodel.EditProfileViewModel
import com.obtefen.apen.view.profile.viewmodel.ProfilePagerViewModel
import com.obtefen.apen.view.profile.viewmodel.ProfileViewModel
import com.obtefen.apen.view.profile.viewmodel.UserProfileViewModel
import com.obtefen.apen.view.search.viewmodel.SearchViewModel
import com.obtefen.apen.view.setting.viewmodel.BlockListViewModel
import com.obtefen.apen.view.verifying.viewmodel.VerifyingEditProfileViewModel
import com.obtefen.apen.view.verifying.viewmodel.VerifyingViewModel

import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * A factory yields a new view model on every injection. Entries with a destructured lambda expect
 * the caller to pass those values with parametersOf, in the same order and types; for example,
 * HomePagerViewModel takes userId first, then userName.
 */
val viewModelModule = module {
    factory { VerifyingViewModel(get()) }
    factory { VerifyingEditProfileViewModel(get()) }
    factory { NotiListViewModel(get()) }
    factory { CategoryListViewModel(get()) }
    factory { (type: String) -> PagerViewModel(type, get()) }
    factory { (userId: String, userName: String) -> HomePagerViewModel(userId, userName, get()) }
    factory { (userId: String) -> ProfilePagerViewModel(userId, get()) }
    factory { CommentViewModel(get()) }
    factory { (articleId: String) -> ArticleDetailViewModel(articleId, get()) }
    factory { (categoryId: String) -> CategoryArticleViewModel(categoryId, get()) }
    factory { (otherId: String) -> UserProfileViewModel(otherId, get()) }
    factory { ProfileViewModel(get()) }
    factory { BravoListViewModel(get()) }
    factory { (userId: String) -> EditProfileInfoViewModel(userId, get()) }
    factory { EditProfileViewModel(get()) }
    factory { PostArticleViewModel(get()) }
    factory { BlockListViewModel(get()) }
    factory { EditProfileBasicInfoViewModel(get()) }
    factory { ChatroomViewModel(get()) }
    // The two arguments are looked up separately by their own parameter types.
    factory { ChatViewModel(get(), get()) }
    factory { CouponViewModel(get()) }
    factory { SearchViewModel(get()) }
    factory { BanListViewModel(get()) }
    factory { AuthViewModel(get()) }
}

val remoteModule = module {
    // The base URL comes from the apen.api.url system property and falls back to the default shown
    // when the property is unset. This is the only Retrofit binding, so the two services below are
    // both created from this one instance.
    single { NetManager.getRetrofit(System.getProperty("apen.api.url", "https://api.service.example")) }
    single { get<Retrofit>().create(UserService::class.java) }
    single { get<Retrofit>().create(ApenService::class.java) }
    // ChatService is built by NetManager.get with its own base URL from apen.chat.url, rather than
    // through the shared Retrofit binding above.
    single { NetManager.get(System.getProperty("apen.chat.url", "https://chat.service.example"), ChatService::class.java) }
}

/**
 * Repositories are singletons, so every view model that asks for the same repository type receives
 * one shared instance.
 */
val repoModule = module {
    single { UserRepository(get()) }
    single { ApenRepository(get()) }
    single { ChatRepository(get()) }
}
/**
 * Koin builds definitions lazily on first request, so the order of this list does not set
 * construction order.
 */
val appModule = listOf(viewModelModule, remoteModule, repoModule)
