package com.renvero.yapsdk.yap.network.response;

/** The answer to removing a saved card. */
public class DeleteCardResponse extends TranResponse {
}
