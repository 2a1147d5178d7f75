/*
 * The property is read on every call, so setting or clearing it at run time affects later lookups.
 */
package uk.co.telnetro.fiveMinYoga.api.config;

/**
 * The one setting for the outside services' addresses. By default every address stays as given;
 * the system property "fivemin.services" (e.g. http://127.0.0.1:8642) replaces the scheme and host
 * of all of them, keeping their paths, so they all reach one server on that address.
 */
public final class ServiceHosts {
    public static final String PROPERTY = "fivemin.services";

    private ServiceHosts() {
    }

    public static String url(String address) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            return address;
        }
        int path = address.indexOf('/', address.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "" : address.substring(path));
    }
}
