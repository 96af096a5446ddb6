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
    override fun getCollectorType() = "citrix_netscaler"
    override fun getCollectorVersion() = "3.1.2"
    override fun getCollectorLabel() = "Citrix NetScaler Data Provider"
    override fun getCollectorDescription() = "VMware Ex Uno Data Provider for Citrix NetScaler 10.x."
    override fun getEndpointDescription() = ""

    override fun describeConnectionInfo(): IConnectionInfoDefinition = CONNECTION_INFO_DEFINITION

    override fun validateConnectionInfo(connectionInfo: ConnectionInfo): ITestConnectionResult = describeConnectionInfo().validate(connectionInfo)

    override fun testConnection(connectionInfo: ConnectionInfo): ITestConnectionResult = Tester.testConnection(connectionInfo)

    @Throws(ExUnoException::class)
    override fun collect(connectionInfo: ConnectionInfo): ICollectionResult = Collector.collect(connectionInfo)

    override fun describeTestConnectionResult(): ITestConnectionResultDefinition = Tester.getTestConnectionDefinition()

    override fun describeCollectionResult(): ICollectionResultDefinition = Collector.getCollectionDefinition()
}
