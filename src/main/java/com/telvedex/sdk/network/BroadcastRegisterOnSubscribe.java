package com.telvedex.sdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits every broadcast matching the filter, from the app-local broadcast manager when local is
 * true and from the system otherwise. The receiver stays registered until unregisterReceiver or
 * until the subscriber disposes.
 */
public class BroadcastRegisterOnSubscribe implements ObservableOnSubscribe<Intent> {

    private final Context context;
    private final IntentFilter intentFilter;
    private final boolean local;
    private BroadcastReceiver receiver;

    public BroadcastRegisterOnSubscribe(Context context, IntentFilter intentFilter, boolean local) {
        this.context = context;
        this.intentFilter = intentFilter;
        this.local = local;
    }

    @Override
    public synchronized void subscribe(ObservableEmitter<Intent> emitter) {
        unregisterReceiver();
        BroadcastReceiver newReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                emitter.onNext(intent);
            }
        };
        receiver = newReceiver;
        if (local) {
            LocalBroadcastManager.getInstance(context).registerReceiver(newReceiver, intentFilter);
        } else {
            context.registerReceiver(newReceiver, intentFilter);
        }
        emitter.setCancellable(() -> unregister(newReceiver));
    }

    public synchronized void unregisterReceiver() {
        if (receiver != null) {
            unregister(receiver);
        }
    }

    private synchronized void unregister(BroadcastReceiver toRemove) {
        if (receiver != toRemove) {
            return;
        }
        receiver = null;
        if (local) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(toRemove);
        } else {
            context.unregisterReceiver(toRemove);
        }
    }
}
