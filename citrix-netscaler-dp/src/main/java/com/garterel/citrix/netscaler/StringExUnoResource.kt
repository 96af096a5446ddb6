package com.garterel.citrix.netscaler

import com.garterel.exuno.result.ExUnoResource

/**
 * The framework's resource type, under the name that [LoadBalancingVirtualServer] aliases.
 */
typealias StringExUnoResource = ExUnoResource
