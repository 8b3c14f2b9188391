package com.talmelia.constants;

/**
 * Values shared between screens and their adapters.
 */
public class Constants {

	/** True while "select all" is ticked on the contacts screen. */
	public static boolean selectAllChecked = false;
}
