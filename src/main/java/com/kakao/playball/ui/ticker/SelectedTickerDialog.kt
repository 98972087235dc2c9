/*
 * Frameless translucent dialog that lists a selected ticker's items above a spacer whose bottom
 * margin comes from the arguments. newInstance() packs the ticker and margin into the arguments;
 * onInitView() binds views, reads them back, and dismisses at once if no ticker is present.
 * Dependencies come from applicationComponent in injectComponent() rather than from field
 * injection, and there is no presenter. A single tap on the list or the container dismisses the
 * dialog.
 */
package com.kakao.playball.ui.ticker

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.base.dialog.BaseDialogFragment
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.mvp.presenter.Presenter
import javax.inject.Inject

class SelectedTickerDialog : BaseDialogFragment() {
    @BindView(R.id.main_container)
    lateinit var mainContainer: View
    @BindView(R.id.view_dummy)
    lateinit var viewDummy: View
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindDimen(R.dimen.selected_ticker_start_margin)
    @JvmField var startMargin: Int = 0
    @BindDimen(R.dimen.selected_ticker_list_margin)
    @JvmField var listMargin: Int = 0

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var imageLoadingDelegator: ImageLoadingDelegator

    lateinit var gestureDetector: GestureDetectorCompat

    /**
     * Null because this dialog has no presenter; the binding hooks below are empty.
     */
    override val viewListener: Presenter?
        get() {
            return null
        }

    override fun getLayoutResource(): Int {
        return R.layout.dialog_selected_ticker
    }

    override fun injectComponent() {
        gson = applicationComponent.gson
        imageLoadingDelegator = applicationComponent.imageLoadingDelegator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a translucent theme lets the content underneath show around the list.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun bindingPresenter() {

    }

    override fun unBindingPresenter() {

    }

    override fun onInitView(view: View) {
        ButterKnife.bind(this, view)
        val selectedTicker = arguments?.getParcelable<Ticker>(TICKER)
        // Falls back to 0 when the arguments or the key are missing.
        val marginBottom = arguments?.getInt(MARGIN_BOTTOM) ?: 0
        if (selectedTicker == null) {
            dismiss()
        } else {
            (viewDummy.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = marginBottom
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(MarginItemDecoration(startMargin, startMargin, listMargin, false))
            recyclerView.adapter = SelectedTickerAdapter(selectedTicker, gson, imageLoadingDelegator)

            // Both listeners return the detector's result; gestureDetector is only read when a
            // touch arrives, after this method has assigned it.
            recyclerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
            mainContainer.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        }
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                dismiss()
                // The superclass returns false, so the tap is not reported as consumed.
                return super.onSingleTapUp(e)
            }
        }
        )
    }

    override fun onUnInitView() {

    }

    companion object {
        private val TICKER = "TICKER"
        private val MARGIN_BOTTOM = "MARGIN_BOTTOM"

        @JvmStatic
        fun newInstance(ticker: Ticker,
                        marginTop: Int): SelectedTickerDialog {
            val args = Bundle()
            args.putParcelable(TICKER, ticker)
            // marginTop is stored under MARGIN_BOTTOM and applied in onInitView() as viewDummy's
            // bottom margin.
            args.putInt(MARGIN_BOTTOM, marginTop)
            val fragment = SelectedTickerDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
