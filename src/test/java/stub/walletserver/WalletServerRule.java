/*
 * A JUnit rule that sets up the app's preferences, toasts, sit context and HTTP client, with a
 * wallet server running for each test and stopped after it. withData lets a test start something
 * on wallet data of its own: it reads the default data file, lets the test change it, writes it to
 * a temporary file and points the data setting at that file while the start runs.
 */
package stub.walletserver;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import d.j.i.c.j.util.SharedPreferenceUtil;
import d.j.i.c.j.util.ToastUtil;

/**
 * The app as the wallet tests need it: preferences, toasts, the sit context and the HTTP client, with the
 * server setting pointing at a wallet server stand-in started for the test and stopped after it.
 */
public class WalletServerRule extends ExternalResource {

    public WalletServer server;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.init(app);
        ToastUtil.init(app);
        // Builds the context for the sit environment before the HTTP client is set up.
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        server = new WalletServer();
        // Port 0 lets the system choose a free port, which baseUrl then carries.
        server.start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
        // Runs after the server property is set, so the client's configuration takes this server's
        // URL.
        RequestConfigProvider.getInstance().initialize();
    }

    /**
     * Runs {@code start} (what starts a wallet server stand-in, e.g. HostExample.startHost) on wallet data of
     * the test's own: the data file as {@code change} leaves it.
     */
    public static <T> T withData(Consumer<JsonObject> change, Callable<T> start) throws Exception {
        // Starts from the default data file each time, so changes from one call never carry into
        // the next.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(WalletServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("wallet", ".json");
        // The temporary file goes when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The setting holds only while start runs; a server started inside reads this file, while
        // the one started in before has already read its data.
        System.setProperty(WalletServer.DATA_SETTING, file.toString());
        try {
            return start.call();
        } finally {
            // Cleared even when start throws, so later servers read the default data again.
            System.clearProperty(WalletServer.DATA_SETTING);
        }
    }

    @Override
    protected void after() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        // The property is cleared first, so nothing in the app is left pointing at the stopped
        // server.
        server.stop();
    }
}
