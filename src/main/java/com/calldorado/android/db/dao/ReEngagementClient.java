package com.calldorado.android.db.dao;

import java.util.Date;

/**
 * A promotion the host app sets up itself: one row of re_engagement_client.
 */
public class ReEngagementClient {

    private final String name;
    private final String deepLink;
    private final String message;
    private final byte[] image;
    private final long imageId;
    private final Date start;
    private final Date end;

    public ReEngagementClient(String name, String deepLink, String message, byte[] image, long imageId,
                              Date start, Date end) {
        this.name = name;
        this.deepLink = deepLink;
        this.message = message;
        this.image = image;
        this.imageId = imageId;
        this.start = start;
        this.end = end;
    }

    public String getName() { return name; }

    public String getDeepLink() { return deepLink; }

    public String getMessage() { return message; }

    public byte[] getImage() { return image; }

    public long getImageId() { return imageId; }

    public Date getStart() { return start; }

    public Date getEnd() { return end; }

    @Override
    public String toString() {
        return "ReEngagementClient{name=" + name + ", deepLink=" + deepLink + ", message=" + message + ", image="
                + (image == null ? 0 : image.length) + " bytes, imageId=" + imageId + ", start=" + start + ", end=" + end + "}";
    }
}
