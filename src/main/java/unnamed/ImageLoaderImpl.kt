/*
 * Loads images as coroutines on a main-thread supervisor scope, routing each request through a
 * component registry assembled once at construction. enqueue starts executeRequest asynchronously
 * and returns a disposable tied either to the target view's attach state or to the deferred.
 * executeRequest registers a lifecycle hook on the calling job, applies the loader defaults, then
 * waits for the lifecycle and the target size. It runs the interceptor chain on the request's
 * interceptor dispatcher and hands success or error to the target, through a transition when the
 * factory provides one. Failures other than cancellation come back as ErrorResult.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import coil.EventListener
import coil.memory.MemoryCache
import coil.request.NullRequestData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl
import unnamed.LifecycleWaiter.awaitStarted
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class ImageLoaderImpl(
    val context: Context,
    val defaults: ImageLoaderConfig,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    val diskCacheLazy: Lazy<DiskCache?>,
    val callFactoryLazy: Lazy<Call.Factory>,
    requestComponents: RequestComponents,
    val options: ImageLoaderOptions
) : ImageLoader {

    val scope: CoroutineScope
    val requestService: RequestService
    val componentRegistry: RequestComponents
    val interceptors: List<Any?>

    init {
        // SupervisorJob keeps one failed request from cancelling the others, and Main.immediate
        // lets target callbacks run on the main thread without an extra dispatch when already
        // there.
        scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate +
                ErrorHandler(CoroutineExceptionHandler.Key)
        )
        val listener = RequestListener(this)
        requestService = RequestService(this, listener)

        // Register the built-in mappers, keyers, fetchers and decoders on top of the given components
        val componentsBuilder: RequestComponentsBuilder = RequestComponentsBuilder(requestComponents).apply {
            // Several factories are registered for the same input class (Uri for two mappers and
            // several fetchers), so each class can have more than one candidate.
            addMapper(DataMapper(2), HttpUrl::class.java)
            addMapper(DataMapper(5), String::class.java)
            addMapper(DataMapper(1), Uri::class.java)
            addMapper(DataMapper(4), Uri::class.java)
            addMapper(DataMapper(3), Int::class.javaObjectType)
            addMapper(DataMapper(0), ByteArray::class.java)
            val uriCacheKeyFactory = UriCacheKeyFactory()
            // Keyers are appended straight to the builder's list, which is cast to MutableList
            // because no add method is used for them.
            val keyers = this.keyers as MutableList<Any?>
            keyers.add(uriCacheKeyFactory to Uri::class.java)
            val fileKeyFactory = FileKeyFactory(options.addLastModifiedToFileCacheKey)
            keyers.add(fileKeyFactory to File::class.java)
            addFetcher(HttpUriFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
            addFetcher(LocalFetcherFactory(5), File::class.java)
            addFetcher(LocalFetcherFactory(0), Uri::class.java)
            addFetcher(LocalFetcherFactory(3), Uri::class.java)
            addFetcher(LocalFetcherFactory(6), Uri::class.java)
            addFetcher(LocalFetcherFactory(4), Drawable::class.java)
            addFetcher(LocalFetcherFactory(1), Bitmap::class.java)
            addFetcher(LocalFetcherFactory(2), ByteBuffer::class.java)
            val semaphoreFetcherFactory = SemaphoreFetcherFactory(
                options.bitmapFactoryMaxParallelism,
                options.bitmapFactoryExifOrientationPolicy
            )
            (decoderFactories as MutableList<Any?>).add(semaphoreFetcherFactory)
        }
        // The same interceptor list feeds both the registry and the interceptor chain built below.
        val interceptorList = AtomicHelper.toImmutableList(componentsBuilder.interceptors as List<Any?>)
        componentRegistry = RequestComponents(
            interceptorList,
            AtomicHelper.toImmutableList(componentsBuilder.mappers as List<Any?>),
            AtomicHelper.toImmutableList(componentsBuilder.keyers as List<Any?>),
            AtomicHelper.toImmutableList(componentsBuilder.fetcherFactories as List<Any?>),
            AtomicHelper.toImmutableList(componentsBuilder.decoderFactories as List<Any?>)
        )

        // ImageRequestExecutor is appended after the user interceptors, so it is the last element
        // of the chain.
        interceptors = interceptorList + ImageRequestExecutor(this, listener, requestService)

        // the instance is not kept
        AtomicBoolean(false)
    }

    internal suspend fun executeRequest(initialRequest: ImageRequest): ImageResult {
        // The calling coroutine's job is handed to the lifecycle hook, linking the request's
        // lifetime to that job.
        val currentJobHandle = currentCoroutineContext().job
        val lifecycle = initialRequest.lifecycle
        val target = initialRequest.target
        // View targets get a delegate that also knows the loader, request and target; other
        // targets only get a lifecycle observer.
        val lifecycleHook: JobLifecycleHook = if (target is AttachObserver) {
            ViewTargetRequestDelegate(
                this,
                initialRequest,
                target,
                lifecycle,
                currentJobHandle
            )
        } else {
            JobLifecycleObserver(lifecycle, currentJobHandle)
        }
        lifecycleHook.register()
        // The request is rebuilt from a copy of the initial one, with the loader defaults set and
        // diskCachePolicy cleared before build.
        val builder = ImageRequestBuilder(initialRequest, initialRequest.context)
        builder.defaults = defaults
        builder.diskCachePolicy = null
        val imageRequest = builder.build()
        val eventListener = EventListener.NONE
        try {
            // The thrown exception is caught below and turned into an ErrorResult that is
            // delivered to the target.
            if (imageRequest.data == NullRequestData) throw NullRequestDataException(
                "The request's data is null."
            )

            lifecycleHook.start()
            // Suspends until the request's lifecycle reaches the started state, so nothing is
            // loaded for a stopped screen.
            awaitStarted(imageRequest.lifecycle)

            // reading the value creates the memory cache if it does not exist yet
            memoryCacheLazy.value
            // The placeholder drawable, resolved from placeholderResId, is handed to the target
            // before the size is known.
            val drawable =
                getDimension(imageRequest, imageRequest.placeholderResId)
            imageRequest.target?.onLoadStart(drawable)

            // Size resolution is awaited before the interceptor chain runs, since ImageLoadLambda
            // receives that size.
            val size = imageRequest.sizeResolver.awaitSize()
            val result = withContext(
                imageRequest.interceptorDispatcher,
                ImageLoadLambda(imageRequest, this, size, eventListener, null)
            )
            when (result) {
                is DrawableResult -> {
                    val requestTarget = imageRequest.target
                    val request = result.request
                    val resultDrawable = result.drawable
                    if (requestTarget !is AttachObserver) {
                        requestTarget?.onLoadSuccess(resultDrawable)
                    } else {
                        // For view targets the transition factory decides delivery: a
                        // DispatchLambda means setting the drawable directly, anything else is
                        // started as a transition.
                        val transition = request.transitionFactory.restoreOrDispatch(requestTarget, result)
                        if (transition is DispatchLambda) {
                            requestTarget.onLoadSuccess(resultDrawable)
                        } else {
                            transition.start()
                        }
                    }
                }
                is ErrorResult -> {
                    applyResult(result, imageRequest.target, eventListener)
                }
            }
            return result
        } catch (th: Throwable) {
            // Cancellation is rethrown so the enclosing job and scope see it; this type is the
            // same one coroutines use for cancellation on the JVM.
            if (th is CancellationException) {
                throw th
            }
            // Every other throwable becomes an ErrorResult that is delivered to the target and
            // returned, so callers get a result instead of an exception.
            val createError = RequestService.createError(imageRequest, th)
            applyResult(createError, imageRequest.target, eventListener)
            return createError
        } finally {
            // Runs on every exit from the try block, including cancellation, so the hook is always
            // completed once the load has started.
            lifecycleHook.complete()
        }
    }

    /**
     * Delivers errors the same way the success branch delivers drawables: directly for non-view
     * targets, or through the transition factory for view targets.
     */
    fun applyResult(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
        val request = result.request
        val drawable = result.drawable
        if (target !is AttachObserver) {
            target?.onLoadError(drawable)
        } else {
            val transition = request.transitionFactory.restoreOrDispatch(target, result)
            if (transition is DispatchLambda) {
                target.onLoadError(drawable)
            } else {
                transition.start()
            }
        }
    }

    override fun enqueue(imageRequest: ImageRequest): Disposable {

        // The request starts right away; with Main.immediate, a caller on the main thread runs it
        // until its first suspension.
        val resultTask = scope.async { executeRequest(imageRequest) }

        val target = imageRequest.target
        if (target is AttachObserver) {
            val requestManager = target.view.requestManager
            // Locking the request manager keeps attachState, attached and job consistent between
            // concurrent enqueues for the same view.
            synchronized(requestManager) {
                val viewAttachState = requestManager.attachState
                // On the main thread with an attached flag set, the existing attach state is
                // reused: the flag is cleared and only its job is swapped.
                if (viewAttachState != null && Looper.myLooper() == Looper.getMainLooper() && requestManager.attached) {
                    requestManager.attached = false
                    viewAttachState.job = resultTask
                    return viewAttachState
                }
                // Otherwise the previous job is cancelled and a fresh ViewAttachState becomes the
                // manager's current one.
                requestManager.job?.cancel()
                requestManager.job = null
                return ViewAttachState(requestManager.view, resultTask).also {
                    requestManager.attachState = it
                }
            }
        }
        // Non-view targets get a disposable that wraps only the deferred result.
        return DeferredDisposable(resultTask)
    }
}
