/*
 * Checks that the factory hands back the shared NOPLogger.NOP_LOGGER itself, compared by identity.
 */
package com.garterel.citrix.netscaler.org.slf4j.helpers;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class NOPLoggerFactoryTest {
    @Test
    void handsOutTheNoOpLogger() {
        assertSame(NOPLogger.NOP_LOGGER, new NOPLoggerFactory().getLogger("x"));
    }
}
