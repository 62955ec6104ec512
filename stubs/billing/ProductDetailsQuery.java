// Stand-in for the Play billing library's product details query parameters.
package billing;

import java.util.List;

import productquery.ProductListBuilder;

public final class ProductDetailsQuery {
    public final List<ProductEntryBuilder.Product> productList;

    public ProductDetailsQuery(ProductListBuilder builder) {
        this.productList = builder.productList;
    }
}
