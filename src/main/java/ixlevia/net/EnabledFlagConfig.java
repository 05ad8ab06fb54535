/*
 * Holds one boolean under singleFlagKey, with kind STRING, set in the private constructor and read
 * back by isEnabled.
 */
package ixlevia.net;

public class EnabledFlagConfig extends ConfigRecord {
	private EnabledFlagConfig(boolean type) {
		super(Kind2.STRING);
		valueMap.put(ConfigRecord.singleFlagKey, type);
	}

	public boolean isEnabled() {
		return getBoolean(ConfigRecord.singleFlagKey);
	}
}
