// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks for runtime permissions through a headless fragment.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** [granted] is true only when every permission asked for together is granted. */
class Permission(val granted: Boolean)

class RxPermissions(private val activity: FragmentActivity) {

    fun requestEachCombined(vararg permissions: String): Observable<Permission> {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(Permission(true))
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return fragment.request(permissions)
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

class PermissionsFragment : Fragment() {
    private var result: PublishSubject<Permission>? = null

    internal fun request(permissions: Array<out String>): Observable<Permission> {
        val subject = PublishSubject.create<Permission>()
        return subject.doOnSubscribe {
            result = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST)
        }
    }

    @Deprecated("Fragment API")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST) return
        val subject = result ?: return
        result = null
        // Only the combined granted flag is reported, whereas the library's Permission also
        // carries the permission names and whether a rationale should be shown.
        subject.onNext(Permission(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }))
        subject.onComplete()
    }

    private companion object {
        const val REQUEST = 42
    }
}
