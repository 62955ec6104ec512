// Stand-in for the Play billing library's builder of a product details query.
package productquery;

import billing.ProductEntryBuilder;

import java.util.List;

public final class ProductListBuilder {
    public List<ProductEntryBuilder.Product> productList;

    public void setProductList(List<ProductEntryBuilder.Product> productList) {
        this.productList = productList;
    }
}
