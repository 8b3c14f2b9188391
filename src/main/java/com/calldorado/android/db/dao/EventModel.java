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
    public enum SSZ {
        UNKNOWN
    }

    /**
     * The action of the event.
     */
    public enum SSS {
        PHONECALL, REVIEW
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final SSZ screen;
    private final boolean type;
    private final boolean incoming;
    private final boolean phonebook;
    private final SSS action;
    private final String date;
    private final String datasourceId;
    private final String phone;
    private final int rating;
    private final String review;

    public EventModel(SSZ screen, boolean type, boolean incoming, boolean phonebook, SSS action, String date,
                      String datasourceId, String phone) {
        this(screen, type, incoming, phonebook, action, date, datasourceId, phone, 0, null);
    }

    public EventModel(SSZ screen, boolean type, boolean incoming, boolean phonebook, SSS action, String date,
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

    public SSZ ᐝ() { return screen; }

    public boolean ʻ() { return type; }

    public boolean ʼ() { return incoming; }

    public boolean ʽ() { return phonebook; }

    public SSS ͺ() { return action; }

    public String ˏ() { return date; }

    public String ˋ() { return datasourceId; }

    public String ˊ() { return phone; }

    public int ˎ() { return rating; }

    public String ι() { return review; }
}
