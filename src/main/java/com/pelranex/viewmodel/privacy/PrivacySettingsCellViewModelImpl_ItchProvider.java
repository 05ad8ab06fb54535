/*
 * Dependency-injection provider that constructs a new PrivacySettingsCellViewModelImpl on every
 * get(), resolving its LocalizedStringSource from the scope by type without a qualifier.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class PrivacySettingsCellViewModelImpl_ItchProvider
		extends ItchNewInstanceProvider<PrivacySettingsCellViewModelImpl> {
	@Override
	public PrivacySettingsCellViewModelImpl get() {
		return new PrivacySettingsCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
	}
}
