/*
 * Injector for FlyerViewDataImpl; its inject method assigns no fields, so it leaves the component
 * unchanged.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class FlyerViewDataImpl_ItchInjector extends ItchInjector<FlyerViewDataImpl> {
	public FlyerViewDataImpl_ItchInjector(ItchScope scope) {
		super(scope);
	}

	@Override
	public void inject(FlyerViewDataImpl component) {
	
	
	}
}
