/*
 * Hashes strings into lowercase hex digests.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.collections.ArraysKt;

public abstract class HashExtKt {

    public static final String sha512(String s) {
        return hash(s, "SHA-512");
    }

    public static final String hash(String s, String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            // The text is encoded as UTF-8 before hashing; SHA-512 yields 64 bytes, which become a
            // 128-character hex string.
            byte[] bytes = instance.digest(s.getBytes(StandardCharsets.UTF_8));
            return toHex(bytes);
        } catch (Throwable thrown) {
            // An unknown algorithm name throws NoSuchAlgorithmException, which is rethrown
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static final String toHex(byte[] bytes) {
        // Joins the bytes with no separator; a limit of -1 means no truncation, so the ... marker
        // is never inserted.
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", HexFormatter.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
