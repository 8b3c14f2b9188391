/*
 * Declares an empty callback type that the list adapter stores.
 */
package com.calldorado.android.ui.FollowUpList;

public interface FollowUpListItemCallback {
}
