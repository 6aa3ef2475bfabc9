/*
 * Holds the banned chat users for a bound list and lets one be unbanned. loadData fetches them
 * from ChatRepository, wraps each in a ChatBanItemViewModel and appends it to list, with the
 * paging base's start and stop load calls around the request. unbanUser asks the server to lift
 * one ban and drops that row only when the call succeeds.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableArrayList
import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.BanedUser
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.repository.ChatRepository
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BanListViewModel(private val repo: ChatRepository) : PagedViewModel() {

    val list = ObservableArrayList<ChatBanItemViewModel>()

    /**
     * Nothing runs until the caller subscribes; the Single then emits the Boolean that addAll
     * returns.
     */
    fun loadData(): Single<Boolean> {
        return repo.getBanedUsers()
                .async()
                .map { itemList: List<BanedUser> ->
                    list.addAll(itemList.map(::ChatBanItemViewModel))
                }
                .doOnSubscribe {
                    startLoad()
                }
                .doAfterTerminate {
                    stopLoad()
                    // Runs after success or error alike, so empty reflects the rows held at that
                    // moment.
                    empty.set(list.isEmpty())
                }
    }

    fun unbanUser(item: ChatBanItemViewModel) {
        repo.unbanUser(item.item.member_id)
                .async().subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSuccess(t: SuccessResponse) {
                        // The row goes only once the server has lifted the ban; after an error it stays.
                        list.remove(item)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

}
