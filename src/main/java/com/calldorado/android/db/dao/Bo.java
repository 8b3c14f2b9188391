package com.calldorado.android.db.dao;

import android.content.Context;

import app.image.EventsDbHelper;
import app.image.ReEngagementDao;

import com.calldorado.data.ReEngagement;

/**
 * Process-wide access to the server's re-engagement list in the events database.
 */
public class Bo {

    private static Bo instance;
    private final ReEngagementDao dao;

    private Bo(Context context) {
        dao = new ReEngagementDao(new EventsDbHelper(context).getWritableDatabase());
    }

    public static synchronized Bo getInstance(Context context) {
        if (instance == null) {
            instance = new Bo(context.getApplicationContext());
        }
        return instance;
    }

    public String getReEngagementListID() {
        return dao.getListId();
    }

    public int removeAllReEngagements() {
        return dao.deleteAll();
    }

    public long insertReEngagement(ReEngagement reEngagement) {
        return dao.insert(reEngagement);
    }
}
