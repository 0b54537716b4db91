/*
 * Declares an empty class with no fields or methods.
 */
package com.calvitia.sdk.common;

public class ProxyWriter {}
