/*
 * Keeps a cached user profile and exposes the profile, favourite store and authentication streams
 * taken from three repository bridges, with language lookup inherited from LanguageProviderImpl.
 * The constructor subscribes once to the pair of profile and favourite store streams. Each
 * combined value replaces the cached profile and copies the store's id, sanitized name and number
 * into it. getProfile returns that cached object, or creates and caches a blank Profile if no
 * combined value has arrived yet; a caller that keeps the blank instance does not see it replaced
 * later.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.context.LanguageProviderImpl;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.overture.StoreDetailOvertureContainer;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ApplicationContextImpl extends LanguageProviderImpl implements ApplicationContext {

    /**
     * Null until the first combined value arrives or getProfile is first called; each combined
     * value replaces the whole object rather than updating it in place.
     */
    @Nullable
    private Profile profile;

    private final  OvertureProfileRepositoryBackBridge overtureProfileRepositoryBackBridge;
    private final OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge;
    private final StoreRepositoryBackBridge storeRepositoryBackBridge;

    ApplicationContextImpl(DynamicItchPropertyResolver dynamicItchPropertyResolver,
                           OvertureProfileRepositoryBackBridge overtureProfileRepositoryBackBridge,
                           OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge,
                           StoreRepositoryBackBridge storeRepositoryBackBridge) {
        super(dynamicItchPropertyResolver);

        this.overtureProfileRepositoryBackBridge = overtureProfileRepositoryBackBridge;
        this.authenticationRepositoryBackBridge = authenticationRepositoryBackBridge;
        this.storeRepositoryBackBridge = storeRepositoryBackBridge;

        // Combine the profile with the favourite store and copy the store details into the profile
        new SCRATCHObservableCombinePair<>(getProfileObservable(), storeRepositoryBackBridge.getFavoriteStore())
                .subscribe(new SCRATCHSubscriptionManager(), this, (value, impl) -> {
                    // impl is the instance handed to subscribe as its second argument, so the
                    // lambda writes the field through impl and not through a captured this.
                    impl.profile = value.first();

                    // value.second() is the favourite store container; its storeDetail is used
                    // below without a null check, so it must be present.
                    StoreDetailOverture overture = value.second().storeDetail();
                    // The store id goes through defaultString before it is stored, while the
                    // number below is copied unchanged.
                    impl.profile.setFavoriteStoreId(SCRATCHStringUtils.defaultString(overture.id()));
                    // With position BEFORE, the store number goes before the name in the sanitized
                    // name.
                    impl.profile.setFavoriteStoreName(StoreUtil.sanitizeStoreName(overture.name(), StoreUtil.StoreNumberPosition.BEFORE));
                    impl.profile.setFavoriteStoreNumber(overture.number());
                });
    }

    @Nonnull
    @Override
    public Profile getProfile() {
        // Lazily creates and caches an empty profile, so the method never returns null even before
        // any stream has emitted.
        if (profile == null) {
            profile = new Profile();
        }
        return profile;
    }

    @Override
    public SCRATCHObservable<Profile> getProfileObservable() {
        return overtureProfileRepositoryBackBridge.getProfile();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<StoreDetailOverture> getFavouriteStore() {
        // Maps each container to its store detail, so subscribers get StoreDetailOverture values
        // and not the wrapper.
        return storeRepositoryBackBridge.getFavoriteStore().map(StoreDetailOvertureContainer::storeDetail);
    }

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable() {
        return authenticationRepositoryBackBridge.getAuthenticationState();
    }
}
