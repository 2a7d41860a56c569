/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text. The constructor turns the key string into a DES key and pairs it with a fixed IV.
 * Each call creates its own Cipher, so one instance serves both directions.
 */
package com.fh.wifisecretary.utils;

import android.util.Base64;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DecodeUtils {
    /**
     * Every instance and call uses this same IV, so data encrypted here only decrypts while the
     * bytes stay unchanged.
     */
    public final byte[] mIV = new byte[] { 0x12, 0x34, 0x56, 0x78, (byte)0x90, (byte)0xAB, (byte)0xCD, (byte)0xEF };
    public AlgorithmParameterSpec mAlgorithmParameterSpec = null;
    public Key mKey = null;
    public String mCodePage = "utf-8";

    public DecodeUtils(String strKey, String codePage) throws Exception
    {
        // The code page only affects how the key is turned into bytes; plaintext is always encoded
        // and decoded as UTF-8.
        mCodePage = codePage;
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException if fewer than
        // 8 are supplied.
        DESKeySpec keySpec = new DESKeySpec(strKey.getBytes(mCodePage));
        mAlgorithmParameterSpec = new IvParameterSpec(mIV);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        mKey = keyFactory.generateSecret(keySpec);
    }

    public String decrypt(String strEncoded) throws Exception
    {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, mKey, mAlgorithmParameterSpec);
        // Base64.DEFAULT decoding accepts the line breaks that encrypt emits. A wrong key or
        // corrupted input usually makes doFinal throw rather than return garbage.
        byte[] decodeByte = Base64.decode(strEncoded, Base64.DEFAULT);
        byte[] outByte = cipher.doFinal(decodeByte);
        return new String(outByte, "UTF-8");
    }

    public String encrypt(String strSrc) throws Exception
    {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, mKey, mAlgorithmParameterSpec);

        byte[] arrBytes = cipher.doFinal(strSrc.getBytes("UTF-8"));
        // Base64.DEFAULT output wraps lines at 76 characters and ends with a newline, which
        // decrypt accepts.
        return new String(Base64.encode(arrBytes, Base64.DEFAULT));
    }


}
