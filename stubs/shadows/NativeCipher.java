package shadows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher work of the shadows that stand in for the project's native libraries, which can't
 * be had here. Its keys come from this stand-in's own setting, the system property
 * {@value #KEY_PROPERTY}; when that is not set, a random value is made at first use and kept in
 * the property for the rest of the process. AES/ECB/PKCS5Padding, text as UTF-8, cipher text as
 * Base64.
 */
final class NativeCipher {

    static final String KEY_PROPERTY = "native.standin.key";

    private NativeCipher() {
    }

    static synchronized String setting() {
        String value = System.getProperty(KEY_PROPERTY);
        if (value == null || value.isEmpty()) {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            value = hex(random);
            System.setProperty(KEY_PROPERTY, value);
        }
        return value;
    }

    /** A 16-byte AES key for one use, made from the setting and the given parts. */
    static byte[] key(String... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(setting().getBytes(StandardCharsets.UTF_8));
            for (String part : parts) {
                digest.update((byte) '\n');
                digest.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
            }
            byte[] key = new byte[16];
            System.arraycopy(digest.digest(), 0, key, 0, key.length);
            return key;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** @return the cipher text, or null for a null value or an unusable key */
    static String encrypt(byte[] key, String value) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /** @return the plain text, or null when the value was not made with this key */
    static String decrypt(byte[] key, String value) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
