/*
 * Wraps FragmentManager transactions: each helper null-checks its arguments, then builds and
 * commits a single transaction.
 */
package com.obtefen.apen.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {

    /**
     * @param frameId         The id of widget to be replace
     */
    @Throws(Throwable::class)
    fun replaceFragmentInActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int) {
        checkNotNull(fragmentManager)
        checkNotNull(fragment)
        val transaction = fragmentManager.beginTransaction()
        // Replace removes any fragments already in container frameId before adding this one.
        transaction.replace(frameId, fragment)
        transaction.commit()
    }

    /**
     * @param tag             The tag of fragment
     */
    @Throws(Throwable::class)
    fun replaceFragmentInActivity(fragmentManager: FragmentManager, fragment: Fragment, tag: String) {
        checkNotNull(fragmentManager)
        checkNotNull(fragment)
        val transaction = fragmentManager.beginTransaction()
        // Adds with a tag but no container, so the fragment gets no view slot.
        transaction.add(fragment, tag)
        transaction.commit()
    }

    @Throws(Throwable::class)
    fun <T : Any> checkNotNull(reference: T?): T {
        // Throws a bare NullPointerException; otherwise returns the reference as non-null T.
        if (reference == null) {
            throw NullPointerException()
        } else {
            return reference
        }
    }
}
