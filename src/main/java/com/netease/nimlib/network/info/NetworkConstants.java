/*
 * Declares a final class with no fields or methods.
 */
package com.netease.nimlib.network.info;

public final class NetworkConstants {}
