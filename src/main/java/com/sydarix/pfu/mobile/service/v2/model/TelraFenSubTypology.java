/*
 * Closed set of sub-typologies that Jackson writes as their string value and reads back through
 * fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TelraFenSubTypology {

    RADIO("RADIO"),
    PODCAST("PODCAST"),
    VIRTUAL_RADIO("VIRTUAL_RADIO");

    private String value;

    TelraFenSubTypology(String v) {
        this.value = v;
    }

    /**
     * Linear, case-sensitive scan: "RADIO" maps to RADIO, while "radio", an unknown string or null
     * yields null rather than an exception.
     */
    @JsonCreator
    public static TelraFenSubTypology fromValue(String value) {
        for (TelraFenSubTypology telraFenSubTypology : TelraFenSubTypology.values()) {
            if (telraFenSubTypology.value.equals(value)) {
                return telraFenSubTypology;
            }
        }
        return null;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
