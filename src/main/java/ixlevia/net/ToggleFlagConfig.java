/*
 * Holds one boolean under toggleFlagKey, with kind KEY, set privately and read by isToggled.
 */
package ixlevia.net;

public class ToggleFlagConfig extends ConfigRecord {
	private ToggleFlagConfig(boolean type) {
		super(Kind2.KEY);
		valueMap.put(ConfigRecord.toggleFlagKey, type);
	}

	public boolean isToggled() {
		return getBoolean(ConfigRecord.toggleFlagKey);
	}

}
