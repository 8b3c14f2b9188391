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

    public String ˊ() { return name; }

    public String ˋ() { return deepLink; }

    public String ˎ() { return message; }

    public byte[] ˏ() { return image; }

    public long ᐝ() { return imageId; }

    public Date ʻ() { return start; }

    public Date ʼ() { return end; }

    @Override
    public String toString() {
        return "ReEngagementClient{name=" + name + ", deepLink=" + deepLink + ", message=" + message + ", image="
                + (image == null ? 0 : image.length) + " bytes, imageId=" + imageId + ", start=" + start + ", end=" + end + "}";
    }
}
