package com.calldorado.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.image.BaseIntentHandler;
import app.image.CallIntentHandler;
import app.image.CallStateHandler;
import app.image.CommReplyReceiver;
import app.image.InitSdkHandler;
import app.image.PackageUpgradeHandler;
import app.image.PremiumIntentHandler;
import app.image.PriorityHandler;
import app.image.RatingRequestHandler;
import app.image.ReEngagementHandler;
import app.image.SearchIntentHandler;
import app.image.TargetingIntentHandler;
import app.image.TriggerSendHandler;
import app.image.WicPositionHandler;

/**
 * The SDK's manifest receiver: builds the chain of intent handlers for each broadcast and hands
 * the intent to its head; each link handles its own actions and passes the rest on.
 */
public class CalldoradoIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // Handlers get the application context, since a receiver's own context cannot bind
        // services or register receivers.
        Context context = receiverContext.getApplicationContext();
        // A new chain is built for each broadcast, so no handler state carries over between
        // intents. Order matters: earlier links see each intent first, and the last link gets
        // whatever all the others pass on.
        BaseIntentHandler[] chain = {new CallStateHandler(context), new CommReplyReceiver(context),
                new SearchIntentHandler(context), new InitSdkHandler(context), new PackageUpgradeHandler(context),
                new PriorityHandler(context), new PremiumIntentHandler(context), new RatingRequestHandler(context),
                new ReEngagementHandler(context), new TargetingIntentHandler(context), new TriggerSendHandler(context),
                new WicPositionHandler(context), new CallIntentHandler(context)};
        // Links each handler to the one after it; the last handler gets no successor.
        for (int i = 0; i + 1 < chain.length; i++) {
            chain[i].setNext(chain[i + 1]);
        }
        chain[0].handle(intent);
    }
}
