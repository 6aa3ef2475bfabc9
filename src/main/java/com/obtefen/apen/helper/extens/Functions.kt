/*
 * Plain top-level functions that forward to the extension functions of the same names. They let
 * callers pass the receiver as the first argument.
 */
package com.obtefen.apen.helper.extens

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.obtefen.apen.helper.annotation.ToastType
import io.reactivex.Single

// The plain-call forms of extensions in Extens.kt.

fun <T> async(single: Single<T>): Single<T> = single.async()

/**
 * The observer is removed when owner reaches the destroyed state.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) = owner.observe(liveData, body)

/**
 * Defaults are a short duration and the NORMAL type. Java callers must pass all four arguments.
 */
fun toast(context: Context, msg: String?, duration: Int = Toast.LENGTH_SHORT, type: Int = ToastType.NORMAL) =
    context.toast(msg, duration, type)

fun loadAvatarImageFromUrl(imageView: ImageView, url: String?) = imageView.loadAvatarImageFromUrl(url)
