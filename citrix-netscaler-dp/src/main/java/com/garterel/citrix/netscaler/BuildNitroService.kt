package com.garterel.citrix.netscaler

import com.pelvaro.netscaler.nitro.exception.nitro_exception
import com.pelvaro.netscaler.nitro.service.nitro_service
import mu.KotlinLogging
import java.time.Duration

private val logger = KotlinLogging.logger {}

/**
 * Creates a [nitro_service] for the host and protocol, with the given certificate validation and
 * request timeout. It does not log in.
 */
@Throws(nitro_exception::class)
fun buildNitroService(host: String, protocol: Protocol, validateCertificate: Boolean, requestTimeout: Duration): nitro_service {
    logger.debug { "Creating NITRO service for $protocol://$host" }
    return nitro_service(host, protocol.toString()).apply {
        set_timeout(Math.toIntExact(requestTimeout.toMillis()))
        set_certvalidation(validateCertificate)
    }
}

/**
 * Logs in to [service] with the username and password of [connectionInfo]. A refused login, or an
 * SSL handshake failure, is thrown to the caller. With [verifyLogin], a login that the appliance
 * answers without an open session is thrown as a [nitro_exception] too.
 */
@Throws(Exception::class)
fun loginToNitroService(service: nitro_service, connectionInfo: TypedConnectionInfo, verifyLogin: Boolean) {
    logger.debug { "Logging in to NITRO service at ${connectionInfo.host} as ${connectionInfo.username}" }
    val response = service.login(connectionInfo.username, connectionInfo.password)
    if (verifyLogin && (response.errorcode != 0 || !service.isLogin)) {
        throw nitro_exception("Login to ${connectionInfo.host} failed: ${response.message}", response.errorcode)
    }
}
