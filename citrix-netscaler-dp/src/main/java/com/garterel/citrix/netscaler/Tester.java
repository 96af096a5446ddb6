/*
 * Runs the connection test for a NetScaler appliance as a chain of checks against one
 * nitro_service: build the service, log in, read the appliance configuration, then log out. Each
 * check is recorded as a critical result under a type and name pair from Constants. A creation
 * failure returns at once, and a failed login returns before configuration and logout are tried;
 * once login passes, both configuration and logout run. getTestConnectionDefinition declares the
 * same four result IDs that the test reports.
 */
package com.garterel.citrix.netscaler;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.definition.TestConnectionResultDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;
import com.pelvaro.netscaler.nitro.exception.nitro_exception;
import com.pelvaro.netscaler.nitro.resource.config.ns.nsconfig;
import com.pelvaro.netscaler.nitro.service.nitro_service;

import javax.net.ssl.SSLHandshakeException;

class Tester {

    /**
     * This will attempt to log in to the API with give connection details.
     * If it achieves all of the goals we have for the connection test then it will be successful.
     * @param connectionInfo ExUno connection details.
     * @return ITestConnectionResult
     */
    static ITestConnectionResult testConnection(ConnectionInfo connectionInfo) {
        // Parsing happens outside the try, so if it throws, neither the entry nor the exit debug
        // message is logged.
        TypedConnectionInfo typedConnectionInfo = TypedConnectionInfo.parse$citrix_netscaler_dp(connectionInfo);

        ExUnoLogger.debug("Entered Tester.testConnection().");
        try {
            ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();

            // Create Nitro Service, to check the validity of the host or IPs and protocol
            nitro_service nitroService;
            try {
                // Creating the service uses only host, protocol, certificate validation and
                // timeout; the credentials are first used in testLogin.
                nitroService = BuildNitroServiceKt.buildNitroService(
                        typedConnectionInfo.getHost(),
                        typedConnectionInfo.getProtocol(),
                        typedConnectionInfo.getValidateCertificate(),
                        typedConnectionInfo.getRequestTimeout()
                );
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.NITRO_SERVICE_CREATION_TYPE,
                                Constants.NITRO_SERVICE_CREATION,
                                true,
                                "Successfully connected to Netscaler."
                        )
                );
            } catch (nitro_exception e) {
                // Only nitro_exception is caught here. Any other exception from building the
                // service leaves the method through the finally block without a result.
                String message = "Error connecting to Netscaler.";
                ExUnoLogger.info("Test Connection - " + message, e);
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.NITRO_SERVICE_CREATION_TYPE,
                                Constants.NITRO_SERVICE_CREATION,
                                message,
                                e
                        )
                );
                // Returning here leaves the login, configuration and logout results out, since
                // there is no service to run them against.
                return result;
            }

            // result.failed() is checked right after login, so configuration and logout are
            // attempted only when the result reports no failure.
            result.addCriticalResult(testLogin(typedConnectionInfo, nitroService));
            if (result.failed()) { return result; }

            // Looking up the appliance configuration, to check that the credentials given give access to the data we need.
            try {
                // The returned configuration is discarded. Success means only that the call did
                // not throw for the logged-in session.
                nsconfig.get(nitroService);
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.APPLIANCE_CONFIGURATION_TYPE,
                                Constants.APPLIANCE_CONFIGURATION,
                                true,
                                "Successfully accessed Appliance configuration data."
                        )
                );
            } catch (Exception e) {
                String message = "Error connecting to appliance configuration data.";
                ExUnoLogger.info("Test Connection - " + message, e);
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.APPLIANCE_CONFIGURATION_TYPE,
                                Constants.APPLIANCE_CONFIGURATION,
                                message,
                                e
                        )
                );
            }

            // Checking that we can log out
            try {
                // Logout is attempted whether or not the configuration check passed, and each of
                // the two adds its own result.
                nitroService.logout();
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.LOGOUT_TYPE,
                                Constants.LOGOUT,
                                true,
                                "Successfully logged out of Netscaler."
                        )
                );
            } catch (Exception e) {
                String message = "Error logging out of NetScaler.";
                ExUnoLogger.info("Test Connection - " + message, e);
                result.addCriticalResult(
                        new ExUnoTestResult(
                                Constants.LOGOUT_TYPE,
                                Constants.LOGOUT,
                                message,
                                e
                        )
                );
            }
            return result;
        } finally {
            // Runs on every exit path, including both early returns and any uncaught exception.
            ExUnoLogger.debug("Exiting Tester.testConnection().");
        }
    }

    /**
     * Reports under the ID {@link Constants#LOGIN_TYPE} whether logging in with the parsed connection info succeeds.
     */
    private static ExUnoTestResult testLogin(TypedConnectionInfo typedConnectionInfo, nitro_service nitroService) {
        try {
            // Testing login.
            BuildNitroServiceKt.loginToNitroService(nitroService, typedConnectionInfo, true);
            return new ExUnoTestResult(
                    Constants.LOGIN_TYPE,
                    Constants.LOGIN,
                    true,
                    "Successfully logged in to Netscaler."
            );
        } catch (SSLHandshakeException e) {
            String handshakeFailureMessage = "";
            // check e.message to verify it is a handshake failure and create a custom message specific to citrix
            if (e.getMessage().contains("Received fatal alert: handshake_failure")) {
                handshakeFailureMessage = "Please confirm that the NetScaler Appliance is using uncompromised cipher suites. ";
            }
            // With the alert present, the message is the SSL sentence, then the cipher-suite
            // sentence, then the pointer to the user guide.
            String message = "Unable to establish a valid connection to the target system using SSL. "
                    + handshakeFailureMessage + "For more information see the user guide.";
            ExUnoLogger.info("Test Connection - " + message, e);
            return new ExUnoTestResult(
                    Constants.LOGIN_TYPE,
                    Constants.LOGIN,
                    message,
                    e
            );
        } catch (Exception e) {
            // Every other exception is reported under the same login ID with a generic message,
            // and the exception is attached to the result.
            String message = "Error logging in to NetScaler.";
            ExUnoLogger.info("Test Connection - " + message, e);
            return new ExUnoTestResult(
                    Constants.LOGIN_TYPE,
                    Constants.LOGIN,
                    message,
                    e
            );
        }
    }

    /**
     * Declares the four tests in this order: login, creation, configuration, logout. They use the
     * same Constants pairs that testConnection reports.
     */
    static ITestConnectionResultDefinition getTestConnectionDefinition() {
        TestConnectionResultDefinition testConnectionResultDefinition = new TestConnectionResultDefinition();
        try {
            testConnectionResultDefinition
                    .withTestResult(
                            new TestResultDefinition(
                                    Constants.LOGIN_TYPE,
                                    Constants.LOGIN
                            )
                    )
                    .withTestResult(
                            new TestResultDefinition(
                                    Constants.NITRO_SERVICE_CREATION_TYPE,
                                    Constants.NITRO_SERVICE_CREATION
                            )
                    )
                    .withTestResult(
                            new TestResultDefinition(
                                    Constants.APPLIANCE_CONFIGURATION_TYPE,
                                    Constants.APPLIANCE_CONFIGURATION
                            )
                    )
                    .withTestResult(
                            new TestResultDefinition(
                                    Constants.LOGOUT_TYPE,
                                    Constants.LOGOUT
                            )
                    );
        } catch (DuplicateEntryException e) {
            // A duplicate entry is only logged, and the definition is still returned.
            ExUnoLogger.error("Duplicate entry found " + e.getMessage(), e);
        }
        return testConnectionResultDefinition;
    }
}
