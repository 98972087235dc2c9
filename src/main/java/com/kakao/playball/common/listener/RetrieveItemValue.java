package com.kakao.playball.common.listener;

/**
 * Maps one item of type IN to a value of type OUT.
 */
public interface RetrieveItemValue<IN, OUT> {
    /**
     * 타입은 인자의 타입을 의미하고, 결과 타입은 리턴 값의 타입을 의미한다.
     *
     * @param input item type
     * @return output value type
     */
    OUT getItemValue(IN input);
}
