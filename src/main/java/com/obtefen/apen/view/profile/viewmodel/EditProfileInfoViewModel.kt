/*
 * Builds a selectable list of key/value options for one profile field, with the table picked by
 * type from DataUtils. A row counts as selected when its key equals its extra. loadData copies the
 * given extra into every row, so the row whose key matches it starts selected. selectStatus and
 * resetSelectedStatus each swap one row for a fresh view model to set or clear that mark.
 */
package com.obtefen.apen.view.profile.viewmodel

import androidx.databinding.ObservableArrayList
import com.ditclear.paonet.viewmodel.BaseViewModel
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.DataUtils
import com.obtefen.apen.view.profile.data.KeyValueItemData

class EditProfileInfoViewModel(private val type: String, private val repo: ApenRepository) : BaseViewModel() {

    val list = ObservableArrayList<KeyValueItemViewModel>()

    fun loadData(extra: String? = null) {

        val map: Map<String, String?>

        when (type) {
            "department" -> map = DataUtils.departments
            "work" -> map = DataUtils.hospitals
            "school" -> map = DataUtils.schools
            else -> {//level position
                // Any type other than the three named ones falls back to level positions.
                map = DataUtils.levelPositions
            }

        }


        map.forEach {

            val data = KeyValueItemData()
            data.key = it.key
            data.value = it.value
            data.extra = extra

            list.add(KeyValueItemViewModel(data))
        }
    }

    fun reload(extra: String? = null) {

        // Clearing first keeps rows from doubling, since loadData only appends.
        list.clear()
        loadData(extra)
    }

    fun resetSelectedStatus(key:String) {
        list.forEachIndexed{index, keyValueItemViewModel ->

            if(keyValueItemViewModel.key == key){
                val data = KeyValueItemData()
                data.key = keyValueItemViewModel.key
                data.value = keyValueItemViewModel.value


                // Replacing the element makes the list notify bound views; a row's isSelected is
                // fixed when it is built.
                list.set(index, KeyValueItemViewModel(data))

                // This returns from resetSelectedStatus itself, so only the first row with a
                // matching key changes.
                return

            }

        }

    }

    fun selectStatus(key:String) {
        list.forEachIndexed { index, keyValueItemViewModel ->

            if (keyValueItemViewModel.key == key){

                val data = KeyValueItemData()
                data.key = keyValueItemViewModel.key
                data.value = keyValueItemViewModel.value
                // Setting extra to the row's own key is what makes the new row selected.
                data.extra = keyValueItemViewModel.key

                list.set(index, KeyValueItemViewModel(data))

                return
            }

        }
    }
}
