/*
 * Builds ExoPlayer's DownloadManager and hands the same instance to every caller. The first
 * getDownloadManager call creates a database provider, a cache in a "downloads" folder under the
 * files directory, an HTTP data-source factory and a two-thread executor, then wires them into the
 * manager.
 */
package com.garleria.android.offline;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds the app's download manager and what it runs on. They are made on first use, so starting
 * the app opens no cache or download thread.
 */
public class AppContainer {
    private final Context context;
    private StandaloneDatabaseProvider databaseProvider;
    private SimpleCache downloadCache;
    private DefaultHttpDataSource.Factory dataSourceFactory;
    private Executor downloadExecutor;
    private DownloadManager downloadManager;

    public AppContainer(Context context) {
        // Keeps the application context, so the container holds no reference to a short-lived
        // Activity that was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two caches
     * over one folder; SimpleCache allows only one instance per directory.
     */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
            downloadCache = new SimpleCache(new File(context.getFilesDir(), "downloads"), new NoOpCacheEvictor(), databaseProvider);
            dataSourceFactory = new DefaultHttpDataSource.Factory();
            downloadExecutor = Executors.newFixedThreadPool(2);
            downloadManager = new DownloadManager(context, databaseProvider, downloadCache, dataSourceFactory, downloadExecutor);
        }
        return downloadManager;
    }
}
