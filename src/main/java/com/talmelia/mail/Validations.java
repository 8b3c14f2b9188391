package com.talmelia.mail;

import android.util.Patterns;

/**
 * Checks on what the user types before a login is tried.
 */
public class Validations {

	/** True for a well-formed e-mail address. */
	public static boolean checkEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}
}
