/*
 * Loads the chatroom list page by page and bans users, both through ChatRepository. loadData
 * returns a Single that calls startLoad when subscribed; once it ends by success or error it calls
 * stopLoad and sets empty. blockUser subscribes itself and reports the result through two
 * callbacks.
 */
package com.obtefen.apen.view.chat.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.repository.ChatRepository

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Chatroom View Model
 */

class ChatroomViewModel(private val repo: ChatRepository) : PagedViewModel() {

    /**
     * Nullable cursor: it starts as the Long.MAX_VALUE string, but a refresh sets it to null, so a
     * first load and a refreshed load send different values.
     */
    var before: String? = Long.MAX_VALUE.toString()

    val chatrooms = MutableLiveData<List<Chatroom>>()

    val list = ObservableArrayList<Chatroom>()



    fun loadData(isRefresh: Boolean): Single<List<Chatroom>> {
        if (isRefresh) {
            before = null
            list.clear()
        }

        return repo.getChats(before).async()
            .doOnSubscribe { startLoad() }
            .doAfterTerminate {
                stopLoad()
                // doAfterTerminate runs after the subscriber's onSuccess or onError, so rooms the
                // subscriber adds to list in onSuccess already count here.
                empty.set(list.isEmpty())
            }
    }

    fun blockUser(id: String, banned: () -> Unit, failed: (Throwable) -> Unit)  {
        // The caller hears the outcome: banned once the server takes it, failed with its error.
        repo.banUser(id).async().subscribe(object : SingleObserver<SuccessResponse> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                failed(e)
            }

            override fun onSuccess(t: SuccessResponse) {
                banned()
            }

        })
    }


}
