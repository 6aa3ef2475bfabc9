/*
 * Backs the profile-editing screen. It starts from the user cached in PreferenceLogic and shows
 * display names for the coded fields through DataUtils lookups. loadData refreshes everything from
 * getMe. On success it overwrites the cached user first, then resets the observable user and each
 * label. It turns the badge flag on when the user has specialties. The subscription is added to
 * the base class's disposables.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.GetMeUser
import com.obtefen.apen.model.api.data.SubmitSpecialResp
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.DataUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class EditProfileViewModel(private val repo: ApenRepository) : BaseViewModel() {

    val user: ObservableField<User> = ObservableField(PreferenceLogic.getInstance().user)

    /**
     * The labels are computed once from the cached user and change again only in loadData.
     */
    val gender: ObservableField<String> = ObservableField(DataUtils.genders[user.get()?.gender])
    val school: ObservableField<String> = ObservableField(DataUtils.schools[user.get()?.almaMater])
    val hospital: ObservableField<String> = ObservableField(DataUtils.hospitals[user.get()?.facility])
    val department: ObservableField<String> = ObservableField(DataUtils.departments[user.get()?.department])
    val level: ObservableField<String> = ObservableField(DataUtils.levelPositions[user.get()?.position])

    val isShowBadge: ObservableField<Boolean> = ObservableField(false)

    val applications = MutableLiveData<List<SubmitSpecialResp>>()

    val failed = MutableLiveData<Boolean>()

    fun loadData() {

        disposables.add(repo.getMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<GetMeUser>() {
                    override fun onSuccess(t: GetMeUser) {
                        // Writing the cache first means the next EditProfileViewModel built starts
                        // from this fresh user.
                        PreferenceLogic.getInstance().user = t.data

                        user.set(t.data)

                        gender.set(DataUtils.genders[t.data.gender])
                        department.set(DataUtils.departments[t.data.department])
                        school.set(DataUtils.schools[t.data.almaMater])
                        hospital.set(DataUtils.hospitals[t.data.facility])
                        level.set(DataUtils.levelPositions[t.data.position])


                        // isShowBadge is only ever set to true here; a later load with no
                        // specialties leaves it as it was.
                        if (t.data.specialties.size > 0) {
                            isShowBadge.set(true)
                        }
                    }

                    // On error nothing changes, and every field keeps the value it had from the
                    // cache.
                    override fun onError(e: Throwable) {
                    }
                }))
    }
}
