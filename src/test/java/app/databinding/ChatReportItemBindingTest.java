package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.kakao.playball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatReportItemBindingTest {

    @Test
    public void bindingFindsItsViewsAndAppliesTheSelectionAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.viewholder_chat_system_message_item, null, false);
        View tagged = root.findViewWithTag("binding_1");

        ChatReportItemBinding binding = new ChatReportItemBinding(null, root);

        // slot 0 is the root (tag layout/..._0), slot 1 the view tagged binding_1; the tags are cleared
        assertSame(root, binding.getRoot());
        assertSame(tagged, binding.messageText);
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));

        binding.setSelected(true);
        assertEquals(context.getColor(R.color.view_chat_report_land), binding.messageText.getCurrentTextColor());
        binding.setVariable(1, Boolean.FALSE);
        assertEquals(context.getColor(R.color.view_chat_report), binding.messageText.getCurrentTextColor());
        assertEquals(context.getResources().getDimension(R.dimen.view_chat_text), binding.messageText.getTextSize(), 0.01f);
    }
}
