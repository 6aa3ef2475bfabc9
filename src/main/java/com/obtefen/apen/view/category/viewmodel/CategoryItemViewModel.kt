/*
 * Holds one Category for a list item to bind to.
 */
package com.obtefen.apen.view.category.viewmodel

import com.obtefen.apen.model.api.data.Category

class CategoryItemViewModel(val item: Category) {

}
