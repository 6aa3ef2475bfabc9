/*
 * Loads another user's profile by the userId passed in at construction and exposes it, plus
 * display labels from DataUtils tables, as LiveData. The fetch runs on the io scheduler and
 * delivers on the main thread. Unlike the signed-in profile, the result is not cached in
 * PreferenceLogic.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.DataUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class UserProfileViewModel(private val userId: String,
                           private val repo: ApenRepository) : BaseViewModel() {

    val user = MutableLiveData<User>()

    val department = MutableLiveData<String>()

    val work = MutableLiveData<String>()

    val school = MutableLiveData<String>()

    val level = MutableLiveData<String>()


    fun loadData(){
        disposables.add(repo.getUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<User>(){
                override fun onSuccess(t: User) {
                    user.value = t
                    // The department label is looked up by the user's department field directly,
                    // with no ApenUtils key step.
                    department.value = DataUtils.departments[t.department]
                    work.value = DataUtils.hospitals[t.facility]
                    school.value = DataUtils.schools[t.almaMater]
                    level.value = DataUtils.levelPositions[t.position]
                }

                // Failures are ignored, so the LiveData values stay unset or keep their earlier
                // values.
                override fun onError(e: Throwable) {}
            }))
    }


}
