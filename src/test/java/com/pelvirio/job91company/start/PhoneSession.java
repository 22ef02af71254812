/*
 * Runs one interactive session: main hands the class to JUnit so Robolectric sets up the app, and
 * the one test starts the server, launches a Phone, then loops over input lines. Each line goes to
 * one Phone call, then the loop waits for timed work and prints the screen again; a failing
 * command is reported and the session goes on.
 */
package com.pelvirio.job91company.start;

import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.position.presenter.UploadFilePresenter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.ApiServer;

/**
 * The program's start: the app under Robolectric, driven by lines on standard input
 * (screen, tap ID-or-TEXT, swipe ID-or-TEXT, scroll ID-or-TEXT [up], type ID TEXT, back, shot FILE.png, quit),
 * printing the screen after each once the app's timed work is done, on a 360×640 dp phone. It
 * starts the server's replacement on loopback and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class PhoneSession {

    public static void main(String[] args) {
        // Failure traces go to standard error, so standard output carries only screens and
        // messages; the exit code is 0 only if the session test passed.
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        ApiServer server = ApiServer.start(0);
        // Both properties are set before the Phone is launched, so anything the app reads while
        // starting already sees the server's address.
        System.setProperty(NetWorkManager.HOST_PROPERTY, server.baseUrl());
        System.setProperty(UploadFilePresenter.ENDPOINT_PROPERTY, server.baseUrl());
        Phone phone = new Phone().launch();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            // A limit of 3 keeps the spaces in typed text: "type name Ann Lee" gives ["type",
            // "name", "Ann Lee"].
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        // The target is the rest of the line, so it may contain spaces ("tap Sign
                        // in" gives "Sign in"); a bare "tap" makes substring throw, which the
                        // catch below reports.
                        phone.tap(line.trim().substring(4).trim());
                        break;
                    case "swipe":
                        phone.swipe(line.trim().substring(6).trim());
                        break;
                    case "scroll":
                        String target = line.trim().substring(6).trim();
                        // Only a trailing " up" counts: "scroll list up" scrolls "list" up, while
                        // "scroll up" alone scrolls a target named "up" down.
                        boolean up = target.endsWith(" up");
                        phone.scroll(up ? target.substring(0, target.length() - 3).trim() : target, up);
                        break;
                    case "type":
                        // A missing ID throws on words[1] and is caught; a missing text types "".
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "shot":
                        phone.shot(words[1]);
                        System.out.println("(saved " + words[1] + ")");
                        break;
                    case "screen":
                    // A blank line trims and splits to [""], so it matches here and only redraws.
                    case "":
                        phone.settle();
                        break;
                    default:
                        System.out.println("(commands: screen, tap ID-or-TEXT, swipe ID-or-TEXT, scroll ID-or-TEXT [up], type ID TEXT, back, shot FILE.png, quit)");
                }
            } catch (RuntimeException | AssertionError e) {
                // Failed assertions are caught as well, so a target that is not found does not end
                // the session.
                System.out.println("(" + e + ")");
            }
            // This runs after every command except quit, including unknown or failed ones.
            phone.waitForTimedWork();
            System.out.print(phone.screen());
            System.out.flush();
        }
    }
}
