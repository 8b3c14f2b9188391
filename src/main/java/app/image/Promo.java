package app.image;

import android.content.Context;

import com.calldorado.android.db.dao.ReEngagementClient;

import java.util.Date;

/**
 * A promotion that the host app hands to the SDK, stored as a row of re_engagement_client.
 */
public class Promo {

    public static class PromoBuilder {

        private final String name;
        private String url;
        private String message;
        private byte[] image;
        private int imageId;
        // Open bounds, stored as NULL by ReEngagementClientDao.
        private Date start = new Date(Long.MIN_VALUE);
        private Date end = new Date(Long.MAX_VALUE);

        public PromoBuilder(String name) {
            this.name = name;
        }

        public PromoBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PromoBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PromoBuilder setImage(byte[] image) {
            this.image = image;
            return this;
        }

        public PromoBuilder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }

        /**
         * period[0] is the start, period[1] the end.
         */
        public PromoBuilder setPeriod(Date[] period) {
            // No length check: a period with fewer than two entries throws
            // ArrayIndexOutOfBoundsException, and a null entry is stored as given.
            start = period[0];
            end = period[1];
            return this;
        }

        /**
         * Replaces any stored promotion of the same name with this one.
         */
        public ReEngagementClient build(Context context) {
            // Start and end keep their open defaults unless setPeriod ran.
            ReEngagementClient promo = new ReEngagementClient(name, url, message, image, imageId, start, end);
            // Each build opens its own helper and writable database.
            ReEngagementClientDao dao = new ReEngagementClientDao(new EventsDbHelper(context).getWritableDatabase());
            // Deleting by name before the insert keeps one row per name, so building the same name
            // again replaces the old row.
            dao.deleteById(name);
            dao.insert(promo);
            return promo;
        }
    }
}
