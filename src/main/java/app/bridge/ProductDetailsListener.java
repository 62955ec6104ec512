/*
 * Receives the list of products that a billing details query returned and starts the purchase
 * sheet for the product whose id the page's JSON payload names. kind selects where that id is
 * read: productId for kind 0, subscriptionId for any other value.
 */
package app.bridge;

import billing.ProductEntryBuilder;
import com.oktransportemadrid.buses.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.json.JSONObject;

/** Launches the billing flow for the queried product the payload names, if the store has it. */
public final class ProductDetailsListener implements Function1 {
    public final MainActivity activity;
    public final JSONObject json;
    public final int kind;

    public ProductDetailsListener(MainActivity activity, JSONObject json, int kind) {
        this.activity = activity;
        this.json = json;
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String productId;
        switch (this.kind) {
            case 0:
                productId = this.json.optString("productId");
                break;
            default:
                productId = this.json.optString("subscriptionId");
                break;
        }
        MainActivity activity = this.activity;
        // obj must be a List of Product. Each entry whose id equals the requested one gets its own
        // sheet, so an empty list or no match launches nothing.
        for (ProductEntryBuilder.Product details : (List<ProductEntryBuilder.Product>) obj) {
            if (details.productId.equals(productId)) {
                // launchBillingFlow shows a dialog, so it is posted to the UI thread rather than
                // run on whatever thread delivers this list.
                activity.runOnUiThread(() -> activity.billingClient.launchBillingFlow(activity, details));
            }
        }
        return Unit.INSTANCE;
    }
}
