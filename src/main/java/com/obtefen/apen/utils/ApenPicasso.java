/*
 * Lazily builds one shared Picasso instance with a 16 MB OkHttp3 disk downloader and a memory
 * LruCache sized from the heap. shutdown stops that instance and clears the reference, so the next
 * getInstance builds a new one; it reuses the same LruCache object, because lruCache is never
 * reset. clearCache empties that memory cache without touching the instance.
 */
package com.obtefen.apen.utils;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.obtefen.apen.ApenApplication;

import okhttp3.OkHttpClient;

public class ApenPicasso {

    protected static final int READ_TIMEOUT = 30 * 1000;
    protected static final int CONNECTION_TIMEOUT = 30 * 1000;
    protected static int cacheSize;

    private static LruCache lruCache;
    private static Picasso mPicasso;

    public static Picasso getInstance() {
        if (mPicasso == null) {
            if (lruCache == null) {
                // memory cache: 20% of the max heap in MB, capped at 64 MB
                cacheSize=(int)(0.2 * (Runtime.getRuntime().maxMemory()/(1024*1024)));
                // Integer division gives whole megabytes first. For example, a 256 MB heap gives
                // 51 MB and a 512 MB heap gives 102, capped to 64.
                if (cacheSize > 64) {
                    cacheSize = 64;
                }
                // LruCache takes bytes, so megabytes are converted back.
                lruCache = new LruCache(
                        1024 * 1024 * cacheSize);
            }

            Picasso.Builder pBuilder = new Picasso.Builder(ApenApplication.context);
            // The second argument is the disk cache size in bytes, 16 MB.
            pBuilder.downloader(new OkHttp3Downloader(ApenApplication.context,1024 * 1024 * 16));
            pBuilder.memoryCache(lruCache);

            mPicasso = pBuilder.build();

            ApenUtils.log("Picasso", "getInstance", "Image Cache Size=" + cacheSize + " MB");
        }
        return mPicasso;
    }

    public static void shutdown() {
        if (mPicasso != null) {
            synchronized (mPicasso) {
                mPicasso.shutdown();
            }
            // Clearing the reference is what lets getInstance rebuild; a stopped Picasso cannot be
            // reused.
            mPicasso = null;
        }
    }

    public static void clearCache() {
        if (lruCache != null) {
            lruCache.clear();
        }
    }

    private static OkHttpClient getOkHttpClient() {
        return null;
    }
}
