/*
 * Uploads a small file through ImageUploadViewModel against a WalletServer stub on a free local
 * port. It pumps the main looper until the view model publishes a result. It then checks that the
 * server holds exactly the file's bytes under the returned object name.
 */
package app.net.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sf.tbp.lib.zalsatia.ZalsaTiaContext;
import com.sf.tbp.lib.zalsatia.bean.ImageUploadResult;
import com.sf.tbp.lib.zalsatia.network.mvvm.ImageUploadViewModel;

import app.config.EndpointConfig;
import app.net.RequestConfigProvider;
import app.util.ChannelUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.walletserver.WalletServer;

/**
 * An image upload goes from ImageUploadViewModel through ImageUploadService to the object
 * storage's putObjectByBase64, which keeps the file's bytes under the object name it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadServiceTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelUtil.init(app, "trtms");
        new ZalsaTiaContext.Builder().setContext(app).setEnv("sit").build();
        // start(0) picks a free port; the server's baseUrl then becomes the endpoint property
        // before the provider is initialized.
        server = new WalletServer().start(0);
        System.setProperty(EndpointConfig.HTTP_SERVER_PROPERTY, server.baseUrl());
        RequestConfigProvider.getInstance().initialize();
    }

    @After
    public void tearDown() {
        System.clearProperty(EndpointConfig.HTTP_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void uploadReachesTheServerWithTheFileBytes() throws Exception {
        // Arbitrary bytes, compared byte for byte at the end.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // Written to the app's cache directory so the upload can read it from a real path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Files.write(file.toPath(), bytes);

        ImageUploadViewModel viewModel = new ImageUploadViewModel();
        viewModel.upload(file.getPath(), "receipt");
        ImageUploadResult result = null;
        // Polls for up to 10 seconds. Each pass idles the main looper, because the result can only
        // be read after the work posted there has run.
        for (long end = System.currentTimeMillis() + 10000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            result = viewModel.getUploadResult().getValue();
        }

        assertNotNull(result);
        // Equal arrays show that the upload kept every byte of the file.
        assertArrayEquals(bytes, server.uploaded(result.getObjectName()));
    }
}
