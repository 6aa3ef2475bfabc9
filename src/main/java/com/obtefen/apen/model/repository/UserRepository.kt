/*
 * Holds a UserService as its remote source and defines no methods.
 */
package com.obtefen.apen.model.repository

import com.obtefen.apen.model.api.service.UserService

class UserRepository(private val remote: UserService) {

}
