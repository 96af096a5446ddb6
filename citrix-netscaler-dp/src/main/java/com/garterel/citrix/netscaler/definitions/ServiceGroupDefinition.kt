/*
 * Declares the three string metrics of the service group resource and bundles them into one
 * resource definition. NAME is marked as the key and the other two as properties, all in the
 * user-configuration category.
 */
package com.garterel.citrix.netscaler.definitions

import com.garterel.exuno.common.ExUnoCategory
import com.garterel.exuno.definition.MetricDefinition
import com.garterel.exuno.definition.ResourceDefinition

/**
 * Describes the service group resource: its name, which is its key, its service type and its
 * state.
 */
object ServiceGroupDefinition {
    val NAME: MetricDefinition = MetricDefinition("name", "Name")
        .asString()
        .withCategory(ExUnoCategory.USER_CONFIGURATION)
        .asKey()
        .withDescription("The name of the service group.")

    val SERVICE_TYPE: MetricDefinition = MetricDefinition("service_type", "Service Type")
        .asString()
        .withCategory(ExUnoCategory.USER_CONFIGURATION)
        .asProperty()
        .withDescription("The protocol of the services in the service group.")

    val STATE: MetricDefinition = MetricDefinition("state", "State")
        .asString()
        .withCategory(ExUnoCategory.USER_CONFIGURATION)
        .asProperty()
        .withDescription("The current state of the service group.")

    /**
     * RESOURCE is declared after the three metrics so that they are already initialized when it is
     * built, since Kotlin runs object property initializers in declaration order.
     */
    val RESOURCE: ResourceDefinition = ResourceDefinition("service_group", "Citrix NetScaler Service Group")
        .withMetricDefinitions(NAME, SERVICE_TYPE, STATE)
}
