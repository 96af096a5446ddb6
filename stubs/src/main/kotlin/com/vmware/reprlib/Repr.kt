// Stand-in for the reprlib library: Python-style quoting of a value for log messages.
package com.vmware.reprlib

object Repr {
    @JvmStatic
    fun repr(value: Any?): String = when (value) {
        null -> "None"
        is String -> "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "'"
        else -> value.toString()
    }
}
