package com.syrerix.videobilibiliplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;

import javax.crypto.Cipher;

/** The server's answers: encrypted with its private key block by block, opened with the public key. */
@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    private static String encryptByPrivateKey(byte[] plain, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += 117) {
            out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void decryptsAPayloadOfSeveralBlocks() throws Exception {
        KeyPair pair = keyPair();
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 8; i++) {
            json.append(i == 0 ? "" : ",").append("{\"video_id\":\"v").append(i)
                    .append("\",\"title\":\"标题").append(i).append("\",\"likes\":").append(i * 1000).append('}');
        }
        String plain = json.append(']').toString();
        String data = encryptByPrivateKey(plain.getBytes(StandardCharsets.UTF_8), pair.getPrivate());
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        assertEquals(plain, RSAUtils.decryptByPublicKey(data, publicKey));
    }

    @Test
    public void dataFromAnotherKeyIsRefused() throws Exception {
        String data = encryptByPrivateKey("{\"code\":0}".getBytes(StandardCharsets.UTF_8), keyPair().getPrivate());
        String otherPublicKey = Base64.encodeToString(keyPair().getPublic().getEncoded(), Base64.DEFAULT);

        assertThrows(Exception.class, () -> RSAUtils.decryptByPublicKey(data, otherPublicKey));
        assertThrows(Exception.class, () -> RSAUtils.decryptByPublicKey(data, RSAUtils.PUBLIC_KEY));
    }
}
