/*
 * Carries one boolean write from JsBridge to MainActivity: run stores value under key and hands
 * over a WebviewActionTask built from message, which setSharedPrefsBooleanRecord invokes right
 * after apply queues the write, so the page's answer follows the edit.
 */
package app.bridge;

/** Stores a boolean record, then answers onSetSharedPrefsBooleanRecordSuccess. */
public final class BooleanRecordTask implements Runnable {
    public final JsBridge bridge;
    public final String key;
    public final boolean value;
    public final String message;

    public BooleanRecordTask(JsBridge bridge, String key, boolean value, String message) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
        this.message = message;
    }

    @Override
    public final void run() {
        this.bridge.activity.setSharedPrefsBooleanRecord(this.key, this.value, new WebviewActionTask(this.bridge, this.message, 3));
    }
}
