// Starts the stand-in servers of stubs/ on this machine (the README's run command and the tests call it).
package standin;

import java.io.IOException;

public class Servers {
    private static AppServer appServer;

    /** Starts the app's stand-in server once; later calls hand back the running one. */
    public static synchronized AppServer start() throws IOException {
        if (appServer == null) {
            appServer = new AppServer(AppServer.PORT);
            appServer.start();
        }
        return appServer;
    }

    /** Stops the app's stand-in server (the app then finds it down); the next start() starts a new one. */
    public static synchronized void stop() {
        if (appServer != null) {
            appServer.stop();
            appServer = null;
        }
    }
}
