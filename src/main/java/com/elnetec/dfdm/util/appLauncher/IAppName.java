/*
 * Base names of standalone executables, in the form ApplicationLauncher.launch takes: it appends
 * .exe and looks for the file in the launch directory of a plugin chosen by application type.
 * Interface fields are implicitly public, static and final.
 */
package com.elnetec.dfdm.util.appLauncher;

public interface IAppName
{
    static final String APP_NAME_COMPARE = "fa_cmppro";
    static final String APP_NAME_CONVERTER = "fa_convpro";
    static final String APP_NAME_RMU = "fa_rmu";
    static final String APP_NAME_HOMEBASE = "fa_homebase";
    static final String APP_NAME_DB_CLEANUP = "fa_dbcleanup";
    static final String APP_NAME_LOGMGR = "fa_logmgr";
    static final String APP_NAME_PW_OVERRIDE = "fa_passwordoverride";
    static final String APP_NAME_SPEC_REPLICATION = "fa_specreplication";
    static final String APP_NAME_PRIVACY_REPORT = "fa_privacyreport";
    static final String APP_NAME_GEN_CONV_SPEC = "fa_genconvspec";
    // start communication manager
    static final String APP_NAME_COMMGR = "fa_commgr";
    static final String APP_NAME_EXECSVR = "fa_exsrvr";
}
