/* Stand-in for the host platform's host table: every named host is the one API host of Configuration. */
package com.weltetia.jdsdk.config;

public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String name) {
        return Configuration.getPortalHost();
    }
}
