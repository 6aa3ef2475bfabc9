package com.obtefen.apen.view.profile.data;

/**
 * One selectable row: key and shown value; the row is selected when extra equals key. Java, so
 * Kotlin callers may read and write the fields as either nullable or non-null strings.
 */
public class KeyValueItemData {
    public String key;
    public String value;
    public String extra;
}
