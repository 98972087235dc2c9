package emoticon.settings;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.kakao.emoticon.activity.EmoticonSettingActivity;

import h2.n.c.k;

/**
 * Keeps the activity's radio buttons in step with the pager.
 */
public final class EmoticonPageChangeListener implements ViewPager.OnPageChangeListener {
   public final EmoticonSettingActivity activity;

   public EmoticonPageChangeListener(EmoticonSettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void b(int state) {
   }

   /**
    * Page 0 checks radioEdit. Page 1 checks radioDownload and also calls onDownloadTabSelected.
    * Any other position is ignored.
    */
   @Override
   public void c(int position) {
      if (position != 0) {
         if (position == 1) {
            RadioButton radioButton2 = EmoticonSettingActivity.getBinding(this.activity).radioDownload;
            k.d(radioButton2, "binding.radioDownload");
            radioButton2.setChecked(true);
            EmoticonSettingActivity.onDownloadTabSelected(this.activity);
         }
      } else {
         RadioButton radioButton = EmoticonSettingActivity.getBinding(this.activity).radioEdit;
         k.d(radioButton, "binding.radioEdit");
         radioButton.setChecked(true);
      }

   }
}
