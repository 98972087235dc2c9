/*
 * Binds a list screen layout that has no variables. The constructor fills ten view slots and wraps
 * the included error layout in its own `ReloadViewBinding`. It then passes every view to the
 * superclass and invalidates. `executeBindings` only clears `dirtyFlags`, so the binding holds
 * view references and never updates them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class RecyclerScreenBinding extends BroadcastListBinding {

	/**
	 * Ids fill slots 2 to 9; slots 0 and 1 are the two layouts whose tags the constructor clears.
	 */
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		VIEW_ID_MAP.put(R.id.error_layout, 2);
		VIEW_ID_MAP.put(R.id.title_bar_layout, 3);
		VIEW_ID_MAP.put(R.id.button_back, 4);
		VIEW_ID_MAP.put(R.id.text_title, 5);
		VIEW_ID_MAP.put(R.id.swipe_refresh, 6);
		VIEW_ID_MAP.put(R.id.recycler_view, 7);
		VIEW_ID_MAP.put(R.id.view_search_up, 8);
		VIEW_ID_MAP.put(R.id.loading_view, 9);
	}

	public RecyclerScreenBinding(final DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 is the slot count, indices 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
	}

	private RecyclerScreenBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// error_layout is an included layout. It gets its own ReloadViewBinding when slot 2 holds
		// a view, and null when it does not.
		super(
				bindingComponent,
				root, 0,
				(ImageView) bindings[4],
				(bindings[2] != null) ? ReloadViewBinding.bind((View) bindings[2]) : null,
				(ConstraintLayout) bindings[1],
				(RelativeLayout) bindings[0],
				(LoadingView) bindings[9],
				(RecyclerView) bindings[7],
				(SwipeRefreshLayout) bindings[6],
				(TextView) bindings[5],
				(LinearLayout) bindings[3],
				(ImageView) bindings[8]);
		this.layoutRoot.setTag((Object) null);
		this.layoutRelative.setTag((Object) null);
		// Lets the data binding library find this binding from the root view.
		root.setTag(R.id.dataBinding, (Object) this);
		this.invalidateAll();
	}
	
	@Override
	public void executeBindings() {
		// Clearing the bits is the only effect, and it makes `hasPendingBindings` return false
		// afterwards.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		return;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 makes `hasPendingBindings` report true until the next `executeBindings`.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object o) {
		// Accepts every variable id and stores nothing, since the layout has no variables to bind.
		return true;
	}

	/**
	 * Holds -1 until the constructor's `invalidateAll` replaces it with 1.
	 */
	public long dirtyFlags = -1L;
}
