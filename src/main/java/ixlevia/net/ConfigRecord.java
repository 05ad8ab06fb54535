/*
 * Base for typed configuration records. Values live in one Integer-keyed map that subclass
 * constructors fill, and typed getters read them back with a default when a key is absent. The int
 * constants are the keys, and kind records which record type an instance is.
 */
package ixlevia.net;

import java.util.HashMap;
import java.util.Map;

public class ConfigRecord {
	/**
	 * Raw map shared with subclasses. Keys box to Integer, so getters must pass the same int
	 * constant that the value was put under.
	 */
	protected Map valueMap = new HashMap<Integer,Object>();
	protected Kind2 kind;

	protected ConfigRecord(Kind2 type) {
		kind = type;
	}

	/**
	 * A missing key or a stored null gives false. Any other value is unboxed as a Boolean, so a
	 * non-Boolean value under this key throws ClassCastException.
	 */
	protected boolean getBoolean(int index) {
		Object value = valueMap.get(index);
		if (value == null) {
			return false;
		} else {
			return (boolean)value;
		}
	}

	protected static final int groupKey = 0x0301;

	protected static final int iterationKey = 0x05;

	protected static final int enabledSetting = 0x0701;

	protected static final int apiKeySetting = 0x0702;

	protected static final int tokenSetting = 0x0703;

	protected static final int secretSetting = 0x0704;

	protected static final int endpointSetting = 0x0705;

	protected static final int timeoutSetting = 0x0706;


	protected static final int indexKey = 0x02;

	protected static final int nameKey = 0x0403;

	protected static final int optionKey = 0x0404;

	protected static final int trackingFlagKey = 0x0601;

	protected static final int zoneKey = 0x0405;

	protected static final int mainKey = 0x01;

	protected static final int widthKey = 0x0401;

	protected static final int tagKey = 0x03;

	protected static final int urlKey = 0x0201;

	protected static final int cacheKey = 0x0402;

	protected static final int vendorKey = 0x04;

	protected static final int pinKey = 0x3003;

	protected static final int userKey = 0x3002;

	protected static final int yieldKey = 0x2102;

	protected static final int dualFlagPrimaryKey = 0x1801;

	protected static final int encodingKey = 0x3001;

	protected static final int toggleFlagKey = 0x0101;

	protected static final int retryKey = 0x2103;

	protected static final int quotaKey = 0x2202;

	protected static final int gzipKey = 0x1602;

	protected static final int singleFlagKey = 0x4000;

	protected static final int hostKey = 0x2201;

	protected static final int dualFlagSecondaryKey = 0x1802;

	protected static final int deviceKey = 0x0406;

	protected static final int entryListKey = 0x0501;

	protected static final int cookieKey = 0x2203;

	protected static final int connectKey = 0x4201;

	protected static final int dataBlockKey = 0x4301;

	protected static final int lookupKey = 0x4100;

	protected static final int alphaKey = 0x1601;

	/**
	 * An absent key gives an empty string rather than null. A non-String value throws
	 * ClassCastException.
	 */
	protected String getString(int key) {
		Object value = valueMap.get(key);
		return (value == null) ? "" : (String)value;
	}

	public Kind2 getKind() {
		return kind;
	}

	/**
	 * An absent key gives 0, so a stored 0 and a missing key cannot be told apart.
	 */
	protected int getInt(int key) {
		Object value = valueMap.get(key);
		return (value == null) ? 0 : ((Integer)value).intValue();
	}

}
