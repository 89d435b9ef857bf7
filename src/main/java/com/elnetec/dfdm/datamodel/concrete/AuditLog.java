/*
 * Audit log settings preset on construction: fixed name and folder, count 100, interval 1, plus
 * the inherited default enabled, format and original-data settings.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class AuditLog extends com.elnetec.dfdm.datamodel.AuditLog {
    public AuditLog() {
        setName("AuditLog");
        setCount("100");
        setEnabled(DEFAULT_ENABLED);
        setFormat(DEFAULT_FORMAT);
        setInterval("1");
        setLogOriginalData(DEFAULT_LOG_ORIGINAL);
        setFolder("PrivacyLogs");
    }

}
