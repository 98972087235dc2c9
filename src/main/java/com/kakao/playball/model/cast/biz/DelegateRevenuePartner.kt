/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.kakao.playball.model.cast.biz

class DelegateRevenuePartner {
}
