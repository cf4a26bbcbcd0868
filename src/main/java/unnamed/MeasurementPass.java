/*
 * Four layout pass values, lookahead and regular, each split into measurement and placement.
 */
package unnamed;

public enum MeasurementPass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
