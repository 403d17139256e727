/*
 * Encrypts a string with a configurable JCE cipher, by default AES in CBC mode without padding.
 * The text is first padded with spaces to a whole 16-byte block, and encrypt returns the raw
 * ciphertext bytes.
 */
package oauth;

import okio.ArgumentThrower;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public String algorithm;
    public String charset;
    public String transformation;

    public AesEncryptor(String algorithm, String transformation, String charset) {
        super();
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.charset = charset;
    }

    public AesEncryptor() {
        // NoPadding makes the cipher reject input that is not a whole number of blocks, so encrypt
        // must send the text through padToBlock first.
        this("AES", "AES/CBC/NoPadding", "UTF-8");
    }

    // Pads with spaces to a multiple of the 16-byte block; a whole block is added when already aligned
    public static String padToBlock(String payload) {
        // Counts bytes in the platform default charset. For example, 3 bytes gives 13 spaces (16
        // bytes in all).
        int padding = 16 - (payload.getBytes().length % 16);
        String payloadNew = payload;
        for (int i = 0; i < padding; i++) {
            payloadNew = payloadNew.concat(" ");
        }
        return payloadNew;
    }

    public byte[] encrypt(String content, String key, String iv) throws Exception {
        if (content == null || content.length() == 0) {
            ArgumentThrower.fail("Empty string");
            return null;
        }
        byte[] encrypted = null;
        try {
            // Only the IV uses the configured charset; the key and the padded payload use the
            // platform default. For AES/CBC the IV must encode to 16 bytes and the key to 16, 24
            // or 32 bytes, or init throws to the caller.
            IvParameterSpec ivps = new IvParameterSpec(iv.getBytes(charset));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),
                    algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivps);
            String payload = padToBlock(content);
            encrypted = cipher.doFinal(payload.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Only a missing algorithm or transformation is caught here; it is logged when debug
            // logging is on, and encrypt then returns null.
            OauthLog.logError("oauth_", e.toString());
        }
        return encrypted;
    }

}
