package com.obtefen.apen.model.repository

class UserRepository(private val remote: String) {

}
