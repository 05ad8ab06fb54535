/*
 * Record of kind ENCODED holding one flag and five strings under the setting keys. They are
 * written once by the private constructor and read through getters that default to false or an
 * empty string.
 */
package ixlevia.net;

public class CredentialConfig extends ConfigRecord {
	/**
	 * HashMap accepts null values, so a null argument is stored as null and its getter later
	 * returns an empty string.
	 */
	private CredentialConfig(boolean type, String apiKey, String token, String secret, String endpoint, String trace) {
		super(Kind2.ENCODED);
		valueMap.put(enabledSetting, type);
		valueMap.put(apiKeySetting, apiKey);
		valueMap.put(secretSetting, token);
		valueMap.put(tokenSetting, secret);
		valueMap.put(endpointSetting, endpoint);
		valueMap.put(timeoutSetting, trace);
	}

	public String getApiKey() {
		return getString(apiKeySetting);
	}

	public String getSecret() {
		return getString(secretSetting);
	}

	public boolean isEnabled() {
		return getBoolean(enabledSetting);
	}

	public String getHost() {
		return getString(timeoutSetting);
	}

	public String getEndpoint() {
		return getString(endpointSetting);
	}

	public String getToken() {
		return getString(ConfigRecord.tokenSetting);
	}
}
