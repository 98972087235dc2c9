/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.kakao.playball.domain.model.cast.biz;

public final class PartnerInfo {
}
