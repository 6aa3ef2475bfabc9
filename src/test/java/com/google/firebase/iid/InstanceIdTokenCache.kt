package com.google.firebase.iid

/** Saves a push token in FirebaseInstanceId's own token cache as the library does after the server grants one, so getInstanceId() answers with it. */
fun cacheInstanceIdToken(token: String) {
    val app = FirebaseInstanceId.getInstance().app
    val store = FirebaseInstanceId::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null) as Store
    store.saveToken("", Metadata.getDefaultSenderId(app), "*", token, Metadata(app.applicationContext).appVersionCode)
}
