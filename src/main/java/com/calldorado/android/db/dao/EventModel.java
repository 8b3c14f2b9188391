package com.calldorado.android.db.dao;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One row of the event table: what happened on which screen, for which number.
 */
public class EventModel {

    /**
     * The screen the event happened on.
     */
    public enum Screen {
        UNKNOWN
    }

    /**
     * The action of the event.
     */
    public enum Action {
        PHONECALL, REVIEW
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final Screen screen;
    private final boolean type;
    private final boolean incoming;
    private final boolean phonebook;
    private final Action action;
    private final String date;
    private final String datasourceId;
    private final String phone;
    private final int rating;
    private final String review;

    public EventModel(Screen screen, boolean type, boolean incoming, boolean phonebook, Action action, String date,
                      String datasourceId, String phone) {
        this(screen, type, incoming, phonebook, action, date, datasourceId, phone, 0, null);
    }

    public EventModel(Screen screen, boolean type, boolean incoming, boolean phonebook, Action action, String date,
                      String datasourceId, String phone, int rating, String review) {
        this.screen = screen;
        this.type = type;
        this.incoming = incoming;
        this.phonebook = phonebook;
        this.action = action;
        this.date = date;
        this.datasourceId = datasourceId;
        this.phone = phone;
        this.rating = rating;
        this.review = review;
    }

    public Screen getScreen() { return screen; }

    public boolean isType() { return type; }

    public boolean isIncoming() { return incoming; }

    public boolean isPhonebook() { return phonebook; }

    public Action getAction() { return action; }

    public String getDate() { return date; }

    public String getDatasourceId() { return datasourceId; }

    public String getPhone() { return phone; }

    public int getRating() { return rating; }

    public String getReview() { return review; }
}
