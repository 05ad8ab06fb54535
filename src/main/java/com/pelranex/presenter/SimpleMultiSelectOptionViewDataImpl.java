/*
 * Immutable value holding an option's display name and availability. Equality and hashing both use
 * these two fields, so options with equal fields match in sets and maps.
 */
package com.pelranex.presenter;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.Objects;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class SimpleMultiSelectOptionViewDataImpl implements MultiSelectOptionViewData {

	private final String displayName;
	private final boolean isAvailable;

	public SimpleMultiSelectOptionViewDataImpl(String displayName, boolean isAvailable) {
		this.displayName = displayName;
		this.isAvailable = isAvailable;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public boolean isAvailable() {
		return isAvailable;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means an instance of a subclass never equals this class, even when
		// its fields are equal.
		if (o == null || getClass() != o.getClass()) return false;
		SimpleMultiSelectOptionViewDataImpl that = (SimpleMultiSelectOptionViewDataImpl) o;
		// displayName is non-null by the class-wide annotation, so equals calls it directly
		// without a null check.
		return isAvailable == that.isAvailable && displayName.equals(that.displayName);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, keeping equal objects' hash codes
		// equal.
		return Objects.hash(displayName, isAvailable);
	}
}
