/*
 * Wraps a Profile so views can read its diet; the service fields are filled by
 * ProfileViewDataImpl_ItchInjector, which also replaces the subscription manager created at field
 * initialization.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.service.DateFormatter;

public class ProfileViewDataImpl extends InjectableViewData implements ProfileViewData {

	transient DateFormatter dateFormatter;
	transient DynamicItchPropertyResolver dynamicItchPropertyResolver;
	@SuppressWarnings("unused") public transient LocalizedStringSource localizedStringSource;
	@SuppressWarnings("unused") transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

	Profile profile;

	public ProfileViewDataImpl(final Profile profile) {
		this.profile = profile;
	}

	@Override
	public Diet diet() {
		// Delegates straight to the profile, so the profile given to the constructor must not be
		// null.
		return profile.getDiet();
	}
}
