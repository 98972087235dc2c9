package com.zenlenex.libdchat.util;

/**
 * todo : remove redundancy.
 */

public interface Action {
}
