package com.syradex.lite.vibe.app.lib_commons.services.pay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;

/** The recharge list's price texts: the store price first, else the server amount and its discounts. */
public class ProductPriceTest {

    /** Reads the amount after the currency symbol in the default locale's number format. */
    private static double amountAfter(String symbol, String text) throws Exception {
        assertTrue(text, text.startsWith(symbol));
        return NumberFormat.getInstance(Locale.getDefault()).parse(text.substring(symbol.length())).doubleValue();
    }

    @Test
    public void priceTextPrefersStorePriceAndElseRendersTheServerAmount() {
        Product product = new Product();
        product.setUnitSymbol("$");
        product.setOriginAmount("10");
        assertEquals("$10.0", product.formatPriceText());

        product.setOriginAmount("ten");
        assertEquals("$", product.formatPriceText());

        product.setSkuPrice("US$4.99");
        assertEquals("US$4.99", product.formatPriceText());
    }

    @Test
    public void discountTextsWorkFromTheServerAmount() throws Exception {
        Product product = new Product();
        product.setUnitSymbol("$");
        product.setOriginAmount("9.99");
        // No discount: nothing to show.
        assertEquals("", product.formatDiscountAmountText());

        // The amount before a 50 % discount is the price divided by it.
        product.setDiscountPercent("0.5");
        assertEquals(19.98, amountAfter("$", product.formatDiscountAmountText()), 0.005);
        // A discounted price is the amount times the factor.
        assertEquals(7.99, amountAfter("$", product.discountFormatPrice(0.8f)), 0.005);

        // Without a parsable amount only the symbol is left.
        product.setOriginAmount("");
        assertEquals("$", product.formatDiscountAmountText());
        assertEquals("$", product.discountFormatPrice(0.8f));
    }
}
