/*
 * Gives two protocols whose toString yields the lowercase scheme name.
 */
package com.garterel.citrix.netscaler

enum class Protocol {
    HTTP { override fun toString() = "http" },
    HTTPS { override fun toString() = "https" }
}
