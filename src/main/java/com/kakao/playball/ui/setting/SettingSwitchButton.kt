/*
 * Builds a settings row that wraps a switch with a title and subtitle read from XML attributes.
 * Either text view is hidden when its attribute is absent. Callers set the switch state through
 * setChecked and receive changes through a single-method listener that passes only the new
 * boolean.
 */
package com.kakao.playball.ui.setting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kakao.playball.R
import com.kakao.playball.databinding.LayoutSettingSwitchBinding
import extension.layoutInflater

class SettingSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val binding: LayoutSettingSwitchBinding

    init {
        // The layout is inflated without attaching, then added as this layout's child before the
        // binding is created from it.
        val view = layoutInflater().inflate(R.layout.layout_setting_switch, this, false)
        addView(view)
        binding = LayoutSettingSwitchBinding.bind(view)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingSwitchButton, 0, 0)
        // The subtitle string is read twice, once to test for it and once to set it; when it is
        // absent, the view is removed from the layout.
        if (typedArray.getString(R.styleable.SettingSwitchButton_settingSwitchButton_subTitle) != null) {
            binding.switchSubTitle.text = typedArray.getString(R.styleable.SettingSwitchButton_settingSwitchButton_subTitle)
        } else {
            binding.switchSubTitle.visibility =
                View.GONE
        }

        if (typedArray.getString(R.styleable.SettingSwitchButton_settingSwitchButton_title) != null) {
            binding.switchTitle.text = typedArray.getString(R.styleable.SettingSwitchButton_settingSwitchButton_title)
        } else {
            binding.switchTitle.visibility =
                View.GONE
        }
        typedArray.recycle()
    }

    /**
     * A null value is treated as unchecked.
     */
    fun setChecked(checked: Boolean?) {
        binding.switchButton.isChecked = checked ?: false
    }

    /**
     * Replaces any earlier listener on the switch, and setChecked calls made later also reach it
     * when the state actually changes.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckedChanged(isChecked)
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
