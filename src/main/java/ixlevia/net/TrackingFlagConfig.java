/*
 * Holds one boolean under trackingFlagKey, with kind JSON, set privately and read by isTracking.
 */
package ixlevia.net;

public class TrackingFlagConfig extends ConfigRecord {
	private TrackingFlagConfig(boolean type) {
		super(Kind2.JSON);
		valueMap.put(ConfigRecord.trackingFlagKey, type);
	}

	public boolean isTracking() {
		return getBoolean(ConfigRecord.trackingFlagKey);
	}
}
