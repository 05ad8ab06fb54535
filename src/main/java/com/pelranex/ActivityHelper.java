/*
 * Launches the recipe detail screen, starts activities only after a connectivity check, and
 * decides whether an activity's orientation may be set. A recipe launch checks the id and builds a
 * route-based intent. It can add a shared-element transition for the tapped image, then hands off
 * to startActivityIfConnectionAvailable. That method waits for the reachability state before it
 * starts the activity or shows a no-internet snackbar. The orientation check reads the theme's
 * resource name through reflection.
 */
package com.pelranex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.MultiWindowUtil;
import com.dralanor.coffeeshop.util.StringUtil;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.service.analytics.RecipeTapSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {
    /**
     * Entry point for a plain recipe tap: passes no grocery list item id and an empty list of
     * extra shared elements, so only the tapped image takes part in the transition.
     */
    public static void startRecipeDetails(BaseActivity activity,
                                          @Nullable String recipeId,
                                          RecipeTapSource recipeTapSource,
                                          View imageView,
                                          View messageSnackBarContainer,
                                          @Nullable ConnectionUnavailableListener connectionUnavailableListener) {
        startRecipeDetails(activity,
                recipeId,
                null,
                recipeTapSource,
                imageView,
                new ArrayList<>(),
                messageSnackBarContainer,
                connectionUnavailableListener);
    }

    /**
     * sharedPair holds extra view and transition-name pairs; it may be null and is copied, never
     * changed.
     */
    private static void startRecipeDetails(BaseActivity activity,
                                           @Nullable String recipeId,
                                           @Nullable String groceryListItemId,
                                           RecipeTapSource recipeTapSource,
                                           View mImageView,
                                           List<Pair<View, String>> sharedPair,
                                           View messageSnackBarContainer,
                                           @Nullable ConnectionUnavailableListener connectionUnavailableListener) {
        // A null or empty recipeId starts nothing; it only shows the RECIPE_INVALID snackbar in
        // messageSnackBarContainer.
        if (!StringUtil.isNullOrEmpty(recipeId)) {
            Intent intent = Henson.with(activity)
                    .gotoRecipeDetailActivity()
                    .route(RouteBuilder.recipeDetails(recipeId, groceryListItemId, recipeTapSource).getPersistableString())
                    .build();

            // When MultiWindowUtil.isAppInNaturalWindow reports false for the image view, the
            // activity starts with a null options bundle, so no shared-element transition is used.
            if (MultiWindowUtil.isAppInNaturalWindow(mImageView)) {
                // Copying leaves the caller's list untouched when the image pair is appended; a
                // null list becomes an empty one, so the array below holds at least the image
                // pair.
                List<Pair> pairs = sharedPair == null ? new ArrayList<Pair>() : new ArrayList<>(sharedPair);
                // Shared elements are matched by transition name, so the receiving screen's view
                // must use "image" for this pair to animate.
                pairs.add(Pair.create(mImageView, "image"));

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity, pairs.toArray(new Pair[pairs.size()]));

                // Shared elements are drawn in the window overlay during the transition.
                activity.getWindow().setSharedElementsUseOverlay(true);
                startActivityIfConnectionAvailable(activity, intent, messageSnackBarContainer, connectionUnavailableListener, options.toBundle());
            } else {
                startActivityIfConnectionAvailable(activity, intent, messageSnackBarContainer, connectionUnavailableListener, null);
            }
        } else {
            Snackbar.make(messageSnackBarContainer, activity.localizedStringSource.get(LocalizedString.RECIPE_INVALID), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Defers the start until a reachability state reaches the callback through the activity's
     * subscription; intent and bundle are passed on unchanged, and bundle may be null.
     */
    public static void startActivityIfConnectionAvailable(final BaseActivity activity,
                                                          final Intent intent,
                                                          final View messageSnackBarContainer,
                                                          @Nullable final ConnectionUnavailableListener connectionUnavailableListener,
                                                          final Bundle bundle) {
        activity.subscribe(
                AndroidScope.get()
                        .get(ConnectivityController.class)
                        .getReachabilityStateObservable(),
                (event, data) -> {
                    // A failed result and a null result are handled exactly like an unreachable
                    // state, so the user sees the no-internet message.
                    if (data.isSuccess()
                            && data.getResult() != null) {
                        if (data.getResult().isReachable()) {
                            activity.startActivity(intent, bundle);
                        } else {
                            handleConnectionUnavailable(activity, messageSnackBarContainer, connectionUnavailableListener);
                        }
                    } else {
                        handleConnectionUnavailable(activity, messageSnackBarContainer, connectionUnavailableListener);
                    }
                });
    }

    private static void handleConnectionUnavailable(BaseActivity activity,
                                                    View messageSnackBarContainer,
                                                    @Nullable ConnectionUnavailableListener connectionUnavailableListener) {
        // The snackbar is shown before the optional listener runs, so a listener cannot prevent
        // it.
        Snackbar.make(messageSnackBarContainer, activity.localizedStringSource.get(LocalizedString.NO_INTERNET_MESSAGE), Snackbar.LENGTH_LONG).show();
        if (connectionUnavailableListener != null) {
            connectionUnavailableListener.onConnectionUnavailable();
        }
    }

    public interface ConnectionUnavailableListener {
        void onConnectionUnavailable();
    }

    /**
     * Returns false only on API level 26 when the activity is translucent or floating; on every
     * other level it returns true without inspecting the theme.
     */
    public static boolean canSetOrientation(Activity activity) {
        return Build.VERSION.SDK_INT != 26 ||
                !isTranslucentOrFloating(activity);
    }

    public static boolean isTranslucentOrFloating(Activity activity) {
        final String themeName = getThemeName(activity.getTheme());
        // Matching is by substring of the theme's resource entry name, so any name containing
        // either word counts, e.g. one ending in "Modal".
        boolean isTranslucentOrFloating = themeName.contains("TransparentBackground") || themeName.contains("Modal");

        return isTranslucentOrFloating || activity.getWindow().isFloating();
    }

    private static String getThemeName(Resources.Theme theme) {
        // Reads the Theme's private mThemeImpl field, then that object's mThemeResId, and resolves
        // the id to an entry name. Any exception falls through to "Theme.DeviceDefault". That name
        // contains neither "TransparentBackground" nor "Modal", so the result then rests only on
        // window.isFloating().
        try {
            Field mThemeField = theme.getClass().getDeclaredField("mThemeImpl");
            if (!mThemeField.isAccessible()) {
                mThemeField.setAccessible(true);
            }
            Object mThemeImpl = mThemeField.get(theme);
            Field mThemeResIdField = mThemeImpl.getClass().getDeclaredField("mThemeResId");

            if (!mThemeResIdField.isAccessible()) {
                mThemeResIdField.setAccessible(true);
            }

            int mThemeResId = mThemeResIdField.getInt(mThemeImpl);

            return theme.getResources().getResourceEntryName(mThemeResId);
        }catch (Exception ex) {
        }
        // return default theme name in case of exception.
        return "Theme.DeviceDefault";
    }
}
