/*
 * Loads the current user's superlikes from ApenRepository into list as BravoItemViewModel rows.
 * The paging base's load state is started on subscribe and stopped when the request ends.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableArrayList
import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.Superlike
import com.obtefen.apen.model.repository.ApenRepository
import io.reactivex.Single

class BravoListViewModel(private val repo: ApenRepository) : PagedViewModel(){

    val list = ObservableArrayList<BravoItemViewModel>()


    fun loadData():Single<Boolean>{

    return  repo.getMySuperlikes()
            .async()
            .map { itemList: List<Superlike> ->
                list.addAll(itemList.map(::BravoItemViewModel))
            }
            .doOnSubscribe { startLoad() }
            .doAfterTerminate {
                stopLoad()
                // Set after success or failure, from the rows list holds then.
                empty.set(list.isEmpty())
            }

    }
}
