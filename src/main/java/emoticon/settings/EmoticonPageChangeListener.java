/*
 * Keeps the setting screen's radio tabs in step with the ViewPager: page 0 checks the edit radio,
 * page 1 checks the download radio and runs the activity's download-tab handler, and other pages
 * change nothing.
 */
package emoticon.settings;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.kakao.emoticon.activity.EmoticonSettingActivity;


public final class EmoticonPageChangeListener implements ViewPager.OnPageChangeListener {
   public final EmoticonSettingActivity activity;

   public EmoticonPageChangeListener(EmoticonSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   /**
    * Only page selection acts; scroll and scroll-state events are ignored.
    */
   @Override
   public void onPageSelected(int position) {
      if (position != 0) {
         if (position == 1) {
            RadioButton radioButton = EmoticonSettingActivity.getBinding(this.activity).radioDownload;
            radioButton.setChecked(true);
            EmoticonSettingActivity.onDownloadTabSelected(this.activity);
         }
      } else {
         RadioButton radioButton = EmoticonSettingActivity.getBinding(this.activity).radioEdit;
         radioButton.setChecked(true);
      }

   }
}
