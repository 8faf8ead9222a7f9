/*
 * Holds a product's id, name, price text and description as parsed from the server. Getters and
 * toString replace null strings with empty ones.
 */
package com.ralvario.info;

/** A product (course package) on sale. */
public class ProductInfo {
    private int id;
    private String name;
    private String priceStr;//价格显示
    private String description;

    public int getId() {
        return id;
    }

    public String getPriceStr() {
        return priceStr==null?"":priceStr;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    @Override
    public String toString() {
        // Two spaces separate name and price, so name "A" with a null price gives "A  ".
        return (name==null?"":name) + "  " + getPriceStr();
    }
}
