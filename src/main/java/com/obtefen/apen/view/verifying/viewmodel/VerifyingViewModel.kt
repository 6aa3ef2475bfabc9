/*
 * Fetches the current user through the repository and exposes it, plus readable labels for its
 * coded fields, as LiveData. loadData runs getMe on an IO thread and handles the result on the
 * main thread. On success it overwrites the stored user in PreferenceLogic and fills every
 * LiveData from the new user.
 */
package com.obtefen.apen.view.verifying.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.init
import com.obtefen.apen.helper.extens.set
import com.obtefen.apen.model.api.data.GetMeUser
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.DataUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class VerifyingViewModel(private val repo: ApenRepository) : BaseViewModel() {
    var user: MutableLiveData<User> = MutableLiveData<User>().init(PreferenceLogic.getInstance().user)
    /**
     * These four stay unset until loadData succeeds; each then holds the DataUtils entry found
     * under the user's code.
     */
    val department = MutableLiveData<String>()
    val work = MutableLiveData<String>()
    val school = MutableLiveData<String>()
    val level = MutableLiveData<String>()
    /**
     * Read once at construction; loadData does not refresh it.
     */
    val identityId: String = PreferenceLogic.getInstance().identityId
    /**
     * Starts false; set here when a rejected user is back in review, cleared by the activity once used.
     */
    val reInreview: MutableLiveData<Boolean> = MutableLiveData<Boolean>().init(false)

    /**
     * Each call adds one more subscription to disposables.
     */
    fun loadData() {
        disposables.add(repo.getMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GetMeUser>() {

                    override fun onSuccess(t: GetMeUser) {
                        // The stored user is checked before it gets replaced by the fresh one
                        if (PreferenceLogic.getInstance().user.review_status == "rejected") {
                            reInreview.set(true)
                        }
                        // Storing the fresh user before updating the LiveData means observers that
                        // read PreferenceLogic already see the new data.
                        PreferenceLogic.getInstance().user = t.data
                        user.value = t.data
                        // The raw code from the response is the lookup key, so a code with no
                        // entry in the table gives no readable label.
                        department.value = DataUtils.departments[t.data.department]
                        work.value = DataUtils.hospitals[t.data.facility]
                        school.value = DataUtils.schools[t.data.almaMater]
                        level.value = DataUtils.levelPositions[t.data.position]
                    }

                    // On failure, every LiveData keeps its previous value and the stored user is
                    // not changed.
                    override fun onError(e: Throwable) {
                    }


                }))
    }
}
