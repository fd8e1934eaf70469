/*
 * Builds a 24-entry text table once, when the class loads, by decoding each entry with one of four
 * routines: Base64 followed by a repeating-key XOR, or Base64 followed by cipher decryption keyed
 * from a digest of a passphrase. main then loops: it prints table entries as a prompt, reads one
 * line, and prints a three-entry block when the line equals entry 7, 8, 9 or 10. The loop ends at
 * end of input or when the line equals entry 1. A decoder that fails leaves null in its slot.
 */
package sample.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringsDummyApp {

    /**
     * Assigned from the table in the static block, so it is only valid once initStrings has run.
     */
    private static final String WELCOME;
    private static String[] strings;

    static {
        // Must run before the next line; swapping them would index a still-null array and fail
        // class loading with a NullPointerException.
        initStrings();
        WELCOME = strings[23];
    }

    public static void main(String[] args) {
        Scanner sc = new Scanner(System.in);
        String cmd = null;
        // Printed once; entries 2 to 6 below are reprinted every pass, and a null entry prints as
        // "null".
        p(strings[0]);
        do {
            p(strings[2]);
            p(strings[3]);
            p(strings[4]);
            p(strings[5]);
            p(strings[6]);
            // Checking first avoids the NoSuchElementException that nextLine throws at end of
            // input.
            if (!sc.hasNextLine()) {
                break;
            }
            cmd = sc.nextLine();
            // If an entry decoded to null, equals returns false, so that choice can never match;
            // unrecognised input prints nothing and the prompt repeats.
            if (cmd.equals(strings[7])) {
                p(strings[11]);
                p(strings[12]);
                p(strings[13]);
            } else if (cmd.equals(strings[8])) {
                p(strings[14]);
                p(strings[15]);
                p(strings[16]);
            } else if (cmd.equals(strings[9])) {
                p(strings[17]);
                p(strings[18]);
                p(strings[19]);
            } else if (cmd.equals(strings[10])) {
                p(strings[20]);
                p(strings[21]);
                p(strings[22]);
            }
        } while (cmd != null && !cmd.equals(strings[1]));
        sc.close();
    }

    public static void p(String str) {
        System.out.println(str);
    }

    private static void initStrings() {
        // Sized for indices 0 to 23, the highest being the one the static block reads.
        strings = new String[24];
        strings[0] = decryptAes("",
                "");
        strings[1] = decodeXor("", "");
        strings[2] = decryptAes("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decryptWithHashedKey("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decodeXor("", "");
        strings[8] = decryptAes("", "");
        strings[9] = decryptAes("", "");
        strings[10] = decodeXor("", "");
        strings[11] = decryptAes("", "");
        strings[12] = decryptWithHashedKey("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decryptAes("", "");
        strings[15] = decodeXor("", "");
        strings[16] = decryptWithHashedKey("", "");
        strings[17] = decryptAes("", "");
        strings[18] = decryptAes("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptWithHashedKey("", "");
        strings[21] = decryptDes("", "");
        strings[22] = decryptAes("", "");
        strings[23] = decryptWithHashedKey("",
                "");
    }

    // Base64-decodes the input, then XORs each char with the repeating key.
    private static String decodeXor(String base64, String key) {
        base64 = new String(Base64.getDecoder()
                .decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char data : base64.toCharArray()) {
            // The key index wraps with the modulo, e.g. a 3-char key applies key chars 0, 1, 2, 0,
            // 1 to data chars 0 to 4.
            sb.append((char) (data ^ keyChars[i++ % keyChars.length]));
        }
        return sb.toString();
    }

    private static String decryptWithHashedKey(String base64, String key) {
        try {
            // The key bytes are the whole digest, so the digest length sets the key size.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are only logged; the null return ends up in the table.
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptAes(String base64, String key) {
        try {
            // AES accepts only 16, 24 or 32 key bytes, so the digest must have one of those
            // lengths or init throws and null is returned.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // DES needs an 8-byte key, so the digest is truncated.
    private static String decryptDes(String base64, String key) {
        try {
            // Arrays.copyOf keeps the first 8 bytes, zero-padding if the digest were shorter.
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
