/*
 * Stand-in for the host platform's configuration. Every host the module asks for is the one API
 * host named by the system property "weltetia.apiHost" (host:port), which points at this machine.
 */
package com.weltetia.jdsdk.config;

public final class Configuration {
    public static final String API_HOST_PROPERTY = "weltetia.apiHost";

    private Configuration() {
    }

    public static String getPortalHost() {
        return System.getProperty(API_HOST_PROPERTY, "localhost:8089");
    }
}
