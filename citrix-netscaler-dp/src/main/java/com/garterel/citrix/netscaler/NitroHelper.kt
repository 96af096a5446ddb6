/*
 * Runs NITRO calls with debug logging, turning thrown exceptions and null results into
 * NitroCallException.
 */
package com.garterel.citrix.netscaler

import com.vmware.kotluno.logSuppressedException
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Runs a NITRO call, wrapping any failure or null result in a [NitroCallException].
 */
fun <T> callNitro(buildActionDescription: () -> String, performAction: () -> T?): T {
    // Lazy builds the description once, and only if debug logging or an error needs it.
    val actionDescription = lazy(buildActionDescription)
    logger.debug { actionDescription.value.capitalize() }
    val result = try {
        performAction()
    } catch (e: Exception) {
        val message = "Error when ${actionDescription.value} using NITRO: ${e.message}"
        logSuppressedException(message, e)
        throw NitroCallException(message, e)
    }
    // Null counts as failure, so callers always get a non-null T.
    return result ?: throw NitroCallException("Null returned when ${actionDescription.value} using NITRO")
}
