/*
 * Opens the search screen as a SearchFragment shown over the owner, which must be a
 * SearchHostFragment or the cast fails. Unless clearKeyword is set, the keyword argument is the
 * tag of the fragment that dk.m_2.T returns for the child fragments, when that fragment is a
 * SearchResultFragment; otherwise it is null.
 */
package com.kakao.playball.ui.search

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import command.Action
import result.SearchResultFragment
import search.SearchFragment
import search.SearchHostFragment

class OpenSearchCommand(val clearKeyword: Boolean) : Action {

    override suspend fun execute(owner: LifecycleOwner) {
        with(owner as SearchHostFragment) {
            val fragmentManager = childFragmentManager

            val transaction = fragmentManager.beginTransaction()
            val keyword: String? = if (!clearKeyword) {
                val fragments = childFragmentManager.fragments
                (dk.m_2.T(fragments) as? SearchResultFragment)?.tag
            } else {
                null
            }
            SearchFragment().apply {
                arguments = bundleOf("keyword" to keyword)
                enterTransition = t1.e_2()
                exitTransition = t1.d_2()
            }.show(transaction, "Search")
        }
    }
}
