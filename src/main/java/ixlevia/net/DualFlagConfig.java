/*
 * Holds two booleans under the primary and secondary flag keys, set by the private constructor.
 * The getters read them back, giving false if absent.
 */
package ixlevia.net;

public class DualFlagConfig extends ConfigRecord {
	private DualFlagConfig(boolean type1, boolean type2) {
		super(Kind2.OTHER);
		valueMap.put(dualFlagPrimaryKey, type1);
		valueMap.put(dualFlagSecondaryKey, type2);
	}

	public boolean isPrimaryEnabled() {
		return getBoolean(dualFlagPrimaryKey);
	}

	public boolean isSecondaryEnabled() {
		return getBoolean(dualFlagSecondaryKey);
	}
}
