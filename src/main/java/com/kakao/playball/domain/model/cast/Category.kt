package com.kakao.playball.domain.model.cast

data class Category(
        var id: Int = 13,
        var keyword: String = "라이프"
) {

    /**
     * Displaying a Category shows only its keyword.
     */
    override fun toString(): String {
        return keyword
    }

    companion object {
        @JvmStatic
        fun empty(): Category {
            return Category()
        }

        @JvmStatic
        fun from(category: Category?): Category {
            // A null category becomes the default one, id 13.
            return category ?: empty();
        }

        // Falls back to the first position when no category has the given id
        @JvmStatic
        fun findIndexById(list: List<Category>, id: Int): Int {
            // An empty list also yields 0, which is not a valid index.
            return Math.max(0, list.indexOfFirst { it.id == id })
        }
    }
}
