/*
 * Sets up process-wide state at start-up: it stores the application context in a static field,
 * registers a network provider, starts Koin with the app module and applies the toast
 * configuration. getVersion reads that static context, so it depends on onCreate having run first.
 * logOut clears the Facebook session.
 */
package com.obtefen.apen

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.obtefen.apen.di.appModule
import com.obtefen.apen.helper.network.BaseNetProvider
import com.obtefen.apen.helper.network.NetManager
import es.dmoral.toasty.Toasty
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ApenApplication : MultiDexApplication() {

    /**
     * Only startMainActivity sets this, always to true; nothing in this class resets it.
     */
    var hasStartedActivity = false
        private set

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        NetManager.registerProvider(BaseNetProvider(this))
        startKoin { androidLogger(Level.ERROR); androidContext(this@ApenApplication); modules(appModule) }

        Toasty.Config.getInstance().apply()
    }

    fun logOut() {
        val manager = LoginManager.getInstance()
        // Clears the current token before asking LoginManager to log out.
        AccessToken.setCurrentAccessToken(null)
        manager?.logOut()
    }

    fun startMainActivity() {
        hasStartedActivity = true
    }


    companion object {
        lateinit var context: Context
        fun getVersion(): String {
            var version = "1.0"
            try {
                // If onCreate has not yet set context, reading the lateinit field throws, and the
                // catch below returns the default "1.0".
                if (context == null) return version
                version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
            }
            return version
        }
    }
}
