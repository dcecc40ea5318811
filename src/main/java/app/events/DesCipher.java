/*
 * Decrypts hex-encoded DES/CBC ciphertext with PKCS5 padding into a string, using a fixed
 * eight-byte key held in the class. hexToBytes turns the text into raw bytes, and decrypt then
 * builds the key and IV and runs the cipher.
 */
package app.events;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	public String delimiter = ":";

	private String desKey = "80pqhPqk";

	/**
	 * Each pair of hex digits becomes one byte, and an odd trailing digit is ignored; for example
	 * "0aff" gives {10, -1}, since 0xff cast to byte is -1.
	 */
	private byte[] hexToBytes(String src) {
		byte[] bytes = new byte[src.length() / 2];
		String hexNumber = null;
		for (int i = 0; i < bytes.length; i++) {
			hexNumber = src.substring(2 * i, 2 * i + 2);
			bytes[i] = (byte) Integer.parseInt(hexNumber, 16);
		}
		return bytes;
	}

	/**
	 * Null input yields "0", and any parse or cipher failure prints the stack trace and yields
	 * null. The plaintext bytes are read with the platform default charset.
	 */
	public String decrypt(String data) {
		if (data == null)
			return "0";

		Cipher cipher = null;
		try {
			byte[] encryptedBytes = hexToBytes(data);
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(desKey.getBytes("UTF-8"));
			SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(
					desKeySpec);
			// The key bytes double as the IV.
			IvParameterSpec ivParameters = new IvParameterSpec(
					desKey.getBytes("UTF-8"));
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameters);

			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			return new String(decryptedBytes);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
