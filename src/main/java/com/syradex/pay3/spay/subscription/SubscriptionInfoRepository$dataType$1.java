/*
 * Gson TypeToken subclass that captures the generic type List<Object> for deserialization.
 */
package com.syradex.pay3.spay.subscription;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubscriptionInfoRepository$dataType$1 extends TypeToken<List<Object>> {}
