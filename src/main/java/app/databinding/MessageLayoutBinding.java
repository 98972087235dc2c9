/*
 * Abstract data-binding base for the chat-message layout. It keeps the line images, the message
 * image and the message text, and holds the own-message flag that MessageBindingImpl reads when it
 * binds. The setter is left abstract for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView rightLine;

  /**
   * Written by setIsOwnMessage before flag 0x1 is raised, and read once per bind by
   * executeBindings; null is treated as false.
   */
  @Bindable
  public Boolean mIsOwnMessage;

  /**
   * The views are passed in from the subclass's slots 2, 1, 4 and 3, in that parameter order.
   */
  public MessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageImage, ImageView leftLine, ImageView rightLine, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageImage = messageImage;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.messageText = messageText;
  }

  public abstract void setIsOwnMessage(@Nullable Boolean isOwnMessage);
}
