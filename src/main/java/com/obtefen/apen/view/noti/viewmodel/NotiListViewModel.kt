/*
 * Pages notifications from the repository into an observable list of item view models, using the
 * last item's creation time as the cursor for the next request. loadData clears the cursor and
 * list on refresh, appends each page, and sets loadMore and empty; updateNotiBadge sends an update
 * that sets the notification badge to zero.
 */
package com.obtefen.apen.view.noti.viewmodel

import androidx.databinding.ObservableArrayList

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.Constants
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * @description 推播
 */
class NotiListViewModel(private val repo: ApenRepository) : PagedViewModel() {
    /**
     * Cursor sent as before; the string of Int.MAX_VALUE is the starting value, restored on each
     * refresh.
     */
    var before = Int.MAX_VALUE.toString()
    val list = ObservableArrayList<NotiItemViewModel>()

    fun loadData(isRefresh: Boolean): Single<Boolean> {
        if (isRefresh) {
            before = Int.MAX_VALUE.toString()
            list.clear()
        }

        return repo.getNotifications(before)
                .async()
                .map {
                    // A full page (size equal to Constants.API_COUNT) means more may follow; a
                    // shorter page stops paging.
                    loadMore.set(it.size == Constants.API_COUNT)
                    // The next request continues from the createdAt of this page's last item.
                    before = it.last().createdAt.toString()
                    list.addAll(it.map { NotiItemViewModel(it) })
                }
                .doOnSubscribe { startLoad() }
                .doAfterTerminate {
                    stopLoad()
                    // Runs after success or error, so the empty state reflects the list either
                    // way.
                    empty.set(list.isEmpty())
                }
    }

    fun updateNotiBadge() {
        val request = UpdateUserRequest().apply {
            updater = UpdateUserRequest.Updater().apply {
                notifBadge = 0
            }
        }
        // Every observer callback is empty, so the outcome is not used here.
        repo.updateMyInfo(request).async().subscribe(object: SingleObserver<SuccessResponse> {
            override fun onSuccess(t: SuccessResponse) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }

        })

    }
}
