/*
 * Decides whether an Itch provider applies under the current banner. Providers without a
 * BannerComponent qualifier always pass, and qualified ones pass only when the current banner name
 * appears in the qualifier's string array.
 */
package com.pelranex.annotations;

import com.annimon.stream.Stream;
import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.pelranex.Banner;
import com.pelranex.util.Predicates;

public class BannerComponentPredicate implements ItchProviderPredicate {
    @Override
    public boolean test(final ItchScope scope, final ItchProviderHolder providerHolder, final ItchQualifierValues requestQualifierValues) {
        // Unqualified providers match under every banner.
        if (!providerHolder.getQualifierValues().containsQualifier(BannerComponent.class)) {
            return true;
        } else {
            final String currentBanner = Banner.getCurrent();
            // The qualifier value must be a String array, or the cast throws.
            final String[] bannerComponents = (String[]) providerHolder.getQualifierValues().getValue(BannerComponent.class);
            // False when no banner is current or the array is null. With components {"a","b"}, a
            // current banner of "b" matches and "c" does not.
            return currentBanner != null
                    && bannerComponents != null
                    && Stream.of(bannerComponents).anyMatch(Predicates.eq(currentBanner));
        }
    }
}
