package com.obtefen.apen.helper.extens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.obtefen.apen.R
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.utils.GlideUtils
import es.dmoral.toasty.Toasty
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable

/** Runs the request on the io scheduler and delivers its result on the main thread. */
fun <T> Single<T>.async(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Disposes the subscription when owner is destroyed. Subscribe on the main thread. */
fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): Single<T> = doOnSubscribe { d ->
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                d.dispose()
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

/** Every value, null included, is handed to body while this owner is started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) = liveData.observe(this, Observer { body(it) })

fun <T> MutableLiveData<T>.init(value: T): MutableLiveData<T> = apply { this.value = value }

fun <T> MutableLiveData<T>.set(value: T?) = if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)

fun <T> LiveData<T>.get(): T? = value

/** Clicks closer together than time (ms) after the last handled one are ignored. */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= time) {
            last = now
            block(this)
        }
    }
}

fun ImageView.loadImageFromUrl(url: String?) {
    Glide.with(context).load(url).placeholder(R.drawable.placeholder).into(this)
}

fun ImageView.loadAvatarImageFromUrl(url: String?) {
    Glide.with(context).load(url).apply(GlideUtils.optionsAvatar).into(this)
}

/** type is a ToastType: ERROR, WARNING, NORMAL or SUCCESS. */
fun Context.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT, type: Int = ToastType.NORMAL) {
    val text = msg ?: ""
    when (type) {
        ToastType.ERROR -> Toasty.error(this, text, duration, true)
        ToastType.WARNING -> Toasty.warning(this, text, duration, true)
        ToastType.SUCCESS -> Toasty.success(this, text, duration, true)
        else -> Toasty.normal(this, text, duration, true)
    }.show()
}

/** Shows why a request failed: a network error as such, any other error by its message. */
fun Activity.dispatchFailure(error: Throwable?) {
    if (error == null || isFinishing) return
    val msg = if (error is IOException) null else error.message
    toast(msg ?: getString(R.string.network_unstable_error), type = ToastType.ERROR)
}

/** Starts cls with extra under the key "serializable", which the target reads with autoWired. */
fun navigateToActivity(context: Context, cls: Class<*>, extra: Serializable? = null) {
    context.startActivity(Intent(context, cls).putExtra("serializable", extra))
}

fun Activity.navigateToActivity(cls: Class<*>, extra: Serializable? = null) = navigateToActivity(this, cls, extra)

fun Fragment.navigateToActivity(cls: Class<*>, extra: Serializable? = null) {
    activity?.let { navigateToActivity(it, cls, extra) }
}

fun navigateToActivityForResult(activity: Activity, cls: Class<*>, extra: String?, requestCode: Int) {
    activity.startActivityForResult(Intent(activity, cls).putExtra("serializable", extra), requestCode)
}

/** Starts cls as the only screen of a new task. */
fun Activity.navigateToActivityWithCleanUpPrevious(cls: Class<*>) {
    startActivity(Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

/** Opens url in the browser. */
fun navigateToWebPage(context: Context, url: String?) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return)))
}

fun Activity.navigateToWebPage(url: String?) = navigateToWebPage(this, url)

fun Fragment.navigateToWebPage(url: String?) {
    activity?.let { navigateToWebPage(it, url) }
}

/**
 * Hides from and shows to in the container R.id.container, adding to on its first showing. Hidden
 * fragments keep their state and get onHiddenChanged.
 */
fun FragmentActivity.switchFragment(from: Fragment?, to: Fragment) = supportFragmentManager.switchFragment(from, to)

fun Fragment.switchFragment(from: Fragment?, to: Fragment) = childFragmentManager.switchFragment(from, to)

private fun FragmentManager.switchFragment(from: Fragment?, to: Fragment) {
    if (from === to) return
    val transaction = beginTransaction()
    from?.let { transaction.hide(it) }
    if (to.isAdded) transaction.show(to) else transaction.add(R.id.container, to)
    transaction.commitAllowingStateLoss()
}
