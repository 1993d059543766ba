/*
 * Validates server certificates by sorting them into a leaf-to-root chain and checking their
 * validity dates. It then defers to the platform trust manager when no keys are pinned. Otherwise
 * it verifies each signature along the chain and requires one certificate's public key to match a
 * pinned value. The find helpers link certificates only by issuer and subject names.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.util.Log;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 一个兼容的证书处理.
 * <p>
 * 将服务器证书整理为证书链，校验有效期，并将链中证书的公钥与本地公钥列表比对。
 */
public class KeyPinningTrustManager implements X509TrustManager {
    public static final String KEY_MISMATCH_MESSAGE = "public key not the same";
    public static final String LOG_TAG = "CertTrustManager";
    /**
     * Pinned keys with spaces stripped, copied from SslConfigHolder only while this list is empty,
     * so later holder changes are not seen once it is filled.
     */
    public final List<String> localKeyList = new ArrayList<>();

    public KeyPinningTrustManager() {

    }

    @Override
    @SuppressLint("TrustAllX509TrustManager")
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // not validate client
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Log.d(LOG_TAG, "checkServerTrusted.");
        // Orders a copy, so chain[0] stays available for the check below; root, leaf, intermediate
        // comes back as leaf, intermediate, root.
        X509Certificate[] orderCerts = buildChain(Arrays.copyOf(chain, chain.length));

        for (X509Certificate cert : orderCerts) {
            // Runs before both the pin and platform paths, so a certificate outside its dates
            // fails either way.
            cert.checkValidity();
        }

        if (localKeyList.isEmpty()) {
            for (String key : SslConfigHolder.getInstance().getKeys()) {
                localKeyList.add(key.replace(" ", ""));
            }
        }
        if (localKeyList.isEmpty()) {
            Log.d(LOG_TAG, "mLocalKeyList is empty.");
            // With nothing pinned, the platform's default validation decides, and it gets the
            // original unordered chain.
            platformTrustManager().checkServerTrusted(chain, authType);
            return;
        }

        // The ordered chain must begin with the certificate the server sent first.
        if (orderCerts.length == 0 || !orderCerts[0].equals(chain[0])) {
            throw new CertificateException("certificate chain not valid");
        }
        // Each certificate must be signed by the next one's key; the topmost is not checked.
        for (int j = 0; j < orderCerts.length - 1; j++) {
            try {
                orderCerts[j].verify(orderCerts[j + 1].getPublicKey());
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }

        for (X509Certificate cert : orderCerts) {
            PublicKey publicKey = cert.getPublicKey();

            // Lowercase hex of the encoded key with leading zero digits dropped, since the bytes
            // are read as a positive number; pinned strings must be in this form.
            String pubKeyMd5 = new BigInteger(1, publicKey.getEncoded()).toString(16);

            // A match on any certificate in the chain is enough.
            if (localKeyList.contains(pubKeyMd5)) {
                return;
            }
        }
        Log.e(LOG_TAG, "CertificateException： " + KEY_MISMATCH_MESSAGE + ".");
        throw new CertificateException(KEY_MISMATCH_MESSAGE);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * 获取平台默认的证书校验
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no default X509TrustManager");
    }

    /**
     * 寻找证书链的根证书
     */
    private X509Certificate findRoot(List<X509Certificate> allCerts) {
        // The first certificate with no parent in the list, or that is its own issuer, counts as
        // the root; findParent returns a self-signed root itself.
        for (X509Certificate parent : allCerts) {

            X509Certificate child = findParent(parent, allCerts);
            if (child == null || child.equals(parent)) {
                return parent;
            }
        }
        return null;
    }

    /**
     * 查找子级的证书
     */
    private X509Certificate findChild(X509Certificate certificate, List<X509Certificate> allCerts) {
        for (X509Certificate child : allCerts) {
            Principal parentDN = certificate.getSubjectDN();
            Principal childDN = child.getIssuerDN();
            // Excluding the certificate itself keeps a self-signed root from being its own child.
            if (childDN.equals(parentDN) && !child.equals(certificate)) {
                return child;
            }
        }
        return null;
    }

    /**
     * 查找父级的证书
     */
    private X509Certificate findParent(X509Certificate certificate, List<X509Certificate> allCerts) {

        for (X509Certificate parent : allCerts) {
            if (parent.getSubjectDN().equals(certificate.getIssuerDN())) {
                return parent;
            }
        }
        return null;
    }

    /**
     * 根据证书列表，将证书列表整理为一个证书链
     */
    private X509Certificate[] buildChain(X509Certificate[] certificates) {
        X509Certificate[] orderedCerts = new X509Certificate[certificates.length];

        List<X509Certificate> allCerts = Arrays.asList(certificates);
        int i = certificates.length - 1;

        // root

        X509Certificate root = findRoot(allCerts);
        orderedCerts[i--] = root;

        X509Certificate parent = root;
        // For leaf, intermediate, root: root fills index 2, intermediate 1, leaf 0, then the leaf
        // has no child and i ends at -1.
        while ((parent = findChild(parent, allCerts)) != null && i >= 0) {
            orderedCerts[i--] = parent;
        }
        // Keeps only the filled slots, so certificates not reachable by name from the root are
        // left out.
        return Arrays.copyOfRange(orderedCerts, i + 1, orderedCerts.length);
    }
}
