/*
 * Lists the DSP types a live model can carry, with UNKNOWN as the catch-all value.
 */
package com.kakao.playball.domain.model.live;

public enum DspType {
    SMR, TSR, UNKNOWN
}
