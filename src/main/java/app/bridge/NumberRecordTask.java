/*
 * Carries one numeric write from JsBridge to MainActivity: run stores value as a float under key
 * and passes on a WebviewActionTask built from message, which fires once the write is queued.
 */
package app.bridge;

/** Stores a float record, then answers onSetSharedPrefsNumberRecordSuccess. */
public final class NumberRecordTask implements Runnable {
    public final JsBridge bridge;
    public final String key;
    /**
     * A float keeps 24 significant bits, so 16777217 is stored and read back as 16777216.
     */
    public final float value;
    public final String message;

    public NumberRecordTask(JsBridge bridge, String key, float value, String message) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
        this.message = message;
    }

    @Override
    public final void run() {
        this.bridge.activity.setSharedPrefsNumberRecord(this.key, this.value, new WebviewActionTask(this.bridge, this.message, 4));
    }
}
