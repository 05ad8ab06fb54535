package com.salesforce.android.knowledge.core.offline;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.salesforce.android.encryption.EncryptedData;
import com.salesforce.android.encryption.SalesforceEncryption;
import com.salesforce.android.service.common.http.AuthenticatedUser;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;
import com.salesforce.android.service.common.utilities.control.ResultReceiver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.hashing.Hash;
import com.salesforce.android.service.common.utilities.hashing.Murmur3_32;
import com.salesforce.android.service.common.utilities.internal.device.DeviceIdentifier;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;
import com.salesforce.android.service.common.utilities.threading.Job;
import com.salesforce.android.service.common.utilities.threading.JobQueue;
import com.salesforce.android.service.common.utilities.threading.PriorityThreadFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class OfflineResourceCache {
    protected static final ServiceLogger log = ServiceLogging.getLogger(OfflineResourceCache.class);
    protected static final String CACHE_SUB_DIRECTORY = "salesforce_kb";

    /**
     * Changing this seed changes every cache key, so existing entries would no longer be found.
     */
    protected static final int CACHE_KEY_HASH_SEED = 129492964;
    private final OfflineResourceConfig mConfig;
    private final SalesforceEncryption mSalesforceEncryption;
    private final JobQueue mJobQueue;
    private final String mSecretKeyAlias;
    private final File mCacheDir;

    DiskLruCache mDiskCache;

    protected OfflineResourceCache(final Builder builder) {
        mConfig = builder.mOfflineResourceConfig;
        mSalesforceEncryption = builder.mSalesforceEncryption;
        mJobQueue = builder.mJobQueue;
        mSecretKeyAlias = builder.mSecretKeyAlias;
        mCacheDir = builder.mCacheDir;
    }

    /**
     * A class to help build a OfflineResourceCache.
     *
     * @return Builder to configure and construct a OfflineResourceCache.
     */
    @Deprecated
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Clears the OfflineResourceCache of the given user without needing to construct an instance.
     *
     * @see {@link OfflineResourceCache#clear()}
     * @param context the context
     */
    public static void clearCache(final Context context, final AuthenticatedUser authenticatedUser) {
        final Builder builder = new Builder()
                .with(context)
                .forUser(authenticatedUser)
                .withConfig(OfflineResourceConfig.defaults());

        // Runs asynchronously; this method returns before the clear finishes, and the outcome is
        // only logged.
        builder.build()
                .init()
                .chain(new Function<OfflineResourceCache, Async<Void>>() {
                    @Override
                    public Async<Void> apply(final OfflineResourceCache offlineResourceCache) {
                        return offlineResourceCache.clear();
                    }
                })
                .onComplete(new Async.CompletionHandler() {
                    @Override
                    public void handleComplete(Async<?> async) {
                        log.info("Offline resource cache cleared for {}",
                                authenticatedUser == null ? "unauthenticated user" : authenticatedUser.getUserId());
                    }
                })
                .onError(new Async.ErrorHandler() {
                    @Override
                    public void handleError(Async<?> async, Throwable error) {
                        log.error("Error encountered while clearing offline resource cache for {}\n{}",
                            authenticatedUser == null ? "unauthenticated user" : authenticatedUser.getUserId(),
                            error);
                    }
                });
    }

    /**
     * Deletes the OfflineResourceCache of the given user without needing to construct an instance.
     *
     * @see {@link OfflineResourceCache#delete()}
     * @param context the context
     */
    public static void deleteCache(final Context context, final AuthenticatedUser authenticatedUser) {
        // Runs synchronously on the calling thread and deletes this user's cache directory without
        // opening the disk cache.
        final boolean deleted = new Builder()
                .with(context)
                .forUser(authenticatedUser)
                .withConfig(OfflineResourceConfig.defaults())
                .build()
                .delete();

        if (authenticatedUser == null) {
            log.info("Offline resource cache {}deleted",
                    deleted ? "" : "NOT ");
        } else {
            log.info("Offline resource cache {}deleted for user {}",
                    deleted ? "" : "NOT ",
                    authenticatedUser.getUserId());
        }
    }

    /**
     * Deletes all OfflineResourceCache directories.
     *
     * @param context the context
     */
    public static void deleteCache(final Context context) {
        // This path must match the base path built in Builder.build, or the per-user directories
        // would not be found.
        final String basePath = context.getCacheDir()
                .getPath()
                .concat("/")
                .concat(CACHE_SUB_DIRECTORY);
        final File sdkDirectory = new File(basePath);
        if (!sdkDirectory.exists()) {
            return;
        }

        // Deletes one level of nesting only; a per-user directory that still holds subdirectories
        // will fail to delete and is logged as not deleted.
        for (File f : sdkDirectory.listFiles()) {
            if (f.isDirectory()) {
                for (File childFile : f.listFiles()) {
                    childFile.delete();
                }
            }
            final boolean deleted = f.delete();
            log.info("Offline resource cache {}deleted for {}", deleted ? "" : "NOT ", f.getName());
        }
    }

    /**
     * Must be called and the result must be checked before using this cache. This should only ever be
     * called and the result should not be ignored.
     * @return The result of initialization. If errored it will return the error.
     */
    public Async<OfflineResourceCache> init() {
        // With caching disabled, no disk cache is opened, so later calls that check mDiskCache
        // will throw.
        if (!mConfig.enabled()) {
            return BasicAsync.immediate(this);
        }
        // Repeat calls after a successful init reuse the open cache instead of queueing another
        // open.
        if (mDiskCache != null) {
            return BasicAsync.immediate(this);
        }
        return mJobQueue.add(new InitJob(mConfig, mCacheDir))
                .map(new Function<DiskLruCache, OfflineResourceCache>() {
                    @Override
                    public OfflineResourceCache apply(final DiskLruCache diskLruCache) {
                        mDiskCache = diskLruCache;
                        return OfflineResourceCache.this;
                    }
                });
    }

    /**
     * Gets the supplied resource from the cache. The resource must have been put in the cache otherwise
     * it is not available.
     *
     * @param url The unique url for the resource
     * @return The InputStream to the resource or null if it is not cached.
     */
    public InputStream getResource(final String url) {
        if (!mConfig.enabled()) {
            return null;
        }

        // getResource still returns null when disabled, but once enabled it requires a completed
        // init.
        Arguments.checkNotNull(mDiskCache, "You must call init and wait for the result prior to using this class");
        // An entry is looked up by the hash of the URL, so two URLs that collide share one entry.
        final InputStream inputStream = getCachedResource(createCacheKey(url));
        if (inputStream == null) {
            return null;
        }
        try {
            final BufferedSource source = Okio.buffer(Okio.source(inputStream));
            final byte[] bytes = source.readByteArray();
            final byte[] decryptedBytes = mSalesforceEncryption.decrypt(mSecretKeyAlias, bytes);
            // A null result means the stored bytes cannot be decrypted, for example after the key
            // alias changes; the entry is removed so it is fetched again.
            if (decryptedBytes != null) {
                return new ByteArrayInputStream(decryptedBytes);
            }
            mDiskCache.remove(createCacheKey(url));
            log.debug("Error decrypting cached resources at {} ", url);
        } catch (Exception e) {
            log.error("Error reading encrypted cached image: {}\n{}\n{}", url, e, e.getCause());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // Ignored
            }
        }

        return null;
    }

    /**
     * Puts the resource in the cache.
     *
     * @param url The unique url for this resource
     * @param resource The resource to cache
     * @return true if the resource was successfully cached, false otherwise
     */
    public boolean putResource(final String url, final Source resource) {
        // Unlike getResource, this has no enabled check, so it throws when caching is disabled.
        Arguments.checkNotNull(mDiskCache, "You must call init and wait for the result prior to using this class");
        final String key = createCacheKey(url);

        boolean success = false;

        DiskLruCache.Editor editor = null;
        BufferedSink editorSink = null;
        try {
            // The editor is created before reading the source, so a failure while reading or
            // encrypting still aborts this edit.
            editor = mDiskCache.edit(key);
            final BufferedSource source = Okio.buffer(resource);

            final byte[] rawBytes = source.readByteArray();
            final EncryptedData encryptedData = mSalesforceEncryption.encrypt(mSecretKeyAlias, rawBytes);
            editorSink = Okio.buffer(Okio.sink(editor.newOutputStream(0)));
            // Only the encrypted bytes reach disk; the logged size is the plaintext length.
            editorSink.write(encryptedData.toByteArray());

            // The buffered bytes are flushed so they reach disk before the commit; the sink is
            // closed in finally.
            editorSink.flush();
            editor.commit();

            log.trace("Cached resource {} [url: {}, size: {} bytes, total cache size: {}]",
                    key, url, rawBytes.length, mDiskCache.size());
            success = true;
        } catch (Exception e) {
            log.warn("Resource {} could not be written to cache at key {}.\n{}", url, key, e);
            if (editor != null) {
                try {
                    // Aborting releases the edit lock on the key so a later put can retry.
                    editor.abort();
                } catch (IOException e2) {
                    // Ignored
                }
            }
        } finally {
            if (editorSink != null) {
                try {
                    editorSink.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
        return success;
    }

    /**
     * The current disk cache size in bytes.
     *
     * @return the number of bytes currently being used by the cache.
     */
    public long size() {
        Arguments.checkNotNull(mDiskCache, "You must call init and wait for the result prior to using this class");
        return mDiskCache.size();
    }

    /**
     * Clears the cache removing all resources. This can be used to reclaim disk space if needed.
     *
     * @return a result to determine if the command was successful or not
     */
    public Async<Void> clear() {
        Arguments.checkNotNull(mDiskCache, "You must call init and wait for the result prior to using this class");
        final DiskLruCache diskCache = mDiskCache;
        mDiskCache = null;
        return mJobQueue.add(new ClearCacheJob(diskCache));
    }

    /**
     * A synchronous deletion of the entire cache. This will permanently delete the entire cache. Any entries
     * being created or managed by another thread will be deleted and may cause other operations to fail.
     *
     * This is an optional API that should only be used when no thread is using this cache instance otherwise
     * unknown behavior may occur.
     */
    public boolean delete() {
        // Entries are deleted one level deep; the final directory delete returns false if anything
        // remains.
        if (mCacheDir.isDirectory()) {
            for (File f : mCacheDir.listFiles()) {
                // Attempt to delete each entry
                f.delete();
            }
        }

        return mCacheDir.delete();
    }

    /**
     * The key is the lowercase hex of a 32-bit hash, at most 8 characters, which fits the key
     * format DiskLruCache accepts.
     */
    static String createCacheKey(final String url) {
        final int hashedUrl = Murmur3_32.hash(url, CACHE_KEY_HASH_SEED);
        return Integer.toHexString(hashedUrl);
    }

    private InputStream getCachedResource(final String key) {
        if (mDiskCache == null) {
            log.warn("OfflineResourceCache has not been initialized.");
            return null;
        }

        try {
            final DiskLruCache.Snapshot snapshot = mDiskCache.get(key);
            return snapshot == null
                    ? null
                    : snapshot.getInputStream(0);
        } catch (Exception e) {
            log.warn("Could not fetch cached resource: {}", e);
            return null;
        }
    }

    private static class InitJob implements Job<DiskLruCache> {

        private final OfflineResourceConfig mConfig;
        private final File mCacheDir;

        InitJob(final OfflineResourceConfig config, final File cacheDir) {
            mConfig = config;
            mCacheDir = cacheDir;
        }

        @Override
        public void execute(final ResultReceiver<DiskLruCache> result) {
            final DiskLruCache cache;
            try {
                // A fixed app version keeps the on-disk journal valid across app upgrades; one
                // value per entry matches stream index 0 used for reads and writes.
                final int appVersion = 0;
                final int valueCount = 1;
                cache = DiskLruCache.open(mCacheDir, appVersion, valueCount, mConfig.maxSize());
            } catch (Exception e) {
                log.warn("Exception initializing Offline Resource Cache: {}", e);
                result.setError(e);
                return;
            }

            result.setResult(cache).complete();
        }
    }

    private static class ClearCacheJob implements Job<Void> {

        private final DiskLruCache mCache;

        ClearCacheJob(final DiskLruCache cache) {
            mCache = cache;
        }

        @Override
        public void execute(final ResultReceiver<Void> result) {
            log.info("Clearing Offline Resource Cache of size {}", mCache.size());
            try {
                // DiskLruCache.delete closes the cache and removes its files, so this instance
                // cannot serve reads or writes afterwards.
                mCache.delete();
            } catch (IOException e) {
                log.warn("Could not clear Offline Resource Cache: {}", e);
                result.setError(e);
                return;
            }
            result.complete();
        }
    }


    public static class Builder {

        protected Context mContext;
        protected OfflineResourceConfig mOfflineResourceConfig;
        protected AuthenticatedUser mAuthenticatedUser;
        // Internal
        protected SalesforceEncryption mSalesforceEncryption;
        protected JobQueue mJobQueue;
        protected String mDeviceIdentifier;
        protected String mSecretKeyAlias;
        protected File mCacheDir;

        /**
         * Required: the Android context.
         */
        public Builder with(final Context context) {
            mContext = context;
            return this;
        }

        /**
         * Required: {@link OfflineResourceConfig} settings to determine if offline cache is enabled; also a
         * convenience for specifying different max cache sizes.
         */
        public Builder withConfig(final OfflineResourceConfig config) {
            mOfflineResourceConfig = config;
            return this;
        }

        /**
         * Optional: {@link AuthenticatedUser} identifying a user. Not required unless you are saving
         * multiple copies of a cache, as it is used to separate the cache locations.
         */
        public Builder forUser(final AuthenticatedUser user) {
            mAuthenticatedUser = user;
            return this;
        }

        /**
         * Optional: A {@link SalesforceEncryption} used to encrypt the cached resources. If not supplied
         * a default version will be created.
         */
        Builder salesforceEncryption(final SalesforceEncryption salesforceEncryption) {
            mSalesforceEncryption = salesforceEncryption;
            return this;
        }

        /**
         * Optional: the {@link JobQueue} that this cache uses for
         * concurrency.
         */
        Builder jobQueue(final JobQueue jobQueue) {
            mJobQueue = jobQueue;
            return this;
        }

        /**
         * Optional: {@link String} representing a device id; if not supplied a default one will be calculated.
         */
        Builder deviceIdentifier(final String deviceIdentifier) {
            mDeviceIdentifier = deviceIdentifier;
            return this;
        }

        /**
         * Optional - The cache dir to use. By default it is set using an identifier based on {@link AuthenticatedUser#getUserId()}.
         */
        Builder cacheDir(final File cacheDir) {
            mCacheDir = cacheDir;
            return this;
        }

        /**
         * Constructs the Cache with the given arguments
         */
        public OfflineResourceCache build() {
            Arguments.checkNotNull(mContext);
            Arguments.checkNotNull(mOfflineResourceConfig);

            if (mSalesforceEncryption == null) {
                mSalesforceEncryption = new SalesforceEncryption(mContext);
            }

            if (mJobQueue == null) {
                // When no queue is supplied, each built cache gets its own fixed thread pool sized
                // by concurrentRequests.
                mJobQueue = new JobQueue(Executors.newFixedThreadPool(
                        mOfflineResourceConfig.concurrentRequests(),
                        PriorityThreadFactory.background()));
            }

            if (mDeviceIdentifier == null) {
                mDeviceIdentifier = new DeviceIdentifier.Builder()
                        .with(mContext).build().getDeviceId();
            }
            // The alias names the encryption key and the cache directory, so a different user or
            // device identifier gives both a different key and a different directory.
            mSecretKeyAlias = Hash.sha1(String.format("salesforce_kb%s",
                    (mAuthenticatedUser == null) ? mDeviceIdentifier
                            : mAuthenticatedUser.getUserId() + mDeviceIdentifier));

            // A supplied cacheDir is kept as given, so deleteCache(Context) will not find it under
            // the shared base path.
            if (mCacheDir == null) {
                final String basePath = mContext.getCacheDir().getPath();
                final String cachePath = basePath.concat(String.format("/%s/%s", CACHE_SUB_DIRECTORY, mSecretKeyAlias));
                mCacheDir = new File(cachePath);
            }

            return new OfflineResourceCache(this);
        }
    }
}
