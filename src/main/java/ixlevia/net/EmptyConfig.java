/*
 * A CACHED-kind record that stores nothing. Its getters return fixed placeholders, an empty string
 * or -1, without reading the map.
 */
package ixlevia.net;

public class EmptyConfig extends ConfigRecord {
    private EmptyConfig() {
        super(Kind2.CACHED);
    }

    public String getStringDefault() {
        return "";
    }

    public int getIntDefault() {
        return -1;
    }

    public String getLabel() {
        return "";
    }

    public int getCode() {
        return -1;
    }
}
