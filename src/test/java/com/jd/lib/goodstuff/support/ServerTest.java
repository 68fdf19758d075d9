/*
 * Gives each screen test a local API server that answers from JSON files written into a per-test
 * temporary folder, so a test sets its answers with respond, withdraws them with remove and counts
 * what arrived with requests. The server starts before and stops after every test, and the like
 * flag and the sign-in property are reset around it so that one test's state never carries into
 * the next.
 */
package com.jd.lib.goodstuff.support;

import com.jd.lib.goodstuff.launch.Screens;
import com.weltetia.common.widget.custom.ZanUtil;
import com.weltetia.standin.ApiStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** A screen test's stand-in server, answering from files the test writes. */
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiStandInServer server;

    @Before
    public void startServer() throws IOException {
        // The folder rule has created its root before any @Before method runs, so the server can
        // read from it at once.
        server = Screens.startServer(folder.getRoot());
        ShadowLog.clear();
        // Cleared so that a like left unfinished by an earlier test does not start this one
        // already in progress.
        ZanUtil.isLikeInProgress = false;
    }

    @After
    public void stopServer() {
        server.stop();
        // Removes the sign-in pin that some tests set, so the next test starts signed out.
        System.clearProperty("weltetia.userPin");
    }

    /** The answer to functionId (optionally "@key=value"), single quotes standing for double ones. */
    protected void respond(String name, String json) throws IOException {
        // A file written after the screen has started is used by later requests, which is how
        // tests change an answer partway through.
        Files.write(new File(folder.getRoot(), name + ".json").toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    protected void remove(String name) {
        new File(folder.getRoot(), name + ".json").delete();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        if (!Screens.waitFor(condition)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    protected int requests(String functionId) {
        return server.getRequests(functionId).size();
    }
}
