package com.kakao.tv.player.utils;

import androidx.annotation.Nullable;

import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.playball.domain.model.clip.Output;

import java.util.List;

/**
 * 프로파일 관련 유틸
 */
public class ProfileUtils {

    /**
     * @desc profile 에 해당하는 output 이 없을 경우 가장 가까운 outputs 찾아준다.
     */
    @Nullable
    public static Output findNearOutput(List<Output> outputs, SyriNiaEnums.VideoProfile profile) {
        // Returns the exact match, or else the last output before the first one ranked above
        // profile; e.g. with [A,B,D] and profile C, it returns B. The first output is always
        // accepted. An empty list gives null.
        Output nearOutput = null;
        for (Output output : outputs) {
            if (output.getProfile() == profile) return output;
            if (nearOutput != null && profile.ordinal() < output.getProfile().ordinal())
                break;

            nearOutput = output;
        }
        return nearOutput;
    }
}
