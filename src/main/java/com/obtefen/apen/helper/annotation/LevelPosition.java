/*
 * String values for the three level positions: Resident, PGY and VS.
 */
package com.obtefen.apen.helper.annotation;

public @interface LevelPosition {
    String RESIDENT = "Resident";
    String PGY = "PGY";
    String VS = "VS";
}
