package shadows;

import com.sf.sdk.check.EncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;

/**
 * Robolectric shadow standing in for the native library "sfchecker-lib" behind
 * com.sf.sdk.check.EncryptUtil (the native code can't be had): AES with the key the caller
 * gives (16, 24 or 32 bytes; otherwise the answer is null), as in {@link NativeCipher}.
 */
@Implements(value = EncryptUtil.class, isInAndroidSdk = false)
public class ShadowSfCheckerEncryptUtil {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String encryptAESByKey(String content, String key) {
        if (key == null) {
            return null;
        }
        return NativeCipher.encrypt(key.getBytes(StandardCharsets.UTF_8), content);
    }
}
