/*
 * Turns a throwable into a message string; implementations choose how the message is found.
 */
package com.kakao.playball.helper;

public interface ErrorMessageResolver {
    String resolve(Throwable throwable);
}
