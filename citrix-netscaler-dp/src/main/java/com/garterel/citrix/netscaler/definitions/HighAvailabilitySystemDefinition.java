/*
 * Builds the resource definition for a high-availability system: one string key metric holding the
 * connection IP address, in the user configuration category, and one serious event for a
 * configuration mismatch.
 */
package com.garterel.citrix.netscaler.definitions;

import com.garterel.citrix.netscaler.Constants;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;

public class HighAvailabilitySystemDefinition
{
    /**
     * Returns a new definition on each call, built by chaining the metric and event definitions
     * onto the resource type and label from Constants.
     */
    public static ResourceDefinition getResourceDefinition() throws DuplicateEntryException {
        // The IP address metric is the only metric declared here, so it alone is marked as the
        // key.
        return new ResourceDefinition(Constants.RESOURCE_HIGH_AVAILABILITY_SYSTEM_TYPE, Constants.RESOURCE_HIGH_AVAILABILITY_SYSTEM_LABEL)
            .withMetricDefinitions(new MetricDefinition("ip_address_from_connection_info", "IP Address from Connection Info")
                .asKey()
                .asString()
                .withCategory(ExUnoCategory.USER_CONFIGURATION)
                .withDescription("The IP address in the ConnectionInfo object passed into the entry point of this ExUnoDataProvider."))
            .withEventDefinitions(new EventDefinition("high_availability_configuration_mismatch", "High Availability configuration mismatch").asSerious());
    }
}
