package com.garterel.citrix.netscaler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IResource;
import standin.ApplianceStandIn;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Shared set-up of the plug-in tests: stand-ins from this package's data files, connection info, look-ups. */
final class Fixtures {
    private Fixtures() {
    }

    /** Serves the data file (beside this class) on the loopback address. */
    static ApplianceStandIn standIn(String address, String dataFile) throws Exception {
        return ApplianceStandIn.start(address, Path.of(Fixtures.class.getResource(dataFile).toURI()));
    }

    /** Connection info as the framework hands it over: every parameter present, defaults filled in. */
    static ConnectionInfo info(String host, String password, String sslConfig) {
        Map<String, String> values = new HashMap<>(Map.of("netscaler_ip", host, "username", "nsroot",
                "ssl_config", sslConfig, "request_timeout", "5000"));
        if (password != null) {
            values.put("password", password);
        }
        return new ConnectionInfo(values);
    }

    static ConnectionInfo info(String host) {
        return info(host, "nsroot", "No SSL");
    }

    /** The only resource of that type and name. */
    static IResource resource(ICollectionResult result, String type, String name) {
        List<IResource> found = resources(result, type).stream().filter(r -> name.equals(r.getName())).collect(Collectors.toList());
        assertEquals(1, found.size(), type + " '" + name + "' in " + result.getResources());
        return found.get(0);
    }

    static List<IResource> resources(ICollectionResult result, String type) {
        return result.getResources().stream().filter(r -> r.getType().equals(type)).collect(Collectors.toList());
    }

    static Set<String> eventIds(IResource resource) {
        return resource.getEvents().stream().map(e -> e.getId()).collect(Collectors.toSet());
    }
}
