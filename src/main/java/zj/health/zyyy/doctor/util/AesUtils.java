/*
 * Encrypts and decrypts text with a key made from any string: keySpec hashes the key text, and
 * encrypt and decrypt each build a new Cipher with that key and carry the bytes as Base64 text.
 * encrypt turns cipher failures into IllegalStateException, while decrypt reports a bad key or bad
 * cipher text as null, so callers of decrypt must check for null.
 */
package zj.health.zyyy.doctor.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a 128-bit key that is the MD5 of the key text's UTF-8 bytes; the
 * cipher text is Base64 (no line breaks) of the encrypted UTF-8 bytes. Passwords sent to the
 * server use the app key, the remembered password uses the login name.
 */
public final class AesUtils {

    /** The key of the passwords in requests; the server decrypts with the same. */
    public static final String APP_KEY = "zj.health.zyyy.doctor";

    private AesUtils() {
    }

    /** Encrypts a password for a request, with the app key. */
    public static String encrypt(String plain) {
        return encrypt(APP_KEY, plain);
    }

    public static String encrypt(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverts encrypt(key, plain); null when the cipher text is null or not made with this key. */
    public static String decrypt(String key, String cipherText) throws UnsupportedEncodingException {
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "UTF-8");
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException, such as a padding failure after a wrong key, gives null;
            // Base64.decode throws IllegalArgumentException on malformed text, and that is not
            // caught here.
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) throws GeneralSecurityException, UnsupportedEncodingException {
        // MD5 gives 16 bytes, so the AES key is always 128 bits whatever the length of the key
        // text; String.valueOf turns a null key into the text "null" instead of failing.
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes("UTF-8"));
        return new SecretKeySpec(digest, "AES");
    }
}
