/*
 * Loads the category list and the current user's submitted applications. loadData returns an
 * unsubscribed Single wrapped with the loading-state hooks, and the caller subscribes to it.
 * getMyApplications subscribes itself: it picks the clinic or the special endpoint from the type,
 * sends the result to one of two LiveData fields, and flags failure through applicationsFailed.
 */
package com.obtefen.apen.view.category.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.annotation.CategoryType
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.ArticleCategory
import com.obtefen.apen.model.api.data.Category
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.model.repository.ApenRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CategoryListViewModel(private val repo: ApenRepository) : PagedViewModel() {

    val list = MutableLiveData<List<ArticleCategory>>()

    val applications = MutableLiveData<List<SubmitSpecialResp>>()
    val clinicApplications = MutableLiveData<List<SubmitSpecialResp>>()
    val applicationsFailed = MutableLiveData<Boolean>()

    fun loadData(): Single<List<Category>> {

        return repo.getCategories()
                .async()
                .doOnSubscribe { startLoad() }
                .doAfterTerminate {
                    stopLoad()
                    // A null list value counts as empty.
                    empty.set(list.value?.isEmpty() ?: true)
                }

    }

    fun getMyApplications(type: CategoryType) {
        // The subscription is kept in disposables together with the view model's other
        // subscriptions.
        disposables.add(
                (if (type == CategoryType.CLINIC)
                    repo.getMyClinicApplication()
                else
                    repo.getMySpecialApplication())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableSingleObserver<List<SubmitSpecialResp>>() {
                                override fun onError(e: Throwable) {
                                    applicationsFailed.value = true
                                }

                                override fun onSuccess(t: List<SubmitSpecialResp>) {
                                    // The type is checked again here so the same response type
                                    // lands in clinicApplications for CLINIC and in applications
                                    // for every other type.
                                    if (type == CategoryType.CLINIC) {
                                        clinicApplications.value = t
                                    } else {
                                        applications.value = t
                                    }
                                }

                            })
        )
    }

}
