/*
 * Dispatches bridge calls that take an argument plus a message id. Kind 0 sends the JSON list of
 * APDUs in arg to the held NFC card; any other kind deletes the record keyed arg. Every answer
 * carries message.
 */
package app.bridge;

/** Runs a bridge call that takes a string and a message id: 0 NFC transceive, 1 delete record. */
public final class TwoStringArgTask implements Runnable {
    public final JsBridge bridge;
    public final String arg;
    public final String message;
    public final int kind;

    public TwoStringArgTask(JsBridge bridge, String arg, String message, int kind) {
        this.bridge = bridge;
        this.arg = arg;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Responses and failures arrive through separate callbacks, kinds 5 and 6, which
                // share the one message id.
                this.bridge.activity.nfcTransceiveCommands(this.arg, new WebviewCallbackTask(this.bridge, this.message, 5), new WebviewCallbackTask(this.bridge, this.message, 6));
                return;
            default:
                this.bridge.activity.deleteSharedPrefsRecord(this.arg, new WebviewActionTask(this.bridge, this.message, 1));
                return;
        }
    }
}
