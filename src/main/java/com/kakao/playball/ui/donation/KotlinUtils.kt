package com.kakao.playball.ui.donation

import com.kakao.playball.domain.model.donation.Donation

class KotlinUtils {
    companion object {

        @JvmStatic
        fun find(sources: List<Donation.Companion.Item>?, value: String): Donation.Companion.Item? {
            sources?.let {
                for (item in sources) {
                    // An empty value becomes -1, so it matches only items whose count is -1.
                    // A value that is no int (past the int range) matches no item.
                    val itemCount = if (value.isEmpty()) -1 else value.toIntOrNull()

                    if (item.itemCount == itemCount) {
                        return item
                    }
                }
            }

            return null
        }
    }
}
