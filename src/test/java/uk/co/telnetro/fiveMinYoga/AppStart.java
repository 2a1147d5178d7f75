/*
 * Single Robolectric run that takes the local server from the Services rule and the launch chain
 * from Screen. It prints the server's base URL, the class of the activity left on top, that
 * screen's visible texts in reading order, and where the picture was written.
 */
package uk.co.telnetro.fiveMinYoga;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (not part of the test suite; README: `mvn test -Dtest=AppStart`): launches
 * the launcher activity as Android would, with the local services up and the app pointed at them (Services), and
 * prints what the first screen shows; writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public Services services = new Services();

    @Test
    public void start() throws Exception {
        System.out.println("Local services: " + services.server.baseUrl());
        // launch returns only once Home's list has items, Home is no longer on top, or its polling
        // limit runs out.
        Screen.launch();
        System.out.println("Screen: " + Screen.top().getClass().getSimpleName());
        for (String text : Screen.texts()) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + Screen.png("start").getAbsolutePath());
    }
}
