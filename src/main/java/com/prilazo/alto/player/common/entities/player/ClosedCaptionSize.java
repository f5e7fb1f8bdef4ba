/*
 * Three caption sizes; ClosedCaption defaults to MEDIUM and parcels them by name.
 */
package com.prilazo.alto.player.common.entities.player;

public enum ClosedCaptionSize {
    LARGE,
    MEDIUM,
    SMALL
}
