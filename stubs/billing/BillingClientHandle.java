// Stand-in for the Play billing library's client, which no registry here serves: it connects at
// once, sells only what a test puts on sale, and its purchase sheet never pays.
package billing;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClientHandle {
    private final Map<String, String> onSale = new HashMap<>();
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void startConnection(Runnable onSetupFinished) {
        ready = true;
        onSetupFinished.run();
    }

    // Only tests call it.
    public void putOnSale(String productId, String productType) {
        onSale.put(productId, productType);
    }

    public void queryProductDetails(ProductDetailsQuery query, Function1 listener) {
        List<ProductEntryBuilder.Product> details = new ArrayList<>();
        for (ProductEntryBuilder.Product product : query.productList) {
            if (product.productType.equals(onSale.get(product.productId))) {
                details.add(product);
            }
        }
        listener.invoke(details);
    }

    public void launchBillingFlow(Activity activity, ProductEntryBuilder.Product product) {
        new AlertDialog.Builder(activity).setTitle(product.productId).setNegativeButton("Cancel", null).show();
    }
}
