/*
 * Assigns the four transient fields of a ProfileViewDataImpl from an ItchScope, each looked up by
 * class with empty qualifier values and cast to its type. It overwrites the
 * SCRATCHSubscriptionManager the view data created for itself, so afterwards the instance uses the
 * scope's manager.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.service.DateFormatter;

public final class ProfileViewDataImpl_ItchInjector extends ItchInjector<ProfileViewDataImpl> {
	public ProfileViewDataImpl_ItchInjector(final ItchScope scope) {
		super(scope);
	}

	@Override 
	@SuppressWarnings("all")
	public void inject(final ProfileViewDataImpl t) {
		t.localizedStringSource = (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
		t.dateFormatter = (com.pelranex.service.DateFormatter) scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
		t.dynamicItchPropertyResolver = (com.pelranex.bootstrap.DynamicItchPropertyResolver) scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty());
		// Subscriptions made on the self-created manager before this call stay with that object,
		// not with the one assigned here.
		t.subscriptionManager = (com.dralanor.scratch.core.event.SCRATCHSubscriptionManager) scope.get(ItchType.of(SCRATCHSubscriptionManager.class), ItchQualifierValues.empty());
	}
}
