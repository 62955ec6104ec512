/*
 * Wraps a zero-argument callback that, when invoked, tells the page an action succeeded: it calls
 * the activity's sendWebviewCallback with an event name and the stored message. caseIndex picks
 * the event in dispatchAction. It also picks the name and JVM signature given to
 * FunctionReferenceImpl, which describe the reference and are never read by invoke. For each index
 * 0 to 6 the three switches name the same bridge action, so adding an action means adding a case
 * to all three.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WebviewActionTask extends FunctionReferenceImpl implements Function0 {
    /**
     * 0 delete all, 1 delete record, 2 reset consent, 3 boolean setter, 4 number setter, 5 string
     * setter, 6 in-app review; other values take each switch's default branch.
     */
    public final int caseIndex;
    public final JsBridge bridge;
    /**
     * Passed through unchanged as the second argument of sendWebviewCallback.
     */
    public final String message;

    public WebviewActionTask(JsBridge bridge, String message, int caseIndex) {
        // Arity 0 matches Function0; the final 0 is the flags argument.
        super(0, Intrinsics.Kotlin.class, calleeName(caseIndex), calleeSignature(caseIndex), 0);
        this.caseIndex = caseIndex;
        this.bridge = bridge;
        this.message = message;
    }

    // Name of the local callback this reference wraps.
    private static String calleeName(int caseIndex) {
        switch (caseIndex) {
            // Only index 6 wraps a callback named successCallback; all others wrap
            // executeWebviewAction.
            case 6:
                return "successCallback";
            default:
                return "executeWebviewAction";
        }
    }

    // JVM signature of the local callback this reference wraps.
    private static String calleeSignature(int caseIndex) {
        switch (caseIndex) {
            // Each descriptor takes the bridge object and a String and returns void (V), matching
            // a callback that needs only the message.
            case 1:
                return "deleteSharedPrefsRecord$lambda$15$executeWebviewAction$14(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            case 2:
                return "resetUMPConsentInformation$lambda$19$executeWebviewAction$18(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            case 3:
                return "setSharedPrefsBooleanRecord$lambda$13$executeWebviewAction$12(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            case 4:
                return "setSharedPrefsNumberRecord$lambda$11$executeWebviewAction$10(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            case 5:
                return "setSharedPrefsStringRecord$lambda$9$executeWebviewAction$8(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            case 6:
                return "showInAppReviewPopup$lambda$25$successCallback(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
            default:
                return "deleteAllSharedPrefs$lambda$17$executeWebviewAction$16(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;)V";
        }
    }

    @Override // Function0
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // Every branch runs dispatchAction and yields Unit.INSTANCE as the Function0 result.
        switch (this.caseIndex) {
            case 0:
                dispatchAction();
                return result;
            case 1:
                dispatchAction();
                return result;
            case 2:
                dispatchAction();
                return result;
            case 3:
                dispatchAction();
                return result;
            case 4:
                dispatchAction();
                return result;
            case 5:
                dispatchAction();
                return result;
            default:
                dispatchAction();
                return result;
        }
    }

    public final void dispatchAction() {
        int caseIndex = this.caseIndex;
        String message = this.message;
        JsBridge bridge = this.bridge;
        // Example: caseIndex 3 with message "42" sends onSetSharedPrefsBooleanRecordSuccess with
        // "42"; index 0 sends onDeleteAllSharedPrefsSuccess; index 6 and above reach the default.
        switch (caseIndex) {
            case 0:
                // Each case returns at once, so each invocation sends exactly one event.
                bridge.activity.sendWebviewCallback("onDeleteAllSharedPrefsSuccess", message);
                return;
            case 1:
                bridge.activity.sendWebviewCallback("onDeleteSharedPrefsRecordSuccess", message);
                return;
            case 2:
                bridge.activity.sendWebviewCallback("onResetUMPConsentInformationSuccess", message);
                return;
            case 3:
                bridge.activity.sendWebviewCallback("onSetSharedPrefsBooleanRecordSuccess", message);
                return;
            case 4:
                bridge.activity.sendWebviewCallback("onSetSharedPrefsNumberRecordSuccess", message);
                return;
            case 5:
                bridge.activity.sendWebviewCallback("onSetSharedPrefsStringRecordSuccess", message);
                return;
            default:
                bridge.activity.sendWebviewCallback("onShowInAppReviewPopupSuccess", message);
                return;
        }
    }
}
