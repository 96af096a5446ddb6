package com.garterel.citrix.netscaler

import com.garterel.exuno.request.ConnectionInfo
import com.vmware.reprlib.Repr
import java.time.Duration

/**
 * A strongly-typed model of the connection information. It is constructed from a [ConnectionInfo].
 *
 * @property host The IP address of the NetScaler
 * @property username The username to log in with
 * @property password The password to log in with
 * @property protocol The protocol to use to connect
 * @property validateCertificate Whether to validate the NetScaler's certificate with HTTPS
 * @property requestTimeout How long to wait for a response from the REST API
 */
class TypedConnectionInfo(
    val host: String,
    val username: String,
    val password: String,
    val protocol: Protocol,
    val validateCertificate: Boolean,
    val requestTimeout: Duration
) {
    companion object {
        /**
         * Parses a [ConnectionInfo] into a [TypedConnectionInfo]
         *
         * @param connectionInfo The connection info to parse
         * @return The typed connection info
         */
        @JvmStatic
        internal fun parse(connectionInfo: ConnectionInfo): TypedConnectionInfo {
            // Only these three exact strings are accepted, so matching is case-sensitive; any
            // other value fails the whole parse with an error instead of falling back to a
            // default.
            val (protocol, validateCertificate) = when (val sslConfig: String = connectionInfo.getRequiredString("ssl_config")) {
                "No SSL" -> Protocol.HTTP to false
                "Verify" -> Protocol.HTTPS to true
                "No Verify" -> Protocol.HTTPS to false
                else -> error("Invalid value ${Repr.repr(sslConfig)} SSL config connection info parameter")
            }

            // The SSL config is checked before the other parameters, so a bad SSL value is
            // reported even when these are also missing.
            val host = connectionInfo.getRequiredString("netscaler_ip")
            val username = connectionInfo.getRequiredString("username")
            val password = connectionInfo.getRequiredString("password")
            // The stored value is read as milliseconds, so 30000 gives a 30-second timeout.
            val requestTimeout = Duration.ofMillis(connectionInfo.getLong("request_timeout"))

            return TypedConnectionInfo(host, username, password, protocol, validateCertificate, requestTimeout)
        }
    }
}
