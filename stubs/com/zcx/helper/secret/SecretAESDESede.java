// Stand-in for com.zcx.helper.secret.SecretAESDESede (zcx helper library): symmetric cipher with Base64 text.
// Plain JVM only (no Android classes): the stand-in server uses this same class.
package com.zcx.helper.secret;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecretAESDESede {

    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    private final String transformation;

    public SecretAESDESede(String key, String iv, String transformation) {
        String algorithm = transformation.split("/")[0];
        boolean aes = algorithm.equalsIgnoreCase("AES");
        this.key = new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), aes ? 16 : 24), algorithm);
        this.iv = new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), aes ? 16 : 8));
        this.transformation = transformation.replace("PKCS7Padding", "PKCS5Padding");
    }

    public String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }
}
