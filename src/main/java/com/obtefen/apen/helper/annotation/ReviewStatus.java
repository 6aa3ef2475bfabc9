/*
 * String values for the three review states: inreview, passed and rejected.
 */
package com.obtefen.apen.helper.annotation;

public @interface ReviewStatus {
    String INREVIEW = "inreview";
    String PASSED = "passed";
    String REJECTED = "rejected";
}
