/*
 * Read-only view data for one option in a multi-select list: its display name and whether it is
 * available; returned values are non-null by default.
 */
package com.pelranex.presenter;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
public interface MultiSelectOptionViewData {
	String getDisplayName();
	boolean isAvailable();
}
