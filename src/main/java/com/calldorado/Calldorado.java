package com.calldorado;

import android.app.Activity;

import app.image.CalldoradoManager;

import com.calldorado.manual_search.CDOPhoneNumber;

/**
 * The SDK's entry points for the hosting app; the work is done by CalldoradoManager.
 */
public class Calldorado {

    /**
     * Starts the SDK: opt-in and permissions first, then the handshake with the server.
     */
    public static void startCalldorado(Activity activity) {
        CalldoradoManager.initStandardSetup(activity);
    }

    /**
     * Searches a number on the server; the result is shown on the after-call screen.
     */
    public static void search(Activity activity, CDOPhoneNumber phoneNumber) {
        CalldoradoManager.searchNumber(activity, phoneNumber, null);
    }

    public enum TargetingOption {
        BirthDate, Gender, Education, MaritalStatus, HouseholdIncome, ParentalStatus, Interests
    }

    public enum OptInPresentationType {
        ServerControlled, Dialog, FullScreen
    }

    /**
     * A promotion the hosting app hands to the SDK, shown in the after-call follow-up list.
     */
    public static class ReEngagementField {
        /**
         * All fields are final, so the object is fixed once built.
         */
        private final String fieldName;
        private final String deeplinkUrl;
        private final String message;
        private final int imageId;
        private final byte[] imageByteArray;
        /**
         * Nothing here checks that startDate comes before endDate.
         */
        private final long startDate;
        private final long endDate;

        public ReEngagementField(String fieldName, String deeplinkUrl, String message, int imageId,
                                 byte[] imageByteArray, long startDate, long endDate) {
            this.fieldName = fieldName;
            this.deeplinkUrl = deeplinkUrl;
            this.message = message;
            this.imageId = imageId;
            // The array is kept as passed, not copied, so later changes to it show through the
            // getter.
            this.imageByteArray = imageByteArray;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }

        public String getMessage() {
            return message;
        }

        public int getImageId() {
            return imageId;
        }

        public byte[] getImageByteArray() {
            return imageByteArray;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }
    }
}
