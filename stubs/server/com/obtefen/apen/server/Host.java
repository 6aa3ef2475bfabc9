/*
 * Stands in for the parts of the Android host that Robolectric leaves out at an app's start: it creates the
 * content providers that the merged manifest declares (Firebase's and Facebook's init providers run there on a
 * device) and points the app at the API server stand-in through the apen.api.url / apen.chat.url settings.
 */
package com.obtefen.apen.server;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    private Host() {}

    /** Starts the API server stand-in, points the app at it and runs the manifest's content providers. */
    @SuppressWarnings("unchecked")
    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start();
        System.setProperty("apen.api.url", server.apiUrl());
        System.setProperty("apen.chat.url", server.chatUrl());
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo info : providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
            }
        }
        return server;
    }

    /** Runs the main looper in 10 ms steps, letting delayed posts and background calls to the server finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
