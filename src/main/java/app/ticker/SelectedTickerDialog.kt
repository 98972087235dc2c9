/*
 * Shows the Ticker passed in the arguments under TICKER as a frameless, translucent list, and
 * closes on a single tap. onCreateView inflates the layout and builds the binding by hand, failing
 * fast if a required view is absent. onViewCreated reads the arguments, offsets the loading view,
 * and sets up the list with spacing and a RewardAdapter. It also attaches touch listeners to the
 * list and the empty area. Both listeners feed gestureDetector, whose single-tap handler dismisses
 * the dialog.
 */
package app.ticker

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.LoadingHolders
import app.coroutine.lazyDimensionFromFragment
import app.databinding.RecyclerLayoutBinding
import com.google.gson.Gson
import com.kakao.playball.R
import javax.inject.Inject

class SelectedTickerDialog : HiltBaseFragment() {

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var imageLoadingDelegator: LoadingHolders

    lateinit var binding: RecyclerLayoutBinding

    private val startMargin by lazyDimensionFromFragment(R.dimen.selected_ticker_start_margin)
    private val listMargin by lazyDimensionFromFragment(R.dimen.selected_ticker_list_margin)

    lateinit var gestureDetector: GestureDetectorCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_selected_ticker, container, false)
        val mainContainer = view as RelativeLayout

        // missingId follows the lookups, so the exception names the first absent view:
        // recycler_view first, then view_dummy.
        var missingId = R.id.recycler_view
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView != null) {
            missingId = R.id.view_dummy
            val viewDummy = view.findViewById<View>(R.id.view_dummy)
            if (viewDummy != null) {
                binding = RecyclerLayoutBinding(view, mainContainer, recyclerView, viewDummy)

                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ticker = arguments?.getParcelable<Ticker>("TICKER")
        // Absent arguments or key give an offset of 0, which leaves the loading view's bottom
        // margin at 0.
        val offset = arguments?.getInt("MARGIN_BOTTOM") ?: 0

        // With no ticker there is nothing to show, so the dialog closes at once. The gesture
        // detector below is still built.
        when (ticker) {
            null -> {
                dismiss()
            }
            else -> {
                (binding.loadingView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = offset

                getRecyclerView().apply {
                    setHasFixedSize(true)

                    addItemDecoration(
                        SpacingItemDecoration(startMargin, startMargin, listMargin, false)
                    )

                    adapter = RewardAdapter(ticker, gson, imageLoadingDelegator)

                    // Id 0 marks the list and id 1 the empty layout. Both route to the same
                    // gesture detector, so a tap anywhere dismisses.
                    setOnTouchListener(GestureTouchListener(0, this@SelectedTickerDialog))
                }

                binding.emptyLayout.setOnTouchListener(GestureTouchListener(1, this@SelectedTickerDialog))
            }
        }

        val listener = object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                dismiss()

                // The base implementation returns false, so the tap is reported as not consumed.
                return super.onSingleTapUp(e)
            }
        }

        // Assigned after the listeners that read it are attached. Touch events are delivered on
        // the main thread only after onViewCreated returns, so they find it set.
        gestureDetector = GestureDetectorCompat(context, listener)
    }

    /**
     * Forwards touches to the owner's gesture detector. Ids 0 and 1 are handled, and any other id
     * throws.
     */
    private class GestureTouchListener(private val id: Int, private val owner: SelectedTickerDialog) : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean = when (id) {
            0, 1 -> {
                owner.gestureDetector.onTouchEvent(event)
            }
            else -> throw NullPointerException()
        }
    }
}
