package com.garterel.citrix.netscaler

/**
 * Thrown by [callNitro] when a NITRO call fails or returns null.
 */
class NitroCallException(message: String, cause: Throwable? = null) : Exception(message, cause)
