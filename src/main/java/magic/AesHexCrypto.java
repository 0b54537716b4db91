/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as uppercase hex text. encryptToHex runs content through encrypt and then bytesToHex, and
 * decryptFromHex reverses this with hexToBytes, decrypt and a String built from the plain bytes.
 * Both directions take the key from getKey and the IV from getIv, so the pair only round-trips
 * when both sides use the same two values. Any exception becomes a null return in the two string
 * methods.
 */
package magic;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHexCrypto {
    public static String encryptToHex(String content) {
        byte[] result = null;
        try {
            // getBytes() here and new String(bytes) in decryptFromHex both use the platform
            // default charset, so text round-trips only when both ends share that charset.
            result = encrypt(getKey(), content.getBytes());
        } catch (Exception e) {
        }
        if (result != null) {
            return bytesToHex(result);
        }
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        int size = bytes.length;
        StringBuffer sb = new StringBuffer(size * 2);
        for (int i = 0; i < size; i++) {
            byte b = bytes[i];
            appendHexByte(sb, b);
        }
        return sb.toString();
    }

    /**
     * @param sb 字符缓存
     * @param b  一个字节
     * @desc 字节转16进制
     */
    public static void appendHexByte(StringBuffer sb, byte b) {
        // Byte 0xA5 is -91, and -91 >> 4 is -6 because the shift copies the sign bit; -6 & 0xf is
        // 10, giving 'A', and -91 & 0xf is 5, giving '5'. The mask is what keeps negative bytes
        // inside the 16-character table.
        final String HEX_STR = "0123456789ABCDEF";
        //a>>4  找出二进制左边四位对应的HEX_STR的位置
        //a&0xf 找出二进制右边四位对应的HEX_STR的位置
        sb.append(HEX_STR.charAt((b >> 4) & 0xf)).append(HEX_STR.charAt(b & 0xf));
    }

    public static byte[] getKey() throws Exception {
        // placeholder: supply the real key bytes
        byte[] b = new byte[16];
        return ByteUtil.restore(b);
    }

    public static byte[] encrypt(byte[] key, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    public static byte[] getIv() {
        try {
            byte[] b = Base64Util.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), 2);
            if (b != null) {
                return ByteUtil.restore(b);
            }
        } catch (Exception e) {
        }
        return new byte[16];
    }

    /**
     * 16进制转字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Integer division drops a trailing odd character, so "ABC" yields one byte from "AB".
        // Each pair is parsed as 0 to 255 and narrowed, so "FF" becomes -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] =
                    Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static byte[] decrypt(byte[] key, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }


    public static String decryptFromHex(String s) {
        try {
            byte[] bytes = decrypt(getKey(), hexToBytes(s));
            return new String(bytes);
        } catch (Exception e) {
        }
        return null;
    }

}
