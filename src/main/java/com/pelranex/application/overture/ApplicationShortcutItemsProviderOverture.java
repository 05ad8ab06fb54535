/*
 * Turns the current language into the app's list of shortcut items, rebuilding all four entries
 * whenever the filtered language stream emits. getApplicationShortcutItems maps each language
 * value to a fresh list, calling buildApplicationShortcutItem once per destination. Each call
 * reads its title from the shared string source at that moment. The list order is fixed: flyer,
 * lists, store locator, grocery.
 */
package com.pelranex.application.overture;

import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.application.ApplicationShortcutItem;
import com.pelranex.application.ApplicationShortcutItemImpl;
import com.pelranex.application.ApplicationShortcutItemsProvider;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.service.LanguageService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ApplicationShortcutItemsProviderOverture implements ApplicationShortcutItemsProvider {
    /**
     * Queried on every rebuild rather than once, so a title is only as current as this source is
     * when the language value arrives.
     */
    private final LocalizedStringSource stringSource;
    private final LanguageService languageService;

    public ApplicationShortcutItemsProviderOverture(LocalizedStringSource stringSource, LanguageService languageService) {
        this.stringSource = stringSource;
        this.languageService = languageService;
    }

    @Nonnull
    private ApplicationShortcutItem buildApplicationShortcutItem(SCRATCHRoute route, LocalizedStringKey title, PelranexImageResource icon) {
        return ApplicationShortcutItemImpl
                .builder()
                .route(route.getPersistableString())
                .title(stringSource.get(title))
                .imageResource(icon)
                .build();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<ApplicationShortcutItem>> getApplicationShortcutItems() {
        // The emitted language value is not read inside the mapping; it only triggers a fresh
        // build. The stream passes through distinctUntilChanged before the map, and Arrays.asList
        // yields a fixed-size list.
        return languageService
                .getLanguageObservable()
                .distinctUntilChanged()
                .map(language -> Arrays.asList(
                        buildApplicationShortcutItem(RouteBuilder.flyer(), LocalizedString.HOME_SCREENS_QUICKACTION_FLYER, PelranexImageResource.APP_SHORTCUT_ITEM_FLYER),
                        buildApplicationShortcutItem(RouteBuilder.lists(), LocalizedString.HOME_SCREENS_QUICKACTION_LISTS, PelranexImageResource.APP_SHORTCUT_ITEM_LISTS),
                        buildApplicationShortcutItem(RouteBuilder.storeLocator(), LocalizedString.HOME_SCREENS_QUICKACTION_STORE, PelranexImageResource.APP_SHORTCUT_ITEM_STORE_LOCATOR),
                        buildApplicationShortcutItem(RouteBuilder.grocery(), LocalizedString.HOME_SCREENS_QUICKACTION_GROCERY, PelranexImageResource.APP_SHORTCUT_ITEM_GROCERY)
                ));
    }
}
