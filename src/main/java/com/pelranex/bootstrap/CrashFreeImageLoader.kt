/*
 * Wraps a Coil ImageLoader so that every execute result is checked for large images: a side of 512
 * pixels or more is logged, and a side above 2048 with hardware bitmaps allowed is reported as
 * non-fatal and turned into an error. The companion invoke builds a default loader from the
 * context and wraps it only up to Build.VERSION_CODES.O; newer devices get the plain loader. All
 * other members delegate to the wrapped loader.
 */
package com.pelranex.bootstrap

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import com.pelranex.common.service.CrashReportingServiceV2

class CrashFreeImageLoader private constructor(private val imageLoaderInitial: ImageLoader, private val crashReportingService: CrashReportingServiceV2) : ImageLoader {

    companion object {
        operator fun invoke(context: Context, crashReportingService: CrashReportingServiceV2): ImageLoader {
            val imageLoader = ImageLoader.Builder(context).build()
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                CrashFreeImageLoader(imageLoader, crashReportingService)
            } else {
                imageLoader
            }
        }
    }

    override val components: ComponentRegistry
        get() = imageLoaderInitial.components

    override val defaults: DefaultRequestOptions
        get() = imageLoaderInitial.defaults

    override val diskCache: DiskCache?
        get() = imageLoaderInitial.diskCache

    override val memoryCache: MemoryCache?
        get() = imageLoaderInitial.memoryCache

    override suspend fun execute(request: ImageRequest): ImageResult {
        val imageResult = imageLoaderInitial.execute(request)

        if (imageResult is SuccessResult) {
            val drawable = imageResult.drawable
            // For a 3000x2000 drawable, imageSize is 3000 and the message reads 5859k 3000x2000;
            // with allowHardware set, the caller gets an ErrorResult with a null drawable. A
            // 600x400 image is only logged, as 234k.
            val imageSize = Math.max(drawable.intrinsicHeight, drawable.intrinsicWidth)
            if (imageSize >= 512) {
                val imageMessage = "Large image ${(drawable.intrinsicHeight * drawable.intrinsicWidth) / 1024}k ${drawable.intrinsicWidth}x${drawable.intrinsicHeight} from ${request.data}"
                return if (imageSize > 2048 && request.allowHardware) {
                    // Oversized hardware bitmaps are reported and rejected instead of returned
                    val throwable = Throwable(imageMessage)
                    crashReportingService.logNonFatal(throwable)
                    ErrorResult(null, request, throwable)
                } else {
                    crashReportingService.log(imageMessage)
                    imageResult
                }
            }
        }

        return imageResult
    }

    /**
     * Queued requests go straight to the wrapped loader, so the size checks in execute do not
     * apply to them.
     */
    override fun enqueue(request: ImageRequest): Disposable {
        return imageLoaderInitial.enqueue(request)
    }

    /**
     * Loaders built from this builder are not wrapped.
     */
    override fun newBuilder(): ImageLoader.Builder {
        return imageLoaderInitial.newBuilder()
    }

    override fun shutdown() {
        imageLoaderInitial.shutdown()
    }
}
