/*
 * A binding fragment base that adds nothing to BindingHostFragment.
 */
package app.tracking.ext;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> {
}
