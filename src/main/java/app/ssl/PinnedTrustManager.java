/*
 * Checks a server's certificate chain and pins it to the public key of the certificate that
 * CertificateManager loads. checkServerTrusted reorders the presented chain with buildChain, which
 * links issuer and subject names through findRootCertificate and findChild. It then checks
 * validity dates, checks that the chain starts with the presented first certificate, verifies each
 * signature against the next certificate, and finally requires that some certificate in the chain
 * carries the pinned key. Client certificates are not checked, and no accepted issuers are
 * reported.
 */
package app.ssl;

import android.annotation.SuppressLint;

import app.util.ZipUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {

    /**
     * Loaded lazily on the first server check from CertificateManager's bytes and reused
     * afterwards.
     */
    public PublicKey pinnedKey;

    private X509Certificate findRootCertificate(List<X509Certificate> certificateList) {
        X509Certificate parentCertificate = null;
        // Takes the first certificate whose issuer is no subject in the list, or which is
        // self-issued. If every certificate has another parent in the list, the result is null.
        for (X509Certificate certificate : certificateList) {
            X509Certificate rootCa = findParent(certificate, certificateList);
            if (rootCa == null || rootCa.equals(certificate)) {
                parentCertificate = certificate;
                break;
            }
        }
        return parentCertificate;
    }

    private X509Certificate findChild(X509Certificate parentCertificate, List<X509Certificate> certificateList) {
        X509Certificate child = null;
        // Picks the first certificate issued by the parent's subject, skipping the parent itself
        // so a self-issued root is not its own child.
        for (X509Certificate target : certificateList) {
            Principal subject = parentCertificate.getSubjectDN();
            Principal parentSubject = target.getIssuerDN();
            if (parentSubject.equals(subject) && !target.equals(parentCertificate)) {
                child = target;
                break;
            }
        }
        return child;
    }

    private X509Certificate findParent(X509Certificate certificate, List<X509Certificate> certificateList) {
        X509Certificate parent = null;
        // Takes the first certificate whose subject equals this certificate's issuer; for a
        // self-issued certificate that is itself.
        for (X509Certificate target : certificateList) {
            Principal issue = certificate.getIssuerDN();
            Principal subjectDN = target.getSubjectDN();
            if (subjectDN.equals(issue)) {
                parent = target;
                break;
            }
        }
        return parent;
    }

    /**
     * 以根证书节点为结束，排序证书链
     * root ← certificate ← certificate ← ........... ← currentNode
     */
    private X509Certificate[] buildChain(X509Certificate... serverCertList) {
        // Fills the array from the end: the root takes the last slot and each child found goes one
        // slot earlier. For [leaf, intermediate] with no root, the intermediate is the root in
        // slot 1 and the leaf goes in slot 0.
        X509Certificate[] newCertChains = new X509Certificate[serverCertList.length];
        List<X509Certificate> certificateList = Arrays.asList(serverCertList);
        int index = serverCertList.length - 1;
        X509Certificate root = findRootCertificate(certificateList);
        newCertChains[index] = root;
        X509Certificate child = findChild(root, certificateList);
        while (child != null) {
            // Stops once slot 0 is filled, so a loop of certificates issuing each other cannot
            // write past the start of the array.
            if (index <= 0) {
                //already contain a full chain
                break;
            }
            index--;
            newCertChains[index] = child;
            child = findChild(child, certificateList);
        }
        // Drops the unfilled leading slots, so certificates not linked to the root are left out.
        // For example, [leaf, intermediate, unrelated] fills slots 2 and 1 and returns [leaf,
        // intermediate].
        return Arrays.copyOfRange(newCertChains, index, newCertChains.length);
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509Certificate[] newCertCainArray = Arrays.copyOf(chain, chain.length);
        newCertCainArray = buildChain(newCertCainArray);
        for (X509Certificate certificate : newCertCainArray) {
            // checkValidity throws a CertificateException subclass if a certificate is expired or
            // not yet valid.
            certificate.checkValidity();
        }
        // 证书链须从服务端证书开始，且每个证书都由下一级证书签发
        if (!newCertCainArray[0].equals(chain[0])) {
            throw new CertificateException("certificate chain not start with server certificate");
        }
        // Verifies each signature with the next certificate's public key. The last certificate's
        // own signature is not checked, and a failure is wrapped as CertificateException.
        for (int i = 0; i < newCertCainArray.length - 1; i++) {
            try {
                newCertCainArray[i].verify(newCertCainArray[i + 1].getPublicKey());
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
        if (pinnedKey == null) {
            // If CertificateManager.init never ran, getCertBytes has no context and this throws
            // NullPointerException.
            BufferedInputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(CertificateManager.getInstance().getCertBytes()));
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Only the first certificate in the bytes is parsed, and only its public key is kept.
            Certificate pinnedCertificate = certificateFactory.generateCertificate(inputStream);
            pinnedKey = pinnedCertificate.getPublicKey();
            ZipUtil.closeQuietly(inputStream);
        }
        // The pin passes if any certificate in the ordered chain, whether leaf, intermediate or
        // root, has the same encoded public key.
        for (X509Certificate certificate : newCertCainArray) {
            PublicKey publicKey = certificate.getPublicKey();
            if (Arrays.equals(pinnedKey.getEncoded(), publicKey.getEncoded())) {
                return;
            }
        }
        throw new CertificateException("public key not the same");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
