/*
 * Turns a JSON purchase payload into a product-details query for a single product and sends it to
 * the activity's billing client. Kind 0 reads "productId" and queries type "inapp"; any other kind
 * reads "subscriptionId" and queries "subs". The activity, the parsed JSON and the kind go to a
 * ProductDetailsListener, which gets the query result later, so purchase returns as soon as the
 * query is sent.
 */
package app.bridge;

import billing.BillingClientHandle;
import billing.ProductDetailsQuery;
import billing.ProductEntryBuilder;
import com.oktransportemadrid.buses.MainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import productquery.ProductListBuilder;

import org.json.JSONObject;

public final class PurchaseTask extends Lambda implements Function1 {
    /**
     * 0 selects the one-time product branch; every other value takes the subscription branch.
     */
    public final int kind;
    public final JsBridge bridge;

    public PurchaseTask(JsBridge bridge, int kind) {
        super(1);
        this.kind = kind;
        this.bridge = bridge;
    }

    public final void purchase(String payload) {
        try {
            switch (this.kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(payload, "payload");
                    MainActivity activity = this.bridge.activity;
                    // Dereferences activity so that a null activity fails here with
                    // NullPointerException, before any parsing.
                    activity.getClass();
                    // Malformed JSON throws JSONException here, and a missing key throws at
                    // getString. Example: {"productId":"p1"} yields one product entry with id p1
                    // and type inapp.
                    JSONObject json = new JSONObject(payload);
                    ProductListBuilder queryBuilder = new ProductListBuilder();
                    ProductEntryBuilder productBuilder = new ProductEntryBuilder();
                    productBuilder.productId = json.getString("productId");
                    productBuilder.productType = "inapp";
                    queryBuilder.setProductList(CollectionsKt.listOf(productBuilder.build()));
                    ProductDetailsQuery query = new ProductDetailsQuery(queryBuilder);
                    BillingClientHandle billingClient = activity.billingClient;
                    // A null billingClient means the activity has not set it yet; the call below
                    // then throws UninitializedPropertyAccessException naming that property.
                    if (billingClient != null) {
                        billingClient.queryProductDetails(query, new ProductDetailsListener(activity, json, 0));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        // The call above always throws; throw null only ends the branch.
                        throw null;
                    }
                }
                default: {
                    Intrinsics.checkNotNullParameter(payload, "payload");
                    MainActivity activity = this.bridge.activity;
                    activity.getClass();
                    JSONObject json = new JSONObject(payload);
                    ProductListBuilder queryBuilder = new ProductListBuilder();
                    ProductEntryBuilder productBuilder = new ProductEntryBuilder();
                    // Same steps as kind 0 except for the id key and the product type, so a
                    // payload with only "productId" fails here.
                    productBuilder.productId = json.getString("subscriptionId");
                    productBuilder.productType = "subs";
                    queryBuilder.setProductList(CollectionsKt.listOf(productBuilder.build()));
                    ProductDetailsQuery query = new ProductDetailsQuery(queryBuilder);
                    BillingClientHandle billingClient = activity.billingClient;
                    if (billingClient != null) {
                        billingClient.queryProductDetails(query, new ProductDetailsListener(activity, json, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                }
            }
        } catch (Throwable th) {
            // purchase declares no checked exceptions, so JSONException and every other failure
            // leave through rethrow as the original object rather than a wrapper.
            throw rethrow(th);
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException at this cast. Both branches are
                // the same because purchase itself switches on kind.
                purchase((String) obj);
                return result;
            default:
                purchase((String) obj);
                return result;
        }
    }

    // Rethrows any throwable, checked ones such as JSONException included, unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so it never
        // fails and no throws clause is needed.
        throw (T) thrown;
    }
}
