/*
 * Serializable holder pairing one string key with one string value; both start null and change
 * only through the setters.
 */
package app.units;

import java.io.Serializable;

public class KeyValue implements Serializable {


    private String key;
    private String value;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
