package shadows;

import com.gardaro.sdk.united.internal.utils.MyKey;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow standing in for the native library "MyKey" (it can't be had): the key is
 * 16 hex characters made from this stand-in's own setting (see {@link NativeCipher}).
 */
@Implements(value = MyKey.class, isInAndroidSdk = false)
public class ShadowMyKey {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getKey() {
        return NativeCipher.hex(NativeCipher.key("MyKey")).substring(0, 16);
    }
}
