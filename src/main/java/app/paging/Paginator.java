package app.paging;

public abstract class Paginator {
    /**
     * Acts as an armed flag: only while true can a bind near the end request a page.
     */
    public boolean isLoadingMore;
    public final int threshold;

    // Bit 1 of defaultsMask selects the default threshold of 3.
    public Paginator(int threshold, int defaultsMask) {
        // Other mask bits are ignored; with bit 1 clear, threshold is used as given.
        int value = (defaultsMask & 1) != 0 ? 3 : threshold;
        this.threshold = value;
    }

    /**
     * Same as a threshold of 3.
     */
    public Paginator() {
        this(0, 1);
    }

    public abstract void onBindViewHolder();
}
