/*
 * Carries one string write from JsBridge to MainActivity: run stores value under key and passes on
 * a WebviewActionTask built from message, which fires once the write is queued.
 */
package tasks;

import app.bridge.JsBridge;
import app.bridge.WebviewActionTask;

/** Stores a string record (kind 1), then answers onSetSharedPrefsStringRecordSuccess. */
public final class KeyValueTask implements Runnable {
    public final JsBridge bridge;
    public final String key;
    public final String value;
    public final String message;
    public final int kind;

    public KeyValueTask(JsBridge bridge, String key, String value, String message, int kind) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind, 1 or any other, stores a string
        // record.
        switch (this.kind) {
            default:
                this.bridge.activity.setSharedPrefsStringRecord(this.key, this.value, new WebviewActionTask(this.bridge, this.message, 5));
                return;
        }
    }
}
