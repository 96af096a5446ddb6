/*
 * Fixed identity strings that describe the data collector: its type key, version, display label
 * and descriptions, held as public constants in a package-private class.
 */
package com.garterel.citrix.netscaler;

class DataCollectorProperties {
    // Domain Specific Data Collector Definition
    public static final String DATA_COLLECTOR_TYPE = "citrix_netscaler";

    public static final String DATA_COLLECTOR_VERSION = "3.1.2";

    public static final String DATA_COLLECTOR_LABEL = "Citrix NetScaler Data Provider";

    public static final String DATA_COLLECTOR_DESCRIPTION = "VMware Ex Uno Data Provider for Citrix NetScaler 10.x.";

    public static final String DATA_COLLECTOR_ENDPOINT_DESCRIPTION = "";
}
