/*
 * Plain enum with the constants SMR and TSR plus UNKNOWN, carrying no data.
 */
package com.kakao.playball.model.live;

public enum DspType {
    SMR,
    TSR,
    UNKNOWN
}
