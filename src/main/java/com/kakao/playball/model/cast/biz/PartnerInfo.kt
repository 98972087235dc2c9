/*
 * Declares a class with no members; Partner holds it as its optional partnerInfo.
 */
package com.kakao.playball.model.cast.biz

class PartnerInfo {
}
