/*
 * Supplies a new FlyerViewDataFactoryIGA on each get() call, with no arguments or injected state.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class FlyerViewDataFactoryIGA_ItchProvider extends ItchNewInstanceProvider<FlyerViewDataFactoryIGA> {
	@Override
	public FlyerViewDataFactoryIGA get() {
		return new FlyerViewDataFactoryIGA();
	}
}
