/*
 * Builds the parameter definition a collector publishes for reaching a NetScaler appliance, with
 * credentials, an optional SSL setting, a host and an optional request timeout, plus a helper that
 * reads a required string from supplied connection info.
 */
package com.garterel.citrix.netscaler

import com.garterel.exuno.definition.BoundedIntegerParameterDefinition
import com.garterel.exuno.definition.ConnectionInfoDefinition
import com.garterel.exuno.definition.HostnameParameterDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ParameterDefinition
import com.garterel.exuno.definition.SslParameterDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.vmware.reprlib.Repr

private const val NETSCALER_IP = "netscaler_ip"
private const val REQUEST_TIMEOUT = "request_timeout"

val CONNECTION_INFO_DEFINITION: IConnectionInfoDefinition = ConnectionInfoDefinition().apply {
    with(ParameterDefinition("username", "Username"))
    with(ParameterDefinition("password", "Password"))
    val sslConfigurationDef = SslParameterDefinition("ssl_config", "SSL Configuration")
    sslConfigurationDef.asOptionalWithDefault("No Verify")
    with(sslConfigurationDef)
    // Any of the four address forms is accepted for the host.
    with(HostnameParameterDefinition(NETSCALER_IP, "Host").apply {
        acceptIpv4()
        acceptIpv6()
        acceptShortName()
        acceptFqdn()
    })
    val requestTimeoutDef = BoundedIntegerParameterDefinition(REQUEST_TIMEOUT, "Request Timeout")
    requestTimeoutDef.withMin(1)
    requestTimeoutDef.withDescription("HTTP request timeout (in milliseconds) when communicating with the NetScaler appliance via the NITRO API")
    // A default of 300000 milliseconds gives a five-minute timeout when none is supplied.
    requestTimeoutDef.asOptionalWithDefault(300000)
    with(requestTimeoutDef)
}

internal fun ConnectionInfo.getRequiredString(name: String): String {
    // A missing key makes the indexer return null, which error turns into an IllegalStateException
    // naming the parameter.
    return this[name] ?: error("Required parameter ${Repr.repr(name)} not present in connection info!")
}
