/*
 * Holds the blocked-user list for the settings screen. loadData fetches the blocks, wraps each one
 * in a row view model and appends the rows to an observable list, toggling the PagedViewModel
 * loading state around the request. allowUser lifts one block and drops its row from the same
 * list.
 */
package com.obtefen.apen.view.setting.viewmodel

import androidx.databinding.ObservableArrayList

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.BlockUserRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.repository.ApenRepository

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class BlockListViewModel(private val repo: ApenRepository) : PagedViewModel() {
    val list = ObservableArrayList<BlockListItemViewModel>()

    fun loadData(): Single<Boolean> {
        return repo.getMyBlocks().async()
                .map { itemList ->
                    val items = arrayListOf<BlockListItemViewModel>()
                    itemList.forEach {
                        items.add(BlockListItemViewModel(it))
                    }
                    // The Boolean returned by addAll becomes the value of the Single; rows are
                    // appended to any already listed.
                    list.addAll(items)
                }
                .doOnSubscribe { startLoad() }
                .doAfterTerminate {
                    stopLoad()
                    // This runs after success or error, so the empty flag follows the list even
                    // when the request failed.
                    empty.set(list.isEmpty())
                }
    }

    fun allowUser(item: BlockListItemViewModel) {
        val request = BlockUserRequest()
        // Sending block = false through the same blockUser call lifts the block instead of adding
        // one.
        request.block = false
        repo.blockUser(item.user.user_id, request).async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onError(e: Throwable) {}

                    override fun onSubscribe(d: Disposable) {}

                    // The row goes only once the server has lifted the block; after an error it stays.
                    override fun onSuccess(t: SuccessResponse) {
                        list.remove(item)
                    }

                })
    }
}
