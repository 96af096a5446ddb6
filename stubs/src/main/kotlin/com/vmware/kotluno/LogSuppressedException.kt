// Stand-in for the kotluno library: logging an exception that is handled and not rethrown.
package com.vmware.kotluno

import com.garterel.exuno.logging.ExUnoLogger

/** Logs [e], suppressed by the caller, with [message] at WARN level. */
fun logSuppressedException(message: String, e: Throwable) = ExUnoLogger.warn(message, e)

/** Logs [e], suppressed by the caller, with the message [lazyMessage] builds. */
fun logSuppressedException(e: Throwable, lazyMessage: () -> String) = logSuppressedException(lazyMessage(), e)

/** Logs this exception, suppressed by the caller, with the message [lazyMessage] builds. */
@JvmName("logSuppressedExceptionOf")
fun Throwable.logSuppressedException(lazyMessage: () -> String) = logSuppressedException(lazyMessage(), this)
