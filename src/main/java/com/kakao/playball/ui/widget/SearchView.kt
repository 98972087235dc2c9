/*
 * A search box built by inflating a merged layout into this FrameLayout. It finds the delete
 * button and the input field, wraps them in a binding, and attaches click, focus and text
 * listeners. All public members work through binding.inputSearch: text reads it, setText writes
 * it, and focus calls are redirected to it. The binding is assigned only in init, so the listeners
 * are created after it exists.
 */
package com.kakao.playball.ui.widget

import action.SearchEditorActionListener
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBindings
import click.ClearButtonClickListener
import com.kakao.playball.R
import databinding.SearchViewBinding
import search.SearchFocusChangeListener
import search.SearchTextWatcher
import util.ViewUtils

class SearchView
/**
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs A collection of attributes, as found associated with a tag
 * in an XML document.  May be null.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_STYLE) :
    FrameLayout(context, attrs, defStyle) {
    // The value is read from the input field on every access rather than cached.
    val text: String
        get() = binding.inputSearch.text.toString()

    private val binding: SearchViewBinding
    var inputOnFocusChangeListener: OnFocusChangeListener? = null

    // The input field is cleared of focus first, and then this layout itself.
    override fun clearFocus() {
        binding.inputSearch.clearFocus()
        super.clearFocus()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_searchview, this)

        val btnDeleteKeyword = ViewBindings.findChildViewById<ImageButton>(this, R.id.btnDeleteKeyword)
        val inputSearch = ViewBindings.findChildViewById<EditText>(this, R.id.inputSearch)

        // The view fails fast if the layout lacks a required child. When both children are
        // missing, the exception names the delete button's id.
        if (btnDeleteKeyword == null || inputSearch == null) {
            val missingId = if (btnDeleteKeyword == null) R.id.btnDeleteKeyword else R.id.inputSearch
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = SearchViewBinding(this, btnDeleteKeyword, inputSearch)

        // The listeners are built here, after binding is assigned, so each can receive either the
        // binding or this view.
        btnDeleteKeyword.setOnClickListener(ClearButtonClickListener(binding))
        inputSearch.onFocusChangeListener = SearchFocusChangeListener(this)
        inputSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    // The callback is wrapped and set as the field's single editor-action listener, so a second
    // call replaces the first.
    fun setOnSearchActionListener(listener: ((text: String) -> Unit)) {
        binding.inputSearch.setOnEditorActionListener(SearchEditorActionListener(listener))
    }

    fun setVisibleDeleteButton(visible: Boolean) {
        ViewUtils.setVisible(binding.btnDeleteKeyword, visible)
    }

    // A null argument sets the field's text to null and puts the cursor at 0. Otherwise the cursor
    // goes to the end, so "abc" gives selection 3.
    fun setText(text: String?) {
        binding.inputSearch.apply {
            this.text = text?.let {
                Editable.Factory.getInstance().newEditable(text)
            }

            setSelection(text?.length ?: 0)
        }
    }

    // Both sizes are forced to EXACTLY, whatever mode the parent gave. For example, AT_MOST 500
    // becomes EXACTLY 500, so the layout takes all of the space it is offered.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    // Focus requests go to the input field; the direction and rect arguments are ignored.
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.inputSearch.requestFocus()
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        const val DEFAULT_STYLE = 0
    }
}
