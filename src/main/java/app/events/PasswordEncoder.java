package app.events;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The one password encoder: the login, the stored password and the change-password check all
 * use the Base64 of the password's UTF-8 bytes. An empty password stays empty, which the login
 * screen's empty-field check relies on.
 */
public class PasswordEncoder {

	public String encode(String password) {
		return Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
	}
}
