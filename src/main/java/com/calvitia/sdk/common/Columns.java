/*
 * Shared column-name constants for the creation time, row id and update time fields.
 */
package com.calvitia.sdk.common;

public interface Columns {
    public static final String CREATE_AT = "create_at";
    public static final String ID = "id";
    public static final String UPDATE_AT = "update_at";
}
