/*
 * Declares an empty final class with no fields, methods or behavior of its own.
 */
package com.base.paysdk.pay.util;

public final class AnchorStatus {}
