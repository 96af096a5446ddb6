// Stand-in for the framework's API: a host name or address parameter.
package com.garterel.exuno.definition;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** A host given as one of the accepted kinds: IPv4 address, IPv6 address, short name, FQDN. */
public class HostnameParameterDefinition extends ParameterDefinition {
    private enum Kind {
        IPV4("an IPv4 address"), IPV6("an IPv6 address"), SHORT_NAME("a short name"), FQDN("a fully qualified domain name");

        private final String text;

        Kind(String text) {
            this.text = text;
        }
    }

    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final Pattern IPV4 = Pattern.compile("(" + OCTET + "\\.){3}" + OCTET);
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    private static final Pattern FQDN = Pattern.compile("(" + LABEL + "\\.)+(?<last>" + LABEL + ")\\.?");

    private final Set<Kind> accepted = EnumSet.noneOf(Kind.class);

    public HostnameParameterDefinition(String key, String label) {
        super(key, label);
    }

    public HostnameParameterDefinition acceptIpv4() {
        accepted.add(Kind.IPV4);
        return this;
    }

    public HostnameParameterDefinition acceptIpv6() {
        accepted.add(Kind.IPV6);
        return this;
    }

    public HostnameParameterDefinition acceptShortName() {
        accepted.add(Kind.SHORT_NAME);
        return this;
    }

    public HostnameParameterDefinition acceptFqdn() {
        accepted.add(Kind.FQDN);
        return this;
    }

    @Override
    protected String check(String value) {
        for (Kind kind : accepted) {
            if (matches(kind, value)) {
                return null;
            }
        }
        return "'" + value + "' is not " + (accepted.isEmpty() ? "an accepted host (none is accepted)" : kinds(" or "));
    }

    @Override
    protected String constraints() {
        return ", " + kinds(", ");
    }

    private String kinds(String separator) {
        return accepted.stream().map(k -> k.text).collect(Collectors.joining(separator));
    }

    /** Names are DNS labels (letters, digits, inner hyphens); a name's last label is not all digits. */
    private static boolean matches(Kind kind, String value) {
        switch (kind) {
            case IPV4:
                return IPV4.matcher(value).matches();
            case IPV6:
                return value.contains(":") && value.matches("[0-9A-Fa-f:][0-9A-Fa-f:.]*") && isAddress(value);
            case SHORT_NAME:
                return value.matches(LABEL) && !value.matches("\\d+");
            default:
                Matcher m = FQDN.matcher(value);
                return value.length() <= 254 && m.matches() && !m.group("last").matches("\\d+");
        }
    }

    /** Parses a literal address; the caller's pattern keeps this from any name lookup. */
    private static boolean isAddress(String value) {
        try {
            InetAddress.getByName(value);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
