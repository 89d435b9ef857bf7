/*
 * Holds the connector type as one of three shared instances, BASELINE, TEST and UNKNOWN, each
 * keeping its name as a string. parse turns a name into its shared instance and toString gives the
 * name back, so parse(TEST.toString()) returns TEST itself.
 */
package com.elnetec.dfdm.comparedatamodel;

/**
 * Connector types supported.
 */
public class BaseConnectorType_ENUM {

    public static final BaseConnectorType_ENUM BASELINE = new BaseConnectorType_ENUM("BASELINE");
    public static final BaseConnectorType_ENUM TEST = new BaseConnectorType_ENUM("TEST");
    public static final BaseConnectorType_ENUM UNKNOWN = new BaseConnectorType_ENUM("UNKNOWN");

    private String connectorType_ENUM = null;

    /**
     * Public, so extra instances can be built next to the three constants, but parse only ever
     * returns the constants.
     */
    public BaseConnectorType_ENUM(String value) {
        connectorType_ENUM = value;
    }

    /**
     * "BASELINE", "TEST" and "UNKNOWN" map to their constants. Every other value, null included,
     * throws IllegalArgumentException.
     */
    public static BaseConnectorType_ENUM parse(String value) {
        if ("BASELINE".equals(value)) {
            return BASELINE;
        } else if ("TEST".equals(value)) {
            return TEST;
        } else if ("UNKNOWN".equals(value)) {
            return UNKNOWN;
        } else {
            throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted ConnectorType_ENUM value.");
        }
    }

    @Override
    public String toString() {
        return connectorType_ENUM;
    }
}
