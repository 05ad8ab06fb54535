/*
 * Record of kind LIST holding an ordered list of ConfigRecord2 entries under entryListKey.
 * addEntry appends entries, and each getter reads one field of the entry at an index. The getters
 * return an empty string for a bad index, or for an empty list in the getFirst variants.
 */
package ixlevia.net;

import java.util.ArrayList;
import java.util.List;

public class EntryListConfig extends ConfigRecord {
    public EntryListConfig() {
        super(Kind2.LIST);
        // The list is stored here so getEntries finds it on later calls and the getters can call
        // size() directly.
        List<ConfigRecord2> entries = new ArrayList<>();
        valueMap.put(ConfigRecord.entryListKey, entries);
    }

    /**
     * Field mapping: type goes to token (getName), length to region (getType), code to appKey
     * (getValue), name to endpoint (getExtra) and label to appId (getTag).
     */
    private void addEntry(String type, String length, String code, String name, String label) {
        ConfigRecord2 entry = new ConfigRecord2();

        entry.token = type;
        entry.region = length;
        entry.appKey = code;
        entry.endpoint = name;
        entry.appId = label;

        getEntries().add(entry);
    }

    @SuppressWarnings("unchecked")
    private List<ConfigRecord2> getEntries() {
        return (List<ConfigRecord2>)valueMap.get(ConfigRecord.entryListKey);
    }

    public String getFirstName() {
        return hasEntries() ? getName(0) : "";
    }

    /**
     * Negative and too-large indexes both return an empty string. For example, with two entries
     * getValue(2) gives "" instead of throwing IndexOutOfBoundsException.
     */
    public String getValue(int i) {
        if (i < 0 || i >= getEntries().size())
            return "";
        ConfigRecord2 entry = getEntries().get(i);

        return entry.appKey;
    }

    public String getFirstTag() {
        return hasEntries() ? getTag(0) : "";
    }

    public String getTag(int i) {
        if (i < 0 || i >= getEntries().size())
            return "";
        ConfigRecord2 entry = getEntries().get(i);

        return entry.appId;
    }

    public int getCount() {
        return getEntries().size();
    }

    public String getName(int i) {
        if (i < 0 || i >= getEntries().size())
            return "";
        ConfigRecord2 entry = getEntries().get(i);

        return entry.token;
    }

    public String getExtra(int i) {
        if (i < 0 || i >= getEntries().size())
            return "";
        ConfigRecord2 entry = getEntries().get(i);

        return entry.endpoint;
    }

    public boolean hasEntries() {
        return !getEntries().isEmpty();
    }

    public String getFirstExtra() {
        return hasEntries() ? getExtra(0) : "";
    }

    public String getType(int i) {
        if (i < 0 || i >= getEntries().size())
            return "";
        ConfigRecord2 entry = getEntries().get(i);

        return entry.region;
    }

    public String getFirstValue() {
        return hasEntries() ? getValue(0) : "";
    }

    public String getFirstType() {
        return hasEntries() ? getType(0) : "";
    }
}
