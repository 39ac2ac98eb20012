/*
 * Holds the shopping cart's items with the per-currency totals of the selected items. Each item
 * wraps a Goods with its price and currency, plus a selection flag and a quantity kept as strings.
 * Those two have setters so the screen can change an item in place. The totals have no setters and
 * stay as they were received.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The shopping cart: its items and the totals per currency of the selected items.
 */
public class ShoppingCartModel {
    /**
     * The items sit one level down, so reaching them takes getCart().getCartItem(), and either
     * step can return null.
     */
    private Cart cart;
    private int silverTotal;
    private int goldTotal;
    private int ingotTotal;

    public Cart getCart() {
        return cart;
    }

    public int getSilverTotal() {
        return silverTotal;
    }

    public int getGoldTotal() {
        return goldTotal;
    }

    public int getIngotTotal() {
        return ingotTotal;
    }

    public static class Cart {
        private List<CartItem> cartItem;

        public List<CartItem> getCartItem() {
            return cartItem;
        }
    }

    public static class CartItem {
        /** id : "31" (cart item id) */
        private String id;
        /** isSelected : "true" or "false" */
        private String isSelected;
        /** quantity : "2" */
        private String quantity;
        private Goods goods;

        public String getId() {
            return id;
        }

        public String getIsSelected() {
            return isSelected;
        }

        /**
         * Takes the text "true" or "false", not a boolean. Changing it does not recompute
         * silverTotal, goldTotal or ingotTotal in this object.
         */
        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getQuantity() {
            return quantity;
        }

        /**
         * The quantity is a string such as "2", so any arithmetic on it needs parsing, and setting
         * it leaves the totals unchanged.
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public Goods getGoods() {
            return goods;
        }
    }

    public static class Goods {
        private String name;
        private String image;
        /** price : "50" */
        private String price;
        /** priceType : "gold", "silver" or "ingot" */
        private String priceType;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType;
        }
    }
}
