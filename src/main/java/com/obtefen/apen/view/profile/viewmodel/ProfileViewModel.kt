/*
 * Loads the signed-in user through getMe and exposes it, plus display labels taken from DataUtils
 * tables, as LiveData. The request runs on the io scheduler and delivers on the main thread, so
 * setValue is used. The fetched user is also stored in PreferenceLogic, which lets refreshData
 * re-read it later without a network call. updateAvatar sends a profile update that sets only the
 * picture field.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.GetMeUser
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.utils.DataUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ProfileViewModel(private val repo: ApenRepository) : BaseViewModel() {

    val user = MutableLiveData<User>()

    val department = MutableLiveData<String>()

    val work = MutableLiveData<String>()

    val school = MutableLiveData<String>()

    val level = MutableLiveData<String>()


    fun loadData(){
        // Added to disposables so BaseViewModel can dispose the request with the rest.
        disposables.add(repo.getMe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<GetMeUser>(){
                override fun onSuccess(t: GetMeUser) {
                    // Cached here first, so refreshData and other readers of PreferenceLogic see
                    // the newest user.
                    PreferenceLogic.getInstance().user = t.data
                    user.value = t.data
                    // The department key comes from ApenUtils.getDepartmentKey, while the other
                    // labels index their tables by a raw user field.
                    department.value = DataUtils.departments[ApenUtils.getDepartmentKey(t.data)]
                    work.value = DataUtils.hospitals[t.data.facility]
                    school.value = DataUtils.schools[t.data.almaMater]
                    level.value = DataUtils.levelPositions[t.data.position]
                }

                // Errors are dropped, so every LiveData keeps its previous value after a failure.
                override fun onError(e: Throwable) {}
            }))
    }

    fun refreshData(){
        // Updates only user from the cache; department, work, school and level keep whatever
        // loadData last set.
        user.value = PreferenceLogic.getInstance().user
    }

    /**
     * The updater carries only picture, so no other profile field is set in this request.
     */
    fun updateAvatar(fileName: String){
        val updateUserRequest = UpdateUserRequest()
        updateUserRequest.updater = UpdateUserRequest.Updater().apply {
            picture = fileName
        }

        // This subscription is not added to disposables, and its result is ignored: nothing here
        // updates user or PreferenceLogic.
        repo.updateMyInfo(updateUserRequest)
            .async()
            .subscribe(object : SingleObserver<SuccessResponse>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: SuccessResponse) {

                }

                override fun onError(e: Throwable) {

                }

            })

    }



}
