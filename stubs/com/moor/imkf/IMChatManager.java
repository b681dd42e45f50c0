/*
 * Stand-in for the 7moor IM SDK's IMChatManager: no chat server here. init succeeds and getPeers
 * answers the peers of the setting MOOR_PEERS (System property or environment variable,
 * comma-separated "id:name", default "1:在线客服"). Callbacks come on the main thread.
 */
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;

public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private InitListener initListener;
    private String receiverAction, accessId, userName, userId;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        initListener = listener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        this.receiverAction = receiverAction;
        this.accessId = accessId;
        this.userName = userName;
        this.userId = userId;
        final InitListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.oninitSuccess();
                }
            });
        }
    }

    public void getPeers(final GetPeersListener listener) {
        String setting = System.getProperty("MOOR_PEERS", System.getenv("MOOR_PEERS"));
        if (setting == null) {
            setting = "1:在线客服";
        }
        final ArrayList<Peer> peers = new ArrayList<>();
        for (String item : setting.split(",")) {
            item = item.trim();
            if (!item.isEmpty()) {
                int colon = item.indexOf(':');
                peers.add(colon < 0 ? new Peer(item, item) : new Peer(item.substring(0, colon), item.substring(colon + 1)));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(peers);
            }
        });
    }
}
