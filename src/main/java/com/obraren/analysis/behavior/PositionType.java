/*
 * Holds one integer position-type constant, with the value 4.
 */
package com.obraren.analysis.behavior;

public interface PositionType {
    int POSITION_4 = 4;
}
