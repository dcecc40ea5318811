package app.events;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	public String delimiter = ":";

	private String desKey = "80pqhPqk";

	private byte[] hexToBytes(String src) {
		byte[] rawKey = new byte[src.length() / 2];
		String hexNumber = null;
		for (int i = 0; i < rawKey.length; i++) {
			hexNumber = src.substring(2 * i, 2 * i + 2);
			rawKey[i] = (byte) Integer.parseInt(hexNumber, 16);
		}
		return rawKey;
	}

	public String decrypt(String data) {
		if (data == null)
			return "0";

		Cipher cipher = null;
		try {
			byte[] rawKey = hexToBytes(data);
			cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(desKey.getBytes("UTF-8"));
			SecretKey skf = SecretKeyFactory.getInstance("DES").generateSecret(
					desKeySpec);
			// The key bytes double as the IV.
			IvParameterSpec IvParameters = new IvParameterSpec(
					desKey.getBytes("UTF-8"));
			cipher.init(Cipher.DECRYPT_MODE, skf, IvParameters);

			byte[] decryptedBytes = cipher.doFinal(rawKey);
			String decryptedInput = null;

			decryptedInput = new String(decryptedBytes);

			return decryptedInput;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
