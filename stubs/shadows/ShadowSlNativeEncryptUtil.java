package shadows;

import com.sf.trtms.lib.util.EncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow standing in for the native library "slnative-lib" behind
 * com.sf.trtms.lib.util.EncryptUtil (the native code can't be had): the called methods do AES
 * with this stand-in's own keys (see {@link NativeCipher}), the server key for the values sent
 * to the server, a key per caller key for the values the client keeps.
 */
@Implements(value = EncryptUtil.class, isInAndroidSdk = false)
public class ShadowSlNativeEncryptUtil {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String encryptForServer(String value) {
        return NativeCipher.encrypt(NativeCipher.key("server"), value);
    }

    @Implementation
    protected static String encryptForClient(String key, String value) {
        return NativeCipher.encrypt(NativeCipher.key("client", key), value);
    }

    @Implementation
    protected static String decryptForClient(String key, String value) {
        return NativeCipher.decrypt(NativeCipher.key("client", key), value);
    }
}
