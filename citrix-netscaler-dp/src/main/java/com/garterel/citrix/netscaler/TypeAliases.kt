package com.garterel.citrix.netscaler

/**
 * Aliases a [resource_metrics] to a [Map].
 */
typealias ResourceMetrics = Map<String, *>

/**
 * Aliases a [service_binding] to a [Map].
 */
typealias ServiceBinding = Map<String, *>

/**
 * Aliases a [service_servicegroup_binding] to a [Map].
 */
typealias ServiceServiceGroupBinding = Map<String, *>

/**
 * Aliases a [StringExUnoResource] to a [LoadBalancingVirtualServer].
 */
typealias LoadBalancingVirtualServer = StringExUnoResource
