/*
 * Defines the base type for home slots, with abstract `slotType` and `links`, an overridable
 * `groupType` defaulting to null, and identity based on type and group.
 */
package com.kakao.playball.domain.model.home

abstract class Slot {
    abstract val slotType: String
    abstract val links: Map<String, String>?
    open val groupType: String? = null

    /**
     * Only `slotType` and `groupType` are compared; `links` and subclass fields do not affect this
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Slot) return false
        if (this.slotType != other.slotType) return false
        if (this.groupType != other.groupType) return false
        return true
    }

    /**
     * Hashes the same two fields `equals` compares, keeping equal slots' hashes equal.
     */
    override fun hashCode(): Int {
        var result = slotType.hashCode()
        result = 31 * result + (groupType?.hashCode() ?: 0)
        return result
    }
}
