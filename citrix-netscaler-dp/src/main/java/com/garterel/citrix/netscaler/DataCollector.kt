/*
 * Exposes the NetScaler collector to the host framework by delegating each interface method:
 * identity strings come from DataCollectorProperties, the parameter schema from
 * CONNECTION_INFO_DEFINITION, connection tests and their result schema from Tester, and collection
 * and its schema from Collector. The class holds no state of its own, so its methods do not need
 * to be called in any set order.
 */
package com.garterel.citrix.netscaler

import com.garterel.exuno.ISelfDescribingDataCollector
import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.definition.ICollectionResultDefinition
import com.garterel.exuno.definition.IConnectionInfoDefinition
import com.garterel.exuno.definition.ITestConnectionResultDefinition
import com.garterel.exuno.request.ConnectionInfo
import com.garterel.exuno.result.ICollectionResult
import com.garterel.exuno.result.ITestConnectionResult

class DataCollector : ISelfDescribingDataCollector {
    override fun getCollectorType() = DataCollectorProperties.DATA_COLLECTOR_TYPE
    override fun getCollectorVersion() = DataCollectorProperties.DATA_COLLECTOR_VERSION
    override fun getCollectorLabel() = DataCollectorProperties.DATA_COLLECTOR_LABEL
    override fun getCollectorDescription() = DataCollectorProperties.DATA_COLLECTOR_DESCRIPTION
    override fun getEndpointDescription() = DataCollectorProperties.DATA_COLLECTOR_ENDPOINT_DESCRIPTION

    override fun describeConnectionInfo(): IConnectionInfoDefinition = CONNECTION_INFO_DEFINITION

    /**
     * Validation checks the info only against the declared schema, the same object
     * describeConnectionInfo returns.
     */
    override fun validateConnectionInfo(connectionInfo: ConnectionInfo): ITestConnectionResult = describeConnectionInfo().validate(connectionInfo)

    override fun testConnection(connectionInfo: ConnectionInfo): ITestConnectionResult = Tester.testConnection(connectionInfo)

    @Throws(ExUnoException::class)
    override fun collect(connectionInfo: ConnectionInfo): ICollectionResult = Collector.collect(connectionInfo)

    override fun describeTestConnectionResult(): ITestConnectionResultDefinition = Tester.getTestConnectionDefinition()

    override fun describeCollectionResult(): ICollectionResultDefinition = Collector.getCollectionDefinition()
}
