package com.calldorado.data;

import java.util.Date;

/**
 * A re-engagement offer shown on the after-call screen between its start and end dates.
 */
public class ReEngagement {

    public enum Type {
        STATIC_TEXT, STATIC_BANNER, DYNAMIC_TEXT, DYNAMIC_BANNER
    }

    private final String id;
    private final String name;
    private final Type type;
    /**
     * The array is kept and handed out as passed in, so a caller's later changes show here too.
     */
    private final byte[] image;
    private final String deepLink;
    private final String message;
    private final Date startDate;
    private final Date endDate;
    private final String listId;
    private final int imageId;

    public ReEngagement(String id, String name, Type type, byte[] image, String deepLink, String message,
                        Date startDate, Date endDate, String listId, int imageId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.image = image;
        this.deepLink = deepLink;
        this.message = message;
        this.startDate = startDate;
        this.endDate = endDate;
        this.listId = listId;
        this.imageId = imageId;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public Type getType() { return type; }

    public byte[] getImage() { return image; }

    /**
     * An empty array counts as no image, the same as null.
     */
    public boolean hasImage() { return image != null && image.length > 0; }

    public String getDeepLink() { return deepLink; }

    public String getMessage() { return message; }

    public Date getStartDate() { return startDate; }

    public Date getEndDate() { return endDate; }

    public String getListId() { return listId; }

    public int getImageId() { return imageId; }

    @Override
    public String toString() {
        // Prints the image's size rather than its bytes; a null image shows as 0 bytes.
        return "ReEngagement{id=" + id + ", name=" + name + ", type=" + type + ", image="
                + (image == null ? 0 : image.length) + " bytes, deepLink=" + deepLink + ", message=" + message
                + ", start=" + startDate + ", end=" + endDate + ", listId=" + listId + ", imageId=" + imageId + "}";
    }
}
