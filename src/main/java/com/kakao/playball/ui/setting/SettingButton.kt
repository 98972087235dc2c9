/*
 * Builds a settings row by inflating a fixed layout into this ConstraintLayout. It then configures
 * the row once from styled XML attributes: horizontal padding, title with an optional start
 * drawable, an optional end icon, and subtitle text, color and size. After construction, callers
 * can only toggle the update badge and replace the subtitle.
 */
package com.kakao.playball.ui.setting

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kakao.playball.R
import com.kakao.playball.databinding.LayoutSettingButtonBinding
import extension.layoutInflater
import extension.setVisible

class SettingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init and used by the setters, so the setters work only after construction
     * has finished.
     */
    private val binding: LayoutSettingButtonBinding

    init {
        // The layout is inflated without attaching, then added by hand so it becomes this layout's
        // only child.
        val view = layoutInflater().inflate(R.layout.layout_setting_button, this, false)
        addView(view)
        binding = LayoutSettingButtonBinding.bind(view)
        // The attributes are read with default style 0, whatever defStyleAttr was passed to the
        // constructor.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingButton, 0, 0)
        // Returns a float in pixels; toInt truncates it, so 16.7 becomes 16 on both sides.
        val horizontalDimens = typedArray.getDimension(
            R.styleable.SettingButton_settingButton_horizontalPadding,
            resources.getDimension(R.dimen.setting_button_left_right_padding)
        )
        setPadding(
            horizontalDimens.toInt(),
            0,
            horizontalDimens.toInt(),
            0
        )
        // Without a title attribute, the title view is removed from the layout instead of showing
        // empty text.
        if (typedArray.getString(R.styleable.SettingButton_settingButton_title) != null) {
            binding.text.text = typedArray.getString(R.styleable.SettingButton_settingButton_title)
        } else {
            binding.text.visibility = View.GONE
        }

        val resId = typedArray.getResourceId(R.styleable.SettingButton_settingButton_titleDrawableStart, 0)
        // A resource id of 0 means the attribute was not set, so no start drawable or drawable
        // padding is applied.
        if (resId > 0) {
            binding.text.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
            binding.text.compoundDrawablePadding = binding.text.resources
                .getDimensionPixelSize(R.dimen.video_item_list_margin)
        }

        // The end icon becomes visible only when a drawable is given, and is hidden otherwise.
        val endResId = typedArray.getResourceId(R.styleable.SettingButton_settingButton_iconDrawableEnd, 0)
        if (endResId > 0) {
            binding.subIcon.setImageResource(endResId)
            binding.subIcon.visibility = View.VISIBLE
        } else {
            binding.subIcon.visibility = View.GONE
        }

        // A missing subtitle attribute yields null, which hides the subtitle view.
        setSubTitle(typedArray.getString(R.styleable.SettingButton_settingButton_subTitle))

        binding.subText.setTextColor(
            typedArray.getColor(
                R.styleable.SettingButton_settingButton_subTitleTextColor,
                context.getColor(R.color.gray_300_s)
            )
        )

        // A size of 0 means the attribute was not set, so the layout's own text size is kept; the
        // value is already in pixels, so COMPLEX_UNIT_PX applies it without scaling again.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.SettingButton_settingButton_subTitleTextSize, 0)
        if (textSize > 0) {
            binding.subText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // Must come after every attribute read, because the array cannot be used once it is
        // recycled.
        typedArray.recycle()
    }

    fun setBadgeVisible(visible: Boolean) {
        binding.badgeUpdate.setVisible(visible)
    }

    /**
     * Only null hides the subtitle; an empty string leaves an empty view visible.
     */
    fun setSubTitle(title: String?) {
        if (title == null) {
            binding.subText.visibility = View.GONE
        } else {
            binding.subText.text = title
            binding.subText.visibility = View.VISIBLE
        }
    }
}
