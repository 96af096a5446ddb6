/*
 * Checks how connection parameters are parsed and how the connection test fails, against one
 * ApplianceStandIn started for the whole class and closed after all tests. The parse helper sends
 * Fixtures connection info through TypedConnectionInfo. The other tests call
 * DataCollector.testConnection, and failedLogin then asserts that the run stopped right after the
 * login step with the given message. A second loopback address with nothing served supplies the
 * unreachable case.
 */
package com.garterel.citrix.netscaler;

import static com.garterel.citrix.netscaler.Fixtures.info;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ApplianceStandIn;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Connection-info parsing and the failing paths of the connection test. */
class ConnectionTest {
    private static final String HOST = "127.0.0.13";
    /** Nothing listens there. */
    private static final String UNREACHABLE = "127.0.0.19";
    /**
     * Shared by every test in the class, set in start and closed in stop, so no test may close it.
     */
    private static ApplianceStandIn appliance;

    @BeforeAll
    static void start() throws Exception {
        appliance = Fixtures.standIn(HOST, "standalone.json");
    }

    @AfterAll
    static void stop() {
        appliance.close();
    }

    private static TypedConnectionInfo parse(String password, String sslConfig) {
        // Fixtures fixes username to nsroot and request_timeout to 5000, which is why the No SSL
        // case expects a five-second timeout.
        return TypedConnectionInfo.parse$citrix_netscaler_dp(info(HOST, password, sslConfig));
    }

    @Test
    void sslConfigGivesProtocolAndCertificateValidation() {
        TypedConnectionInfo noSsl = parse("nsroot", "No SSL");
        assertEquals(Protocol.HTTP, noSsl.getProtocol());
        assertFalse(noSsl.getValidateCertificate());
        assertEquals(Duration.ofMillis(5000), noSsl.getRequestTimeout());
        TypedConnectionInfo verify = parse("nsroot", "Verify");
        assertEquals(Protocol.HTTPS, verify.getProtocol());
        assertTrue(verify.getValidateCertificate());
        TypedConnectionInfo noVerify = parse("nsroot", "No Verify");
        assertEquals(Protocol.HTTPS, noVerify.getProtocol());
        assertFalse(noVerify.getValidateCertificate());
    }

    @Test
    void badSslValueAndMissingParameterFail() {
        // The ssl_config value must match exactly, so lower-case verify is rejected and quoted in
        // the message. A null password leaves the key out of the map, and the message is expected
        // to name it.
        assertTrue(assertThrows(IllegalStateException.class, () -> parse("nsroot", "verify")).getMessage().contains("'verify'"));
        assertTrue(assertThrows(IllegalStateException.class, () -> parse(null, "No SSL")).getMessage().contains("'password'"));
    }

    /** Asserts the test stopped after a failed login step with that message. */
    private static void failedLogin(ITestConnectionResult result, String message) {
        assertTrue(result.failed());
        List<ExUnoTestResult> steps = result.getResults();
        // Exactly two steps are required, so nothing after a failed login, such as logout, may
        // appear in the result.
        assertEquals(List.of("nitro_service_creation", "login"), steps.stream().map(ExUnoTestResult::getId).collect(Collectors.toList()));
        assertTrue(steps.get(0).isSuccess());
        assertFalse(steps.get(1).isSuccess());
        assertEquals(message, steps.get(1).getMessage());
    }

    @Test
    void wrongPasswordAndUnreachableHostFailTheLogin() {
        DataCollector collector = new DataCollector();
        failedLogin(collector.testConnection(info(HOST, "wrong", "No SSL")), "Error logging in to NetScaler.");
        // Both cases must give the same generic message, so a wrong password and an unreachable
        // host cannot be told apart from the result.
        failedLogin(collector.testConnection(info(UNREACHABLE, "nsroot", "No SSL")), "Error logging in to NetScaler.");
    }

    @Test
    void selfSignedCertificateFailsVerifyAndPassesNoVerify() {
        DataCollector collector = new DataCollector();
        failedLogin(collector.testConnection(info(HOST, "nsroot", "Verify")),
                "Unable to establish a valid connection to the target system using SSL. For more information see the user guide.");

        ITestConnectionResult noVerify = collector.testConnection(info(HOST, "nsroot", "No Verify"));
        assertFalse(noVerify.failed());
        // With No Verify the served certificate is accepted and all four steps are expected to
        // run.
        assertEquals(4, noVerify.getResults().size());
    }
}
