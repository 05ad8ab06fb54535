/*
 * Serializable read-only contract for a catalog category. It exposes string identifiers and fields
 * such as created and lastModified, a LocalizableString display name, a search flag and sequence
 * number, and a nested property bag of typed attributes.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CompleteCategory extends Serializable {

	String catalogId();

	String definitionName();

	LocalizableString displayName();

	String created();

	String lastModifiedBy();

	String id();

	String lastModified();

	boolean includeInSearch();

	int sequenceNumber();

	PropertyBag propertyBag();

	interface PropertyBag extends Serializable {

		String itemDiscriminator();

		IntegerAttribute itemId();

		DateAttribute lastSynchronizationDate();

		IntegerAttribute level();

		IntegerAttribute parentItemId();

		String internalName();
	}
}
