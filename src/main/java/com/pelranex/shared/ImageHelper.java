/*
 * Loads images into ImageView targets through one lazily built, app-wide Picasso instance whose
 * OkHttp client turns empty responses into failures. Every loadImage overload ends in the
 * six-argument form, which builds the shared instance if needed, sets the error drawable and
 * optionally drops the fade and placeholder before loading.
 */
package com.pelranex.shared;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import ixlevia.net.ClientPatcher;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageHelper
{
	private static Picasso picasso;
	
	/**
	 * Builds the shared instance only on the first call; later calls keep it even if they pass a
	 * different context.
	 */
	private static void initializePicasso(final Context context)
	{
		if (picasso == null)
		{
			OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
			okHttpClientBuilder.addInterceptor(chain -> {
				Request request = chain.request();
				Response response = chain.proceed(request);
				String headersContentLength = response.header("Content-Length");

				// A Content-Length of exactly "0" is recast as a 404, so the load fails and the
				// error drawable is shown; a missing header gives null and the response passes on
				// unchanged.
				if ("0".equals(headersContentLength))
				{
					response = response.newBuilder()
							.code(404)
							.build();
				}
				return response;
			});
			OkHttpClient okHttpClient = ClientPatcher.patchBuilder(okHttpClientBuilder);

			picasso = new Picasso.Builder(context)
					.downloader(new OkHttp3Downloader(okHttpClient))
					.listener((picasso1, uri, exception) -> {
						Log.w("Picasso", "Unable to load image from uri = " + uri, exception);
					})
					.build();
		}
	}

	public static void loadImage(final String url, final int errorDrawableResource, final ImageView imageView, Context context)
	{
		loadImage(url, errorDrawableResource, imageView, context, null);
	}

	public static void loadImage(final String url, final int errorDrawableResource, final ImageView imageView, Context context, final Callback callback)
	{
		// Callers that do not choose get the fade, since this overload passes true.
		loadImage(url, errorDrawableResource, imageView, context, true, callback);
	}

	public static void loadImage(final String url, final int errorDrawableResource, final ImageView imageView, Context context, boolean fade, final Callback callback)
	{
		initializePicasso(context);
		RequestCreator requestCreator = picasso.load(SCRATCHStringUtils.isNullOrEmpty(url) ? null : url);
		requestCreator.error(errorDrawableResource);

		if (!fade)
		{
			requestCreator.noFade().noPlaceholder();
		}

		requestCreator.into(imageView, callback);
	}
}
