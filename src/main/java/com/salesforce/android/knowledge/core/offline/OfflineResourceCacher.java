package com.salesforce.android.knowledge.core.offline;

import android.content.Context;
import android.os.Looper;

import com.salesforce.android.knowledge.core.KnowledgeConfiguration;
import com.salesforce.android.knowledge.core.internal.http.HttpService;
import com.salesforce.android.knowledge.core.model.ArticleDetails;
import com.salesforce.android.service.common.http.AuthenticatedUser;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.http.ResponseException;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;
import com.salesforce.android.service.common.utilities.control.ResultReceiver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.logging.ServiceLogger;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;
import com.salesforce.android.service.common.utilities.threading.Job;
import com.salesforce.android.service.common.utilities.threading.JobQueue;
import com.salesforce.android.service.common.utilities.threading.PriorityThreadFactory;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

import okio.BufferedSource;

/**
 * Used to cache offline resources.
 */
public class OfflineResourceCacher {

    /**
     * Shared by every instance; only trace and warn messages about fetching and caching are
     * written through it.
     */
    protected static ServiceLogger log = ServiceLogging.getLogger(OfflineResourceCacher.class);

    protected final OfflineResourceCache mCache;
    protected final HttpService mHttpService;
    protected final ArticleParser mArticleParser;
    protected final JobQueue mJobQueue;
    protected final Looper mLooper;
    private final OfflineResourceConfig mConfig;

    /**
     * Package-private so instances come from Builder.build(), which fills in the cache, job queue,
     * parser and looper when they were not supplied.
     */
    OfflineResourceCacher(OfflineResourceCacher.Builder builder) {
        mConfig = builder.mKnowledgeConfiguration.getOfflineResourceConfig();
        mCache = builder.mCache;
        mJobQueue = builder.mJobQueue;
        mHttpService = builder.mHttpService;
        mArticleParser = builder.mArticleParser;
        mLooper = builder.mLooper;
    }

    /**
     * When offline resources are disabled this returns an already completed async and no request
     * is made.
     */
    public Async<Void> downloadAndCacheResource(final String resourceUrl) {
        if (!mConfig.enabled()) {
            return BasicAsync.immediate();
        }

        // The job is queued on mJobQueue and its results are delivered on mLooper, the looper
        // captured by the builder.
        return mJobQueue.add(fetchAndCacheByUrl(resourceUrl), mLooper);
    }

    public Async<Void> downloadAndCacheAllResources(ArticleDetails articleDetails) {
        if (!mConfig.enabled()) {
            return BasicAsync.immediate();
        }

        // The returned async is built from rootAsync rather than the queued job's async, so
        // callers see completion or an error only through the two handlers below.
        final BasicAsync<Void> rootAsync = BasicAsync.create();
        final List<Async<Void>> pass = new LinkedList<>();
        pass.add(rootAsync);
        /**
         * Populate the Root Async to ensure that it completes whenever our Job completes
         */
        Async.CompletionHandler handler = new Async.CompletionHandler() {
            @Override
            public void handleComplete(Async<?> completedAsync) {
                rootAsync.complete();
            }
        };
        Async.ErrorHandler errorHandler = new Async.ErrorHandler() {
            @Override
            public void handleError(Async<?> erroredAsync, Throwable error) {
                rootAsync.setError(error);
            }
        };
        // The job only completes after every resource has been fetched and saved, and failed
        // fetches do not fail it.
        mJobQueue.add(fetchAndCacheByArticleDetails(articleDetails), mLooper)
                .onComplete(handler)
                .onError(errorHandler);

        return BasicAsync.all(pass);
    }

    public OfflineResourceCache getCache() {
        return mCache;
    }

    /**
     * Wraps the fetch of a resource from HTTP and storing it in the cache in a Job
     * @param url the url of a resource.
     * @return A job that fetches that resource from the internet and stores it to the cache.
     */
    Job<Void> fetchAndCacheByUrl(final String url) {
        // The url is parsed when the job runs, not when the job is created, so a parse failure
        // happens on the queue's thread.
        return new Job<Void>() {
            @Override
            public void execute(final ResultReceiver<Void> results) {
                ResourceTarget target = new ResourceTarget(mArticleParser.parseUrl(url));
                fetchResource(target)
                        .chain(save())
                        .pipe(results);
            }
        };
    }

    /**
     * Wraps the fetch of all resources for a specific article in a Job that reports completed once
     * all resources are cached.
     * @param articleDetails The details of an article
     * @return A job that fetches all resources asynchronously then reports completed once all
     * resources have been stored in the cache.
     */
    Job<Void> fetchAndCacheByArticleDetails(final ArticleDetails articleDetails) {
        return new Job<Void>() {
            @Override
            public void execute(final ResultReceiver<Void> results) {
                // With an empty target list, BasicAsync.all gets an empty list and the job's
                // outcome depends only on how it handles that.
                List<ResourceTarget> resourceTargets = mArticleParser.parseResources(articleDetails);
                List<Async<Void>> cachedResources = new LinkedList<>();
                for (ResourceTarget resourceTarget : resourceTargets) {
                    log.trace("Fetching {}", resourceTarget);
                    cachedResources.add(fetchResource(resourceTarget)
                            .chain(save()));
                }
                // Each fetch has already turned its HTTP failure into a data-less resource, so one
                // missing image does not stop the others.
                BasicAsync.all(cachedResources).pipe(results);
            }
        };
    }

    /**
     * Returns a job that writes the resource to the cache if it has data
     * @param resource response from get request
     * @return job to call {@link OfflineResourceCache#putResource(String, BufferedSource)}
     */
    Job<Void> writeToCache(final Resource resource) {
        return new Job<Void>() {
            @Override
            public void execute(ResultReceiver<Void> results) {
                // A null source means the fetch failed and fetchResource substituted a
                // placeholder; it is skipped with a warning and still counts as completed.
                if (resource.getBufferedSource() == null) {
                    log.warn("Unable to cache {}", resource.getKey());
                    results.complete();
                    return;
                }

                try {
                    mCache.putResource(resource.getKey(), resource.getBufferedSource());
                } catch (Throwable throwable) {
                    // After an error the job still calls complete, so the receiver gets both the
                    // error and completion.
                    results.setError(throwable);
                }
                results.complete();
            }
        };
    }

    /**
     * Always resolves with a Resource unless the retry path itself errors; an HTTP failure other
     * than the RTA case gives a resource whose source is null.
     */
    Async<Resource> fetchResource(final ResourceTarget target) {

        final BasicAsync<Resource> async = BasicAsync.create();

        HttpUrl url = getResourceUrl(target);
        mHttpService.fetch(url, mLooper)
                .map(obtainImageBuffer())
                .map(compileResource(target))
                .onResult(new Async.ResultHandler<Resource>() {
                    @Override
                    public void handleResult(Async<?> resolvedAsync, Resource value) {
                        async.setResult(value);
                    }
                })
                .onComplete(new Async.CompletionHandler() {
                    @Override
                    public void handleComplete(Async<?> completedAsync) {
                        async.complete();
                    }
                })
                .onError(new Async.ErrorHandler() {
                    @Override
                    public void handleError(Async<?> erroredAsync, Throwable error) {
                        // The retry runs at most once per target: the flag is set before
                        // refetching, so getResourceUrl switches to the public url and a second
                        // 401 or 503 falls through to the else branch.
                        if (isRtaImageProbablyPubliclyAccessible(error, target)
                                && !((RtaImageResourceTarget) target).isProbablyPubliclyAccessible()) {
                            ((RtaImageResourceTarget) target).setProbablyPubliclyAccessible(true);
                            // Piping the retried fetch into the same async means the caller sees a
                            // single result whether or not a retry happened.
                            fetchResource(target).pipe(async);
                        } else {
                            // A failed fetch yields a resource without data, so other resources keep downloading.
                            async.setResult(new Resource(target, null));
                            async.complete();
                        }
                    }
                });

        return async;
    }

    Function<BufferedSource, Resource> compileResource(final ResourceTarget target) {
        return new Function<BufferedSource, Resource>() {
            @Override
            public Resource apply(BufferedSource bufferedSource) {
                return new Resource(target, bufferedSource);
            }
        };
    }

    Function<HttpResponse, BufferedSource> obtainImageBuffer() {
        return new Function<HttpResponse, BufferedSource>() {
            @Override
            public BufferedSource apply(HttpResponse httpResponse) {
                // The source is handed on unread; whoever writes it to the cache reads the body
                // and must close it.
                return httpResponse.body().source();
            }
        };
    }

    Function<Resource, Async<Void>> save() {
        return new Function<Resource, Async<Void>>() {
            @Override
            public Async<Void> apply(Resource resource) {
                // Cache writes go through the same job queue as fetches, so they share its thread
                // pool size.
                return mJobQueue.add(writeToCache(resource));
            }
        };
    }

    /**
     * An RTA image is fetched through its access controlled url until it has been marked probably
     * publicly accessible; every other target uses its own url.
     */
    protected static HttpUrl getResourceUrl(ResourceTarget target) {
        if (target instanceof RtaImageResourceTarget) {
            RtaImageResourceTarget rtaImageResourceTarget = (RtaImageResourceTarget) target;
            if (!rtaImageResourceTarget.isProbablyPubliclyAccessible()) {
                return rtaImageResourceTarget.getAccessControlledUrl();
            }
        }

        return target.getUrl();
    }

    /**
     * Fetching an RTA image through its access controlled url may fail with a 401 or 503 even
     * though the image is probably publicly accessible. In that case the fetch is tried again,
     * this time using the probably publicly accessible url.
     * @param error the error we received when trying to download a resource.
     * @param target The associated resource target.
     * @return true if the error may require us to make a second attempt at fetching this resource
     * using the probably publicly accessible url.
     */
    protected static boolean isRtaImageProbablyPubliclyAccessible(Throwable error, ResourceTarget target) {
        if (!(error instanceof ResponseException)) {
            return false;
        }
        int code = ((ResponseException) error).getErrorCode();
        // Only 401 and 503 on an RTA image trigger a retry; other codes and non-response errors
        // are treated as final.
        return target instanceof RtaImageResourceTarget && (code == 401 || code == 503);
    }

    public static class Builder {

        protected Context mContext;
        protected KnowledgeConfiguration mKnowledgeConfiguration;
        protected AuthenticatedUser mAuthenticatedUser;
        protected HttpService mHttpService;
        protected OfflineResourceCache mCache;
        protected ArticleParser mArticleParser;
        protected JobQueue mJobQueue;
        protected Looper mLooper;

        public Builder with(Context context) {
            mContext = context;
            return Builder.this;
        }

        public Builder withConfig(KnowledgeConfiguration config) {
            mKnowledgeConfiguration = config;
            return Builder.this;
        }

        public Builder forUser(AuthenticatedUser user) {
            mAuthenticatedUser = user;
            return Builder.this;
        }

        public Builder httpService(HttpService httpService) {
            mHttpService = httpService;
            return Builder.this;
        }

        Builder cache(OfflineResourceCache cache) {
            mCache = cache;
            return Builder.this;
        }

        Builder articleParser(ArticleParser urlParser) {
            mArticleParser = urlParser;
            return Builder.this;
        }

        Builder jobQueue(JobQueue jobQueue) {
            mJobQueue = jobQueue;
            return Builder.this;
        }

        Builder looper(Looper looper) {
            mLooper = looper;
            return Builder.this;
        }

        /**
         * Context, configuration and HTTP service are required; the user is passed on to the
         * default cache without a null check.
         */
        public OfflineResourceCacher build() {
            Arguments.checkNotNull(mContext);
            Arguments.checkNotNull(mKnowledgeConfiguration);
            Arguments.checkNotNull(mHttpService);

            if (mJobQueue == null) {
                // The default pool has one thread per concurrentRequests from the offline resource
                // config, so that value caps parallel downloads and cache writes.
                mJobQueue = new JobQueue(Executors.newFixedThreadPool((mKnowledgeConfiguration.getOfflineResourceConfig().concurrentRequests()), PriorityThreadFactory.background()));
            }

            // The default cache shares this job queue, so the cache's own jobs also count against
            // the same pool.
            if (mCache == null) {
                mCache = new OfflineResourceCache.Builder()
                        .with(mContext)
                        .withConfig(mKnowledgeConfiguration.getOfflineResourceConfig())
                        .forUser(mAuthenticatedUser)
                        .jobQueue(mJobQueue)
                        .build();
            }

            if (mArticleParser == null) {
                mArticleParser = new ArticleParser(mKnowledgeConfiguration.getCommunityUrl());
            }

            if (mLooper == null) {
                // When called from a thread without a looper, results are delivered on the main
                // looper, which is always running.
                mLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            }

            return new OfflineResourceCacher(this);
        }
    }
}
