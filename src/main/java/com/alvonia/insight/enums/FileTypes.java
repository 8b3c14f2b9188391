package com.alvonia.insight.enums;

/**
 * Result kinds, named like the files they are stored and uploaded in.
 */
public enum FileTypes {
	/**
	 * name() is stored in the results table's type column, so renaming a member changes newly
	 * stored rows.
	 */
	REG, IA, BWR, LTR, UTR, CT, CTDB, TTR
}
