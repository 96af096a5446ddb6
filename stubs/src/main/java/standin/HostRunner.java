// Stand-in for the framework's host: runs one job of a data-collector plug-in and prints the result.
package standin;

import com.garterel.exuno.ISelfDescribingDataCollector;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ParameterDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IRelationship;
import com.garterel.exuno.result.IResource;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * {@code HostRunner <plugin class> <describe|validate|test|collect> [key=value ...]}: creates the
 * plug-in, builds the connection info from the arguments and the optional parameters' defaults,
 * runs the job and prints plain text. Exits 1 when validate or test fails or collect throws.
 */
public final class HostRunner {
    private HostRunner() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        if (args.length < 2 || !args[1].matches("describe|validate|test|collect")) {
            System.err.println("usage: HostRunner <plugin class> <describe|validate|test|collect> [key=value ...]");
            System.exit(2);
        }
        ISelfDescribingDataCollector collector = (ISelfDescribingDataCollector)
                Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 1) {
                System.err.println("not key=value: " + args[i]);
                System.exit(2);
            }
            values.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        for (ParameterDefinition parameter : collector.describeConnectionInfo().getParameters()) {
            String value = values.get(parameter.getKey());
            if (!parameter.isRequired() && (value == null || value.isEmpty())) {
                values.put(parameter.getKey(), parameter.getDefaultValue());
            }
        }
        ConnectionInfo info = new ConnectionInfo(values);
        boolean ok;
        try {
            switch (args[1]) {
                case "describe" -> ok = describe(collector);
                case "validate" -> ok = printResults(collector.validateConnectionInfo(info), List.of());
                case "test" -> ok = printResults(collector.testConnection(info),
                        collector.describeTestConnectionResult().getTestResults());
                default -> ok = collect(collector.collect(info));
            }
        } catch (Exception e) {
            System.out.println("FAILED " + args[1] + ": " + e);
            ok = false;
        }
        System.exit(ok ? 0 : 1);
    }

    private static boolean describe(ISelfDescribingDataCollector collector) {
        System.out.println("type: " + collector.getCollectorType());
        System.out.println("version: " + collector.getCollectorVersion());
        System.out.println("label: " + collector.getCollectorLabel());
        System.out.println("description: " + collector.getCollectorDescription());
        System.out.println("connection parameters:");
        collector.describeConnectionInfo().getParameters().forEach(p -> System.out.println("  " + p));
        System.out.println("test steps:");
        collector.describeTestConnectionResult().getTestResults().forEach(t -> System.out.println("  " + t));
        ICollectionResultDefinition collection = collector.describeCollectionResult();
        for (ResourceDefinition resource : collection.getResourceDefinitions()) {
            System.out.println("resource " + resource.getType() + " - " + resource.getLabel());
            for (MetricDefinition metric : resource.getMetricDefinitions().values()) {
                System.out.println("  metric " + metric);
            }
            for (EventDefinition event : resource.getEventDefinitions()) {
                System.out.println("  event " + event);
            }
        }
        collection.getRelationshipDefinitions().forEach(r -> System.out.println("relationship " + r));
        return true;
    }

    /** Prints each result, then each of the declared {@code steps} that did not run. */
    private static boolean printResults(ITestConnectionResult result, Collection<TestResultDefinition> steps) {
        Set<String> seen = new HashSet<>();
        for (ExUnoTestResult r : result.getResults()) {
            seen.add(r.getId());
            Exception e = r.getException();
            System.out.println((r.isSuccess() ? "PASS " : "FAIL ") + r.getId() + ": " + r.getMessage()
                    + (e == null ? "" : " (" + e + ")"));
        }
        for (TestResultDefinition step : steps) {
            if (!seen.contains(step.getId())) {
                System.out.println("SKIP " + step.getId() + ": not run");
            }
        }
        return !result.failed();
    }

    private static boolean collect(ICollectionResult result) {
        Map<String, Integer> counts = new TreeMap<>();
        for (IResource resource : result.getResources()) {
            counts.merge(resource.getType(), 1, Integer::sum);
            System.out.println("resource " + resource.getType() + " '" + resource.getName() + "' id=" + resource.getUniqueId());
            for (IMetric metric : resource.getMetrics()) {
                System.out.println("  " + metric.getId() + "=" + metric.getStringValue());
            }
            for (ExUnoEvent event : resource.getEvents()) {
                System.out.println("  event " + event.getId() + " " + event.getSeverity() + ": " + event.getMessage());
            }
        }
        for (IRelationship r : result.getRelationships()) {
            System.out.println("relationship " + r.getParent().getType() + " '" + r.getParent().getName() + "' -> "
                    + r.getChild().getType() + " '" + r.getChild().getName() + "'");
        }
        counts.forEach((type, n) -> System.out.println("count " + type + ": " + n));
        System.out.println("count relationships: " + result.getRelationships().size());
        return true;
    }
}
