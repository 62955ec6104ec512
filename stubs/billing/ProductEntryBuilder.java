// Stand-in for the Play billing library's builder of one queried product.
package billing;

public final class ProductEntryBuilder {
    public String productId;
    public String productType;

    public Product build() {
        return new Product(productId, productType);
    }

    /** A product by id and type ("inapp" or "subs"); the store answers these as its details. */
    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
