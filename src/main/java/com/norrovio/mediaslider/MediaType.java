/*
 * Integer constants that tell image media (0) apart from video media (1).
 */
package com.norrovio.mediaslider;

public interface MediaType {
    int IMAGE = 0;
    int VIDEO = 1;
}
