/*
 * Decodes a Base64 X.509 public key and checks a Base64 signature over the signed data with
 * SHA1withRSA. verifyPurchase returns false on any decoding or verification error instead of
 * throwing.
 */
package security;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Checks that purchase data was signed by the store's key (RSA, SHA1withRSA, Base64). */
public final class Security {
    private Security() {
    }

    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide an RSA KeyFactory, so a missing algorithm is
            // rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // Bad Base64 (IllegalArgumentException from decode) and a rejected key spec both
            // surface as IOException.
            throw new IOException("Invalid key specification: " + e);
        }
    }

    public static boolean verifyPurchase(PublicKey publicKey, String signedData, String signature) {
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (IllegalArgumentException | NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
