/*
 * Wraps a one-argument callback that forwards the result of an asynchronous operation to the page
 * through the activity, paired with the stored message. caseIndex decides how invoke reads the
 * argument: as a String for 0, 1, 2, 5 and 6, as a Boolean for 3 and 4, and as a Number for any
 * other value. It also decides the event name the result is sent under. String results go through
 * dispatchCallback to sendWebviewStringCallback, boolean results go to sendWebviewBooleanCallback,
 * and the numeric failure code is turned into a decimal string. The name and signature given to
 * FunctionReferenceImpl only describe the reference.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WebviewCallbackTask extends FunctionReferenceImpl implements Function1 {
    /**
     * 0 referrer, 1 shared prefs JSON, 2 consent JSON, 3 NFC enabled, 4 NFC supported, 5
     * transceive success, 6 transceive error, 7 review failure; any other value behaves like 7 in
     * invoke.
     */
    public final int caseIndex;
    public final JsBridge bridge;
    public final String message;

    public WebviewCallbackTask(JsBridge bridge, String message, int caseIndex) {
        super(1, Intrinsics.Kotlin.class, calleeName(caseIndex), calleeSignature(caseIndex), 0);
        this.caseIndex = caseIndex;
        this.bridge = bridge;
        this.message = message;
    }

    // Name of the local callback this reference wraps.
    private static String calleeName(int caseIndex) {
        // Indices 3 to 5 share the name successCallback; indices 0 to 2 and values outside 3 to 7
        // get executeWebviewAction.
        switch (caseIndex) {
            case 3:
            case 4:
            case 5:
                return "successCallback";
            case 6:
                return "errorCallback";
            case 7:
                return "failureCallback";
            default:
                return "executeWebviewAction";
        }
    }

    // JVM signature of the local callback this reference wraps.
    private static String calleeSignature(int caseIndex) {
        // The last parameter in each descriptor matches the cast invoke applies:
        // Ljava/lang/String; for the string cases, Z (boolean) for 3 and 4, and I (int) for 7.
        switch (caseIndex) {
            case 1:
                return "getSharedPrefsJSON$lambda$7$executeWebviewAction(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Ljava/lang/String;)V";
            case 2:
                return "getUMPConsentInformationJSON$lambda$22$executeWebviewAction$21(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Ljava/lang/String;)V";
            case 3:
                return "isNfcEnabled$lambda$32$successCallback$31(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Z)V";
            case 4:
                return "isNfcSupported$lambda$30$successCallback$29(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Z)V";
            case 5:
                return "nfcTransceiveCommands$lambda$27$successCallback$26(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Ljava/lang/String;)V";
            case 6:
                return "nfcTransceiveCommands$lambda$27$errorCallback(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Ljava/lang/String;)V";
            case 7:
                return "showInAppReviewPopup$lambda$25$failureCallback(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;I)V";
            default:
                return "getPlayStoreReferrerJSON$lambda$24$executeWebviewAction$23(Lcom/oktransportemadrid/buses/OtmAndroidBridge;Ljava/lang/String;Ljava/lang/String;)V";
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        String message = this.message;
        JsBridge bridge = this.bridge;
        int caseIndex = this.caseIndex;
        // An argument of the wrong type throws ClassCastException at the cast, and a null Boolean
        // or Number throws NullPointerException on unboxing.
        switch (caseIndex) {
            case 0:
                dispatchCallback((String) obj);
                return result;
            case 1:
                dispatchCallback((String) obj);
                return result;
            case 2:
                dispatchCallback((String) obj);
                return result;
            case 3:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The inner switch repeats the outer test; in this branch caseIndex is 3, so it
                // always sends onIsNfcEnabledSuccess.
                switch (caseIndex) {
                    case 3:
                        bridge.activity.sendWebviewBooleanCallback("onIsNfcEnabledSuccess", booleanValue, message);
                        break;
                    default:
                        bridge.activity.sendWebviewBooleanCallback("onIsNfcSupportedSuccess", booleanValue, message);
                        break;
                }
                return result;
            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Here caseIndex is 4, so the inner default runs and sends
                // onIsNfcSupportedSuccess.
                switch (caseIndex) {
                    case 3:
                        bridge.activity.sendWebviewBooleanCallback("onIsNfcEnabledSuccess", booleanValue2, message);
                        break;
                    default:
                        bridge.activity.sendWebviewBooleanCallback("onIsNfcSupportedSuccess", booleanValue2, message);
                        break;
                }
                return result;
            case 5:
                dispatchCallback((String) obj);
                return result;
            case 6:
                dispatchCallback((String) obj);
                return result;
            default:
                // Example: an int result 3 is sent as the string "3" under
                // onShowInAppReviewPopupError. intValue drops the fraction of any non-integer
                // Number.
                bridge.activity.sendWebviewStringCallback("onShowInAppReviewPopupError", String.valueOf(((Number) obj).intValue()), message);
                return result;
        }
    }

    /**
     * Handles only string results; invoke reaches it with indices 0, 1, 2, 5 and 6.
     */
    public final void dispatchCallback(String payload) {
        int caseIndex = this.caseIndex;
        String message = this.message;
        JsBridge bridge = this.bridge;
        switch (caseIndex) {
            case 0:
                // A null payload throws here, reported as parameter p0, before anything reaches
                // the page.
                Intrinsics.checkNotNullParameter(payload, "p0");
                bridge.activity.sendWebviewStringCallback("onGetPlayStoreReferrerJSONSuccess", payload, message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(payload, "p0");
                bridge.activity.sendWebviewStringCallback("onGetSharedPrefsJSONSuccess", payload, message);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(payload, "p0");
                bridge.activity.sendWebviewStringCallback("onGetUMPConsentInformationJSONSuccess", payload, message);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(payload, "p0");
                bridge.activity.sendWebviewStringCallback("onNfcTransceiveCommandsSuccess", payload, message);
                return;
            // From invoke only index 6 arrives here, so the payload is sent as
            // onNfcTransceiveCommandsError.
            default:
                Intrinsics.checkNotNullParameter(payload, "p0");
                bridge.activity.sendWebviewStringCallback("onNfcTransceiveCommandsError", payload, message);
                return;
        }
    }
}
