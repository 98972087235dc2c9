/*
 * Models a category shown as its keyword, with static helpers that replace null with a default and
 * find a list position by id.
 */
package com.kakao.playball.model.cast

data class Category(var id: Int = 13, var keyword: String = "라이프") {

    override fun toString(): String {
      return keyword
    }

    companion object {

      @JvmStatic
      fun empty(): Category {
        return Category(13, "라이프")
      }

      // Falls back to the first position when no category has the given id
      @JvmStatic
      fun findIndexById(list: List<Category>, id: Int): Int {
        // First matching id wins: ids [5,7,7] searched for 7 give 1, while an empty list gives -1
        // here.
        var index = list.map {
          if (it.id == id) {
            return@map true
          }
          return@map false
        }.indexOf(true)

        if (index <= -1) {
          index = 0
        }

        return index
      }

      @JvmStatic
      fun from(category: Category?): Category {
        return category ?: empty()
      }
    }
}
